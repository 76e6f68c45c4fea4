/*
 * Shows the improve-offer screen for a product and lets the user choose to receive the offer by
 * email or by letter. newInstance stores the product id in the arguments, and each click reads it
 * back and passes it to the chosen child fragment, which is added through HomeFragmentTransaction.
 */
package com.melvelia.nem.ui.productdetail.improveoffer;

import android.os.Bundle;

import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.improveoffer.receivebyemail.ImproveReceiveByEmailFragment;
import com.melvelia.nem.ui.productdetail.improveoffer.receivebyletter.ImproveReceiveByLetterFragment;

public class ImproveOfferFragment extends AbsFragment {

    /**
     * Use this factory rather than the constructor, because both click handlers read PRODUCT_ID
     * from the arguments set here.
     */
    public static ImproveOfferFragment newInstance(String productId){
        Bundle bundle = new Bundle();
        ImproveOfferFragment improveOfferFragment = new ImproveOfferFragment();
        bundle.putString("PRODUCT_ID", productId);
        improveOfferFragment.setArguments(bundle);
        return improveOfferFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.internet_satellite_improve_offer_fragment;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.satellite_improve_offer);
    }

    @OnClick(R.id.txt_receive_by_email)
    public void onTxtReceiveViaEmailClicked(){
        new HomeFragmentTransaction(getActivity()).add(ImproveReceiveByEmailFragment.newInstance(getArguments().getString("PRODUCT_ID")));
    }

    @OnClick(R.id.txt_receive_by_letter)
    public void onTxtReceiveViaLetterClicked() {
        // The letter screen receives only the id; its product info argument is null.
        new HomeFragmentTransaction(getActivity()).add(ImproveReceiveByLetterFragment.newInstance(getArguments().getString("PRODUCT_ID"), null));
    }

    @Override
    protected String getScreenName() {
        return "SAT_Improve_Offer";
    }
}
