/*
 * Checks what a click on a row does for each player type, from both the remote list and the
 * favourites. direkac sends an ACTION_VIEW intent with the stream, embed opens Web with it as url,
 * and exoplayer and mxplayerplus open Vit with ServerUrl and PlayerType. An empty type plays in
 * Exo's own video view and starts no screen. Further tests check that a new pick drops a scrape
 * still pending for the old channel, and that interstitials are shown on picks.
 */
package com.melrino.Bison_TvGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.melrino.Bison_TvGuide.d.Exo;
import com.melrino.Bison_TvGuide.d.Vit;
import com.melrino.Bison_TvGuide.d.Web;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** A pick from either list opens what its player type names, or plays the channel here. */
public class PickTest extends ExoRun {

    /**
     * Row i has type TYPES[i] and the same name, so its ServerUrl is stream- followed by the type;
     * the empty type is last, at index 4.
     */
    static final String[] TYPES = {"direkac", "embed", "exoplayer", "mxplayerplus", ""};

    static void pick(Exo exo, int position) {
        ((ListView) exo.findViewById(R.id.lv_videolayout)).performItemClick(null, position, position);
    }

    static void pickEach(Exo exo) {
        for (int i = 0; i < TYPES.length; i++) {
            // Kept from before the click, to check that only the empty type changes what the video
            // view holds.
            String before = String.valueOf(video(exo).getVideoUri());
            pick(exo, i);
            String url = "stream-" + TYPES[i];
            // Takes the intent the click started off Robolectric's queue, or null if the click
            // started nothing.
            Intent next = shadowOf(exo).getNextStartedActivity();
            assertEquals(i == 4 ? url : before, String.valueOf(video(exo).getVideoUri()));
            if (i == 4) {
                assertNull(next);
            } else if (i == 0) {
                assertEquals(Intent.ACTION_VIEW, next.getAction());
                assertEquals(url, next.getDataString());
            } else if (i == 1) {
                assertEquals(Web.class.getName(), next.getComponent().getClassName());
                assertEquals(url, next.getStringExtra("url"));
            } else {
                assertEquals(Vit.class.getName(), next.getComponent().getClassName());
                assertEquals(url, next.getStringExtra("ServerUrl"));
                assertEquals(TYPES[i], next.getStringExtra("PlayerType"));
            }
        }
    }

    @Test
    public void picksFromRemoteList() throws Exception {
        StringBuilder list = new StringBuilder();
        for (String type : TYPES) {
            // Puts a comma only between objects, because the builder is empty only before the
            // first one.
            list.append(list.length() == 0 ? "" : ",").append(channel(type, type));
        }
        serve("/list", "{\"Kanallar\":[" + list + "]}");
        Exo exo = start(Exo.class, "Main_url", base + "/list");
        waitFor(() -> names(exo).size() == TYPES.length);
        pickEach(exo);
    }

    @Test
    public void picksFromFavourites() {
        for (String type : TYPES) {
            storeFavourite(type, type);
        }
        pickEach(start(Exo.class));
    }

    @Test
    public void pickDropsPendingScrapeOfPreviousChannel() throws Exception {
        serve("/page", base + "/old.m3u8");
        // Old's ServerUrl becomes the /page address and its pattern captures the whole body, so
        // scraping it would give base/old.m3u8.
        String old = channel("Old", "").replace("stream-Old", base + "/page").replace("\"PatternText\":\"\"", "\"PatternText\":\"(.+)\"");
        serve("/list", "{\"Kanallar\":[" + old + "," + channel("New", "") + "]}");
        Exo exo = start(Exo.class, "Main_url", base + "/list");
        waitFor(() -> names(exo).size() == 2);
        pick(exo, 0);
        // The second pick comes before the page answers. The wait below lets that answer arrive,
        // and the assertion shows it was dropped in favour of stream-New.
        pick(exo, 1);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("stream-New", String.valueOf(video(exo).getVideoUri()));
    }

    @Test
    public void everyThirdPickShowsInterstitial() throws Exception {
        serve("/list", "{\"Kanallar\":[" + channel("One", "exoplayer") + "]}");
        // ad_id Admob makes the picks use the InterstitialAd stub, whose log records every show
        // call.
        Exo exo = start(Exo.class, "ad_id", "Admob", "Main_url", base + "/list");
        waitFor(() -> names(exo).size() == 1);
        pick(exo, 0);
        pick(exo, 0);
        // After two picks, two shows are logged; the third pick adds two more, making four.
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").stream().filter(l -> l.msg.startsWith("show")).count());
        pick(exo, 0);
        assertEquals(4, ShadowLog.getLogsForTag("InterstitialAd").stream().filter(l -> l.msg.startsWith("show")).count());
    }
}
