/*
 * Opens WifiPasswordDialog for a named network and checks that a password below the minimum length
 * is refused inside the dialog.
 */
package app.ui.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allround.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import entity.WifiItem;

@RunWith(RobolectricTestRunner.class)
public class WifiPasswordDialogTest {
    @Test
    public void aPasswordUnderEightCharactersShowsTheLengthErrorAndDoesNotConnect() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WifiItem item = new WifiItem();
        item.setName("Cafe");
        // A one-element array stands in for a counter the lambda can change, since captured locals
        // must be effectively final.
        int[] connects = {0};
        WifiPasswordDialog dialog = new WifiPasswordDialog(activity, item, () -> connects[0]++);
        dialog.show();
        // The dialog shows the network name taken from the item.
        assertEquals("Cafe", ((TextView) dialog.findViewById(R.id.tv_wifi_name)).getText().toString());

        ((EditText) dialog.findViewById(R.id.et_pwd)).setText("1234567");
        dialog.findViewById(R.id.btn_connection).performClick();
        TextView error = dialog.findViewById(R.id.tv_error_hint);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.wifi_pwd_length_error), error.getText().toString());
        // The connect callback never ran and the dialog stayed open, so the error is shown in
        // place and no connection is attempted.
        assertEquals(0, connects[0]);
        assertTrue(dialog.isShowing());
    }
}
