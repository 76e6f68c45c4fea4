/*
 * Drives the blocked-numbers screen: it fetches the list for a product, deletes a selection and
 * then refetches, and fills in contact names for numbers. Each action runs as a use case through
 * the inherited use-case handler and passes its result to the view. Only the name lookup keeps its
 * call in a field, so a new lookup or stopProgressIfNeeded can cancel the one still running. Fetch
 * and delete calls are not kept, so nothing here can cancel them.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.BlockNumber
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.BlockNumberResponse
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.UpdateNumberNameUseCase
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.delete.DeleteBlockedNumberRepositoryImpl
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.delete.DeleteBlockedNumberRequest
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.delete.DeleteBlockedNumberUsecase
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.get.GetBlockedNumbersRepositoryImpl
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.get.GetBlockedNumbersUseCase
import com.melvelia.nem.usecase.Response
import com.melvelia.nem.usecase.UseCaseCall
import com.melvelia.nem.utils.PermissionUtil

class VoIPBlockedNumbersPresenter(view: VoIPBlockedNumbersContract.View, fragment: AbsFragment) : AbsPresenter<VoIPBlockedNumbersContract.View>(view, fragment), VoIPBlockedNumbersContract.Presenter {
    /**
     * Holds the current contact-name lookup; it stays null until a lookup first starts with a list
     * and the permission granted.
     */
    private var updateContactNameUseCaseCall: UseCaseCall<List<BlockNumber>>? = null

    override fun refreshContactName(blockedNumbers: List<BlockNumber>?) {
        // Without a list or the contact-read permission nothing runs and the view is not called.
        if (blockedNumbers != null && PermissionUtil.isReadContactPermissionGranted(mActivity)) {
            // Cancels a lookup still in flight so its older result cannot reach the view after
            // this newer list.
            if (updateContactNameUseCaseCall != null) {
                updateContactNameUseCaseCall!!.cancel()
            }
            updateContactNameUseCaseCall = mUseCaseHandler.newUseCaseCall(UpdateNumberNameUseCase(mActivity, blockedNumbers))
            // Runs without a progress indicator; the use case hands back the list it was given
            // with names set, copied into a mutable list for the view.
            updateContactNameUseCaseCall?.doNotShowProgress()?.execute(object : Response.Listener<List<BlockNumber>> {
                override fun onSuccess(result: List<BlockNumber>) {
                    mView.showBlockedFormattedNumbers(result.toMutableList())
                }
            })
        }
    }

    override fun getBlockedNumbers(request: ProductDetailRequest) {
        mUseCaseHandler.newUseCaseCall(GetBlockedNumbersUseCase(GetBlockedNumbersRepositoryImpl(), request)).execute(object : Response.Listener<retrofit2.Response<BlockNumberResponse>> {
            override fun onSuccess(result: retrofit2.Response<BlockNumberResponse>) {
                // A response without a body, as Retrofit gives for an error status, is dropped and
                // the view is not updated.
                if(result.body() != null) {
                    mView.showBlockedNumbers(result.body()!!)
                }
            }
        })
    }

    override fun stopProgressIfNeeded() {
        updateContactNameUseCaseCall?.cancel()
    }

    override fun deleteBlockedNumbers(productDetailRequest: ProductDetailRequest, numbers : List<BlockNumber>) {
        // Only the number strings are sent; status and name are dropped, e.g. entries with numbers
        // "A" and "B" give a request listing ["A", "B"].
        val list = numbers.map {it.numbers}.toList()
        val request = DeleteBlockedNumberRequest(list)
        mUseCaseHandler.newUseCaseCall(DeleteBlockedNumberUsecase(DeleteBlockedNumberRepositoryImpl(), productDetailRequest, request)).execute(object : Response.Listener<retrofit2.Response<Void>?> {
            override fun onSuccess(result: retrofit2.Response<Void>?) {
                // The list is fetched again from the server before the success message is shown;
                // result itself is not read.
                getBlockedNumbers(productDetailRequest)
                mView.showDeleteBlockedNumberSuccessMessage()
            }
        })
    }
}
