/*
 * Declares the view callback for a finished line migration and the presenter call that starts one.
 */
package com.melvelia.nem.ui.productdetail.mobile.migrationofferconfirmation

class MobileMigrationOfferConfirmationContract {

    interface View {

        fun successAndBackToOfferDetailScreen()
    }

    interface Presenter {

        fun migrateContract(userId: String, refContract: String, offerCode: String, optionCode: String)
    }
}
