/*
 * Presenter for the fixed-IP screen whose only action adds the buy-fixed-IP fragment through the
 * home fragment transaction. The fragment is built from the product's id and its external link
 * info.
 */
package com.melvelia.nem.ui.productdetail.adsl.viewfixedip;

import android.app.Activity;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.adsl.buyafixip.BuyAFixIPFragment;
import com.melvelia.nem.ui.productdetail.domain.InternetProduct;

class ViewFixedIPPresenter extends AbsPresenter<Activity> implements ViewFixedIPContract.Presenter {

    ViewFixedIPPresenter(Activity activity, AbsFragment fragment) {
        super(activity, fragment);
    }


    @Override
    public void showBuyFixedIPScreen(InternetProduct product) {
        // Both product and its external link are dereferenced, so the product passed in needs an
        // external link. The id becomes a string through String.valueOf.
        new HomeFragmentTransaction(mActivity).add(BuyAFixIPFragment.newInstance(String.valueOf(product.getProductId()), product.getExternalLink().getProductInfo()));
    }
}
