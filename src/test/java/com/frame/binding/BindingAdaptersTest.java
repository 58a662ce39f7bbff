/*
 * Exercises two binding adapters on views hosted in a running AppCompatActivity: ClickBindings'
 * debounced click listener, and ImageBindings' image loader with its placeholder. Taps are built
 * as a DOWN/UP pair of touch events. The main looper is drained after each tap, so a click that
 * the view posts on ACTION_UP has run before the count is read.
 */
package com.frame.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.allround.wifi.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingAdaptersTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Both events share one downTime. The up comes 10 ms later at the same point (1,1), inside
        // the 100x100 view, so the view takes the pair as a click.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSecondTapWithinTheIntervalIsDroppedAndOneAfterItGoesThrough() {
        View button = new View(activity);
        activity.setContentView(button, new FrameLayout.LayoutParams(100, 100));
        // A one-element array lets the lambda raise a count that the test can still read.
        int[] clicks = {0};
        ClickBindings.setDebouncedClickListener(button, v -> clicks[0]++);

        tap(button);
        tap(button);
        assertEquals(1, clicks[0]);
        // Advancing the main looper's clock by 1000 ms carries the third tap past the debounce
        // interval, so it counts. Three taps give 2 clicks: the second tap was dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        tap(button);
        assertEquals(2, clicks[0]);
    }

    @Test
    public void thePlaceholderIsShownWhileTheImageLoadsAndForANullUrl() {
        ImageView image = new ImageView(activity);
        activity.setContentView(image);
        ImageBindings.loadImage(image, "file:///android_asset/none.png", R.mipmap.awq4mmmgcgm, null);
        // This is read right after the call, without idling, so it shows the placeholder the
        // loader sets before any load can finish. getCreatedFromResId names the resource the
        // drawable came from.
        assertEquals(R.mipmap.awq4mmmgcgm, shadowOf(image.getDrawable()).getCreatedFromResId());

        // requireAll = false lets a layout leave the url unbound.
        ImageView unbound = new ImageView(activity);
        activity.setContentView(unbound);
        // A null url must still leave the placeholder in place rather than an empty view.
        ImageBindings.loadImage(unbound, null, R.mipmap.awq4mmmgcgm, null);
        assertEquals(R.mipmap.awq4mmmgcgm, shadowOf(unbound.getDrawable()).getCreatedFromResId());
    }
}
