/*
 * Runs a staged network speed test on a main-looper Handler. Clearing the view model's startEvent
 * starts the test and setting it resets the test, with the start button restyled to match. Each
 * download step advances an index and animates the chart to that step's progress. After the last
 * download step the same loop runs over the upload steps. Once the uploads are done, the screen
 * shows the ping delay and the fragment becomes idle again. The idle flag is shared by the loop,
 * reset and back handling, and blocks leaving the page while a test runs.
 */
package app.ui.speedtest;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.Observer;

import com.allround.wifi.R;
import com.blankj.utilcode.util.ToastUtils;
import com.frame.base.ui.BaseFragment;

import app.core.AppStrings;
import config.DataBindingConfig;
import wifi.scan.WifiHelper;
import app.databinding.FragmentSpeedTestBinding;
import app.page.ActionHost;
import app.ui.widget.SpeedChart;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

/**
 * 网络测速Fragment
 */
public class SpeedTestFragment extends BaseFragment<FragmentSpeedTestBinding, SpeedTestViewModel> implements ActionHost {

    /**
     * False from startDownloadTest until the upload loop finishes or resetTest runs. While false,
     * onBackPressed refuses to leave the page.
     */
    private boolean idle = true;
    /**
     * Written by the latency callback. At the end of the test, a value of 0 or 1000 is replaced by
     * the view model's sampleCount.
     */
    private long pingDelay;

    private final int MSG_DOWNLOAD = 1001;
    private final int MSG_UPLOAD = 1002;
    private final int MSG_PING = 1003;

    /**
     * Serves both as the delay between steps and as each chart animation's duration, so each
     * animation ends as the next step starts.
     */
    private long pollIntervalMs = 350L;
    /**
     * Starts at 0, and the first message raises it to 1 before use, so the handler never animates
     * step 0. With five downloadSizes, steps 1 to 4 animate and the fifth message, index 5,
     * switches to upload.
     */
    private int downloadIndex;
    private int uploadIndex;
    private boolean running;

    /**
     * Stops registerSpeedListener from adding a second callback during a test. The callback clears
     * the flag when it fires, so the next test registers again.
     */
    private boolean speedListenerRegistered;
    private String lastText;

    private SpeedChart speedChart;
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread and may update views and
     * bound fields directly.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_DOWNLOAD: {
                    downloadIndex+=1;
                    // Index must stay within 0 to size - 1. An empty downloadSizes list goes
                    // straight to the upload phase.
                    if (downloadIndex <= getViewModel().downloadSizes.size() - 1) {
                        speedChart.animateTo(getViewModel().getDownloadProgress(downloadIndex), pollIntervalMs);
                    } else {
                        // Zeroing the chart with no animation and clearing the shown size marks
                        // the switch from download to upload.
                        speedChart.animateTo(0, 0L);
                        getViewModel().showSize(0L);
                        getViewModel().downloadLabel.set(getResources().getString(R.string.wifi_being_upload_speed_test));
                        handler.sendEmptyMessageDelayed(MSG_UPLOAD, pollIntervalMs);
                        // Returning here skips the re-post below, so exactly one MSG_UPLOAD chain
                        // continues the test.
                        return;
                    }
                    handler.sendEmptyMessageDelayed(MSG_DOWNLOAD, pollIntervalMs);
                    break;
                }

                case MSG_UPLOAD: {
                    uploadIndex+=1;
                    if (uploadIndex <= getViewModel().uploadSizes.size() - 1) {
                        speedChart.animateTo(getViewModel().getUploadProgress(uploadIndex), pollIntervalMs);
                    } else {
                        // Upload steps are exhausted, so the test is over and back navigation is
                        // allowed again.
                        idle = true;
                        if (pingDelay == 0 || pingDelay == 1000) pingDelay = getViewModel().sampleCount;
                        getViewModel().statusText.set(String.valueOf(pingDelay));
                        getViewModel().titleText.set(getResources().getString(R.string.wifi_net_delay_unit));
                        // No message is posted after this, so the loop stops until
                        // startDownloadTest runs again.
                        getViewModel().resetResults();
                        return;
                    }
                    handler.sendEmptyMessageDelayed(MSG_UPLOAD, pollIntervalMs);
                    break;
                }

