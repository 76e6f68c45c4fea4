/*
 * Pairs a view contract that shows the rechargeable list with a presenter contract that has no
 * members.
 */
package com.melvelia.nem.ui.productdetail.mobile.recharge

interface MobileRechargeContract {

    interface View {
        fun showListOfRechargable()
    }

    interface Presenter {

    }
}
