/*
 * Connects the communication view to two use cases through the handler inherited from
 * AbsPresenter. getShowFullNumber reads the current flag and passes the response body to
 * showCurrentStage. updateConfiguration sends the new flag and, on success, calls onUpdateSuccess.
 * Only onSuccess is overridden in these listeners.
 */
package com.melvelia.nem.ui.productdetail.voip.communication

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.voip.communication.domain.GetShowFullNumberUseCase
import com.melvelia.nem.ui.productdetail.voip.communication.domain.GetShowNumberRepositoryImpl
import com.melvelia.nem.ui.productdetail.voip.communication.domain.RepositoryImplementation
import com.melvelia.nem.ui.productdetail.voip.communication.domain.ShowNumberRequest
import com.melvelia.nem.ui.productdetail.voip.communication.domain.UpdateShowFullNumberUsecase
import com.melvelia.nem.usecase.Response

class CommunicationPresenter(view: CommunicationContract.View, fragment: AbsFragment)
    : AbsPresenter<CommunicationContract.View>(view, fragment), CommunicationContract.Presenter {

    override fun getShowFullNumber(request: ProductDetailRequest) {
        // Builds a new use case and repository on every call, so repeated calls, such as retries,
        // share no state.
        mUseCaseHandler.newUseCaseCall(
                GetShowFullNumberUseCase(
                        GetShowNumberRepositoryImpl(),
                        request))
                .execute(object : Response.Listener<retrofit2.Response<Boolean>> {
                    override fun onSuccess(response: retrofit2.Response<Boolean>) {
                        // The body is passed on as is. If it is null, the view's showCurrentStage
                        // throws.
                        mView.showCurrentStage(response.body())
                    }
                })
    }

    override fun updateConfiguration(request: ProductDetailRequest, isShowFullNumber: Boolean) {
        // The chosen value is wrapped in a ShowNumberRequest as the update payload, alongside the
        // product request that identifies the target.
        mUseCaseHandler.newUseCaseCall(
                UpdateShowFullNumberUsecase(
                        RepositoryImplementation(),
                        request,
                        ShowNumberRequest(isShowFullNumber)))
                .execute(object : Response.Listener<retrofit2.Response<Void>> {
                    override fun onSuccess(response: retrofit2.Response<Void>) {
                        // The reply carries no body, so the value captured from the argument is
                        // what gets reported back. For example, passing false leads to
                        // onUpdateSuccess(false).
                        mView.onUpdateSuccess(isShowFullNumber)
                    }
                })
    }
}
