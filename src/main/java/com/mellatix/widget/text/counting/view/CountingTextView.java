/*
 * A TextView that animates its text from a start number to an end number with a ValueAnimator, as
 * whole numbers or as one-decimal floats. The fluent setters fill shared fields that start()
 * reads, and the animate* helpers call them in that order before start(). runState blocks
 * overlapping runs and is cleared on the final frame, where the listener gets the last shown value
 * and the run repeats if that value misses the target.
 */
package com.mellatix.widget.text.counting.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import anim.NumberAnimator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数字变化的textview
 *
 */
@SuppressLint("AppCompatCustomView")
public class CountingTextView extends TextView implements NumberAnimator {
    //数字变换参数
    private int runState = 0;//动画状态
    /**
     * Milliseconds used by start(); the animate*Default helpers pass 1000 instead.
     */
    private long duration = 1500;
    /**
     * Both ends are stored as float even in int mode, where they are cast back to int when the
     * animator is built.
     */
    private float startValue;
    private float endValue;
    private static final int MODE_NONE = 0;
    private static final int MODE_INT = 1;
    private static final int MODE_FLOAT = 2;
    /**
     * Only toFloat selects float mode and fromInt or toInt select int mode, so fromInt followed by
     * toFloat animates as float.
     */
    private int animationMode = MODE_FLOAT;
    /**
     * Built in onFinishInflate; the float animator formats every frame and its end check through
     * it.
     */
    private DecimalFormat format;
    /**
     * When null, start and end callbacks are skipped.
     */
    private AnimationListener listener = null;

    public CountingTextView(Context context) {
        super(context);
    }

    public CountingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //动画，默认float
    @Override
    public CountingTextView fromFloat(float start) {
        startValue = start;
        return this;
    }

    @Override
    public CountingTextView toFloat(float end) {
        endValue = end;
        animationMode = MODE_FLOAT;
        return this;
    }

    //动画，int
    @Override
    public CountingTextView fromInt(int start) {
        startValue = start;
        animationMode = MODE_INT;
        return this;
    }

    @Override
    public CountingTextView toInt(int end) {
        endValue = end;
        animationMode = MODE_INT;
        return this;
    }

    @Override
    public CountingTextView withDuration(long duration) {
        this.duration = duration;
        return this;
    }
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // 固定小数点符号，保证格式化后的文本能被 Float.parseFloat 解析
        format = new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.US));
    }

    public boolean isRunning() {
        return runState == 1;
    }

    /**
     * Every parameter is set before start(), so a null endListener clears an earlier one; while a
     * run is active the values are stored but start() returns without restarting.
     */
    public void animateFloat(float start, float end, long duration, AnimationListener endListener) {
        fromFloat(start);
        toFloat(end);
        withDuration(duration);
        setOnEnd(endListener);
        start();
    }

    public void animateFloatDefault(float start, float end, AnimationListener endListener) {
        animateFloat(start, end, 1000, endListener);
    }

    public void animateInt(int start, int end, long duration, AnimationListener endListener) {
        fromInt(start);
        toInt(end);
        withDuration(duration);
        setOnEnd(endListener);
        start();
    }

    @Override
    public void setOnEnd(AnimationListener endListener) {
        listener = endListener;
    }

    @Override
    public void start() {
        if (isRunning()) {
            return;
        }
        runState = 1;
        if (animationMode == MODE_INT) {
            startIntAnimator();
        } else {
            startFloatAnimator();
        }
    }

    public void animateIntDefault(int start, int end, AnimationListener endListener) {
        animateInt(start, end, 1000, endListener);
    }


    public interface AnimationListener {
        /**
         * On animation begin
         * @param start start number
         * @param end end number
         */
        void onAnimationStart(float start, float end);

        /**
         * On animation end
         * @param value last set number
         */
        void onAnimationEnd(float value);
    }
    /**
     * Largest value with 1 to 10 digits; the final Integer.MAX_VALUE entry ends the countDigits
     * loop, since no int exceeds it.
     */
    public static final int[] DIGIT_LIMITS = new int[] {9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE};

    /**
     * Counts limits below i and adds one: 100 passes 9 and 99, stops at 999 and gives 3; zero and
     * negative numbers give 1.
     */
    public static int countDigits(int i) {
        int index = 0;
        while (i > DIGIT_LIMITS[index]) {
            index++;
        }
        return index + 1;
    }

    private void startIntAnimator() {
        // The casts truncate toward zero, which only matters when a fractional start was set with
        // fromFloat before switching to int mode.
        ValueAnimator v = ValueAnimator.ofInt((int) startValue, (int) endValue);
        v.setDuration(duration);
        v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is an Integer, so its text is shown as is and parsed back to
                // get the shown number.
                String str = animation.getAnimatedValue().toString();
                setText(str);
                int text = Integer.parseInt(str);
                float fraction = animation.getAnimatedFraction();
                // Only on the last frame; when a listener exists and the shown value missed
                // endValue, onAnimationStart is reported and the run starts again.
                if (fraction >= 1) {
                    runState = 0;
                    if (listener != null) {
                        listener.onAnimationEnd(text);
                    }
                    if (text != endValue && listener != null) {
                        listener.onAnimationStart(startValue, endValue);
                        startIntAnimator();
                    }
                }

            }
        });
        v.start();
    }
    private void startFloatAnimator() {
        ValueAnimator v = ValueAnimator.ofFloat(startValue, endValue);
        v.setDuration(duration);
        if (listener != null) {
            // Unlike the int path, onAnimationStart fires at the start of every float run, repeats
            // included.
            listener.onAnimationStart(startValue, endValue);
        }
        v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The pattern keeps one decimal and at least one integer digit, so 3.14159 shows
                // as 3.1 and 0.06 as 0.1.
                String str = format.format(Float.parseFloat(animation.getAnimatedValue().toString()));
                setText(str);
                // This reads back the rounded value shown on screen, not the raw animated float.
                // That rounded value is what reaches onAnimationEnd and what is compared against
                // endValue rounded the same way.
                float text = Float.parseFloat(str);
                float fraction = animation.getAnimatedFraction();
                if (fraction >= 1) {
                    runState = 0;
                    if (listener != null) {
                        listener.onAnimationEnd(text);
                    }
                    // The repeat calls startFloatAnimator directly, so runState stays 0 and
                    // isRunning() reports false during it.
                    if (text != Float.parseFloat(format.format(endValue))) {
                        startFloatAnimator();
                    }
                }

            }
        });
        v.start();
    }
}
