/*
 * Opens WebViewActivity with a single extra. It checks that the WebView was asked to load that
 * string and that the title bar shows it.
 */
package web.hybrid.browser.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.allround.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppStrings;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void loadsTheUrlAndShowsTheTitleFromItsExtras() {
        // Url and title come under hidden keys, the same for both: one extra gives both.
        String page = RuntimeEnvironment.getApplication().getString(R.string.privacy_policy_html);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(AppStrings.decrypt(""), page);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // getLastLoadedUrl records what loadUrl received. Robolectric's WebView renders nothing,
        // so this is the check that loading was asked for.
        assertEquals(page, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(page, ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
