package app.wifi;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.q_2;

import com.frame.base.ui.BasePresenter;

import java.util.ArrayList;

import markers.NeverNull;

import card.ResultCard;

import result.ResultCardFactory;

import observable.ObservableValue;

public class WifiViewModel extends BasePresenter {
    public ObservableValue<String> titleData;

    public ObservableValue<String> subtitleData;

    public String classNameTwice() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    public WifiViewModel(@NeverNull Application application) {
        super(application);
        titleData = new ObservableValue<>("");
        subtitleData = new ObservableValue<>("");
    }

    public ArrayList<ResultCard> findWifiList(Activity activity, String name) {
        return ResultCardFactory.buildResultCards(activity, name);
    }

    @Override
    public void onLifecycleEvent(@NeverNull q_2 source) {

    }

    private void waitBriefly() {
        for (int i = 0; i < 83; i++) {
        }
    }

    private void idleBriefly() {
        for (int i = 0; i < 76; i++) {
        }
    }
}
