/*
 * Privacy consent dialog with two panels: the first shows the policy text with cancel and agree
 * buttons, and showAgainPanel swaps in a second panel from a ViewStub with its own cancel and
 * agree-again buttons. Clicks are routed to a PrivacyListener, which replaces the base
 * DialogListener through the overridden setListener and getListener. On either panel
 * linkifyPolicyText makes the policy text clickable, and its spans open an in-app page through
 * ARouter. The back key is consumed.
 */
package app.ui.widget.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allround.wifi.R;

import androidx.annotation.NonNull;

import app.core.AppStrings;

public class PrivacyDialog extends BaseDialog implements View.OnClickListener {

    private View btnCancel;
    private LinearLayout llProtocol;
    private TextView tvProtocolUseDesc;
    private View btnAgree;
    private Context mContext;

    /**
     * Shadows BaseDialog's listener field, so the base field stays null and code must go through
     * getListener.
     */
    private PrivacyListener listener;

    public String getSimpleClassName() {
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
    }

    /**
     * Finds the privacy and terms phrases inside the view's trimmed text and gives each a
     * clickable, colored span; e.g. for the text "Read Privacy Policy and Terms" with the privacy
     * phrase "Privacy Policy", start is 5 and end is 19. Both phrases must occur in the text,
     * because indexOf returns -1 otherwise and setSpan rejects the negative range.
     */
    private void linkifyPolicyText(TextView textView) {
        String fullText = textView.getText().toString().trim();

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openPage(AppStrings.decrypt(""), mContext.getString(R.string.personal_privacy_policy), mContext.getString(R.string.privacy_policy_html));
            }
        };
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
        String privacyText = mContext.getString(R.string.privacy_protocol);
        int startPrivacy = fullText.indexOf(privacyText);
        int endPrivacy = startPrivacy + privacyText.length();
        builder.setSpan(privacySpan, startPrivacy, endPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.splash_protocol_url)), startPrivacy, endPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan termSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openPage(AppStrings.decrypt(""), mContext.getString(R.string.personal_term_of_use), mContext.getString(R.string.term_of_use_html));
            }
        };

        String termText = mContext.getString(R.string.user_manual);
        int startTerm = fullText.indexOf(termText);
        int endTerm = startTerm + termText.length();
        builder.setSpan(termSpan, startTerm, endTerm, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.splash_protocol_url)), startTerm, endTerm, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the text is
        // only colored.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
    }

    void onCancelClicked(View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    static void forwardCancelClick(PrivacyDialog dialog, View view) {
        dialog.onCancelClicked(view);
    }

    void onAgreeAgainClicked(View view) {
        if (listener != null) {
            listener.onAgreeAgain();
        }
    }

    /**
     * Builds an ARouter route from path and attaches the content URL and the title as string
     * extras before navigating.
     */
    private void openPage(String path, String title, String contentUrl) {
        ARouter.getInstance()
                .build(path)
                .withString(AppStrings.decrypt(""), contentUrl)
                .withString(AppStrings.decrypt(""), title)
                .navigation();
    }

    private void warmUpPrivacy() {
        for (int i = 0; i < 54; i++) { }
    }

    @Override
    public void bindData() {
        // Runs after findViews, so tvProtocolUseDesc is already set.
        linkifyPolicyText(tvProtocolUseDesc);
    }

    @Override
    public int getLayoutId() {
        return R.layout.awq4laktxn;
    }

    @Override
    public void initWindow() {

    }

    @Override
    public void findViews() {
        setCanceledOnTouchOutside(false);
        llProtocol = findViewById(R.id.ll_protocol);
        tvProtocolUseDesc = findViewById(R.id.tv_protocol_use_desc);
        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnAgree = findViewById(R.id.btn_agree);
        btnAgree.setOnClickListener(this);
    }

    @Override
    public void setListener(DialogListener listener) {
        // Because of the cast, any non-null listener must implement PrivacyListener, otherwise a
        // ClassCastException is thrown here.
        this.listener = (PrivacyListener) listener;
    }

    @Override
    public PrivacyListener getListener() {
        return this.listener;
    }

    public interface PrivacyListener extends DialogListener {
        void onCancel();
        void onAgreeAgain();
    }

    /**
     * Must run after onCreate, since it uses llProtocol, and only once: after inflate the ViewStub
     * is replaced in the hierarchy, so a second findViewById for it returns null.
     */
    public void showAgainPanel() {
        ViewStub viewStub = findViewById(R.id.vs_cancel);
        viewStub.inflate();
        // Hiding the first panel leaves only the inflated panel visible.
        llProtocol.setVisibility(View.GONE);
        TextView tvAgain = findViewById(R.id.tv_protocol_again_use_desc);
        linkifyPolicyText(tvAgain);
        findViewById(R.id.btn_again_cancel).setOnClickListener(new WifiItemClickListener(this));
        // Both second-panel buttons get separate listener objects holding this dialog; the agree
        // one ends in onAgreeAgainClicked.
        findViewById(R.id.btn_again_agree).setOnClickListener(new AgainAgreeListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (listener != null) {
                    // First-panel cancel calls DialogListener.cancel; onCancel is a separate
                    // callback, reached only through onCancelClicked.
                    listener.cancel();
                }
                break;
            case R.id.btn_agree:
                if (listener != null) {
                    listener.onAgree();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it neither dismisses the dialog nor reaches
        // BaseDialog's onDismissRequest notification.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void warmUpAgain() {
        for (int i = 0; i < 52; i++) { }
    }
}
