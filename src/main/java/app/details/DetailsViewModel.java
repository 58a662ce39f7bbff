package app.details;

import android.app.Application;
import android.view.View;

import androidx.databinding.d0_2;
import androidx.databinding.x_2;
import androidx.lifecycle.q_2;

import com.frame.base.ui.BasePresenter;

import l6.d_2;

import app.observable.ObservableValue;

public class DetailsViewModel extends BasePresenter {

    public ObservableValue<Integer> detailVisibility = new ObservableValue<>(8);
    public d0_2 resultVisibility = new d0_2(View.VISIBLE);
    public x_2 resultFlag = new x_2(true);
    public x_2 detailFlag = new x_2(false);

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

    public DetailsViewModel(@d_2 Application application) {
        super(application);
        resultVisibility.j(resultFlag.g() ? View.VISIBLE : View.GONE);
        detailVisibility.j(detailFlag.g() ? View.VISIBLE : View.GONE);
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
    public void onStart(@d_2 q_2 owner) {

    }

    public void setResultShown(boolean show) {
        resultFlag.j(show);
        resultVisibility.j(resultFlag.g() ? View.VISIBLE : View.GONE);
    }

    public void setDetailShown(boolean show) {
        detailFlag.j(show);
        detailVisibility.j(detailFlag.g() ? View.VISIBLE : View.GONE);
    }
}
