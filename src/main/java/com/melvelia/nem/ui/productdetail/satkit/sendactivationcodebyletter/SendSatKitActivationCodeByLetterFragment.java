/*
 * Screen for ordering the satellite kit activation code by letter; the form comes from
 * ReceiveByLetterFragment, and this class supplies only the product id and a presenter that
 * targets the satellite kit endpoint.
 */
package com.melvelia.nem.ui.productdetail.satkit.sendactivationcodebyletter;

import android.os.Bundle;

import com.melvelia.nem.ui.genericviews.receivebycourrier.ReceiveByLetterFragment;
import com.melvelia.nem.ui.genericviews.receivebycourrier.ReceiveByLetterPresenter;

public class SendSatKitActivationCodeByLetterFragment extends ReceiveByLetterFragment {

    public static SendSatKitActivationCodeByLetterFragment newInstance(String productId) {
        Bundle args = new Bundle();
        // The arguments Bundle, unlike fields, is kept by Android when the fragment is re-created,
        // so the id stays available.
        args.putString("PRODUCT_ID", productId);
        SendSatKitActivationCodeByLetterFragment fragment = new SendSatKitActivationCodeByLetterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ReceiveByLetterPresenter createPresenter() {
        // The fragment is passed twice, as the view and as the AbsFragment the base presenter also
        // needs.
        return new SendSatKitActivationCodeByLetterPresenter(this, this);
    }
}
