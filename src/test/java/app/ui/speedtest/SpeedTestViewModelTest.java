/*
 * Checks SpeedTestViewModel's random samples and its start-cancel toggle on a view model created
 * outside any screen.
 */
package app.ui.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LifecycleOwner;

import com.common.format.size.FileSizeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestViewModelTest {
    private SpeedTestViewModel created() {
        SpeedTestViewModel viewModel = new SpeedTestViewModel(RuntimeEnvironment.getApplication());
        // onCreate is called by hand with no owner, since no lifecycle drives it here; it fills
        // the sample lists the tests read.
        viewModel.onCreate((LifecycleOwner) null);
        return viewModel;
    }

    @Test
    public void samplesAreInRangeAndASampleGivesItsProgressAndSize() {
        SpeedTestViewModel viewModel = created();
        // Both lists hold 10 sizes, while only a random 4 to 9 of them count as samples.
        assertTrue(viewModel.sampleCount >= 4 && viewModel.sampleCount <= 9);
        assertEquals(10, viewModel.downloadSizes.size());
        assertEquals(10, viewModel.uploadSizes.size());
        for (long size : viewModel.downloadSizes) {
            // Each size lies between 100 KiB and 5 MiB.
            assertTrue(size >= 100 * 1024L && size <= 5 * 1024 * 1024L);
        }

        long sample = viewModel.downloadSizes.get(3);
        // Progress is the size divided by 51404, truncated: 5 MiB (5242880 bytes) gives 101 and
        // 100 KiB (102400 bytes) gives 1.
        assertEquals((int) (sample / 51404L), viewModel.getDownloadProgress(3));
        FileSizeUtils.FileSize size = FileSizeUtils.toFileSize(sample);
        // The progress call also updates sizeText and downloadSize with the formatted size of that
        // sample.
        assertEquals(size.mSize, viewModel.sizeText.get());
        assertEquals(size.mSize, viewModel.downloadSize.get());
        // Past the samples the progress falls back to 0.
        assertEquals(0, viewModel.getDownloadProgress(10));
    }

    @Test
    public void theToggleStartsThenCancels() {
        SpeedTestViewModel viewModel = created();
        // The first click leaves startEvent false and the second sets it true, so each click flips
        // it; the null view is never read.
        viewModel.toggleClickListener.onClick(null);
        assertFalse(viewModel.startEvent.getValue());
        viewModel.toggleClickListener.onClick(null);
        assertTrue(viewModel.startEvent.getValue());
    }
}
