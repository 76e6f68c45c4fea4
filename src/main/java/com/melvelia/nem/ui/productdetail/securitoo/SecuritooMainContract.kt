/*
 * Pairs the Securitoo screen's roles: the presenter takes product and dashboard requests, and the
 * view receives a product to show or a URL to open.
 */
package com.melvelia.nem.ui.productdetail.securitoo

import com.melvelia.nem.ui.productdetail.securitoo.domain.SecuritooProductResponse

class SecuritooMainContract {

    interface View {
        fun showProduct(product: SecuritooProductResponse)
        fun openWebPage(url: String)
    }

    interface Presenter {
        fun getSecuritooProduct(userId: String, productId: String)
        fun getSSODashboard(userId: String, productId: String, productType: String)
    }
}
