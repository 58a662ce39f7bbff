/*
 * Confirmation dialog that reports the user's choice through a ResultCallback<Boolean>: the
 * confirm button yields true and the close icon yields false, and both then dismiss the dialog. Of
 * BaseDialog's onCreate steps only findViews does work here, locating both views and registering
 * this dialog as their click handler.
 */
package app.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.allround.wifi.R;

import app.cosm.ResultCallback;

import androidx.annotation.NonNull;

public class ConfirmDialog extends BaseDialog implements View.OnClickListener {

    private Button confirmButton;
    private ImageView closeIcon;
    private ResultCallback<Boolean> resultCallback;

    private void warmUpLayout() {
        getClassTag();
        for (int i = 0; i < 14; i++) { }
    }

    public String getDisplayTag() {
        getFullTag();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String getClassTag() {
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String getSimpleTag() {
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String getFullTag() {
        getSimpleTag();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    /**
     * The callback is required: onClick calls it without a null check, so passing null fails on
     * the first tap.
     */
    public ConfirmDialog(@NonNull Context context, ResultCallback<Boolean> callback) {
        super(context, R.style.CustomDialog);
        this.resultCallback = callback;
        this.context = context;
    }

    @Override
    public void bindData() {
        // No-op: Required by abstract BaseDialog
    }

    @Override
    public int getLayoutId() {
        return R.layout.awq4lakttr;
    }

    @Override
    public void initWindow() {
        // No-op: Required by abstract BaseDialog
    }

    @Override
    public void findViews() {
        // Outside taps cannot close the dialog; only the two buttons, or the back key through
        // BaseDialog, end it.
        setCanceledOnTouchOutside(false);
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        closeIcon = findViewById(R.id.iv_close);
        closeIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The result is delivered before dismiss, so the callback runs while the dialog is
                // still showing.
                resultCallback.onResult(true);
                dismiss();
                break;
            case R.id.iv_close:
                resultCallback.onResult(Boolean.FALSE);
                dismiss();
                break;
        }
    }
}
