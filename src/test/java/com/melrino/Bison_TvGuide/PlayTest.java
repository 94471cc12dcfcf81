/*
 * Plays channels through the VideoView stub. The stub reports a source as prepared once its first
 * byte can be read, and a channel counts as playing only once Exo has then called start. A direct
 * URL plays as given. With a PatternText, the page is fetched and the captured link, prefixed with
 * StaticText, is played. Servers in a comma-separated list are tried in order, and failures end in
 * a toast.
 */
package com.melrino.Bison_TvGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkDispatcher;
import com.melrino.Bison_TvGuide.d.Exo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A channel plays directly or from a scraped page, server after server. */
public class PlayTest extends ExoRun {

    /**
     * Group 1 captures the value of a quoted file key.
     */
    static final String PATTERN = "\"file\":\"([^\"]+)\"";

    void assertPlays(Exo exo, String url) throws Exception {
        // isPlaying turns true only when Exo calls start, which the test expects after the stub
        // has read a byte of the stream.
        waitFor(() -> video(exo).isPlaying());
        assertEquals(url, String.valueOf(video(exo).getVideoUri()));
        assertTrue(video(exo).isPlaying());
    }

    @Test
    public void playsDirectStream() throws Exception {
        serve("/live.m3u8", "#EXTM3U");
        assertPlays(start(Exo.class, "ServerUrl", base + "/live.m3u8"), base + "/live.m3u8");
    }

    @Test
    public void scrapesLinkWithStaticPrefixAndSendsUserAgentAndReferer() throws Exception {
        serve("/live.m3u8", "#EXTM3U");
        // The page holds the path JSON-escaped as \/live.m3u8. The test expects the backslash to
        // be dropped and base put in front, giving base/live.m3u8.
        serve("/page", "<script>{\"file\":\"\\/live.m3u8\"}</script>");
        Exo exo = start(Exo.class, "ServerUrl", base + "/page", "PatternText", PATTERN, "StaticText", base,
                "UserAgent", "TvAgent", "Headers", "http://ref.example/");
        assertPlays(exo, base + "/live.m3u8");
        // The UserAgent extra travels as User-Agent on both the page and the stream, and Headers
        // travels as Referer on the page.
        assertEquals("TvAgent", headers.get("/page").getFirst("User-Agent"));
        assertEquals("http://ref.example/", headers.get("/page").getFirst("Referer"));
        assertEquals("TvAgent", headers.get("/live.m3u8").getFirst("User-Agent"));
    }

    @Test
    public void triesNextServerOnNetworkErrorOnNoMatchAndOnPlaybackError() throws Exception {
        serve("/live.m3u8", "#EXTM3U");
        serve("/nomatch", "<html></html>");
        long queueThreads = networkThreads();
        // PatternText entries P, empty, P, empty pair up with the four servers. /nomatch is
        // scraped but nothing matches. /missing.m3u8 is played directly and gets a 404. Port 1
        // refuses the scrape. /live.m3u8 finally plays.
        Exo exo = start(Exo.class, "ServerUrl", base + "/nomatch," + base + "/missing.m3u8,http://127.0.0.1:1/down,"
                + base + "/live.m3u8", "PatternText", PATTERN + ",," + PATTERN + ",", "StaticText", ",,,");
        assertPlays(exo, base + "/live.m3u8");
        // With empty Headers and UserAgent entries, no Referer is sent and the JDK's default
        // agent, which starts with Java, is left in place.
        assertNull(headers.get("/nomatch").getFirst("Referer"));
        assertTrue(headers.get("/nomatch").getFirst("User-Agent").startsWith("Java"));
        // Volley's default queue has four network threads, so more than four new threads would
        // mean a queue was made per request.
        assertTrue(networkThreads() - queueThreads <= 4);
    }

    /** The threads of every Volley queue, which are never stopped. */
    static long networkThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void showsProblemWhenNoServerMatches() throws Exception {
        serve("/nomatch", "<html></html>");
        start(Exo.class, "ServerUrl", base + "/nomatch", "PatternText", PATTERN);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("There is a problem with the channel. It will be fixed as soon as possible.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsPlaybackError() throws Exception {
        // No handler serves this path, so the JDK server answers 404 and the stub reports an
        // error.
        Exo exo = start(Exo.class, "ServerUrl", base + "/missing.m3u8");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unable to play this channel.....", ShadowToast.getTextOfLatestToast());
        assertTrue(!video(exo).isPlaying());
    }
}
