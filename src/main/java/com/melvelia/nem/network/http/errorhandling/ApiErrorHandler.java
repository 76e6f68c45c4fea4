/*
 * One step of the error chain; returning true means the error is handled and later handlers are
 * skipped.
 */
package com.melvelia.nem.network.http.errorhandling;

import com.melvelia.nem.usecase.UseCase;

interface ApiErrorHandler {

    boolean handleError(Throwable e, UseCase uc);
}
