/*
 * Checked error passed to Response.ErrorHandler; other exceptions arrive wrapped as its cause.
 */
package com.melvelia.nem.usecase;

public class UseCaseException extends Exception {
    protected UseCaseException() {
        super();
    }

    protected UseCaseException(Throwable e) {
        super(e);
    }
}
