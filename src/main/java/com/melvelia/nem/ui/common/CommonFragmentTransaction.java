/*
 * Builds and commits fragment add and replace operations for one container of an AbsActivity. It
 * is configured with chained flag setters before add or replace is called. prepareTransaction
 * applies the flags in a fixed order: an optional pop of the whole back stack, optional custom
 * animations, then optionally hiding the current top fragment. endTransaction then records the
 * step on the back stack under the fragment's class name if asked, and commits allowing state
 * loss. That class name is also the tag used by add, getLastFragment and popFromBackStackWithTask
 * to find fragments again.
 */
package com.melvelia.nem.ui.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.domain.MelveliaTask;
import com.melvelia.nem.utils.XLogger;

public class CommonFragmentTransaction {

    private AbsActivity activity;
    private boolean animate;
    private boolean addInBackstack;
    private boolean clearBackStack;
    /**
     * View id of the container that every add and replace targets; getLastFragment also looks it
     * up when the back stack is empty.
     */
    private int container;
    private boolean hideVisibileFragment;

    /**
     * Animation resources, used only after animate() was called; initDefaultAnim sets the
     * defaults, and withAnimPush and withAnimPop override them.
     */
    private int mAnimEnter;
    private int mAnimExit;
    private int mAnimPopEnter;
    private int mAnimPopExit;

    public CommonFragmentTransaction(int container, AbsActivity activity) {
        this.container = container;
        this.activity = activity;
        initDefaultAnim();
    }

    private void initDefaultAnim() {
        mAnimEnter = R.anim.slide_in;
        mAnimExit = R.anim.slide_out;
        mAnimPopEnter = R.anim.slide_in_left;
        mAnimPopExit = R.anim.slide_out_right;
    }

    /**
     * Flags stay set on this instance, so every later add or replace through the same object uses
     * them too.
     */
    public CommonFragmentTransaction animate() {
        animate = true;
        return this;
    }

    public CommonFragmentTransaction addInBackStack() {
        addInBackstack = true;
        return this;
    }

    public CommonFragmentTransaction clearBackStack() {
        clearBackStack = true;
        return this;
    }

    public CommonFragmentTransaction hideVisibleFragment() {
        this.hideVisibileFragment = true;
        return this;
    }

    public CommonFragmentTransaction withAnimPush(int animEnter, int animExit) {
        mAnimEnter = animEnter;
        mAnimExit = animExit;
        return this;
    }

    public CommonFragmentTransaction withAnimPop(int animPopEnter, int animPopExit) {
        mAnimPopEnter = animPopEnter;
        mAnimPopExit = animPopExit;
        return this;
    }

    /**
     * An IllegalStateException from the fragment manager is logged and the add is skipped.
     */
    public void addWithCatchingException(Fragment fragment) {
        try {
            addFragment(fragment);
        } catch (IllegalStateException ex) {
            XLogger.e(ex);
        }
    }

    private void addFragment(Fragment fragment) {
        FragmentTransaction transaction = prepareTransaction();
        // Tagged with the class name so findFragmentByTag(clazz.getName()) can find it later;
        // replaceFragment below sets no tag.
        transaction.add(container, fragment, fragment.getClass().getName());
        endTransaction(transaction, fragment.getClass().getName());
    }

    public void replaceWithCatchingFragment(Fragment fragment) {
        try {
            replaceFragment(fragment);
        } catch (IllegalStateException ex) {
            XLogger.e(ex);
        }
    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = prepareTransaction();
        transaction.replace(container, fragment);
        endTransaction(transaction, fragment.getClass().getName());
    }

