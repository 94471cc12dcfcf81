/*
 * Drives Exo's controls under Robolectric. The first test checks that each touch on tiklama flips
 * the channel list and the top bar between shown and gone, and that kapat hides both. The second
 * test opens the ayar dialog, finds its seek bars by walking the view tree, and checks that they
 * set the window brightness and the music volume.
 */
package com.melrino.Bison_TvGuide;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.melrino.Bison_TvGuide.d.Exo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Touching shows and hides the list and the bar; the settings dialog's bars. */
public class ControlsTest extends ExoRun {

    /**
     * Walks the tree depth-first, so the bars come out in layout order; the test below takes index
     * 0 as brightness and index 1 as volume.
     */
    static void seekBars(View view, List<SeekBar> found) {
        if (view instanceof SeekBar) {
            found.add((SeekBar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                seekBars(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void touchTogglesListAndBarAndCloseHidesThem() {
        Exo exo = start(Exo.class);
        View touch = exo.findViewById(R.id.tiklama);
        View list = exo.findViewById(R.id.channels_videolayout);
        View top = exo.findViewById(R.id.top);
        assertEquals(View.GONE, list.getVisibility());
        touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, top.getVisibility());
        touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, top.getVisibility());
        // A third touch shows both again, so the kapat click below has something visible to hide.
        touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        exo.findViewById(R.id.kapat).performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, top.getVisibility());
    }

    @Test
    public void settingsBarsSetBrightnessAndVolume() {
        Exo exo = start(Exo.class);
        exo.findViewById(R.id.ayar).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<SeekBar> bars = new ArrayList<>();
        seekBars(dialog.getWindow().getDecorView(), bars);
        // Progress 75 must come out as screenBrightness 0.75, which is the progress divided by
        // 100.
        bars.get(0).setProgress(75);
        assertEquals(0.75f, exo.getWindow().getAttributes().screenBrightness, 0.001f);
        // Volume takes the progress as it is, so 4 must give a stream volume of 4.
        bars.get(1).setProgress(4);
        assertEquals(4, ((AudioManager) exo.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
