/*
 * Adapts the generic receive-by-letter form to buying an ADSL IP. newInstance stores the product
 * id, createPresenter supplies PurchaseADSLByLetterPresenter, and on success the presenter calls
 * back into showSuccessMessageAndBackToPreviousScreen, which toasts and leaves the screen.
 */
package com.melvelia.nem.ui.productdetail.adsl.purchasebyletter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.genericviews.receivebycourrier.ReceiveByLetterFragment;
import com.melvelia.nem.ui.genericviews.receivebycourrier.ReceiveByLetterPresenter;

public class PurchaseADSLByLetterFragment extends ReceiveByLetterFragment {

    /**
     * create new instance of PurchaseADSLByLetterFragment.
     * @param productId is the id of the product.
     * @return new PurchaseADSLByLetterFragment.
     */
    public static Fragment newInstance(String productId) {
        Fragment fragment = new PurchaseADSLByLetterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_ID", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ReceiveByLetterPresenter createPresenter() {
        // The fragment passes itself as both the parent fragment and the view.
        return new PurchaseADSLByLetterPresenter(this, this);
    }

    @Override
    public void showSuccessMessageAndBackToPreviousScreen() {
        showToast(R.string.satkit_activation_code_by_letter_success_message);
        // Leaves through the activity's back handling after the toast, so the form is popped just
        // as a back press would pop it.
        getActivity().onBackPressed();
    }

    @Override
    protected String getScreenName() {
        return "TRUNK_Base";
    }
}
