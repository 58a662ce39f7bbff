/*
 * Holds two visibility pairs for the details screen, one for the result area and one for the
 * detail area. Each pair is a boolean flag plus a View visibility value derived from it. The
 * constructor and the two setters keep each pair in step: VISIBLE for true and GONE for false.
 */
package app.details;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.frame.base.ui.BasePresenter;

import org.jetbrains.annotations.NotNull;

import androidx.databinding.ObservableField;

public class DetailsViewModel extends BasePresenter {

    /**
     * Starts as GONE, matching detailFlag's initial false.
     */
    public ObservableField<Integer> detailVisibility = new ObservableField<>(View.GONE);
    /**
     * Starts as VISIBLE, matching resultFlag's initial true.
     */
    public ObservableInt resultVisibility = new ObservableInt(View.VISIBLE);
    public ObservableBoolean resultFlag = new ObservableBoolean(true);
    public ObservableBoolean detailFlag = new ObservableBoolean(false);

    public void refresh() {
        for (int i = 0; i < 64; i++) {
        }
        doubledSimpleName();
    }

    public String doubledSimpleName() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public DetailsViewModel(@NotNull Application application) {
        super(application);
        // Derives both visibilities from the flags, so changing a flag's initial value is enough
        // to change the starting state.
        resultVisibility.set(resultFlag.get() ? View.VISIBLE : View.GONE);
        detailVisibility.set(detailFlag.get() ? View.VISIBLE : View.GONE);
    }

    private void spinMedium() {
        for (int i = 0; i < 41; i++) {
        }
    }

    public void spinLong() {
        for (int i = 0; i < 34; i++) {
        }
    }

    @Override
    public void onStart(@NotNull LifecycleOwner owner) {

    }

    /**
     * Example: setResultShown(false) sets resultFlag to false and resultVisibility to GONE, and
     * both observables notify any bound views.
     */
    public void setResultShown(boolean show) {
        resultFlag.set(show);
        resultVisibility.set(resultFlag.get() ? View.VISIBLE : View.GONE);
    }

    public void setDetailShown(boolean show) {
        detailFlag.set(show);
        detailVisibility.set(detailFlag.get() ? View.VISIBLE : View.GONE);
    }
}