                case MSG_PING: {
                    // Shows the message's object via String.valueOf, so a null obj displays
                    // "null".
                    getViewModel().statusText.set(String.valueOf(msg.obj));
                    getViewModel().titleText.set(getResources().getString(R.string.wifi_net_delay_unit));
                    break;
                }
                default:
                    break;
            }
        }
    };

    private String buildFragmentTag() {
        String base = this.getClass().getSimpleName();
        if (base.isEmpty()) return base;
        return base + base;
    }

    public void resetLoopState() {
        for (int i = 0; i < 61; i++) {}
        buildFragmentTag();
        buildFragmentTag();
    }

    /**
     * Finishes the host activity only when onBackPressed reports idle. During a test, the user
     * only gets a toast.
     */
    private void exitPage(View v) {
        if (onBackPressed()) {
            getHostActivity().finish();
        }
    }

    /**
     * activate true restores the start look and calls resetTest. False switches to the cancel look
     * and starts the download loop. Running on the UI thread keeps the view changes off background
     * threads.
     */
    private void updateButtonState(boolean activate) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                running = !activate;
                if (activate) {
                    getBinding().startButton.setBackgroundResource(R.drawable.awq4dbmgcme);
                    getBinding().startButton.setTextColor(getResources().getColor(R.color.splash_protocol_url));
                    getViewModel().startLabel.set(getResources().getString(R.string.wifi_start_speed_test));
                    resetTest();
                } else {
                    getBinding().startButton.setBackgroundResource(R.drawable.awq4dbmgckk);
                    getBinding().startButton.setTextColor(getResources().getColor(R.color.common_white));
                    getViewModel().startLabel.set(getResources().getString(R.string.wifi_cancel_speed_test));
                    startDownloadTest();
                }
            }
        });
    }

    private void idleShort() {
        for (int i = 0; i < 84; i++) {}
    }

    @Override
    @NonNull
    @NotNull
    public DataBindingConfig getBindingConfig() {
        int variableId = 4;
        return new DataBindingConfig(R.layout.awq4laktvh, variableId);
    }

    /**
     * Static entry point used by SpeedTestClickListener to reach the private exitPage.
     */
    public static void handleBackClick(SpeedTestFragment page, View v) { page.exitPage(v); }

    /**
     * Hands the view model a delay callback that stores the measured latency in pingDelay for the
     * end-of-test display.
     */
    private void registerSpeedListener() {
        if (speedListenerRegistered) return;
        getViewModel().setAdListener(new WifiHelper.DelayCallback() {
            @Override
            public void onLatency(long delayMs) {
                speedListenerRegistered = false;
                pingDelay = delayMs;
            }
        });
        speedListenerRegistered = true;
    }

    @Override
    public void onBindingCreated(@NonNull @NotNull FragmentSpeedTestBinding binding) {
        super.onBindingCreated(binding);
        binding.titleBar.showBackTitle(R.string.wifi_network_test_title, new SpeedTestClickListener(this));
        speedChart = binding.speedChart;
        // Each change of startEvent restyles the button and either starts or resets the test,
        // using the field's current value.
        getViewModel().startEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                updateButtonState(getViewModel().startEvent.getValue());
            }
        });
    }

    /*******************************************************************************/
    /*                                  测试流程                                      */
    /*******************************************************************************/

    public void startDownloadTest() {
        idle = false;
        registerSpeedListener();
        getViewModel().downloadLabel.set(getResources().getString(R.string.wifi_being_download_speed_test));
        // A delay of 0 queues the first download step for the next turn of the main loop.
        handler.sendEmptyMessageDelayed(MSG_DOWNLOAD, 0);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false tells the caller to stay on the page.
        if (!idle) {
            ToastUtils.showShort(getResources().getString(R.string.wifi_net_test_back_hint));
            return false;
        }
        return true;
    }

    /**
     * 重置测试状态
     */
    public void resetTest() {
        // Rewinding both indices and dropping pending download and upload messages stops a running
        // loop, so a later start begins again from step 1.
        downloadIndex = 0;
        uploadIndex = 0;
        speedChart.animateTo(0, 0L);
        handler.removeMessages(MSG_DOWNLOAD);
        handler.removeMessages(MSG_UPLOAD);
        getViewModel().sizeText.set(AppStrings.decrypt(""));
        getViewModel().sizeUnit.set(AppStrings.decrypt(""));
        getViewModel().statusText.set(AppStrings.decrypt(""));
        getViewModel().titleText.set("");
        getViewModel().downloadSize.set(AppStrings.decrypt(""));
        getViewModel().downloadUnit.set("");
        getViewModel().uploadSize.set(AppStrings.decrypt(""));
        getViewModel().uploadUnit.set("");
        // Set last, after the chart and fields are cleared, so back navigation is allowed again.
        idle = true;
    }

    @Override
    public void onDestroyView() {
        // Dropping every pending message stops the loop from touching the binding or the view
        // model after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public void idleMedium() {
        for (int i = 0; i < 62; i++) {}
    }

    public void idleDone() {
        for (int i = 0; i < 61; i++) {}
    }
}
