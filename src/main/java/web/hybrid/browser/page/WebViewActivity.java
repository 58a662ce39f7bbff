/*
 * Full-screen WebView page reachable through the ARouter path /wifi/web. onCreate reads a URL and
 * a title from the launch intent and configures the WebView with JavaScript on and storage, cache,
 * form saving and zoom off. It then registers a JsHeaderBridge for page scripts, wires a progress
 * bar to the page load, makes the status bar transparent and loads the URL. The title bar's close
 * icon finishes the activity through onClick.
 */
package web.hybrid.browser.page;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.allround.wifi.R;

import app.ui.widget.CloseTitleBar;

import app.cosm.DeviceFlags;

import app.core.AppStrings;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

@Route(path = "/wifi/web")
public class WebViewActivity extends Activity implements View.OnClickListener {

    private CloseTitleBar headerView;
    public WebView webView;

    private String buildSimpleTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }


    public void checkInternetPermission() {
        if (checkSelfPermission(Manifest.permission.INTERNET) ==
                PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 23; i++) { if (i == 10) break; }
        }
    }

    public void checkNetworkStatePermission() {
        if (checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) ==
                PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 70; i++) { if (i == 10) break; }
        }
    }

    public String getTagName() {
        buildSimpleTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Walks this app's tasks and stops at the first one whose top activity has this class's name.
     * Tasks with no info or no top activity are skipped.
     */
    public void findOwnTask() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }

        List<ActivityManager.AppTask> task = am.getAppTasks();
        for (ActivityManager.AppTask appTask : task) {
            ActivityManager.RecentTaskInfo info = appTask.getTaskInfo();
            if (info == null || info.topActivity == null) {
                continue;
            }

            if (WebViewActivity.this.getClass().getName()
                    .equals(info.topActivity.getClassName())) {
                break;
            }
        }
    }

    /**
     * 透明状态栏
     */
    private void setTransparentStatusBar() {
        // The window calls below need Lollipop or later; older releases keep the default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = getWindow();
            // The translucent flag would override setStatusBarColor, so it is cleared first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lets the layout extend under the status bar while keeping the insets stable.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Required for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }


    private void waitBriefly() {
        for (int i = 0; i < 82; i++) { }
    }


    public void settleDelay() {
        for (int i = 0; i < 94; i++) { }
    }

    @Override
    public void onClick(View v) {
        // Only the close icon acts here; CloseTitleBar receives this activity as its click
        // listener.
        if (v.getId() == R.id.iv_close) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.awq4laktve);

        String url = "";
        String title = "";
        Intent intent = getIntent();
        // Without an intent both values stay empty strings. getStringExtra returns null for a
        // missing key, and the title handling below covers that case.
        if (intent != null) {
            url = intent.getStringExtra(AppStrings.decrypt(""));
            title = intent.getStringExtra(AppStrings.decrypt(""));
        }

        webView = findViewById(R.id.webview);

        //滚动条覆盖在内容上
        webView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // DOM storage is off, so pages that rely on localStorage will not keep data.
        webSettings.setDomStorageEnabled(false);

        // When DeviceFlags.isSdkAtLeast11() holds, three named JavaScript interfaces are removed
        // before the bridge is added.
        if (DeviceFlags.isSdkAtLeast11()) {
            webView.removeJavascriptInterface(AppStrings.decrypt(""));
            webView.removeJavascriptInterface(AppStrings.decrypt(""));
            webView.removeJavascriptInterface(AppStrings.decrypt(""));
        }
        // 不保存表单数据和密码
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);

        webSettings.setSupportZoom(false);

        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //添加JS接口
        webView.addJavascriptInterface(new JsHeaderBridge(this, webView), AppStrings.decrypt(""));
        //隐藏默认的滚动栏
        webView.setVerticalScrollBarEnabled(false);

        headerView = findViewById(R.id.web_header);
        // A null title extra becomes an empty title rather than being passed on.
        headerView.showCloseAndTitleText(title != null ? title : "", this);

        // Captured by the chrome client below; the null check there covers a layout without this
        // view.
        ProgressBar progressBar = findViewById(R.id.progressbar);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                try {
                    if (progressBar != null) {
                        // At 100 the bar hides. Any lower value shows it again if a previous load
                        // hid it and then updates the progress, so a second navigation brings the
                        // bar back.
                        if (newProgress == 100) {
                            progressBar.setVisibility(View.GONE);
                        } else {
                            if (progressBar.getVisibility() == View.GONE) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            progressBar.setProgress(newProgress);
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }
                // The base call runs after the bar update and outside the try, so it happens even
                // if the update throws.
                super.onProgressChanged(view, newProgress);
            }
        });

        //开启状态栏透明
        setTransparentStatusBar();

        // Loads last, after the client, the bridge and the status bar are set up, so the first
        // progress callbacks reach the bar.
        webView.loadUrl(url);
    }

    /**
     * Non-static inner class, so each instance keeps a reference to the activity. getVersion
     * carries the JavascriptInterface mark, so scripts can call it once an instance is registered.
     */
    public class VersionBridge {
        @android.webkit.JavascriptInterface
        public String getVersion() {
            return AppStrings.decrypt("");
        }

    }

}
