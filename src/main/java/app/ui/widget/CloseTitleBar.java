/*
 * A LinearLayout that inflates a title bar made of a status-bar spacer, a close icon and a title,
 * then restyles them through public setters. All three constructors funnel into the three-argument
 * one, which calls initView. initView looks up the child views before calling
 * updateStatusBarHeight, which reads statusBarView. The spacer is sized once, at construction.
 * Each setter rewrites the icon's visibility and the title's color and text on every call, so the
 * most recent call sets the look.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allround.wifi.R;

import app.cosm.SystemInfo;

import androidx.annotation.Nullable;

public class CloseTitleBar extends LinearLayout {
    /**
     * Kept so updateStatusBarHeight can cast it to Activity; a context that is not an Activity
     * throws ClassCastException there.
     */
    private Context mContext;
    private View statusBarView;
    private ImageView closeIcon;
    private TextView titleText;

    public void warmUp() {
        buildClassTag();
        int guardCounter = 0;
        while (guardCounter < 54) {
            guardCounter++;
        }
        warmDelayTwo();
    }

    /**
     * Returns the runtime simple class name twice, so "CloseTitleBar" becomes
     * "CloseTitleBarCloseTitleBar". An anonymous subclass has an empty simple name, which is
     * returned unchanged.
     */
    public String buildClassTag() {
        String simpleClassName = getClass().getSimpleName();
        if (simpleClassName.isEmpty()) {
            return simpleClassName;
        }
        return simpleClassName + simpleClassName;
    }


    public CloseTitleBar(Context context) {
        this(context, null);
    }

    public CloseTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors pass null attrs and a zero style, so every path ends here and
     * inflates the layout exactly once.
     */
    public CloseTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void updateStatusBarHeight() {
        // On KITKAT (API 19) and newer, the spacer is shown and set to the height SystemInfo
        // reports. On older versions it is GONE and takes no space.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarView.setVisibility(View.VISIBLE);
            int statusBarHeight = SystemInfo.getStatusBarHeight((Activity) mContext);
            // The cast holds only while the spacer's parent in the inflated layout is a
            // LinearLayout; any other parent type throws ClassCastException.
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
        // Inflating with a null root drops the XML root's layout params, so the next line sets
        // full width and wrap height explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.view_close_title_bar, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        addView(view);

        statusBarView = view.findViewById(R.id.v_status);
        closeIcon = view.findViewById(R.id.iv_close);
        titleText = view.findViewById(R.id.tv_title);

        // Must run after the findViewById calls above, because it dereferences statusBarView.
        updateStatusBarHeight();
    }


    /**
     * 不带关闭图标
     */
    public void setTitle(int textId) {
        // GONE removes the close icon from layout entirely rather than leaving a blank gap.
        closeIcon.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
        titleText.setTextColor(getResources().getColor(R.color.color_primary_title));
        titleText.setText(textId);
    }

    /**
     * 关闭图标+标题
     */
    public void showCloseAndTitle(int textId, final OnClickListener listener) {
        closeIcon.setVisibility(View.VISIBLE);
        // The drawable is set on every call because the white variants swap in a different image.
        closeIcon.setImageResource(R.drawable.ic_title_close);
        // The listener goes on the close icon only; the title stays unclickable.
        closeIcon.setOnClickListener(listener);
        titleText.setVisibility(View.VISIBLE);
        titleText.setTextColor(getResources().getColor(R.color.color_primary_title));
        titleText.setText(textId);
    }

    /**
     * 关闭图标+标题
     */
    public void showCloseAndTitleText(String text, final OnClickListener listener) {
        closeIcon.setVisibility(View.VISIBLE);
        closeIcon.setImageResource(R.drawable.ic_title_close);
        closeIcon.setOnClickListener(listener);
        titleText.setVisibility(View.VISIBLE);
        titleText.setTextColor(getResources().getColor(R.color.color_primary_title));
        titleText.setText(text);
    }


    /**
     * 不带关闭图标（白色）
     */
    public void setTitleNoClose(int textId) {
        closeIcon.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
        // White text, with no close icon.
        titleText.setTextColor(getResources().getColor(R.color.common_white));
        titleText.setText(textId);
    }

    /**
     * 关闭图标+标题（白色）
     */
    public void showWhiteClose(int textId, final OnClickListener listener) {
        closeIcon.setVisibility(View.VISIBLE);
        // The white icon replaces the default one until a non-white setter sets it back.
        closeIcon.setImageResource(R.drawable.ic_title_close_white);
        closeIcon.setOnClickListener(listener);
        titleText.setVisibility(View.VISIBLE);
        titleText.setTextColor(getResources().getColor(R.color.common_white));
        titleText.setText(textId);
    }

    /**
     * 关闭图标+标题（白色）
     */
    public void showWhiteCloseText(String text, final OnClickListener listener) {
        closeIcon.setVisibility(View.VISIBLE);
        closeIcon.setImageResource(R.drawable.ic_title_close_white);
        closeIcon.setOnClickListener(listener);
        titleText.setVisibility(View.VISIBLE);
        titleText.setTextColor(getResources().getColor(R.color.common_white));
        titleText.setText(text);
    }

    public void warmDelayTwo() {
        int warmCounter = 0;
        while (warmCounter < 60) {
            warmCounter++;
        }
    }

    public void warmPadding() {
        int warmCounter = 0;
        while (warmCounter < 55) {
            warmCounter++;
        }
    }

}
