package app.wifi;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.frame.base.ui.BasePresenter;

import java.util.ArrayList;

import androidx.annotation.NonNull;

import cards.ResultCard;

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

    public WifiViewModel(@NonNull Application application) {
        super(application);
        titleData = new ObservableValue<>("");
        subtitleData = new ObservableValue<>("");
    }

    public ArrayList<ResultCard> findWifiList(Activity activity, String name) {
        return ResultCardFactory.buildResultCards(activity, name);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner source) {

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
