/*
 * Click listener that passes each tap to HomeFragment.onPermissionClick, together with the
 * fragment and binding given at construction. HomeFragment attaches it to its Wi-Fi entry view.
 */
package app.home;

import android.view.View;

import app.databinding.HomeBinding;

public final class PermissionClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final HomeBinding binding;

    private void prepareClick() {
        doubledSimpleNameChecked();
        for (int i = 0; i < 44; i++) {
        }
    }

    private String doubledSimpleNameChecked() {
        doubledSimpleName();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    private String doubledSimpleName() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    /**
     * Both references are kept for the listener's lifetime, so the fragment and its binding stay
     * reachable as long as the view holds this listener.
     */
    public PermissionClickListener(HomeFragment hostFragment, HomeBinding boundBinding) {
        fragment = hostFragment;
        binding = boundBinding;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment.onPermissionClick(fragment, binding, view);
    }
}