    private FragmentTransaction prepareTransaction() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (clearBackStack) {
            // A null name with POP_BACK_STACK_INCLUSIVE removes every back stack entry before the
            // new transaction begins.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (animate) {
            transaction
                    .setCustomAnimations(mAnimEnter, mAnimExit, mAnimPopEnter, mAnimPopExit);
        }
        hideVisibleFragment(fragmentManager, transaction);
        return transaction;
    }

    private void hideVisibleFragment(FragmentManager fragmentManager, FragmentTransaction transaction) {
        // The lookup runs only when hiding was requested.
        AbsFragment lastFragment = hideVisibileFragment ? getLastFragment(fragmentManager) : null;
        if (hideVisibileFragment && lastFragment != null) {
            transaction.hide(lastFragment);
        }
    }

    public AbsFragment getLastFragment(FragmentManager fragmentManager) {
        // Index of the top back stack entry, where -1 means the stack is empty. Example: with 3
        // entries the index is 2, and that entry's name is the tag passed to addToBackStack.
        int backEntryCount = fragmentManager.getBackStackEntryCount() - 1;
        if (backEntryCount < 0) {
            // With an empty back stack, the fragment currently in the container is used instead.
            return (AbsFragment) fragmentManager.findFragmentById(container);
        }
        return (AbsFragment) fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(backEntryCount).getName());
    }

    /**
     * Returns true when the top fragment consumes the back press, and false when there is no
     * fragment or it declines.
     */
    public boolean isInterruptedBackButton() {
        AbsFragment fragment = getLastFragment(activity.getSupportFragmentManager());
        if (fragment != null) {
            return fragment.onBackPress();
        }
        return false;
    }

    private void endTransaction(FragmentTransaction transaction, String backstackTag) {
        if (addInBackstack) {
            // The back stack name equals the fragment's class name, which getLastFragment uses as
            // a tag to look the fragment up.
            transaction.addToBackStack(backstackTag);
        }
        // commitAllowingStateLoss lets the commit go ahead after the activity has saved its state;
        // the change can then be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    public void popFromBackStack(Class clazz) {
        popFromBackStackWithTask(clazz, null);
    }

    public void popBackstack() {
        popFromBackStackWithTask(null, null);
    }


    /**
     * With no class, pops the top entry at once. With a class, it returns if no fragment carries
     * that class name as its tag. Otherwise it pops the entries above the one named after the
     * class (flag 0 keeps that entry), shows the fragment and commits synchronously. Only then
     * does it run the task, so the task sees the restored fragment.
     */
    public void popFromBackStackWithTask(Class clazz, MelveliaTask task) {
        // Nothing is done when the activity is missing or finishing.
        if (activity == null || activity.isFinishing()) return;
        if (activity.isStopped()) {
            Thread mWaitThread = new WaitForActivityAwake(activity);
            try {
                mWaitThread.join();
            } catch (Exception ex) {
                XLogger.e(ex);
            }
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (clazz == null) {
            fragmentManager.popBackStackImmediate();
        } else {
            if (fragmentManager.findFragmentByTag(clazz.getName()) == null) {
                return;
            }
            fragmentManager.popBackStackImmediate(clazz.getName(), 0);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The fragment may have been hidden by hideVisibleFragment when another fragment was
            // added above it, so it is shown explicitly.
            transaction.show(fragmentManager.findFragmentByTag(clazz.getName()));
            transaction.commitNow();
            fragmentManager.executePendingTransactions();

            if (task != null) {
                task.execute();
            }
        }
    }

    /**
     * Waits while the activity is stopped.
     */
    class WaitForActivityAwake extends Thread {
        private AbsActivity mActivity;
        /**
         * Pause in milliseconds between checks of isStopped.
         */
        private int sleepUnit = 200;

        WaitForActivityAwake(AbsActivity activity) {
            mActivity = activity;
        }

        @Override
        public void run() {
            // Loops until the activity is no longer stopped; an interrupted sleep is logged and
            // the loop continues.
            while (mActivity.isStopped()) {
                try {
                    Thread.sleep(sleepUnit);
                } catch (Exception ex) {
                    XLogger.e(ex);
                }
            }
        }
    }
}
