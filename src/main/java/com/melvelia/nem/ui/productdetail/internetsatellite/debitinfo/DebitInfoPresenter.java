/*
 * Presenter for the debit-information screen: getDebitInfo fetches nothing and only asks the view
 * held by AbsPresenter to show its debit information.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.debitinfo;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;

class DebitInfoPresenter extends AbsPresenter<DebitInfoContract.View> implements DebitInfoContract.Presenter {

    DebitInfoPresenter(DebitInfoContract.View view, AbsFragment absFragment) {
        super(view, absFragment);
    }

    @Override
    public void getDebitInfo() {
        mView.showDebitInfo();
    }
}
