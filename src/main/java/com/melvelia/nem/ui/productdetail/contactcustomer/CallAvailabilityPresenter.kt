/*
 * Fetches the server time by running GetServerTimeUsecase through the inherited use-case handler,
 * then forwards the resulting Date to the view's refreshCurrentTime. Only a listener for the Date
 * result is registered here.
 */
package com.melvelia.nem.ui.productdetail.contactcustomer

import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.common.servertime.GetServerTimeUsecase
import com.melvelia.nem.ui.splash.APIStatic
import com.melvelia.nem.usecase.Response
import java.util.Date

class CallAvailabilityPresenter(view: CallAvailabilityContract.View, fragment: AbsFragment)
    : AbsPresenter<CallAvailabilityContract.View>(view, fragment), CallAvailabilityContract.Presenter {

    override fun getServerTime() {
        mUseCaseHandler.newUseCaseCall(GetServerTimeUsecase(APIStatic()))
                .execute(Response.Listener<Date> {
                    mView.refreshCurrentTime(it)
                })
    }
}
