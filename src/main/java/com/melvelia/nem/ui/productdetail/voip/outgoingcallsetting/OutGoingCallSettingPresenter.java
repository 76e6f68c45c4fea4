/*
 * Presenter that supplies a fixed, locally built set of outgoing-call settings and keeps it as the
 * baseline. In that set, France mobile and international are on and the other three are off. It
 * compares the view's switch states against this baseline, and registerSettings only navigates
 * back, without sending or storing anything. getOutGoingCallSetting must run before
 * isSettingChanged, since the comparison uses the stored baseline.
 */
package com.melvelia.nem.ui.productdetail.voip.outgoingcallsetting;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;

class OutGoingCallSettingPresenter extends AbsPresenter<OutGoingCallSettingContract.View>
        implements OutGoingCallSettingContract.Presenter {

    /**
     * The baseline from the last load; it stays null until getOutGoingCallSetting runs.
     */
    private OutGoingCallSettingViewModel setting;

    OutGoingCallSettingPresenter(OutGoingCallSettingContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void getOutGoingCallSetting() {
        setting = generateOutGoingCallSetting();
        mView.showSetting(setting);
    }

    /**
     * Builds the model from constants each time, with no network or storage access.
     */
    private static OutGoingCallSettingViewModel generateOutGoingCallSetting() {
        OutGoingCallSettingViewModel setting = new OutGoingCallSettingViewModel();
        setting.setFranceMobile("France mobile");
        setting.setFranceMobileActive(true);
        setting.setFreeNumber("N\u00ba sp\u00e9ciaux gratuits ou banalis\u00e9s");
        setting.setFreeNumberActive(false);
        setting.setPaidNumber("N\u00ba sp\u00e9ciaux payants");
        setting.setPaidNumberSub("Tarif inf\u00e9rieur ou \u00e9gal \u00e0 0.15\u20ac (/min ou appel)");
        setting.setPaidNumberActive(false);
        setting.setPaidNumber2("N\u00ba sp\u00e9ciaux payants");
        setting.setPaidNumberSub2("Tarif sup\u00e9rieur ou \u00e9gal \u00e0 0.15\u20ac (/min ou appel)");
        setting.setPaidNumberActive2(false);
        setting.setInternationalNumber("Tous les num\u00e9ros \u00e0 l'international");
        setting.setInternationalNumberActive(true);
        return setting;
    }

    @Override
    public void registerSettings() {
        // Submitting just returns to the previous screen; the chosen switch states are not kept
        // anywhere.
        mView.backToPreviousScreen();
    }

    @Override
    public boolean isSettingChanged(OutGoingCallSettingViewModel setting) {
        // A change means the incoming model, which carries only switch flags, is not equal to the
        // baseline under the view model's equals.
        return !setting.equals(this.setting);
    }
}
