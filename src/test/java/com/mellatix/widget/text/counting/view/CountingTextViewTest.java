/*
 * Checks that CountingTextView, animating a float from 0 to 3.46 over 100 ms, ends showing the
 * value to one decimal and calls onAnimationEnd exactly once.
 */
package com.mellatix.widget.text.counting.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountingTextViewTest {
    @Test
    public void aFloatWhoseEndRoundsToOneDecimalEndsOnce() {
        CountingTextView view = new CountingTextView(RuntimeEnvironment.getApplication());
        // Called by hand because the view is built in code, not inflated, so whatever the view
        // sets up there must run before animating.
        view.onFinishInflate();
        int[] ends = {0};
        view.animateFloat(0f, 3.46f, 100L, new CountingTextView.AnimationListener() {
            @Override
            public void onAnimationStart(float start, float end) {
            }

            @Override
            public void onAnimationEnd(float value) {
                // A restarted animation would end again and again: stop at the second end.
                assertEquals(1, ++ends[0]);
            }
        });
        // One second of looper time is ten times the 100 ms duration. A single run ends well
        // inside it, and a restarted one would have time to end again and trip the listener's
        // assert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 3.46 rounded to one decimal gives 3.5.
        assertEquals("3.5", view.getText().toString());
        assertEquals(1, ends[0]);
    }
}
