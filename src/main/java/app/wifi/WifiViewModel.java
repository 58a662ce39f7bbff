/*
 * Presenter that exposes two observable strings, a title and a subtitle, both starting empty. Its
 * Wi-Fi list is built entirely by ResultCardFactory for the given activity and name.
 */
package app.wifi;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.frame.base.ui.BasePresenter;

import java.util.ArrayList;

import androidx.annotation.NonNull;

import cards.ResultCard;

import result.ResultCardFactory;

import androidx.databinding.ObservableField;

public class WifiViewModel extends BasePresenter {
    /**
     * Created in the constructor with an empty string, so bound views never see a null field;
     * subtitleData below follows the same rule.
     */
    public ObservableField<String> titleData;

    public ObservableField<String> subtitleData;

    /**
     * Returns the runtime simple class name written twice, for example WifiViewModelWifiViewModel;
     * an empty simple name, as for an anonymous subclass, is returned unchanged.
     */
    public String classNameTwice() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    public WifiViewModel(@NonNull Application application) {
        super(application);
        titleData = new ObservableField<>("");
        subtitleData = new ObservableField<>("");
    }

    /**
     * No caching or filtering happens here; each call builds a fresh list through
     * ResultCardFactory.buildResultCards.
     */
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
