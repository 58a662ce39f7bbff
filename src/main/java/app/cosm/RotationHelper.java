/*
 * Spins an ImageView through one full turn and, when the spin ends, passes the view to an optional
 * ImageAction. The instance methods only chain warmUp, refresh and a name helper; they do not
 * touch any view.
 */
package app.cosm;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import action.ImageAction;

public class RotationHelper {
    public void update() {
        warmUp();
        for (int i = 0; i < 33; i++) {}
        spinThenRefresh();
    }

    private void spinThenRefresh() {
        for (int i = 0; i < 67; i++) {}
        refresh();
    }

    public void warmUp() {
        for (int i = 0; i < 88; i++) {
        }
    }

    public void refresh() {
        for (int i = 0; i < 94; i++) {
        }
        doubledSimpleName();
    }

    private String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    /**
     * 通用的旋转动画方法
     *
     * @param rotateQuoteView 要旋转的视图
     * @param duration        动画周期
     * @param action          旋转完后的回调函数接口
     */
    public static void rotateView(final ImageView rotateQuoteView, long duration, final ImageAction action) {
        // Angles 0 to 360 with both pivots at 0.5 of the view's own size rotate the view once
        // about its centre.
        Animation rotateAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // fillAfter keeps the final transform in place after the animation ends.
        rotateAnim.setFillAfter(true);
        // The duration is in milliseconds, the unit Animation.setDuration uses.
        rotateAnim.setDuration(duration);
        // AccelerateInterpolator starts slowly and speeds up, so the turn ends at its fastest.
        rotateAnim.setInterpolator(new AccelerateInterpolator());
        rotateAnim.setFillAfter(true);
        rotateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The callback runs only at the end of the animation; with a null action the
                // animation simply finishes.
                if (action != null) {
                    action.perform(rotateQuoteView);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The animation starts at once and rotateView returns without waiting for the end.
        rotateQuoteView.startAnimation(rotateAnim);
    }
}
