/*
 * Loads a product's email list page by page and decides which add-email screen to open. Each load
 * wraps the API repository in a GetListEmailUseCase run by the inherited mUseCaseHandler. It
 * stores the response body in emailProduct and passes that body, with its page number, to the
 * view. addNewEmail reads the stored body, so its choice follows whichever load finished last.
 */
package com.melvelia.nem.ui.productdetail.emails;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.emails.addfreeemail.AddEmailContactCustomerFragment;
import com.melvelia.nem.ui.productdetail.emails.addfreeemail.AddFreeEmailFragment;
import com.melvelia.nem.ui.productdetail.emails.domain.GetListEmailUseCase;
import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProductResponse;
import com.melvelia.nem.usecase.UseCaseCall;

import java.io.InterruptedIOException;

import retrofit2.Response;

class ListEmailPresenter extends AbsPresenter<ListEmailContract.View> implements ListEmailContract.Presenter {

    /**
     * Only load-more calls are kept here, so cancel() can stop a pending page request. The
     * first-page call from getEmails is not stored and cannot be cancelled here.
     */
    private UseCaseCall<Response<EmailProductResponse>> loadMoreUseCaseCall;
    /**
     * Body of the latest delivered response; null until some load has delivered one.
     */
    private EmailProductResponse emailProduct;

    ListEmailPresenter(ListEmailContract.View view, AbsFragment absFragment) {
        super(view, absFragment);
    }

    @Override
    public void getEmails(String productToken) {
        // Always requests page 1 and sets no error listener of its own.
        mUseCaseHandler.newUseCaseCall(
                new GetListEmailUseCase(
                    new APIGetListEmailRepository(),
                    productToken,
                        1))
                .execute(response -> {
                    emailProduct = response.body();
                    displayEmailResponse(emailProduct, 1);
                });
    }

    @Override
    public void loadMoreEmail(String productToken, int pageNumber) {
        loadMoreUseCaseCall = mUseCaseHandler.newUseCaseCall(new GetListEmailUseCase(
                new APIGetListEmailRepository(),
                productToken,
                pageNumber));
        // Later pages load without the progress indicator. An InterruptedIOException cause is
        // absorbed with no change to the view and reported back as true. Any other failure calls
        // onLoadMoreError on the view before returning false to the handler.
        loadMoreUseCaseCall.doNotShowProgress()
                .errorListener((e, call) -> {
                    if (e.getCause() instanceof InterruptedIOException) {
                        //No action
                        return true;
                    } else {
                        mView.onLoadMoreError();
                        return false;
                    }
                })
                .execute(response -> {
                    emailProduct = response.body();
                    displayEmailResponse(emailProduct, pageNumber);
                });
    }

    @Override
    public void cancel() {
        if (loadMoreUseCaseCall != null) {
            loadMoreUseCaseCall.cancel();
        }
    }

    @Override
    public void addNewEmail() {
        if (emailProduct != null) {
            // Free slots remain while the limit exceeds the count already used. With limit 3 and 2
            // products, the free-email form opens; with limit 2 and 2 products, the
            // contact-customer screen opens.
            if (emailProduct.getFreeLimit() > emailProduct.getFreeProducts()) {
                new HomeFragmentTransaction(mActivity).add(
                        AddFreeEmailFragment.Companion.newInstance());
            } else {
                new HomeFragmentTransaction(mActivity).add(
                        AddEmailContactCustomerFragment.Companion.newInstance());
            }
        } else {
            // With no list loaded yet, the free-email form opens by default.
            new HomeFragmentTransaction(mActivity).add(AddFreeEmailFragment.Companion.newInstance());
        }
    }

    private void displayEmailResponse(EmailProductResponse emailResponse, int pageNumber) {
        mView.showEmailList(emailResponse, pageNumber);
    }
}
