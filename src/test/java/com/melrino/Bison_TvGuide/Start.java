/*
 * A manual runner rather than a check. It starts Exo with each extra taken from the system
 * property of the same name, lets it run the full five seconds, and prints the channel list, the
 * video state, the last toast and any screen it started.
 */
package com.melrino.Bison_TvGuide;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melrino.Bison_TvGuide.d.Exo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The start: Exo with the extras given as -D properties (a missing one empty); prints what it shows. */
public class Start extends ExoRun {

    @Test
    public void run() throws Exception {
        String[] pairs = new String[EXTRAS.length * 2];
        for (int i = 0; i < EXTRAS.length; i++) {
            pairs[2 * i] = EXTRAS[i];
            pairs[2 * i + 1] = System.getProperty(EXTRAS[i], "");
        }
        Exo exo = start(Exo.class, pairs);
        // The condition is never true, so this always waits the full five seconds before reading
        // the state.
        waitFor(() -> false);
        Intent next = shadowOf(exo).getNextStartedActivity();
        System.out.println("Channels: " + names(exo));
        System.out.println("Video: " + video(exo).getVideoUri() + (video(exo).isPlaying() ? " (playing)" : " (not playing)"));
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("Started: " + (next == null ? "nothing" : next));
    }
}
