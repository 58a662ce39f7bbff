/*
 * Runs one pass of the clean page, whose type comes from the fragment arguments. The rubbish clean
 * gathers one result per scan type on the main thread, counts each path once, and deletes
 * everything once every type has reported; the other types wait a fixed delay instead. Either way,
 * finishClean records the time and asks the hosting InterstitialAdActivity to load its ad, and
 * isFinished lets the host see that the pass is over.
 */
package com.lorvono.module.clean.ui.page;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cleanerapp.res.R;
import com.common.constants.ScanTypes;
import com.common.format.size.FileSizeUtils;
import com.feature.clean.ui.router.CleanRouter;
import com.lorvono.app.module.junk.scan.CleanManager;
import com.lorvono.core.data.manager.CleanDataManager;
import com.lorvono.module.clean.ui.ad.interstitial.InterstitialAdActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import callback.ScanCallbacks;
import model.FileRecord;

/**
 * The clean page. For the rubbish clean it scans for junk through CleanManager, shows the size found and
 * deletes it; battery, speed and CPU cooling run their optimisation. Then it records the clean and asks the
 * host for the ad, which leads on to the content page.
 */
public class CleanFragment extends Fragment {
    /**
     * How long the non-rubbish cleans show their optimising text before they finish.
     */
    private static final long OPTIMIZE_MILLIS = 2000L;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Results keyed by scan type. As a TreeMap it deletes in ascending type order, and its size
     * counts how many types have reported.
     */
    private final Map<Integer, List<FileRecord>> found = new TreeMap<>();
    /** Paths already counted: the log, temp and apk scans also walk the folders of the other types. */
    private final Set<String> countedPaths = new HashSet<>();
    private long foundSize;
    private boolean finished;
    private String cleanType;
    private TextView statusView;

    private final ScanCallbacks.ScanObserver scanObserver = new ScanCallbacks.ScanObserver() {
        @Override
        public void onScanResult(int type, List<FileRecord> files, long totalSize) {
            // Posted to the main looper, so onTypeScanned, which touches the views and the maps
            // without locks, always runs on the main thread, whichever thread reports.
            mainHandler.post(() -> onTypeScanned(type, files, totalSize));
        }

        @Override
        public void onScanFinished() {
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clean, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment has no arguments.
        cleanType = requireArguments().getString(CleanRouter.EXTRA_CLEAN_TYPE);
        statusView = view.findViewById(R.id.tv_clean_status);
        ((TextView) view.findViewById(R.id.tv_clean_title)).setText(titleOf(cleanType));
        if (CleanRouter.TYPE_RUBBISH.equals(cleanType)) {
            statusView.setText(R.string.clean_scanning);
            CleanManager manager = CleanManager.getInstance();
            manager.startScan();
            // One observer serves every scan type; onTypeScanned tells them apart by the type it
            // is given.
            for (int type : ScanTypes.SCAN_TYPES) {
                manager.registerObserver(type, scanObserver);
            }
        } else {
            statusView.setText(R.string.clean_optimizing);
            // Posted on the view, so finishClean runs on the main thread after the delay.
            view.postDelayed(this::finishClean, OPTIMIZE_MILLIS);
        }
    }

    private static int titleOf(String cleanType) {
        if (CleanRouter.TYPE_BATTERY.equals(cleanType)) {
            return R.string.clean_title_battery;
        } else if (CleanRouter.TYPE_SPEED.equals(cleanType)) {
            return R.string.clean_title_speed;
        } else if (CleanRouter.TYPE_CPU_COOL.equals(cleanType)) {
            return R.string.clean_title_cpu_cool;
        }
        // Any other value, null included, gets the rubbish title.
        return R.string.clean_title_rubbish;
    }

    /**
     * The first result of each type is its scan's; a file that two types found counts once. Once every type
     * has reported, the junk found is deleted.
     */
    private void onTypeScanned(int type, List<FileRecord> files, long totalSize) {
        // A repeat result for a stored type is dropped, and so is any result after the fragment
        // left its activity, where getString and requireContext would throw.
        if (found.containsKey(type) || !isAdded()) {
            return;
        }
        found.put(type, files == null ? new ArrayList<>() : files);
        for (FileRecord file : found.get(type)) {
            // For example, when two types both report the same 100-byte path, the first adds 100
            // to foundSize; for the second, add returns false and nothing is added.
            if (countedPaths.add(file.getPath())) {
                foundSize += file.getSize();
            }
        }
        // Converted after each type, so the status shows the running total; the deleted text
        // reuses the final value.
        FileSizeUtils.FileSize size = FileSizeUtils.toFileSize(foundSize);
        statusView.setText(getString(R.string.clean_found, size.mSize, size.mUnit));
        // Every type has reported, so only now are files deleted: one call per type with its own
        // list, skipping types that found nothing.
        if (found.size() == ScanTypes.SCAN_TYPES.length) {
            for (Map.Entry<Integer, List<FileRecord>> entry : found.entrySet()) {
                if (!entry.getValue().isEmpty()) {
                    CleanManager.getInstance().deleteFiles(new ArrayList<>(entry.getValue()), entry.getKey());
                }
            }
            statusView.setText(getString(R.string.clean_deleted, size.mSize, size.mUnit));
            finishClean();
        }
    }

    private void finishClean() {
        // Set first, so isFinished already returns true while the ad loads.
        finished = true;
        CleanDataManager.getInstance(requireContext()).getCleanTimePreferences().recordClean(cleanType);
        // The cast throws ClassCastException unless the host is an InterstitialAdActivity.
        InterstitialAdActivity host = (InterstitialAdActivity) requireActivity();
        // Passes the fragment's own arguments on as the ad extras; the host's listener decides
        // what follows the ad.
        host.loadAd(getArguments(), host.getAdListener());
    }

    public boolean isFinished() {
        return finished;
    }
}
