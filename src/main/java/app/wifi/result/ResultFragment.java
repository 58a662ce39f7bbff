/*
 * Shows a vertical list of results picked by a key passed in the fragment arguments, under a title
 * bar whose text resource also comes from those arguments. initView reads the arguments first,
 * then sets up the title bar and the list, whose data WifiViewModel.findWifiList returns for the
 * host activity and that key. For two particular keys, the view model's title and subtitle
 * observables get an argument string and a description resource. Both the title bar's back button
 * and the system back finish the host activity.
 */
package app.wifi.result;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.page.ActionHost;

import app.adapter.ResultAdapter;

import app.core.AppStrings;
import app.wifi.WifiViewModel;

import com.allround.wifi.R;
import com.frame.base.ui.BaseFragment;

import config.DataBindingConfig;

import org.jetbrains.annotations.NotNull;

import databinding.ResultFragmentBinding;

import androidx.annotation.NonNull;

public class ResultFragment extends BaseFragment<ResultFragmentBinding, WifiViewModel> implements ActionHost {

    private String resultKey;
    private ResultAdapter resultAdapter;
    private int titleRes;
    private int extraCode;
    private String extraLabel;

    @NonNull
    @NotNull
    @Override
    public DataBindingConfig getBindingConfig() {
        return new DataBindingConfig(R.layout.awq4laktvk, 5);
    }

    @Override
    public void initView(@NonNull @NotNull ResultFragmentBinding binding) {
        super.initView(binding);

        // Has to run first, because the title bar and the list read titleRes and resultKey, which
        // stay 0 and null until this fills them.
        readArguments();

        binding.titleBar.showBackTitle(titleRes, view -> onBackClicked(view));
        setupList(binding);
    }

    private void setupList(ResultFragmentBinding binding) {
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        resultAdapter = new ResultAdapter(getViewModel().findWifiList(getHostActivity(), resultKey));
        recyclerView.setAdapter(resultAdapter);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Finishes the host activity and reports the back press as handled by returning true.
     */
    @Override
    public boolean onBackPressed() {
        getHostActivity().finish();
        return true;
    }

    private void readArguments() {
        Bundle extras = getArguments();
        if (extras != null) {
            titleRes = extras.getInt(AppStrings.decrypt(""));
            resultKey = extras.getString(AppStrings.decrypt(""));
            extraCode = extras.getInt(AppStrings.decrypt(""));
            showResultText(extras);
        }
    }

    /**
     * Each branch needs both the hash and the equality check to match; any other key leaves the
     * title and subtitle as they were.
     */
    private void showResultText(Bundle extras) {
        // Matches the key by its hash first, then by the decoded key text
        int hash = resultKey.hashCode();
        if (hash == 618946995 && resultKey.equals(AppStrings.decrypt(""))) {
            getViewModel().titleData.set(extras.getString(""));
            getViewModel().subtitleData.set(getResources().getString(R.string.result_check_desc));
        } else if (hash == 1272133564 && resultKey.equals(AppStrings.decrypt(""))) {
            getViewModel().titleData.set(extras.getString(""));
            getViewModel().subtitleData.set(getResources().getString(R.string.result_boost_desc));
        }
    }
}
