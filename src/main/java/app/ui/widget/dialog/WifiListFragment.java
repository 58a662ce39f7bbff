/*
 * Hosts the Wi-Fi list screen and switches between three states driven by WifiListViewModel's
 * wifiList LiveData: scan failure, empty result, and a filled RecyclerView. initView registers the
 * observer, builds the adapter with the presenter set earlier and starts the first load through
 * refreshData. loadWifiList later posts its result, and LiveData delivers it to the observer on
 * the main thread.
 */
package app.ui.widget.dialog;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allround.wifi.R;
import com.frame.base.ui.BaseFragment;

import entity.WifiItem;

import databinding.FragmentWifiListBinding;

import app.cosm.Logger;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import config.DataBindingConfig;

import app.core.AppStrings;

import callback.OnConnectListener;

import java.util.List;

public class WifiListFragment extends BaseFragment<FragmentWifiListBinding, WifiListViewModel> {
    private String classNameDoubledG() {
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    private String classNameDoubledH() {
        classNameDoubledG();
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    private String classNameDoubledI() {
        classNameSimpleB();
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String classNameSimpleB() {
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    private WifiListAdapter adapter;
    /**
     * The adapter copies this reference when initView builds it, so setPresenter must be called
     * before initView. A later call does not reach the adapter.
     */
    private OnConnectListener presenter;

    public static WifiListFragment newInstance() {
        WifiListFragment fragment = new WifiListFragment();
        return fragment;
    }

    private void observeWifiList() {
        getViewModel().getWifiList().observe(getViewLifecycleOwner(), new Observer<List<WifiItem>>() {

            @Override
            public void onChanged(List<WifiItem> wifiItems) {
                // A one-element list holding null is the marker loadWifiList produces when scan
                // results are null. A one-element list with a real item falls through to the list
                // branch.
                if (wifiItems.size() == 1 && wifiItems.get(0) == null) {
                    getBinding().scanFailView.setVisibility(View.VISIBLE);
                    getBinding().emptyView.setVisibility(View.INVISIBLE);
                } else if (wifiItems.size() == 0) {
                    getBinding().scanFailView.setVisibility(View.GONE);
                    getBinding().emptyView.setVisibility(View.VISIBLE);
                } else {
                    // The early return keeps the RecyclerView visible. Only the two non-list
                    // states reach the shared hide step below.
                    updateList(WifiListFragment.this, wifiItems);
                    return;
                }
                getBinding().recyclerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Takes a raw List, so the element type is not checked here; the observer passes its
     * List<WifiItem> straight through.
     */
    public static void updateList(WifiListFragment w, List list) {
        w.showList(list);
    }

    /**
     * Hides both state views before showing the list. It then copies the items into the adapter
     * and notifies it, because setItems alone does not redraw.
     */
    private void showList(List<WifiItem> wifiItems) {
        getBinding().scanFailView.setVisibility(View.GONE);
        getBinding().emptyView.setVisibility(View.GONE);
        getBinding().recyclerView.setVisibility(View.VISIBLE);

        adapter.setItems(wifiItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    @NonNull
    @NotNull
    public DataBindingConfig getBindingConfig() {
        return new DataBindingConfig(R.layout.awq4laktwn, 8);
    }

    @Override
    public void initView(@NonNull @NotNull FragmentWifiListBinding binding) {
        super.initView(binding);
        observeWifiList();

        // Captures whatever presenter was set before this point.
        adapter = new WifiListAdapter(presenter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // The first load starts only after the observer and the adapter exist, so the posted
        // result has a receiver.
        refreshData();
        Logger.checkNotEmpty(AppStrings.decrypt(""));
    }

    private void warmUpLoopG() {
        for (int i = 0; i < 79; i++) {
        }
    }

    private void warmUpLoopH() {
        for (int i = 0; i < 23; i++) {
        }
    }

    /**
     * Can be called again to rescan. It does nothing while no view model is attached, and the
     * result arrives asynchronously through the observer.
     */
    public void refreshData() {
        Logger.checkNotEmpty(AppStrings.decrypt("") + (getViewModel() == null));
        if (null == getViewModel()) return;
        getViewModel().loadWifiList();
    }

    public void setPresenter(OnConnectListener presenter) {
        this.presenter = presenter;
    }
}
