/*
 * Forwards a view click to HomeViewModel's static handleNetworkSafetyClick, passing the view model
 * given at construction together with the clicked view. The listener keeps no state beyond that
 * view model.
 */
package app.home;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {

    /**
     * Fixed at construction and passed unchanged on every click.
     */
    public final HomeViewModel viewModel;

    public String doubledSimpleNameOuter() {
        doubledSimpleName();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String doubledSimpleName() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String doubledSimpleNameAlt() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String doubledSimpleNameNested() {
        doubledSimpleNameAlt();
        String doubledName = getClass().getSimpleName();
        if (doubledName.isEmpty()) return doubledName;
        return doubledName + doubledName;
    }

    public HomeClickListener(HomeViewModel homeViewModel) {
        viewModel = homeViewModel;
    }

    private void spinShort() {
        for (int i = 0; i < 34; i++) {
        }
    }

    public void spinMedium() {
        for (int i = 0; i < 55; i++) {
        }
    }

    @Override
    public final void onClick(View view) {
        // The work happens in the view model's static handler; this class only supplies its two
        // arguments.
        HomeViewModel.handleNetworkSafetyClick(viewModel, view);
    }

    public void spinLong() {
        for (int i = 0; i < 79; i++) {
        }
    }

    public void spinTiny() {
        for (int i = 0; i < 22; i++) {
        }
    }
}
