/*
 * Password prompt for a secured network: the user types a password and can toggle its visibility
 * with the end icon. On connect the dialog checks the length, notifies the OnConnectListener and
 * asks WifiHelper to join. A second constructor sets showError so the prompt opens with a
 * wrong-password message. A TextWatcher rolls back any edit that brings in a character matching a
 * pattern, and touches reaching the dialog hide the soft keyboard.
 */
package app.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.allround.wifi.R;

import entity.WifiItem;

import app.cosm.Logger;

import androidx.annotation.NonNull;

import app.core.AppStrings;

import callback.OnConnectListener;

import wifi.scan.WifiHelper;

public class WifiPasswordDialog extends BaseDialog implements View.OnClickListener {

    private Button connectButton;
    private TextView wifiNameText;
    private Button cancelButton;
    private EditText passwordInput;
    private TextView errorHint;
    private boolean showError;
    private OnConnectListener onConnectListener;
    private final WifiItem wifiItem;
    /**
     * The toggle reads this before flipping it: true makes the next icon tap show plain text, and
     * false makes it mask the text.
     */
    private boolean passwordVisible = true;
    /**
     * Snapshot of the text taken before each edit, used to roll back an edit with a disallowed
     * character.
     */
    private String password = "";

    public String getClassLabel() {
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public WifiPasswordDialog(@NonNull Context context, WifiItem wifiItem, OnConnectListener listener) {
        super(context, R.style.CustomDialog);
        this.wifiItem = wifiItem;
        this.onConnectListener = listener;
    }

    public WifiPasswordDialog(@NonNull Context context, WifiItem wifiItem, boolean showError, OnConnectListener listener) {
        super(context, R.style.CustomDialog);
        this.wifiItem = wifiItem;
        this.showError = showError;
        this.onConnectListener = listener;
    }

    private void closeDialog() {
        dismiss();
    }

    private void submitPassword() {
        // Passwords shorter than 8 characters keep the dialog open with a length error; e.g. 7
        // characters shows the hint, while 8 connects and dismisses.
        if (passwordInput.getText().length() >= 8) {
            if (onConnectListener != null) {
                onConnectListener.onConnect();
            }
            WifiHelper wifiHelper = WifiHelper.getInstance(context);
            wifiHelper.connectToSecureNetwork(wifiItem.getName(), passwordInput.getText().toString());
            dismiss();
            return;
        }
        errorHint.setText(context.getString(R.string.wifi_pwd_length_error));
        errorHint.setVisibility(View.VISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindData() {
        wifiNameText.setText(wifiItem.getName());
        // Set only through the four-argument constructor; it shows the wrong-password hint as soon
        // as the dialog is bound.
        if (showError) {
            errorHint.setText(context.getString(R.string.wifi_pwd_error));
            errorHint.setVisibility(View.VISIBLE);
        }
        cancelButton.setOnClickListener(this);
        connectButton.setOnClickListener(this);

        passwordInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-side drawable; taps are only
                // considered when that icon exists.
                if (passwordInput.getCompoundDrawables()[2] != null) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // A release counts as an icon tap when it lands right of width minus icon
                        // width minus twice the end padding; e.g. width 600, icon 48 and padding
                        // 16 give 520, so an x of 530 toggles and an x of 500 does not.
                        if (event.getX() > (passwordInput.getWidth() - passwordInput.getCompoundDrawables()[2].getBounds().width() - context.getResources().getDimension(R.dimen.wifi_input_et_padding_end) * 2)) {
                            Logger.checkNotEmpty(AppStrings.decrypt(passwordVisible ? "" : ""));
                            // Changing the transformation method can reset the cursor, so its
                            // position is saved here and restored after the icon is swapped.
                            int cursorPos = passwordInput.getSelectionStart();
                            passwordInput.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                            int iconRes = passwordVisible ? R.drawable.awq4dbmgcjf : R.drawable.awq4dbmgcia;
                            passwordInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
                            passwordInput.setSelection(cursorPos);
                            passwordVisible = !passwordVisible;
                            // Returning true consumes the touch, so the field does not also handle
                            // it as a cursor tap.
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                password = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String illegalChars = AppStrings.decrypt("");
                for (int i = 0; i < s.toString().length(); i++) {
                    // Each character is tested alone against the pattern; one match restores the
                    // pre-edit snapshot, puts the cursor at the edit start, and stops the loop.
                    if (String.valueOf(s.charAt(i)).matches(illegalChars)) {
                        passwordInput.setText(password);
                        passwordInput.setSelection(start);
                        break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.awq4laktvl;
    }

    @Override
    public void initWindow() {
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void findViews() {
        wifiNameText = findViewById(R.id.tv_wifi_name);
        passwordInput = findViewById(R.id.et_pwd);
        errorHint = findViewById(R.id.tv_error_hint);
        cancelButton = findViewById(R.id.btn_cancel);
        connectButton = findViewById(R.id.btn_connection);
    }

    public void warmUpPasswordLoop() {
        for (int i = 0; i < 45; i++) { }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) closeDialog();
        else if (v.getId() == R.id.btn_connection) submitPassword();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(AppStrings.decrypt(""));
        // Any touch that reaches the dialog's own handler closes the soft keyboard of the password
        // field before normal handling.
        imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
        return super.onTouchEvent(event);
    }
}
