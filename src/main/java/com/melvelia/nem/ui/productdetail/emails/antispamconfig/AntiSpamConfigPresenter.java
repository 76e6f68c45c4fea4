/*
 * Runs the anti-spam screen's fetch and update use cases through the inherited use case handler,
 * each against a new APIAntiSpamConfigRepository. It hands results to the view and opens the
 * sender list screens. The fetched config is the baseline for isDataChanged and the source of the
 * sender lists, so the methods that read it need getSpamFilter to have completed.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.domain.GetEmailSpamConfigUseCase;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.domain.UpdateSpamFilterConfigUseCase;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.AntiSpamEmailFilter;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.AntiSpamEmailsFragment;
import com.melvelia.nem.ui.productdetail.emails.domain.data.SpamFilter;
import com.melvelia.nem.usecase.UseCaseCall;

import retrofit2.Response;

class AntiSpamConfigPresenter extends AbsPresenter<AntiSpamContract.View> implements AntiSpamContract.Presenter {

    /**
     * The same object is handed to the view, which writes edited sender lists into it.
     */
    private SpamFilter mSpamFilterConfig;
    private UseCaseCall<Response<Void>> mUpdateUseCaseCall;
    private String mEmailId;

    static final String PROTECT_LEVEL_WEAK = "WEAK";
    static final String PROTECT_LEVEL_RECOMMENDED = "RECOMMENDED";
    static final String PROTECT_LEVEL_HIGH = "HIGH";

    AntiSpamConfigPresenter(AntiSpamContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }


    @Override
    public void getSpamFilter(String userId, String emailId) {
        // The show-list methods use this stored id rather than their own argument.
        mEmailId = emailId;
        mUseCaseHandler.newUseCaseCall(new GetEmailSpamConfigUseCase(new APIAntiSpamConfigRepository(), userId, emailId))
                .execute(result ->
                        {
                            // Stored before the view is filled, so the change listeners fired
                            // during filling compare against this config.
                            mSpamFilterConfig = result.body();
                            mView.showSpamFilterData(mSpamFilterConfig);
                        }
                );
    }

    @Override
    public void updateSpamFilter(String userId, String emailId, SpamFilter request) {


        // Only this call is kept, which is why cancelRequest can cancel just the update.
        mUpdateUseCaseCall = mUseCaseHandler.newUseCaseCall(new UpdateSpamFilterConfigUseCase(new APIAntiSpamConfigRepository(), userId, emailId, request));
        mUpdateUseCaseCall.execute(
                result ->  mView.postDataAndBackToPreviousScreen(request));
    }

    @Override
    public void showListAuthorizedSender(String emailId) {
        AntiSpamEmailsFragment fragment = AntiSpamEmailsFragment.newInstance(AntiSpamEmailFilter.WHITE_FILTER, mSpamFilterConfig.getAllowedExpeditors(), mEmailId);
        new HomeFragmentTransaction(mActivity).add(fragment);
    }

    @Override
    public void showListBlockSender(String emailId) {
        AntiSpamEmailsFragment fragment = AntiSpamEmailsFragment.newInstance(AntiSpamEmailFilter.BLACK_FILTER, mSpamFilterConfig.getBlockedExpeditors(), mEmailId);
        new HomeFragmentTransaction(mActivity).add(fragment);
    }

    @Override
    public boolean isDataChanged(SpamFilter newSpamFilter) {
        // Returns false before any config has loaded; otherwise the result depends on
        // SpamFilter.equals.
        return mSpamFilterConfig != null && !mSpamFilterConfig.equals(newSpamFilter);
    }

    @Override
    public void cancelRequest() {
        if(mUpdateUseCaseCall != null) {
            mUpdateUseCaseCall.cancel();
        }
    }
}
