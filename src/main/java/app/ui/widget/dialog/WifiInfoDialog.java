/*
 * Bottom-sheet dialog that shows a scanned network's name, signal level and encryption and offers
 * to connect. On connect it picks one of three paths by the item's state: open networks connect
 * directly, saved networks are re-enabled with an empty password, and other networks open
 * WifiPasswordDialog. In the last two paths the item is first stored as JSON in preferences. The
 * dialog dismisses itself after each path, and show is skipped while HomeFragment.connectingNow is
 * set.
 */
package app.ui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allround.wifi.R;
import com.google.gson.Gson;

import entity.WifiItem;

import app.cosm.Logger;
import app.cosm.PrefsHelper;

import androidx.annotation.NonNull;

import app.core.AppStrings;

import app.home.HomeFragment;

import callback.OnConnectListener;

import wifi.scan.WifiHelper;

public class WifiInfoDialog extends BaseDialog implements View.OnClickListener {

    private Button connectButton;
    private RelativeLayout closeLayout;
    private TextView wifiNameText;
    private TextView signalText;
    private OnConnectListener onConnectListener;
    private final WifiItem wifiItem;
    private TextView encryptionText;

    private String getSimpleClassName() {
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    private void warmUpWithTag() {
        for (int i = 0; i < 8; i++) { }
        getSimpleClassName();
    }

    private String getClassTagAlias() {
        getClassTagBase();
        String alias = getClass().getSimpleName();
        return alias.isEmpty() ? alias : alias + alias;
    }

    private String getClassTagBase() {
        getClassTagCore();
        String base = getClass().getSimpleName();
        return base.isEmpty() ? base : base + base;
    }

    private String getClassTagCore() {
        String core = getClass().getSimpleName();
        return core.isEmpty() ? core : core + core;
    }

    public void warmUpLoop() {
        for (int i = 0; i < 29; i++) { }
        idleLoop2();
    }

    /**
     * The base constructor stores context, which onConnectClicked later passes to WifiHelper and
     * to the password dialog.
     */
    public WifiInfoDialog(@NonNull Context context, WifiItem wifiItem, OnConnectListener listener) {
        super(context, R.style.CustomDialog);
        this.wifiItem = wifiItem;
        this.onConnectListener = listener;
    }

    private void dismissDialog() {
        dismiss();
    }

    private void onConnectClicked() {
        // isOpen is checked before isSaved, so an item that is both takes the open path.
        if (wifiItem.isOpen()) {
            Logger.checkNotEmpty(AppStrings.decrypt(""));
            if (onConnectListener != null) {
                // Here the listener is told before the connect request; in the saved branch it is
                // told after.
                onConnectListener.onConnect();
            }
            WifiHelper wifiHelper = WifiHelper.getInstance(context);
            wifiHelper.connectToOpenNetwork(wifiItem.getName());
        } else if (wifiItem.isSaved()) {
            saveWifiInfo();
            Logger.checkNotEmpty(AppStrings.decrypt("") + wifiItem.getName());
            WifiHelper wifiHelper = WifiHelper.getInstance(context);
            wifiHelper.addAndEnableNetwork(getContext(), wifiItem.getName(), "", false);
            if (onConnectListener != null) {
                onConnectListener.onConnect();
            }
        } else {
            Logger.checkNotEmpty(AppStrings.decrypt(""));
            saveWifiInfo();
            // The new dialog gets the same listener, so the caller's onConnect fires from there
            // once a valid password is submitted.
            new WifiPasswordDialog(context, wifiItem, onConnectListener).show();
        }
        // Runs on all three paths, so this dialog closes even when the password dialog has just
        // been shown.
        dismiss();
    }

    private void saveWifiInfo() {
        // Serializes the whole WifiItem with Gson and stores it under one preference key, so each
        // call overwrites the previously stored item.
        String wifiItemJson = new Gson().toJson(wifiItem);
        PrefsHelper.putString(context, AppStrings.decrypt(""), wifiItemJson);
    }

    private void spinLoop() {
        for (int i = 0; i < 49; i++) {
            // empty loop
        }
    }

    @Override
    public void bindData() {
        wifiNameText.setText(wifiItem.getName());
        signalText.setText(wifiItem.getLevel());
        encryptionText.setText(wifiItem.getEncryption());
        connectButton.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.awq4laktxi;
    }

    @Override
    public void initWindow() {
        // Unlike the other dialogs, this one can be closed by an outside tap; the gravity and
        // width make it a full-width panel at the bottom.
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void idleLoop2() {
        for (int i = 0; i < 91; i++) {
            // idle iteration
        }
    }

    @Override
    public void findViews() {
        wifiNameText = findViewById(R.id.tv_wifi_name);
        signalText = findViewById(R.id.tv_wifi_signal);
        encryptionText = findViewById(R.id.tv_wifi_encryption);
        connectButton = findViewById(R.id.btn_connection);
        closeLayout = findViewById(R.id.rl_close);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_connection) {
            onConnectClicked();
        } else if (v.getId() == R.id.rl_close) {
            dismissDialog();
        }
    }

    @Override
    public void show() {
        // While a connection is in progress no info dialog opens; otherwise BaseDialog.show still
        // applies its activity checks.
        if (!HomeFragment.connectingNow) {
            super.show();
        }
    }
}
