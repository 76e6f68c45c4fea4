/*
 * Starts a line migration. migrateContract builds a MigrateMobileLineUseCase over a new
 * APIMobileDetailRepository with the four values and runs it through the inherited
 * mUseCaseHandler. Only the success callback is supplied here.
 */
package com.melvelia.nem.ui.productdetail.mobile.migrationofferconfirmation

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productdetail.mobile.detail.APIMobileDetailRepository
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.MigrateMobileLineUseCase
import com.melvelia.nem.usecase.Response

class MobileMigrationOfferConfirmationPresenter(view: MobileMigrationOfferConfirmationContract.View, fragment: AbsFragment) : AbsPresenter<MobileMigrationOfferConfirmationContract.View>(view, fragment), MobileMigrationOfferConfirmationContract.Presenter {

    override fun migrateContract(userId: String, refContract: String, offerCode: String, optionCode: String) {
        val migrateMobileLineUseCase = MigrateMobileLineUseCase(APIMobileDetailRepository(), userId, refContract, offerCode, optionCode)
        mUseCaseHandler.newUseCaseCall(migrateMobileLineUseCase)
                .execute(object : Response.Listener<retrofit2.Response<Void>> {
                    // Any successful Retrofit response tells the view to show its success dialog;
                    // the Void body is not read.
                    override fun onSuccess(result: retrofit2.Response<Void>) {
                        mView.successAndBackToOfferDetailScreen()
                    }
                })

    }
}
