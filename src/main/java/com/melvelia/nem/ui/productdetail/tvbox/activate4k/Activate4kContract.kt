/*
 * Declares the two-way contract between the 4K activation screen and its presenter: one request
 * call and two outcome callbacks.
 */
package com.melvelia.nem.ui.productdetail.tvbox.activate4k

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest

interface Activate4kContract {
    interface View {
        fun onActivationSuccess()
        fun onActivationFail()
    }

    interface Presenter {
        fun activate4KProfile(request: ProductDetailRequest)
    }
}
