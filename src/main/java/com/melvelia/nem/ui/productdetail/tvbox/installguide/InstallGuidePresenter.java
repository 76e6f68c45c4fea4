/*
 * Loads the installation guide for a product through a use case and forwards the result to the
 * fragment view. It builds the request from the signed-in user's id and the product id. A
 * successful response body goes to displayGuide, and any use-case error goes to displayGuideErr.
 * Finishing the guide pops the back stack through ProductTVBoxFragment.
 */
package com.melvelia.nem.ui.productdetail.tvbox.installguide;

import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.domain.NetgemProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.tvbox.ProductTVBoxFragment;
import com.melvelia.nem.ui.productdetail.tvbox.installguide.domain.InstallationGuideUsecase;

public class InstallGuidePresenter extends AbsPresenter<InstallGuideFragment> implements InstallationContract.Presenter {

    public InstallGuidePresenter(InstallGuideFragment view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void getInstallGuide(NetgemProduct netgemProduct) {
        // The customer id comes from the signed-in user, not from the product object.
        String customerId = AuthRepository.getInstance().getUserId();
        String productId = netgemProduct.getId();

        // ProductDetailRequest takes the product id first and the customer id second;
        // APIGetInstallationGuide then reads them back through their getters into the URL path.
        mUseCaseHandler.newUseCaseCall(new InstallationGuideUsecase(new APIGetInstallationGuide(), new ProductDetailRequest(productId, customerId)))
                .errorListener(((e, uc) -> handleErr()))
                .execute(response -> {
                    // Only the body is forwarded; the HTTP status is not checked here.
                    mView.displayGuide(response.body());
                });

    }

    @Override
    public void goToNetgemHomePage() {
        HomeFragmentTransaction transaction = new HomeFragmentTransaction(mActivity);
        // Pops the fragments back to ProductTVBoxFragment, removing this guide from the stack.
        transaction.popAFragmentFromBacstack(ProductTVBoxFragment.class);
    }

    private boolean handleErr()
    {
        mView.displayGuideErr();
        // The true result is handed back to the use-case error listener after the view has been
        // switched to the error content.
        return true;
    }
}
