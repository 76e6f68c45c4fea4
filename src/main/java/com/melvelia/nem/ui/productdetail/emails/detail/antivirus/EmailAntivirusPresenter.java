/*
 * Keeps the antivirus config loaded for the screen in mAntivirus and uses it three ways. It fills
 * the view after the get call, it is the baseline isDataChanged compares the switches against, and
 * it is the object passed to the view after an update succeeds. Only the update call is kept, in
 * mUpdateUseCaseCall, so cancelRequest can stop a pending update but not a pending load.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.antivirus;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.emails.detail.antivirus.domain.AntivirusRequestParameter;
import com.melvelia.nem.ui.productdetail.emails.detail.antivirus.domain.GetEmailAntivirusConfigUseCase;
import com.melvelia.nem.ui.productdetail.emails.detail.antivirus.domain.UpdateEmailAntivirusConfigUseCase;
import com.melvelia.nem.ui.productdetail.emails.domain.data.Antivirus;
import com.melvelia.nem.usecase.UseCaseCall;

import retrofit2.Response;

class EmailAntivirusPresenter
        extends AbsPresenter<EmailAntivirusContract.View>
        implements EmailAntivirusContract.Presenter {
    /**
     * Last loaded config; null until a load returns a body.
     */
    private Antivirus mAntivirus;
    private UseCaseCall<Response<Void>> mUpdateUseCaseCall;

    EmailAntivirusPresenter(EmailAntivirusContract.View view, AbsFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void getAntivirusConfig(AntivirusRequestParameter requestParameter) {
        GetEmailAntivirusConfigUseCase useCase =
                new GetEmailAntivirusConfigUseCase(new APIEmailAntivirusRepository(),
                        requestParameter);
        mUseCaseHandler.newUseCaseCall(useCase).execute(response -> {
            mAntivirus = response.body();
            // A null body leaves the view untouched and makes isDataChanged return false, so
            // submit stays disabled.
            if (mAntivirus != null) {
                mView.showAntivirusConfig(mAntivirus);
            }
        });
    }

    @Override
    public void updateAntivirusConfig(AntivirusRequestParameter requestParameter) {
        UpdateEmailAntivirusConfigUseCase useCase = new UpdateEmailAntivirusConfigUseCase(new APIEmailAntivirusRepository(),
                requestParameter);
        // Kept so cancelRequest can reach it; each update replaces the previous reference.
        mUpdateUseCaseCall = mUseCaseHandler.newUseCaseCall(useCase);
        mUpdateUseCaseCall.execute(response -> {
            // Only the active flag is copied from the request into the cached config before it is
            // handed to the view.
            mAntivirus.setActive(requestParameter.isActive());
            mView.postDataAndBackToPreviousScreen(mAntivirus);
        });
    }

    @Override
    public boolean isDataChanged(Antivirus currentData) {
        if (mAntivirus != null) {
            // The comparison relies on Antivirus.equals between the loaded config and the
            // switch-built object.
            return !mAntivirus.equals(currentData);
        } else {
            // Before any config has loaded, nothing counts as changed.
            return false;
        }
    }

    @Override
    public void cancelRequest() {
        // Nothing to cancel when no update has been started.
        if (mUpdateUseCaseCall != null) {
            mUpdateUseCaseCall.cancel();
        }
    }
}
