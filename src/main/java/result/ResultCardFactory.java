/*
 * Builds the ordered list of follow-up cards for a result screen. Each card holds an icon, texts
 * and an action that finishes the given activity and opens another feature. The network-test and
 * safety-check cards appear unless from matches a given origin or PrefsHelper reports the check as
 * recent. The connect card is added whenever the activity is non-null. The four cleaning cards
 * appear only when CleanDataManager's preferences do not mark that area as best.
 */
package result;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allround.wifi.R;
import com.lorvono.core.data.manager.CleanDataManager;
import com.feature.clean.ui.router.CleanRouter;

import app.cosm.PrefsHelper;

import app.core.AppStrings;

import java.util.ArrayList;

import cards.ResultCard;

/**
 * Factory for optional follow-up result cards.
 */
public class ResultCardFactory {
    public static final String[] keys = new String[]{AppStrings.decrypt(""),
        AppStrings.decrypt(""), AppStrings.decrypt(""), AppStrings.decrypt("")};

    public static ArrayList<ResultCard> buildResultCards(Activity activity, String from) {
        ArrayList<ResultCard> list = new ArrayList<>();
        // A null activity yields an empty, non-null list, so callers can iterate it without a null
        // check.
        if (activity == null) {
            return list;
        }

        //network
        boolean netTestDone = PrefsHelper.isRecent(activity, AppStrings.decrypt(""));
        // equals is called on the decoded string, so a null from is allowed and simply does not
        // match.
        if (!AppStrings.decrypt("").equals(from) && !netTestDone) {
            list.add(new ResultCard(
            R.drawable.awq4dbmgcje, R.string.result_title_net_check, R.string.result_desc_net_check,
            R.string.result_next_test, position -> openNetworkTest(activity, position)));
        }

        boolean safetyCheckDone = PrefsHelper.isRecent(activity, AppStrings.decrypt(""));
        if (!AppStrings.decrypt("").equals(from) && !safetyCheckDone) {
            list.add(new ResultCard(
            R.drawable.awq4dbmgcjh, R.string.result_title_safety_check,
            R.string.result_desc_safety_check, R.string.result_next_safety_check,
            position -> openSafetyCheck(activity, position)));
        }
        // Added unconditionally, so any non-null activity yields at least this card.
        list.add(new ResultCard(
        R.drawable.awq4dbmgciz, R.string.home_other_connect, R.string.result_desc_connect,
        R.string.result_next_connect, position -> openConnectTest(activity, position)));

        // Each cleaning check fetches the preferences again from CleanDataManager. A card is
        // offered only while its area is not marked best.
        boolean bestRubbish = CleanDataManager.getInstance(activity).getCleanTimePreferences().isBestRubbish();
        if (!bestRubbish) {
            list.add(new ResultCard(
            R.drawable.awq4dbmgciy, R.string.result_title_rubbish, R.string.result_desc_rubbish,
            R.string.result_next_rubbish, position -> openRubbishCleaner(activity, position)));
        }
        boolean bestBattery = CleanDataManager.getInstance(activity).getCleanTimePreferences().isBestBattery();
        if (!bestBattery) {
            list.add(new ResultCard(
            R.drawable.awq4dbmgcin, R.string.result_title_battery, R.string.result_desc_battery,
            R.string.result_next_battery, position -> openBatteryCleaner(activity, position)));
        }

        boolean bestCpu = CleanDataManager.getInstance(activity).getCleanTimePreferences().isBestCpu();
        if (!bestCpu) {
            list.add(new ResultCard(
            R.drawable.awq4dbmgch_, R.string.result_title_cool_cpu, R.string.result_desc_cool_cpu,
            R.string.result_next_cool_cpu, position -> openCpuCooler(activity, position)));
        }

        boolean bestMemory = CleanDataManager.getInstance(activity).getCleanTimePreferences().isBestMemory();
        if (!bestMemory) {
            list.add(new ResultCard(
            R.drawable.awq4dbmgcib, R.string.result_title_speed, R.string.result_desc_speed,
            R.string.result_next_speed, position -> openSpeedBooster(activity, position)));
        }
        return list;
    }

    /**
     * Finishes the source activity first, then routes with ARouter, passing a string extra and the
     * title resource as an int extra.
     */
    private static void openNetworkTest(Activity activity, int position) {
        activity.finish();
        ARouter.getInstance().build(AppStrings.decrypt("")).withString(AppStrings.decrypt(""),
            AppStrings.decrypt("")).withInt(AppStrings.decrypt(""), R.string.wifi_network_test_title).navigation();
    }

    private static void openSafetyCheck(Activity activity, int position) {
        activity.finish();
        ARouter.getInstance().build(AppStrings.decrypt("")).withString(AppStrings.decrypt(""),
            AppStrings.decrypt("")).withInt(AppStrings.decrypt(""), R.string.wifi_security_check_title).navigation();
    }

    /**
     * Routes with no extras after finishing the source activity.
     */
    private static void openConnectTest(Activity activity, int position) {
        activity.finish();
        ARouter.getInstance().build(AppStrings.decrypt("")).navigation();
    }

    /**
     * The activity that was just finished is still passed to CleanRouter as the launch context,
     * since finish only schedules its closing.
     */
    private static void openRubbishCleaner(Activity activity, int position) {
        activity.finish();
        CleanRouter.getInstance().showRubbishActivity(activity, null, null);
    }

    private static void openBatteryCleaner(Activity activity, int position) {
        activity.finish();
        CleanRouter.getInstance().showBatteryActivity(activity, null, null);
    }

    private static void openCpuCooler(Activity activity, int position) {
        activity.finish();
        CleanRouter.getInstance().showCpuCoolActivity(activity, null, null);
    }

    private static void openSpeedBooster(Activity activity, int position) {
        activity.finish();
        CleanRouter.getInstance().showSpeedActivity(activity, null, null);
    }
}
