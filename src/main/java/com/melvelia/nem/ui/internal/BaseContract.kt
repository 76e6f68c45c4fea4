/*
 * Declares the presenter teardown call and the view callbacks for a request starting and a network
 * failure.
 */
package com.melvelia.nem.ui.internal

import com.melvelia.nem.network.internal.exceptions.RetrofitError

interface BaseContract {
    interface BasePresenter {
        fun destroy()
    }

    interface BaseView {
        fun onPerformRequest()

        fun onNetworkError(retrofitError: RetrofitError)
    }
}
