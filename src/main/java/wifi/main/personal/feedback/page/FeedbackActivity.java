/*
 * Collects a feedback text and a contact string, checks that both are filled in, and on success
 * logs them as JSON and shows a confirmation dialog whose callback closes the screen.
 * onBindingCreated wires the submit button to the static onSubmitClicked, which forwards to
 * validateAndSubmit. The dialog is shown 900 ms after a valid submit, unless the activity is
 * already finishing, and it is read from the field that initView sets. Touches not consumed by
 * child views hide the soft keyboard.
 */
package wifi.main.personal.feedback.page;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hjq.toast.Toaster;
import com.frame.base.ui.BaseVmActivity;

import bindings.FeedbackBinding;

import app.cosm.ResultCallback;
import app.cosm.Logger;

import androidx.annotation.NonNull;

import app.core.AppStrings;

import config.DataBindingConfig;

import androidx.annotation.Nullable;
import org.jetbrains.annotations.NotNull;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.widget.dialog.ConfirmDialog;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/wifi/main/personal/feedback")
public class FeedbackActivity extends BaseVmActivity<FeedbackBinding, FeedbackViewModel> implements View.OnClickListener {

    /**
     * JSON keys for the two inputs, both taken from AppStrings.
     */
    public static final String contentKey = AppStrings.decrypt("");
    public static final String contactKey = AppStrings.decrypt("");
    /**
     * Created in initView and read later by the delayed show through getConfirmDialog.
     */
    private ConfirmDialog confirmDialog;

    /**
     * Returns the simple name doubled, for example "FeedbackActivity" becomes
     * "FeedbackActivityFeedbackActivity"; an empty simple name comes back empty.
     */
    private String feedbackSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private void checkStoragePermission() {
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 21; i++) {
                if (i == 10) {
                    return;
                }
            }
        }
    }

    private void checkTopActivity() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info != null && info.topActivity != null
                    && getClass().getName().equals(info.topActivity.getClassName())) {
                break;
            }
        }
    }

    /**
     * Calls describeSelf, which in turn calls feedbackSimpleName; every link in this chain returns
     * the same doubled name.
     */
    private String feedbackClassNameTwice() {
        describeSelf();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Outermost link of the chain: feedbackClassNameTwice, describeSelf, feedbackSimpleName.
     */
    private String feedbackClassNameOnce() {
        feedbackClassNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private void verifyTopActivity() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info != null && info.topActivity != null
                    && getClass().getName().equals(info.topActivity.getClassName())) {
                break;
            }
        }
    }

    /**
     * Looks up app tasks and stops at the first one whose top activity is this class; the result
     * is not returned, and a null ActivityManager ends the method early.
     */
    public void ensureTopActivity() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info != null && info.topActivity != null
                    && getClass().getName().equals(info.topActivity.getClassName())) {
                break;
            }
        }
    }

    public String describeSelf() {
        feedbackSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public static void onSubmitClicked(FeedbackActivity activity, FeedbackBinding binding) {
        activity.validateAndSubmit(binding);
    }

    /**
     * Static accessor that lets the anonymous Runnable in validateAndSubmit reach the private
     * dialog field.
     */
    public static ConfirmDialog getConfirmDialog(FeedbackActivity activity) {
        return activity.confirmDialog;
    }

    private void validateAndSubmit(FeedbackBinding binding) {
        int promptResId;
        // The content input is checked first, so when both inputs are empty only the content
        // prompt is shown.
        if (TextUtils.isEmpty(binding.contentInput.getText())) {
            promptResId = com.allround.wifi.R.string.feedback_prompt_content;
        } else if (TextUtils.isEmpty(binding.contactInput.getText())) {
            promptResId = com.allround.wifi.R.string.feedback_prompt_contact;
        } else {
            JSONObject json = new JSONObject();
            try {
                json.put(contentKey, binding.contentInput.getText().toString());
                json.put(contactKey, binding.contactInput.getText().toString());
                // The JSON text is used only in this call, and the two inputs are not cleared
                // afterward.
                Logger.checkNotEmpty(AppStrings.decrypt("") + json.toString());
                // Posting on the content view runs the show on the UI thread after 900 ms.
                binding.contentInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Guards against showing a dialog on an activity the user left during the
                        // delay.
                        if (isFinishing()) {
                            return;
                        }
                        FeedbackActivity.getConfirmDialog(FeedbackActivity.this).show();
                    }
                }, 900);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Returning here skips the toast both after a successful submit and after a
            // JSONException.
            return;
        }
        // Reached only when validation picked a prompt resource.
        Toaster.show(promptResId);
    }

    private void spinEightyTimes() {
        for (int i = 0; i < 80; i++) {}
    }

    @Override
    public void onBindingCreated(@NonNull @NotNull FeedbackBinding binding) {
        super.onBindingCreated(binding);
        // The binding parameter is captured by the listener, so the click acts on the same binding
        // the base class created.
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClicked(FeedbackActivity.this, binding);
            }
        });
    }

    @Override
    public void initView(@NonNull @NotNull FeedbackBinding binding, @Nullable Bundle bundle) {
        binding.header.showBackTitle(com.allround.wifi.R.string.feedback_title, this);

        // The callback ignores its Boolean, so any result from the dialog finishes the activity.
        confirmDialog = new ConfirmDialog(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // header_left is the back control of the header set up in initView; other ids are ignored.
        if (v.getId() == com.allround.wifi.R.id.header_left) {
            finish();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The service name comes from AppStrings and is cast to InputMethodManager without a null
        // check.
        InputMethodManager manager = (InputMethodManager) getSystemService(AppStrings.decrypt(""));
        manager.hideSoftInputFromWindow(getBinding().contentInput.getWindowToken(), 0);
        manager.hideSoftInputFromWindow(getBinding().contentInput.getWindowToken(), 0);

        // Still delegates to the default handler, so the touch keeps its normal result.
        return super.onTouchEvent(event);
    }

    @NotNull
    @Override
    public DataBindingConfig getViewModelConfig() {
        // Supplies the activity_feedback layout and the value 8 to the base activity's binding
        // setup.
        return new DataBindingConfig(com.allround.wifi.R.layout.activity_feedback, 8);
    }
}
