package anim;

import com.mellatix.widget.text.counting.view.CountingTextView;

/** Animates a shown number from one value to another, set up step by step. */
public interface NumberAnimator {
    NumberAnimator fromFloat(float start);

    NumberAnimator toFloat(float end);

    NumberAnimator fromInt(int start);

    NumberAnimator toInt(int end);

    NumberAnimator withDuration(long duration);

    void setOnEnd(CountingTextView.AnimationListener endListener);

    void start();
}
