/*
 * Pairs the parental control view and presenter. The presenter loads data for a user id, and the
 * view receives the resulting product.
 */
package com.melvelia.nem.ui.productdetail.parentalcontrol

import com.melvelia.nem.ui.productdetail.parentalcontrol.domain.data.ProductParentControl

interface ParentalControlMainContract {

    interface View {

        fun displayMainScreen(productParentControl: ProductParentControl)
    }

    interface Presenter {

        fun getInfos(userId: String)
    }

}
