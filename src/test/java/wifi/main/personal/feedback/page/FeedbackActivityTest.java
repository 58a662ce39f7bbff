/*
 * Fills FeedbackActivity's form one field at a time. Submitting with no content prompts for
 * content, and with content but no contact prompts for contact. With both filled, a ConfirmDialog
 * appears after a delay, and its confirm button closes both the dialog and the screen.
 */
package wifi.main.personal.feedback.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.allround.wifi.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.widget.dialog.ConfirmDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Test
    public void emptyFieldsArePromptedThenTheConfirmationClosesTheScreen() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.submit_button).performClick();
        // Content is checked before contact, so with both fields empty only the content prompt
        // appears.
        assertEquals(activity.getString(R.string.feedback_prompt_content), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.content_input)).setText("The list loads slowly");
        activity.findViewById(R.id.submit_button).performClick();
        assertEquals(activity.getString(R.string.feedback_prompt_contact), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.contact_input)).setText("me@example.org");
        activity.findViewById(R.id.submit_button).performClick();
        // 800 ms then 100 ms more: there is no dialog at 800 ms and one by 900 ms of looper time,
        // so the confirmation is delayed rather than shown at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());

        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        // Confirm dismisses the dialog and finishes the activity within the click, with no idling
        // needed.
        assertTrue(activity.isFinishing());
    }
}
