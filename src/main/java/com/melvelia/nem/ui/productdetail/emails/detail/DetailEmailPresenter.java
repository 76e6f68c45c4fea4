/*
 * Drives the email detail screen. getDetailEmail loads an EmailProduct through
 * GetDetailEmailUseCase and caches it in emailProduct, and every other action reads that cached
 * product. The actions open a sub-screen, launch the access link, toggle the offer subscription or
 * delete the email. Sub-screens are pushed with HomeFragmentTransaction and get the product id, as
 * a String for the antivirus, antispam and password screens and unconverted for out-of-office. The
 * navigation and delete actions read emailProduct directly, so they expect a detail load to have
 * finished first; only showAccessEmailView and updateSubscribeOffers check for a missing product.
 */
package com.melvelia.nem.ui.productdetail.emails.detail;

import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper;
import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.contactcustomer.ContactCustomerFragment;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.AntiSpamConfigFragment;
import com.melvelia.nem.ui.productdetail.emails.detail.antivirus.EmailAntivirusFragment;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.EmailPasswordFragment;
import com.melvelia.nem.ui.productdetail.emails.detail.domain.DeleteEmailUseCase;
import com.melvelia.nem.ui.productdetail.emails.detail.domain.GetDetailEmailUseCase;
import com.melvelia.nem.ui.productdetail.emails.detail.domain.UpdateSubscribeOfferUseCase;
import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProduct;
import com.melvelia.nem.ui.productdetail.emails.outofoffice.OutOfOfficeFragment;
import com.melvelia.nem.utils.StringUtil;

class DetailEmailPresenter
        extends AbsPresenter<DetailEmailContract.View>
        implements DetailEmailContract.Presenter {
    /**
     * Product from the last detail load; null until a response arrives, and null again if a
     * response body was empty.
     */
    private EmailProduct emailProduct;

    DetailEmailPresenter(DetailEmailContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void getDetailEmail(String userId, String emailId) {
        GetDetailEmailUseCase usecase =
                new GetDetailEmailUseCase(new APIDetailEmailRepository(), userId, emailId);
        mUseCaseHandler.newUseCaseCall(usecase).execute(response -> {
            // The cached product is replaced even when the body is null; displayEmailDetail then
            // skips the view update.
            emailProduct = response.body();
            displayEmailDetail(emailProduct);
        });
    }

    @Override
    public void showIncreaseEmailStorageView(int typeId) {
        ContactCustomerFragment fragment = ContactCustomerFragment.Companion.newInstance(typeId);
        new HomeFragmentTransaction(mActivity).add(fragment);
    }

    @Override
    public void showMessageAbsenceView() {
        AbsFragment fragment =
                OutOfOfficeFragment.newInstance(emailProduct.getProductId());
        new HomeFragmentTransaction(mActivity).add(fragment);
    }

    @Override
    public void showAntivirusView() {
        EmailAntivirusFragment fragment =
                EmailAntivirusFragment.newInstance(String.valueOf(emailProduct.getProductId()));
        new HomeFragmentTransaction(mActivity).add(fragment);
    }

    @Override
    public void showAntispamView() {
        new HomeFragmentTransaction(mActivity).add(AntiSpamConfigFragment.newInstance(
                String.valueOf(emailProduct.getProductId())));
    }

    @Override
    public void showAccessEmailView() {
        // The browser tab opens only when the product has an external link with a non-empty access
        // URL; otherwise the tap does nothing.
        if (isContainAccessLink()) {
            CustomTabActivityHelper.loadUrl(mActivity, emailProduct.getExternalLink().getAccess());
        }
    }

    @Override
    public void showChangePasswordView() {
        new HomeFragmentTransaction(mActivity).add(EmailPasswordFragment.Companion.newInstance(String.valueOf(emailProduct.getProductId())));
    }

    @Override
    public void updateSubscribeOffers(boolean isSubscribeOffer) {
        if (isContainEmailConfiguration()) {
            // A request goes out only when the wanted value differs from the cached one, so asking
            // for true while conf already says true makes no call.
            if (emailProduct.getConf().isSubscribeOffer() != isSubscribeOffer) {
                UpdateSubscribeOfferUseCase usecase =
                        new UpdateSubscribeOfferUseCase(new APIDetailEmailRepository(),
                                AuthRepository.getInstance().getUserId(),
                                String.valueOf(emailProduct.getProductId()),
                                isSubscribeOffer
                        );
                mUseCaseHandler.newUseCaseCall(usecase)
                        .errorListener((error, useCaseCall) -> {
                            // On failure the switch is set back to the opposite of the requested
                            // value, which restores what the user saw before the tap.
                            mView.showSubscribeStatus(!isSubscribeOffer);
                            return false;
                        })
                        .execute(response -> {
                            // The cached configuration changes only after the server accepts the
                            // update, so later calls compare against the confirmed value.
                            emailProduct.getConf().setSubscribeOffer(isSubscribeOffer);
                            mView.showSubscribeStatus(isSubscribeOffer);
                        });
            }
        }
    }

    @Override
    public void deleteEmail() {
        // The user id comes from AuthRepository and the id from the cached product, not from
        // method arguments.
        DeleteEmailUseCase usecase = new DeleteEmailUseCase(new APIDetailEmailRepository(),
                AuthRepository.getInstance().getUserId(), emailProduct.getProductId());
                mUseCaseHandler.newUseCaseCall(usecase)
                        .execute(response -> {
                            mView.onDeleteEmailSuccess();
                        });
    }

    private void displayEmailDetail(EmailProduct email) {
        // Null bodies are ignored, so the view is never asked to show a missing product.
        if (email != null) {
            mView.showEmail(email);
        }
    }

    private boolean isContainAccessLink() {
        // The checks run in order, so a missing product or link yields false instead of an
        // exception.
        return emailProduct != null
                && emailProduct.getExternalLink() != null
                && !StringUtil.isNullOrEmpty(emailProduct.getExternalLink().getAccess());
    }

    private boolean isContainEmailConfiguration() {
        // Guards updateSubscribeOffers: without a loaded product and its conf object there is no
        // current value to compare against.
        return emailProduct != null && emailProduct.getConf() != null;
    }
}
