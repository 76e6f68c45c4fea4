/*
 * Declares the two sides of the blocked-numbers screen. The presenter loads the blocked numbers,
 * deletes a chosen set, refreshes contact names and stops progress. The view is a Screen that
 * shows the response, the reformatted list and a message after a successful deletion.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.BlockNumber
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.BlockNumberResponse
import com.melvelia.nem.usecase.Screen

class VoIPBlockedNumbersContract {

    interface Presenter {
        fun getBlockedNumbers(request: ProductDetailRequest)
        fun deleteBlockedNumbers(productDetailRequest: ProductDetailRequest, numbers: List<BlockNumber>)
        fun stopProgressIfNeeded()
        fun refreshContactName(blockedNumbers: List<BlockNumber>?)
    }

    interface View : Screen {
        fun showBlockedNumbers(blockNumberResponse: BlockNumberResponse)
        fun showBlockedFormattedNumbers(numbers: List<BlockNumber>?)
        fun showDeleteBlockedNumberSuccessMessage()
    }
}
