/*
 * Checks that MainActivity's bottom navigation drives MainViewModel.tabSelection, even though
 * creating the activity stops partway. Robolectric's create throws inside WifiHelper. The binding
 * and its tab listener are already set up by then, so the test takes the half-built activity from
 * the controller and switches tabs through the binding.
 */
package app.wifi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.lifecycle.ViewModelProvider;

import com.allround.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import layouts.MainLayoutBinding;
import wifi.scan.WifiHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void mainScreenBindsItsTabsThenStopsOnTheHiddenWifiService() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // initView asks WifiHelper for the current SSID; its Wi-Fi service name is hidden, so it has none.
        NullPointerException stop = assertThrows(NullPointerException.class, controller::create);
        // Checking the top stack frame ties the failure to WifiHelper, so a NullPointerException
        // from anywhere else in onCreate fails the test.
        assertEquals(WifiHelper.class.getName(), stop.getStackTrace()[0].getClassName());

        // get still returns the activity after create threw; onCreate ran up to the failing call,
        // so the binding already exists.
        MainActivity activity = controller.get();
        MainLayoutBinding binding = activity.getBinding();
        MainViewModel viewModel = new ViewModelProvider(activity).get(MainViewModel.class);
        binding.bottomNavigation.setSelectedItemId(R.id.second);
        // Item second maps to index 1 and first to 0. Switching back checks that the listener
        // writes every change, not only the first.
        assertEquals(Integer.valueOf(1), viewModel.tabSelection.get());
        binding.bottomNavigation.setSelectedItemId(R.id.first);
        assertEquals(Integer.valueOf(0), viewModel.tabSelection.get());
    }
}
