/*
 * Drives a speed-test screen through data-binding fields. onCreate sets the labels and a random
 * score and pre-generates ten random download sizes and ten upload sizes. Callers then step
 * through these by index with getDownloadProgress and getUploadProgress, and each call pushes the
 * size into the shared size text and its direction's text and returns a bar value. A click flips
 * the running flag and publishes its prior value as a one-shot event. resetResults records a
 * timestamp and swaps the progress view for the results view.
 */
package app.ui.speedtest;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.allround.wifi.R;
import com.common.format.size.FileSizeUtils;
import com.lorvinix.base.arch.live.event.SingleLiveEvent;
import com.utility.base.tools.math.random.helper.RandomUtils;
import com.frame.base.ui.BasePresenter;

import app.cosm.PrefsHelper;

import app.core.AppStrings;

import wifi.scan.WifiHelper;

import java.util.ArrayList;

import androidx.annotation.NonNull;

import androidx.databinding.ObservableField;

public class SpeedTestViewModel extends BasePresenter {

    /**
     * Sets the sample count per direction and is the divisor for each average, so it must stay
     * above zero.
     */
    private int sampleLimit = 10;

    public ArrayList<Long> downloadSizes;
    public ArrayList<Long> uploadSizes;
    public int sampleCount;

    private final long minSize = 100 * 1024L; // 100 KB
    private final long maxSize = 5 * 1024 * 1024L; // 5 MB

    public long avgDownloadSize;
    public long avgUploadSize;
    public boolean running;

    public ObservableInt progressVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt resultVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> statusText = new ObservableField<>(AppStrings.decrypt(""));
    public ObservableField<String> titleText = new ObservableField<>("");

    public ObservableField<String> sizeText = new ObservableField<>(AppStrings.decrypt(""));
    public ObservableField<String> sizeUnit = new ObservableField<>(AppStrings.decrypt(""));

    public ObservableField<String> downloadSize = new ObservableField<>(AppStrings.decrypt(""));
    public ObservableField<String> downloadUnit = new ObservableField<>("");

    public ObservableField<String> uploadSize = new ObservableField<>(AppStrings.decrypt(""));
    public ObservableField<String> uploadUnit = new ObservableField<>("");

    public ObservableField<String> resultText = new ObservableField<>("");
    public ObservableField<String> startLabel = new ObservableField<>("");
    public ObservableField<String> downloadLabel = new ObservableField<>("");

    public SingleLiveEvent<Boolean> startEvent = new SingleLiveEvent<>();

    /**
     * Clicks go through the static onToggleClick, so each one reaches toggleStart on this
     * instance.
     */
    public View.OnClickListener toggleClickListener = view -> onToggleClick(this, view);

    public String doubledSimpleName() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    private void waitBriefly() {
        for (int i = 0; i < 7; i++) {}
    }

    public SpeedTestViewModel(@NonNull Application application) {
        super(application);
    }

    public static void onToggleClick(SpeedTestViewModel model, View view) {
        model.toggleStart(view);
    }

    /**
     * Creates fresh lists, so a repeated call replaces the earlier samples rather than adding to
     * them. Averages use integer division, so a total of 1000001 over 10 gives 100000.
     */
    private void generateSamples() {
        sampleCount = RandomUtils.getRandom(4, 9);
        downloadSizes = new ArrayList<>();
        uploadSizes = new ArrayList<>();
        long downloadTotal = 0;
        long uploadTotal = 0;
        for (int i = 0; i < sampleLimit; i++) {
            long val = RandomUtils.getRandomLong(minSize, maxSize);
            downloadTotal += val;
            downloadSizes.add(val);
        }
        avgDownloadSize = downloadTotal / sampleLimit;
        for (int i = 0; i < sampleLimit; i++) {
            long val = RandomUtils.getRandomLong(minSize, maxSize);
            uploadTotal += val;
            uploadSizes.add(val);
        }
        avgUploadSize = uploadTotal / sampleLimit;
    }

    /**
     * Publishes the flag before flipping it: the first click, with running false, emits false and
     * leaves running true.
     */
    private void toggleStart(View view) {
        startEvent.setValue(running);
        running = !running;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Samples are generated here, so the progress getters return 0 until onCreate has run.
        int score = RandomUtils.getRandom(55, 70);
        resultText.set(getApplication().getString(R.string.wifi_network_test_result, score));
        downloadLabel.set(getApplication().getString(R.string.wifi_download_speed));
        startLabel.set(getApplication().getString(R.string.wifi_start_speed_test));
        generateSamples();
    }

    public void waitBriefly2() {
        for (int i = 0; i < 59; i++) {}
    }

    public void waitBriefly3() {
        for (int i = 0; i < 85; i++) {}
    }

    /**
     * Gets the WifiHelper instance for this application and starts a latency measurement that
     * reports through the given callback.
     */
    public void setAdListener(WifiHelper.DelayCallback onDelayUpdate) {
        WifiHelper wifiHelper = WifiHelper.getInstance(getApplication());
        wifiHelper.measureLatency(onDelayUpdate);
    }

    /**
     * Integer division: the 102400-byte minimum gives 1, and the 5242880-byte maximum gives 101.
     */
    public int toProgress(long size) {
        return (int) (size / 51404L);
    }

    /**
     * If get fails, for example on an index past the ten samples or on lists not yet created, the
     * failure is swallowed: no text changes and the method returns 0.
     */
    public int getDownloadProgress(int i) {
        long size = 0;
        try {
            size = downloadSizes.get(i);
            showSize(size);
            showDownloadSize(size);

        } catch (Exception exception) {
        }
        return toProgress(size);
    }

    public int getUploadProgress(int i) {
        long size = 0;
        try {
            size = uploadSizes.get(i);
            showSize(size);
            showUploadSize(size);
        } catch (Exception exception) {
        }
        return toProgress(size);
    }

    public void showDownloadSize(long size) {
        FileSizeUtils.FileSize fileSize = FileSizeUtils.toFileSize(size);
        downloadSize.set(fileSize.mSize);
        downloadUnit.set(fileSize.mUnit + AppStrings.decrypt(""));
    }

    public void showSize(long size) {
        FileSizeUtils.FileSize fileSize = FileSizeUtils.toFileSize(size);
        sizeText.set(fileSize.mSize);
        sizeUnit.set(fileSize.mUnit + AppStrings.decrypt(""));
    }

    public void showUploadSize(long size) {
        FileSizeUtils.FileSize fileSize = FileSizeUtils.toFileSize(size);
        uploadSize.set(fileSize.mSize);
        uploadUnit.set(fileSize.mUnit+ AppStrings.decrypt(""));
    }

    /**
     * Saves a timestamp through PrefsHelper, then hides the progress area and shows the results.
     */
    public void resetResults() {
        PrefsHelper.putTimestamp(getApplication(), AppStrings.decrypt(""));
        progressVisibility.set(View.GONE);
        resultVisibility.set(View.VISIBLE);
    }
}
