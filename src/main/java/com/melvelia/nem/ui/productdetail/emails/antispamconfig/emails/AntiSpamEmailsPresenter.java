/*
 * Carries out the list screen's actions. Each load or delete builds a use case with a new API
 * repository and runs it through mUseCaseHandler, and each result goes back to the view's
 * showEmails. Loading keeps the fetched SpamFilter and shows its allowed or blocked senders
 * depending on the filter. Deleting wraps the chosen emails in a DeleteEmailRequest and shows the
 * list the server returns. The add actions open the matching add screen through
 * HomeFragmentTransaction.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.APIAntiSpamConfigRepository;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.addemail.AntiSpamAddBlackEmailFragment;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.addemail.AntiSpamAddWhiteEmailFragment;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.domain.GetEmailSpamConfigUseCase;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.domain.DeleteBlockEmailUseCase;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.domain.DeleteWhiteEmailUseCase;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.domain.data.DeleteEmailRequest;
import com.melvelia.nem.ui.productdetail.emails.domain.data.SpamFilter;

import java.util.List;

public class AntiSpamEmailsPresenter extends AbsPresenter<AntiSpamEmailsContract.View>
        implements AntiSpamEmailsContract.Presenter {

    /**
     * Set by each load; nothing else in this class reads it.
     */
    private SpamFilter mSpamFilterConfig;

    AntiSpamEmailsPresenter(AntiSpamEmailsContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void getAntiSpamEmails(String userId, String emailId, AntiSpamEmailFilter emailFilter) {
        GetEmailSpamConfigUseCase useCase
                = new GetEmailSpamConfigUseCase(new APIAntiSpamConfigRepository(), userId, emailId);

        mUseCaseHandler.newUseCaseCall(useCase)
                .execute(response -> {
                    // Stored before the list is chosen: WHITE_FILTER shows getAllowedExpeditors,
                    // and any other filter shows getBlockedExpeditors.
                    mSpamFilterConfig = response.body();
                    if (emailFilter == AntiSpamEmailFilter.WHITE_FILTER) {
                        mView.showEmails(mSpamFilterConfig.getAllowedExpeditors());
                    } else {
                        mView.showEmails(mSpamFilterConfig.getBlockedExpeditors());
                    }
                });
    }

    @Override
    public void showAddWhiteEmail(String emailId) {
        AntiSpamAddWhiteEmailFragment fragment = AntiSpamAddWhiteEmailFragment.newInstance(emailId);
        new HomeFragmentTransaction(mActivity).add(fragment);
    }

    @Override
    public void showAddBlackEmail(String emailId) {
        AntiSpamAddBlackEmailFragment fragment = AntiSpamAddBlackEmailFragment.newInstance(emailId);
        new HomeFragmentTransaction(mActivity).add(fragment);
    }

    @Override
    public void deleteWhiteEmails(String userId, String emailId, List<String> emails) {
        // The same DeleteEmailRequest type serves both lists; the use case class is what differs
        // between the two delete paths.
        DeleteEmailRequest request = new DeleteEmailRequest(emails);
        DeleteWhiteEmailUseCase deleteWhiteEmailUseCase
                = new DeleteWhiteEmailUseCase(new APIDeleteEmailRepository(), userId, emailId, request);

        mUseCaseHandler.newUseCaseCall(deleteWhiteEmailUseCase)
                .execute(response -> mView.showEmails(response.body()));
    }

    @Override
    public void deleteBlockEmails(String userId, String emailId, List<String> emails) {
        DeleteEmailRequest request = new DeleteEmailRequest(emails);
        DeleteBlockEmailUseCase deleteBlackEmailUseCase
                = new DeleteBlockEmailUseCase(new APIDeleteEmailRepository(), userId, emailId, request);

        // Same flow as the white list, through DeleteBlockEmailUseCase.
        mUseCaseHandler.newUseCaseCall(deleteBlackEmailUseCase)
                .execute(response -> mView.showEmails(response.body()));
    }
}
