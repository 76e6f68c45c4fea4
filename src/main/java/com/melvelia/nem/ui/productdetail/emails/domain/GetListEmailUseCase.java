/*
 * Loads one page of a user's email accounts through the list repository as a use case, returning
 * the raw Retrofit response. The page number fixed at construction decides both which page is
 * fetched and whether the result counts as opening a new screen.
 */
package com.melvelia.nem.ui.productdetail.emails.domain;

import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProductResponse;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class GetListEmailUseCase extends AbsUseCase<Response<EmailProductResponse>> {

    private ListEmailRepository mListEmailRepository;
    private String mUserId;
    private int mCurrentPage;

    public GetListEmailUseCase(ListEmailRepository listEmailRepository, String userId, int currentPage) {
        mListEmailRepository = listEmailRepository;
        mUserId = userId;
        mCurrentPage = currentPage;
    }

    @Override
    protected Response<EmailProductResponse> executeBackgroundWork() throws UseCaseException, IOException {
        return mListEmailRepository.getEmails(mUserId, mCurrentPage);
    }

    @Override
    public boolean isOpenNewScreen() {
        // Only the first page is treated as opening a new screen: for example page 1 returns true
        // and page 3 returns false, so later pages are handled as appended to the current list.
        return (mCurrentPage == 1);
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }
}
