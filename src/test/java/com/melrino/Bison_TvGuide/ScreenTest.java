/*
 * Checks the screens around Exo. Web loads its url extra in a JavaScript-enabled WebView. Vit
 * plays a direct stream as Exo does. Back on Exo finishes the screen and asks IronSource to show
 * an interstitial.
 */
package com.melrino.Bison_TvGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.melrino.Bison_TvGuide.d.Exo;
import com.melrino.Bison_TvGuide.d.Vit;
import com.melrino.Bison_TvGuide.d.Web;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The Web and Vit screens, and back. */
public class ScreenTest extends ExoRun {

    @Test
    public void webShowsEmbedUrl() {
        Web web = start(Web.class, "url", "http://embed.example/player");
        // Web sets the WebView itself as the content, so it is the first child of
        // android.R.id.content.
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://embed.example/player", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void vitPlaysChannel() throws Exception {
        serve("/live.m3u8", "#EXTM3U");
        Vit vit = start(Vit.class, "ServerUrl", base + "/live.m3u8");
        waitFor(() -> video(vit).isPlaying());
        assertEquals(base + "/live.m3u8", String.valueOf(video(vit).getVideoUri()));
    }

    @Test
    public void backFinishesAndShowsInterstitial() {
        Exo exo = start(Exo.class);
        exo.onBackPressed();
        assertTrue(exo.isFinishing());
        // The IronSource stub logs showInterstitial, so this proves the call was made whatever
        // happens to the ad.
        assertTrue(ShadowLog.getLogsForTag("IronSource").stream().anyMatch(l -> l.msg.equals("showInterstitial")));
    }
}
