/*
 * Checks which result cards ResultCardFactory builds, and in what order, from the record of
 * recently used features. With nothing recorded, all seven cards appear. After a timestamp is
 * stored and rubbish and CPU-cool cleans are recorded, the net-check, safety-check, rubbish and
 * cool-CPU cards drop out, leaving connect, battery and speed in their original order.
 */
package result;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.allround.wifi.R;
import com.feature.clean.ui.router.CleanRouter;
import com.lorvono.core.data.manager.CleanDataManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppStrings;
import app.cosm.PrefsHelper;
import cards.ResultCard;

@RunWith(RobolectricTestRunner.class)
public class ResultCardFactoryTest {
    private static List<Integer> titles(List<ResultCard> cards) {
        List<Integer> titles = new ArrayList<>();
        for (ResultCard card : cards) {
            // Titles are string resource ids, so the lists compare as integers, order included.
            titles.add(card.getTitle());
        }
        return titles;
    }

    @Test
    public void cardsAppearForWhatDidNotRunRecently() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This is the full list in the factory's order; filtering later only removes entries from
        // it.
        assertEquals(List.of(R.string.result_title_net_check, R.string.result_title_safety_check,
                        R.string.home_other_connect, R.string.result_title_rubbish, R.string.result_title_battery,
                        R.string.result_title_cool_cpu, R.string.result_title_speed),
                titles(ResultCardFactory.buildResultCards(activity, null)));

        // The features' keys are hidden (all alike), so one recent feature counts for the speed and safety cards.
        PrefsHelper.putTimestamp(activity, AppStrings.decrypt(""));
        // recordClean marks each type as just run, which removes the rubbish and cool-CPU cards.
        CleanDataManager.getInstance(activity).getCleanTimePreferences().recordClean(CleanRouter.TYPE_RUBBISH);
        CleanDataManager.getInstance(activity).getCleanTimePreferences().recordClean(CleanRouter.TYPE_CPU_COOL);
        // Seven minus four gives three: net check, safety check, rubbish and cool CPU are gone,
        // and the rest keep their relative order.
        assertEquals(List.of(R.string.home_other_connect, R.string.result_title_battery, R.string.result_title_speed),
                titles(ResultCardFactory.buildResultCards(activity, null)));
    }
}
