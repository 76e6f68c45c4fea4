package com.melvelia.nem.ui.homepage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melvelia.nem.R;
import com.melvelia.nem.application.MelveliaApp;
import com.melvelia.nem.ui.common.AbsActivity;
import com.melvelia.nem.ui.common.CommonFragmentTransaction;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.domain.MelveliaTask;

/**
 * Class to manage the Fragment on HomeActivity
 */
public class HomeFragmentTransaction {

    /**
     * Every transaction built here targets this single container.
     */
    public static final int FRAGMENT_CONTAINER
            = R.id.lay_fragment_container;

    private AbsActivity homeActivity;

    public HomeFragmentTransaction(FragmentActivity fragmentActivity) {
        // Throws ClassCastException unless the activity extends AbsActivity.
        this.homeActivity = (AbsActivity) fragmentActivity;
    }

    public HomeFragmentTransaction(AbsFragment fragment) {
        // The fragment must already be attached to an AbsActivity when this is constructed.
        this.homeActivity = (AbsActivity) fragment.getActivity();
    }

    /**
     * Add a new fragment to current fragment container of activity, and hide the
     * visible fragment
     */
    public void add(Fragment fragmentObject) {
        // The adding and replacing methods share this throttle, and calling it counts as opening a
        // screen, so a second add within 250 ms is dropped.
        if (isFastClick()) {
            return;
        }
        new CommonFragmentTransaction(FRAGMENT_CONTAINER, homeActivity).animate().addInBackStack()
                .hideVisibleFragment().addWithCatchingException(fragmentObject);
    }

    /**
     * Add a new fragment to current fragment container of activity, use present anim, and hide the
     * visible fragment
     */
    public void addWithPresentAnim(Fragment fragmentObject) {
        if (isFastClick()) {
            return;
        }
        new CommonFragmentTransaction(FRAGMENT_CONTAINER, homeActivity).animate()
                .withAnimPush(R.anim.slide_in_from_bottom, R.anim.none)
                .withAnimPop(R.anim.none, R.anim.slide_out_from_top).addInBackStack().hideVisibleFragment()
                .addWithCatchingException(fragmentObject);

    }

    /**
     * Replace current fragment in current fragment container of activity, adding the
     * transaction to the back stack
     */
    public void replace(Fragment fragmentObject) {
        if (isFastClick()) {
            return;
        }
        new CommonFragmentTransaction(FRAGMENT_CONTAINER, homeActivity).animate().addInBackStack()
                .replaceWithCatchingFragment(fragmentObject);
    }

    /**
     * Replace current fragment in current fragment container of activity of view, and the replaced
     * fragment will not be added to backstack
     */
    public void replaceNotAddToBackStack(Fragment fragmentObject) {
        if (isFastClick()) {
            return;
        }
        new CommonFragmentTransaction(FRAGMENT_CONTAINER, homeActivity)
                .replaceWithCatchingFragment(fragmentObject);
    }

    /**
     * Replace current fragment in current fragment container of activity of view, clear all
     * fragment on back stack
     */
    public void replaceAndClearBackstack(Fragment fragmentObject) {
        if (isFastClick()) {
            return;
        }
        new CommonFragmentTransaction(FRAGMENT_CONTAINER, homeActivity).animate().clearBackStack()
                .replaceWithCatchingFragment(fragmentObject);
    }

    /**
     * Pop backstack of activity to show the previous fragment in backstack
     */
    public void popAFragment() {
        // Popping and back-button checks are not throttled, so they run even right after a screen
        // was opened.
        new CommonFragmentTransaction(FRAGMENT_CONTAINER, homeActivity).popBackstack();
    }

    public void popAFragmentFromBacstack(Class cls) {
        new CommonFragmentTransaction(FRAGMENT_CONTAINER, homeActivity).popFromBackStack(cls);
    }

    public void popAFragmentFromBacstackWithTask(Class cls, MelveliaTask task) {
        new CommonFragmentTransaction(FRAGMENT_CONTAINER, homeActivity).popFromBackStackWithTask(cls, task);
    }

    public boolean isInterruptbackButton() {
        return new CommonFragmentTransaction(FRAGMENT_CONTAINER, homeActivity).isInterruptedBackButton();
    }

    /**
     * Checks whether less than 0.25 seconds have passed since the last screen was opened;
     * prevents two screens from being opened after each other (or a double click).
     * Otherwise the current time is stored as the last open screen time.
     *
     * @return true if the click came too fast and should be ignored
     */
    public static boolean isFastClick() {
        // Example: last open at 10,000 ms and now 10,200 ms gives 200 < 250, so the call is
        // ignored and the stored time stays 10,000. Ignored clicks therefore do not extend the
        // window. Math.abs also treats a stored time up to 250 ms ahead of the clock as too fast.
        if (Math.abs(System.currentTimeMillis() - MelveliaApp.getApp().getLastOpenScreenTime()) < 250) {
            return true;
        }
        // The time is stored only when a screen is allowed to open.
        MelveliaApp.getApp().setLastOpenScreenTime(System.currentTimeMillis());
        return false;
    }

}
