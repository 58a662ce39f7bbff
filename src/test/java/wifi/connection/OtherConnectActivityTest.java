/*
 * Checks OtherConnectActivity's device list by feeding hosts through DeviceCallback and
 * LoadDevicesTask, as a network scan would. Creation is expected to throw from Lottie after the
 * list is already set up, so the test carries on with the half-created activity. Hosts with the
 * same IP address must collapse to one row, and the count text must show the number of distinct
 * hosts.
 */
package wifi.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;
import com.allround.wifi.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import device.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class OtherConnectActivityTest {
    private static DeviceInfo device(String ip, String name) {
        DeviceInfo info = new DeviceInfo();
        info.setIpAddress(ip);
        info.setDeviceName(name);
        return info;
    }

    @Before
    public void loadAnimationsInPlace() {
        // Lottie loads on a pool and reports back through the main looper; load in place so the stop is not a race.
        LottieTask.EXECUTOR = Runnable::run;
    }

    @Test
    public void foundHostsAreListedOncePerIpWithTheirCount() {
        ActivityController<OtherConnectActivity> controller = Robolectric.buildActivity(OtherConnectActivity.class);
        // The loading animation's asset name is hidden: Lottie refuses it, after the list is set up.
        IllegalStateException stop = assertThrows(IllegalStateException.class, controller::create);
        // Matching the exact message ties the stop to Lottie's parse failure, so any other
        // IllegalStateException from onCreate fails the test.
        assertEquals("Unable to parse composition", stop.getMessage());
        OtherConnectActivity activity = controller.get();

        // How WifiHelper's scan hands its hosts on.
        new DeviceCallback(new LoadDevicesTask(activity)).onHostsFound(Arrays.asList(
                device("127.0.0.1", "This device"), device("127.0.0.2", "Printer"), device("127.0.0.2", "Printer again")));
        // Drains the main looper so hosts handed on by a post have reached the adapter and the
        // count text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.wifi_other_connect_find, 2),
                ((TextView) activity.findViewById(R.id.count_text)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.device_recycler)).getAdapter().getItemCount());
    }
}
