/*
 * Backs the legal-information screen, where each row opens a web page in the in-app browser tab
 * or, for the termination-fee row, another screen. Link targets come from the static-data provider
 * set at creation, and a tap does nothing when its link is absent or empty. The termination-fee
 * row and its divider are shown only when the user has an active internet offer. Back always
 * returns to the home screen.
 */
package com.melvelia.nem.ui.about;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper;
import com.melvelia.nem.ui.about.calculateterminationfee.CalculateTerminationFeeFragment;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.homepage.HomeActivity;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.utils.StringUtil;

public class LegalInformationFragment extends AbsFragment {

  @BindView(R.id.txt_calculation_of_cancel_fee)
  TextView txtCalculationFee;

  @BindView(R.id.view_divider_calculation_fee)
  View viewDividerCalculationFee;

  private StaticDataProvider mStaticDataProvider;


  public static AbsFragment newInstance() {
    return new LegalInformationFragment();
  }

  @Override
  protected void onCreateFinished() {
    super.onCreateFinished();
    // Must run before any tap, because the click handlers read it without a null check.
    mStaticDataProvider = StaticDataProvider.Companion.getInstance(getContext());
    // The row and its divider are toggled together, so no stray divider remains when the row is
    // hidden. GONE also frees their space in the layout.
    if (mAuthRepository.isHasActiveInternetOffer()) {
      txtCalculationFee.setVisibility(View.VISIBLE);
      viewDividerCalculationFee.setVisibility(View.VISIBLE);
    } else {
      txtCalculationFee.setVisibility(View.GONE);
      viewDividerCalculationFee.setVisibility(View.GONE);
    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.legal_fragment;
  }

  @Override
  protected String getScreenTitle() {
    return getString(R.string.legal_information_title);
  }

  @Override
  protected void setupHeaderBar() {
    // The cast assumes HomeActivity is the host; any other host throws ClassCastException.
    HomeActivity homeActivity = (HomeActivity) getActivity();
    homeActivity.setNavigationIconAsMenu();
  }

  @Override
  protected String getScreenName() {
    return "TRUNK_About_Legal_Information";
  }

  @Override
  public boolean onBackPress() {
    showHomeScreen();
    return true;
  }

  @OnClick(R.id.txt_legal)
  void onTxtLegalClicked() {
    // Requires non-null globals and a non-empty term-of-use link; otherwise the tap is ignored.
    if (mStaticDataProvider.getGlobals() != null && !StringUtil.isNullOrEmpty(mStaticDataProvider.getGlobals().getTermOfUse())) {
      CustomTabActivityHelper.loadUrl(getActivity(), mStaticDataProvider.getGlobals().getTermOfUse());
    }
  }

  @OnClick(R.id.txt_mediator)
  void onTxtMediatorClicked() {
    // Unlike the other links, the mediator link is read from the provider directly rather than
    // from its globals.
    String mediatorUrl = mStaticDataProvider.getMediatorUrl();
    if (!StringUtil.isNullOrEmpty(mediatorUrl)) {
      CustomTabActivityHelper.loadUrl(getActivity(), mediatorUrl);
    }
  }

  @OnClick(R.id.txt_standard_info)
  public void onTxtStandardInfosClicked() {
    if (mStaticDataProvider.getGlobals() != null && !StringUtil.isNullOrEmpty(mStaticDataProvider.getGlobals().getInformationPages())) {
      CustomTabActivityHelper.loadUrl(getActivity(), mStaticDataProvider.getGlobals().getInformationPages());
    }
  }

  @OnClick(R.id.txt_general_info)
  public void onTxtGeneralInfosClicked() {
    if (mStaticDataProvider.getGlobals() != null && !StringUtil.isNullOrEmpty(mStaticDataProvider.getGlobals().getGeneralConditionsProducts())) {
      CustomTabActivityHelper.loadUrl(getActivity(), mStaticDataProvider.getGlobals().getGeneralConditionsProducts());
    }
  }

  @OnClick(R.id.txt_general_info_nem)
  public void onTxtGeneralInfosNemClicked() {
    if (mStaticDataProvider.getGlobals() != null && !StringUtil.isNullOrEmpty(mStaticDataProvider.getGlobals().getGeneralConditions())) {
      CustomTabActivityHelper.loadUrl(getActivity(), mStaticDataProvider.getGlobals().getGeneralConditions());
    }
  }

  @OnClick(R.id.txt_calculation_of_cancel_fee)
  public void onTxtCalculationOfCancelFeeClicked(){
    // Adds the termination-fee screen on top of this one. It is reachable only while its row is
    // visible.
    new HomeFragmentTransaction(getActivity()).
        add(CalculateTerminationFeeFragment.Companion.newInstance());
  }
}
