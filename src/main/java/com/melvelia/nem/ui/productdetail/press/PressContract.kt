/*
 * Pairs a presenter that loads press-product details for a ProductDetailRequest with a view that
 * shows the resulting PressProduct.
 */
package com.melvelia.nem.ui.productdetail.press

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.press.domain.data.PressProduct

interface PressContract {
    interface Presenter {
        fun getPressProductDetail(request: ProductDetailRequest)
    }

    interface View {
        fun displayMainScreen(pressProduct: PressProduct)
    }
}
