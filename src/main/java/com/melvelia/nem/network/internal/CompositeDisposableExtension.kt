/*
 * Extends a nullable CompositeDisposable so a network Flowable reports to ObserverResult
 * callbacks, with its subscriber added to the composite so that clearing or disposing the
 * composite cancels the call.
 */
package com.melvelia.nem.network.internal

import com.melvelia.nem.network.internal.exceptions.RetrofitError

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber

/**
 * Subscribes to the given [Flowable] on [Schedulers.io], observes it on [AndroidSchedulers.mainThread]
 * and adds the resulting [DisposableSubscriber] to this [CompositeDisposable].
 *
 * The subscriber doesn't do anything on complete.
 */
fun <T> CompositeDisposable?.subscribe(flowable: Flowable<T>, observerSuccess: ObserverResult.ObserverSuccess<T>?, observerError: ObserverResult.ObserverError?) {
    // A null receiver returns before subscribing, so the flowable is never started and no callback
    // fires.
    val composite = this ?: return
    composite.add(flowable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSubscriber<T>() {
                override fun onNext(result: T) {
                    // Emissions reach the success callback only when one was given and the value
                    // is non-null; null items are dropped.
                    if (observerSuccess != null && result != null) {
                        observerSuccess.onResult(result)
                    }
                }

                override fun onError(error: Throwable) {
                    // Without an error callback the error is swallowed, and the subscriber
                    // receives nothing further after it.
                    if (observerError != null) {
                        observerError.onError(error as RetrofitError)
                    }
                }

                override fun onComplete() {

                }
            }))
}
