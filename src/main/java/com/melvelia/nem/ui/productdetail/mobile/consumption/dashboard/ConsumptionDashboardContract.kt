/*
 * Defines the presenter and view pair for the consumption dashboard: the presenter is asked to
 * load a product's mobile detail for a user, and the view either shows it or refreshes it.
 */
package com.melvelia.nem.ui.productdetail.mobile.consumption.dashboard

import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileDetailProduct

interface ConsumptionDashboardContract {

    interface Presenter {

        /**
         * Takes both the user id and the product id, so callers must supply the current user along
         * with the product.
         */
        fun getMobileDetail(userId: String, productId: String)
    }

    interface View {
        /*
        * Showing mobile detail information
        */
        fun showConsumptionDetail(mobileDetail: MobileDetailProduct?)

        /*
        * Refresh the data of consumption detail
        */
        fun refreshConsumptionDetail(mobileDetail: MobileDetailProduct?)
    }
}
