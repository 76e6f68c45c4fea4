/*
 * Adapts the generic letter screen to the improve offer. The factory stores the product id and
 * info in the arguments, the hook supplies the improve presenter, and on success the screen shows
 * a toast and goes back.
 */
package com.melvelia.nem.ui.productdetail.improveoffer.receivebyletter;

import android.os.Bundle;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.genericviews.receivebycourrier.ReceiveByLetterFragment;

public class ImproveReceiveByLetterFragment extends ReceiveByLetterFragment {

    public static ImproveReceiveByLetterFragment newInstance(String pProductId, String pProductInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_ID", pProductId);
        // PRODUCT_INFO may be null, as it is when ImproveOfferFragment opens this screen.
        bundle.putString("PRODUCT_INFO", pProductInfo);

        ImproveReceiveByLetterFragment fragment = new ImproveReceiveByLetterFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected ImproveReceiveByLetterPresenter createPresenter() {
        return new ImproveReceiveByLetterPresenter(this, this);
    }

    @Override
    public void showSuccessMessageAndBackToPreviousScreen() {
        showToast(R.string.satellite_improve_offer_letter_success);
        // Leaves through the activity's back handling; getActivity returns null if the fragment is
        // no longer attached.
        getActivity().onBackPressed();
    }

    @Override
    protected String getScreenName() {
        return "SAT_Receive_Coupon_By_Letter";
    }

}
