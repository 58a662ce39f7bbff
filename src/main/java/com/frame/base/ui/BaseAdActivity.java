/*
 * Base for screens built on a data-binding layout of type B. onCreate calls the subclass hooks in
 * a fixed order and keeps the binding that DataBindingUtil returns. replaceFragment swaps pages
 * within one container by hiding and showing them rather than replacing them, so a page added once
 * keeps its view and state.
 */
package com.frame.base.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.adkit.core.AdLoader;

/**
 * A screen that shows a page, then an interstitial ad, then its content page. onCreate reads the intent's
 * extras, sets the layout and prepares the page; the page asks for the ad through loadAd, and showAd moves on
 * to the content.
 */
public abstract class BaseAdActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected Bundle intentExtras;
    protected B binding;

    public abstract void loadIntentExtras();

    public abstract int getLayoutId(Bundle savedInstanceState);

    public abstract void prepareContent();

    public abstract void loadAd(Bundle adExtras, AdLoader.InterstitialAdListener listener);

    public abstract void showAd(Bundle adExtras);

    public abstract Fragment getContentFragment();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, so getLayoutId and prepareContent can already read
        // intentExtras.
        loadIntentExtras();
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
        // binding is assigned by now, so prepareContent may use it.
        prepareContent();
    }

    /** Hides {@code from} (when given) and shows {@code to} in {@code containerId}, adding it the first time. */
    public void replaceFragment(int containerId, @Nullable Fragment from, Fragment to, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (from != null) {
            transaction.hide(from);
        }
        // A fragment already added is only shown again, because adding the same instance a second
        // time makes the FragmentManager throw.
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(containerId, to, tag);
        }
        // Commits at once, even after the activity saved its state, so the swap is complete when
        // this method returns; a swap made after the state was saved may be lost on restore.
        transaction.commitNowAllowingStateLoss();
    }
}
