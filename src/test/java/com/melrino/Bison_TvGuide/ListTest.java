/*
 * Checks what fills lv_videolayout. A remote list whose middle object lacks a key gives only the
 * other two channels. A server error first leaves the list empty, and a retry five seconds of
 * looper time later fills it. Stored favourites appear in insertion order.
 */
package com.melrino.Bison_TvGuide;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melrino.Bison_TvGuide.d.Exo;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;

/** The side list from a remote list or from the favourites. */
public class ListTest extends ExoRun {

    @Test
    public void listsRemoteChannelsSkippingOneWithoutAKey() throws Exception {
        String broken = channel("Broken", "embed").replace("\"Bayrak\":\"\",", "");
        serve("/list", "{\"Kanallar\":[" + channel("One", "embed") + "," + broken + "," + channel("Two", "direkac") + "]}");
        Exo exo = start(Exo.class, "Main_url", base + "/list");
        waitFor(() -> names(exo).size() == 2);
        assertEquals(asList("One", "Two"), names(exo));
    }

    @Test
    public void requestsListAgainFiveSecondsAfterServerError() throws Exception {
        serve("/list", null, "{\"Kanallar\":[" + channel("One", "embed") + "]}");
        Exo exo = start(Exo.class, "Main_url", base + "/list");
        // The first answer is a 500, and the test waits until it has been logged under the tag
        // TAG.
        waitFor(() -> !ShadowLog.getLogsForTag("TAG").isEmpty());
        // Lets any late delivery arrive before checking that the list is still empty.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), names(exo));
        // Moves the looper clock on five seconds, which fires the delayed retry; that second
        // request gets the good body.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> names(exo).size() == 1);
        assertEquals(Collections.singletonList("One"), names(exo));
    }

    @Test
    public void listsFavourites() {
        assertEquals(Collections.emptyList(), names(start(Exo.class)));
        storeFavourite("Fav One", "embed");
        storeFavourite("Fav Two", "direkac");
        assertEquals(asList("Fav One", "Fav Two"), names(start(Exo.class, "Main_url", "favori")));
    }
}
