/*
 * A LinearLayout that inflates a header with a status-bar spacer, back icon, title, right text,
 * two right icons and four Lottie views; each show method hides or shows these for one header
 * style. showAnimatedTitle starts a rotation. It plays the animation for the JSON-array item at
 * itemIndex, read from preferences, and then posts REFRESH_WHAT to a main-looper Handler. The
 * handler calls switchAnimation, which advances itemIndex, loads the next animation and posts
 * again, so the cycle repeats until cancelAutoSwitch removes the pending message. itemIndex is
 * state shared by getCurrentItem and switchAnimation. The delay comes from preferences in seconds
 * and defaults to 10.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.allround.wifi.R;

import app.cosm.DimensionUtils;
import app.cosm.SystemInfo;
import app.cosm.PrefsHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.AppStrings;

import org.json.JSONArray;
import org.json.JSONException;

public class HeaderView extends LinearLayout {
    private LinearLayout headerLayout;
    private View statusBarView;
    private ImageView leftIcon;
    private TextView rightText;
    private TextView titleText;
    private ImageView rightIcon;
    private ImageView rightIcon2;
    private LottieAnimationView animationView1;
    private LottieAnimationView animationView2;
    private LottieAnimationView animationView3;
    private LottieAnimationView animationView4;

    /**
     * Captured in initView; read by the status-bar cast, the handler callback and contextOf.
     */
    private Context mContext;

    /**
     * Position in the stored JSON array. It starts at 0, is advanced only by switchAnimation, and
     * wraps back to 0 when it reaches the array length.
     */
    private int itemIndex = 0;
    /**
     * The only message code the handler reacts to; both the rotation's posts and cancelAutoSwitch
     * use it.
     */
    private static final int REFRESH_WHAT = 100;

    private void runWarmup() {
        int warmCounter = 0;
        while (warmCounter < 78) {
            warmCounter++;
        }
        buildClassTag();
    }

    private String buildClassTag() {
        String simpleClassName = getClass().getSimpleName();
        if (simpleClassName.isEmpty()) {
            return simpleClassName;
        }
        return simpleClassName + simpleClassName;
    }

    private String buildClassTagChecked() {
        buildClassTag();
        String simpleClassName = getClass().getSimpleName();
        if (simpleClassName.isEmpty()) {
            return simpleClassName;
        }
        return simpleClassName + simpleClassName;
    }

    /**
     * Both helpers produce the same doubled simple name, e.g. "HeaderViewHeaderView"; only the
     * second call's result is returned.
     */
    public String getClassTag() {
        buildClassTagChecked();
        return buildClassTag();
    }

    /**
     * Bound to the main looper, so handleMessage, and with it switchAnimation, runs on the UI
     * thread where the Lottie views may be touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == REFRESH_WHAT) {
                switchAnimation(mContext);
            }
        }
    };

    public HeaderView(Context context) {
        super(context);
        initView(context);
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Static accessor returning the context stored by initView.
     */
    public static Context contextOf(HeaderView headerView) {
        return headerView.mContext;
    }

    /**
     * True when type equals either of two strings from AppStrings.decrypt; switchAnimation uses it
     * to step past entries. equals is called on the argument, so a null type throws
     * NullPointerException.
     */
    private boolean isSkippedType(String type) {
        return type.equals(AppStrings.decrypt("")) || type.equals(AppStrings.decrypt(""));
    }

    private static boolean sTitleTintEnabled;

    private void updateStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarView.setVisibility(View.VISIBLE);
            // Requires an Activity context, as in the cast inside CloseTitleBar.
            int statusBarHeight = SystemInfo.getStatusBarHeight((Activity) mContext);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarView
                    .getLayoutParams();
            layoutParams.height = statusBarHeight;
            statusBarView.setLayoutParams(layoutParams);
        } else {
            statusBarView.setVisibility(View.GONE);
        }
    }

    private void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_header, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        addView(view);

        headerLayout = view.findViewById(R.id.layout_header_view);
        statusBarView = view.findViewById(R.id.header_status_bar);
        // Placed right after the spacer lookup, because it dereferences statusBarView.
        updateStatusBarHeight();
        leftIcon = view.findViewById(R.id.header_left);
        rightText = view.findViewById(R.id.header_right);
        titleText = view.findViewById(R.id.header_title);
        rightIcon = view.findViewById(R.id.header_iv_right);
        rightIcon2 = view.findViewById(R.id.header_iv_right2);
        animationView1 = view.findViewById(R.id.lottie_animation_view1);
        animationView2 = view.findViewById(R.id.lottie_animation_view2);
        animationView3 = view.findViewById(R.id.lottie_animation_view3);
        animationView4 = view.findViewById(R.id.lottie_animation_view4);
    }

    /**
     * Rotates between 0 and 20 degrees around the view's center. CycleInterpolator maps time t to
     * sin(2π·cyc·t), so the angle swings between +20 and -20 degrees cyc times over 5000 ms; cyc =
     * 5 gives one full swing per second.
     */
    public static Animation createShakeAnimation(int cyc) {
        Animation cycleAnimation = new RotateAnimation(0, 20, Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        cycleAnimation.setInterpolator(new CycleInterpolator(cyc));
        cycleAnimation.setDuration(5000);
        return cycleAnimation;
    }

    /**
     * Parses the stored JSON array (or the default string) and returns the entry at itemIndex.
     * Malformed JSON or an index past the end raises JSONException, which is caught, and "" is
     * returned.
     */
    public String getCurrentItem(Context context) {
        String itemsStr = PrefsHelper.getStringOr(context,AppStrings.decrypt(""), AppStrings.decrypt(""));
        try {
            JSONArray jsonArray = new JSONArray(itemsStr);
            return  jsonArray.getString(itemIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reports animationView2, not rightIcon or rightText.
     */
    public boolean isRightVisible() {
        return animationView2 != null && animationView2.getVisibility() == View.VISIBLE;
    }

    /**
     * Removes only the pending message. Nothing else stops the rotation, because switchAnimation
     * posts a new one each time it runs.
     */
    public void cancelAutoSwitch() {
        if (handler != null) {
            handler.removeMessages(REFRESH_WHAT);
        }
    }

    public void warmDelay() {
        int warmCounter = 0;
        while (warmCounter < 88) {
            warmCounter++;
        }
    }

    public ImageView getHeaderIvRight() {
        return rightIcon;
    }

    public ImageView getHeaderIvRight2() {
        return rightIcon2;
    }

    public TextView getHeaderRight() {
        return rightText;
    }

    public TextView getHeaderTitle() {
        return titleText;
    }

    /**
     * Cancels only views 1 and 2 and leaves any pending REFRESH_WHAT in place, so the next switch
     * restarts animationView1.
     */
    public void stopAnimations() {
        if (animationView1 != null) {
            animationView1.cancelAnimation();
        }
        if (animationView2 != null) {
            animationView2.cancelAnimation();
        }
    }

    /**
     * One listener serves both the title and the back icon, so the callback has to tell them apart
     * by view. This mode also sets the alternate back drawable and the header_text_color title
     * color.
     */
    public void showBackTitle(int textId, OnClickListener listener) {
        leftIcon.setImageResource(R.drawable.ic_header_back_alt);
        rightText.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        rightIcon2.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(textId);
        titleText.setTextColor(getResources().getColor(R.color.header_text_color));
        titleText.setOnClickListener(listener);
        leftIcon.setOnClickListener(listener);
    }

    public void showBackTitleInvisible(int textId, OnClickListener listener) {
        leftIcon.setImageResource(R.drawable.ic_header_back);
        rightText.setVisibility(View.GONE);
        // INVISIBLE keeps the right icons' space in layout, unlike GONE in showBackTitle.
        rightIcon.setVisibility(View.INVISIBLE);
        rightIcon2.setVisibility(View.INVISIBLE);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(textId);
        titleText.setOnClickListener(listener);
        leftIcon.setOnClickListener(listener);
    }

    /**
     * Same as showBackTitleInvisible, except the title is a String even though the parameter is
     * named textId.
     */
    public void showBackStringTitle(String textId, OnClickListener listener) {
        leftIcon.setImageResource(R.drawable.ic_header_back);
        rightText.setVisibility(View.GONE);
        rightIcon.setVisibility(View.INVISIBLE);
        rightIcon2.setVisibility(View.INVISIBLE);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(textId);
        titleText.setOnClickListener(listener);
        leftIcon.setOnClickListener(listener);
    }

    /**
     * 不带返回图标
     */
    public void showTitleNoBack(int textId) {
        leftIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        rightIcon.setVisibility(View.INVISIBLE);
        rightIcon2.setVisibility(View.INVISIBLE);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(textId);
        // With the back icon GONE, the title gets a 15dp left padding. No other show method resets
        // this padding.
        titleText.setPadding(DimensionUtils.dipToPx(getContext(), 15), 0, 0, 0);
    }

    /**
     * 动画标题（不带返回图标）
     */
    public void showAnimatedTitle(int textId, OnClickListener listener) {
        leftIcon.setVisibility(View.GONE);
        // The listener is attached even though the icon is GONE, and also to animationView1,
        // animationView2 and animationView4 below.
        leftIcon.setOnClickListener(listener);
        rightText.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        rightIcon2.setVisibility(View.GONE);

        // An item that matches none of the three branches loads nothing new, so animationView1
        // keeps whatever animation it already had.
        String itemStr = getCurrentItem(mContext);
        if (itemStr.equals(AppStrings.decrypt(""))) {
            animationView1.setAnimation(AppStrings.decrypt(""));
            animationView1.setImageAssetsFolder(AppStrings.decrypt(""));
        } else if (itemStr.equals(AppStrings.decrypt(""))) {
            animationView1.setAnimation(AppStrings.decrypt(""));
            animationView1.setImageAssetsFolder(AppStrings.decrypt(""));
        } else if (itemStr.equals(AppStrings.decrypt(""))) {
            animationView1.setAnimation(AppStrings.decrypt(""));
            animationView1.setImageAssetsFolder(AppStrings.decrypt(""));
        }
        animationView1.setVisibility(View.VISIBLE);
        // A repeat count of 2 means the animation plays three times in total.
        animationView1.setRepeatCount(2);  // 动画重复播放次数
        animationView1.playAnimation();
        animationView1.setOnClickListener(listener);

        animationView2.setAnimation(AppStrings.decrypt(""));
        animationView2.setImageAssetsFolder(AppStrings.decrypt(""));
        animationView2.setVisibility(View.VISIBLE);
        animationView2.setRepeatCount(2);  // 动画重复播放次数
        animationView2.playAnimation();
        animationView2.setOnClickListener(listener);

        animationView4.setVisibility(View.GONE);
        animationView4.setOnClickListener(listener);

        titleText.setVisibility(View.VISIBLE);
        titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_2C2E38));
        titleText.setText(textId);
        titleText.setPadding(DimensionUtils.dipToPx(getContext(), 15), 0, 0, 0);

        // Clearing first means repeated calls replace the timer instead of stacking several
        // rotations.
        handler.removeMessages(REFRESH_WHAT);
        // The stored value is in seconds and multiplied to milliseconds, so the default 10 gives
        // 10000 ms.
        int ts = PrefsHelper.getIntOr(mContext,AppStrings.decrypt(""), 10);
        handler.sendEmptyMessageDelayed(REFRESH_WHAT, ts * 1000);
    }

    public void switchAnimation(Context context) {
        // The null check returns early without reposting, which ends the rotation.
        if (animationView1 == null || context == null) {
            return;
        }
        String itemsStr = PrefsHelper.getStringOr(context,AppStrings.decrypt(""), AppStrings.decrypt(""));
        try {
            JSONArray jsonArray = new JSONArray(itemsStr);
            int len = jsonArray.length();

            // 切到下一项，跳过被排除的类型，最多循环一轮
            int index = 0;
            String type = null;
            while (true) {
                index++;
                if (++itemIndex >= len) {
                    itemIndex = 0;
                }
                type = jsonArray.getString(itemIndex);
                if (!isSkippedType(type) || index >= len) {
                    break;
                }
            }
            String itemStr = type;

            // 加载动画
            animationView1.cancelAnimation();
            if (itemStr.equals(AppStrings.decrypt(""))) {
                animationView1.setAnimation(AppStrings.decrypt(""));
                animationView1.setImageAssetsFolder(AppStrings.decrypt(""));
            } else if (itemStr.equals(AppStrings.decrypt(""))) {
                animationView1.setAnimation(AppStrings.decrypt(""));
                animationView1.setImageAssetsFolder(AppStrings.decrypt(""));
            } else if (itemStr.equals(AppStrings.decrypt(""))) {
                animationView1.setAnimation(AppStrings.decrypt(""));
                animationView1.setImageAssetsFolder(AppStrings.decrypt(""));
            }
            // Plays with whatever repeat count was last set: 2 from showAnimatedTitle or -1 from
            // showLoopAnimation.
            animationView1.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reposting happens even after an exception, so a bad array does not end the rotation;
        // only cancelAutoSwitch or the null guard does.
        handler.removeMessages(REFRESH_WHAT);
        int ts = PrefsHelper.getIntOr(context,AppStrings.decrypt(""), 10);
        handler.sendEmptyMessageDelayed(REFRESH_WHAT, ts * 1000);
    }

    /**
     * Does not remove a pending REFRESH_WHAT, so a rotation started earlier by showAnimatedTitle
     * keeps swapping animationView1.
     */
    public void showLoopAnimation(int textId, OnClickListener listener) {
        leftIcon.setImageResource(R.drawable.ic_header_back);
        rightText.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        rightIcon2.setVisibility(View.GONE);

        // 加载动画
        animationView1.setAnimation(AppStrings.decrypt(""));
        animationView1.setImageAssetsFolder(AppStrings.decrypt(""));
        animationView1.setVisibility(View.VISIBLE);
        // -1 makes Lottie repeat the animation indefinitely.
        animationView1.setRepeatCount(-1);  // 动画重复播放次数
        animationView1.playAnimation();
        animationView1.setOnClickListener(listener);

        animationView2.setVisibility(View.GONE);

        animationView4.setVisibility(View.GONE);

        titleText.setVisibility(View.VISIBLE);
        titleText.setText(textId);
        titleText.setOnClickListener(listener);
        leftIcon.setOnClickListener(listener);
    }

    /**
     * 文本按钮
     */
    public void showTitleWithRightText(int titleId, int textId, final OnClickListener listener) {
        leftIcon.setImageResource(R.drawable.ic_header_back);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(textId);
        rightIcon.setVisibility(View.GONE);
        rightIcon2.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(titleId);
        titleText.setOnClickListener(listener);
        leftIcon.setOnClickListener(listener);
        rightText.setOnClickListener(listener);
    }

    /**
     * 其他按钮全部隐藏
     */
    public void showTitleOnly(int textId, OnClickListener listener) {
        // Hides all four Lottie views but neither cancels their playback nor removes a pending
        // switch message.
        leftIcon.setImageResource(R.drawable.ic_header_back);
        rightText.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        rightIcon2.setVisibility(View.GONE);
        animationView1.setVisibility(View.GONE);
        animationView3.setVisibility(View.GONE);
        animationView2.setVisibility(View.GONE);
        animationView4.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(textId);
        titleText.setOnClickListener(listener);
        leftIcon.setOnClickListener(listener);
    }

    public void setRightTextVisible(boolean show) {
        rightText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置动画一显示和隐藏
     */
    public void setRight1Visibility(int visibility) {
        if (animationView1 != null) {
            animationView1.setVisibility(visibility);
        }
    }

    /**
     * Replaces animationView2's content with a drawable resource; the null check skips the call if
     * the view was not found.
     */
    public void setRightDrawable(int res) {
        if (animationView2 != null) {
            animationView2.setImageResource(res);
        }
    }

    /**
     * 设置动画2显示和隐藏
     */
    public void setRightVisibility(int visibility) {
        if (animationView2 != null) {
            animationView2.setVisibility(visibility);
        }
    }

    /**
     * 文字按钮
     */
    public void showTitleWithRightButton(int titleId, int textId, final OnClickListener listener) {
        leftIcon.setImageResource(R.drawable.ic_header_back);
        rightText.setVisibility(View.VISIBLE);
        // The background stays on rightText after later show calls, since none of them reset it.
        rightText.setBackgroundResource(R.drawable.bg_header_right_button);
        rightText.setText(textId);
        rightIcon.setVisibility(View.GONE);
        rightIcon2.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(titleId);
        // Unlike showTitleWithRightText, the title gets no listener here.
        leftIcon.setOnClickListener(listener);
        rightText.setOnClickListener(listener);
    }
}
