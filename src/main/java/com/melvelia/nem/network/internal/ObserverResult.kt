package com.melvelia.nem.network.internal

import com.melvelia.nem.network.internal.exceptions.RetrofitError

/**
 * Callbacks for the result or the error of a network call.
 */
interface ObserverResult {
    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface ObserverSuccess<T> {
        fun onResult(result: T)
    }

    fun interface ObserverError {
        fun onError(retrofitError: RetrofitError)
    }
}
