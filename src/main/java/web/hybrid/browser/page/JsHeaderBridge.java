/*
 * Object exposed to page JavaScript in a WebView. A fixed map of three header values is filled
 * when the bridge is built, and getHeader returns those values as a JSON object string.
 */
package web.hybrid.browser.page;

import android.content.Context;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import app.core.AppStrings;

import java.util.HashMap;
import java.util.Map;

public class JsHeaderBridge {

    public static final String TAG = AppStrings.decrypt("");
    private Context context;
    private WebView webView;

    public String getSimpleTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Filled by an instance initializer of an anonymous HashMap subclass. It runs with the field
     * initializers, before the constructor body, and nothing here changes the map afterwards.
     */
    private final Map<String, String> headers = new HashMap<String, String>() {{
        put(AppStrings.decrypt(""), "");
        put(AppStrings.decrypt(""),
                String.valueOf(1335273433));
        put(AppStrings.decrypt(""), AppStrings.decrypt(""));
    }};

    public JsHeaderBridge(Context context,WebView webView) {
        this.context = context;
        this.webView=webView;

    }

    @android.webkit.JavascriptInterface
    public String getHeader() {
        // WebView exposes this method to JavaScript because of its annotation. Each call builds a
        // fresh JsonObject from map lookups, and a key absent from the map gives a null value for
        // that property.
        JsonObject json = new JsonObject();
        json.addProperty(AppStrings.decrypt(""),
                headers.get(AppStrings.decrypt("")));
        json.addProperty(AppStrings.decrypt(""),
                headers.get(AppStrings.decrypt("")));
        json.addProperty(AppStrings.decrypt(""),
                headers.get(AppStrings.decrypt("")));
        return json.toString();
    }

    private void warmUp() {
        for (int i = 0; i < 59; i++) { }
        getSimpleTag();
    }
}
