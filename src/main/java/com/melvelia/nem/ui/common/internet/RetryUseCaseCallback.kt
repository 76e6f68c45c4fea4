/*
 * Reruns the use case of the given class once connectivity returns.
 */
package com.melvelia.nem.ui.common.internet

interface RetryUseCaseCallback {
    fun retryUseCase(failedUseCase: Class<*>)
}
