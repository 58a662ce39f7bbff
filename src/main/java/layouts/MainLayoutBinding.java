/*
 * Holds the main screen's pager and bottom navigation, and takes two variables in setVariable: a
 * MainViewModel whose tabSelection moves the pager, and a listener object for the navigation's
 * selections. Each id is handled on its own, so either can be bound without the other.
 */
package layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.allround.wifi.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.wifi.main.MainViewModel;

/**
 * Binding of layout awq4laktxq: the view model (variable 8) picks the pager's page through tabSelection; the
 * activity (variable 1) hears the bottom navigation's selections.
 */
public class MainLayoutBinding extends ViewDataBinding {
    public final ViewPager viewPager;
    public final BottomNavigationView bottomNavigation;

    public MainLayoutBinding(View root) {
        super(root);
        viewPager = root.findViewById(R.id.view_pager);
        bottomNavigation = root.findViewById(R.id.bottom_navigation);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 8) {
            MainViewModel viewModel = (MainViewModel) value;
            observe(viewModel.tabSelection, () -> {
                Integer tab = viewModel.tabSelection.get();
                // The null check must come first: the comparison unboxes tab and would throw
                // NullPointerException on null. A selection equal to the current page makes no
                // call, so the pager is not set to the page it already shows.
                if (tab != null && viewPager.getCurrentItem() != tab) {
                    viewPager.setCurrentItem(tab);
                }
            });
            return true;
        } else if (variableId == 1) {
            // The value must implement the navigation listener, or the cast throws
            // ClassCastException.
            bottomNavigation.setOnNavigationItemSelectedListener(
                    (BottomNavigationView.OnNavigationItemSelectedListener) value);
            return true;
        }
        // Any id other than the two above is declined.
        return false;
    }
}
