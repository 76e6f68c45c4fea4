/*
 * Base for handlers that deal with exactly one exception class and pass only that class on to
 * their subclass.
 */
package com.melvelia.nem.network.http.errorhandling;

import com.melvelia.nem.usecase.UseCase;

abstract class AbsErrorHandler<T extends Throwable> implements ApiErrorHandler {

    private Class<T> errorClazz;

    AbsErrorHandler(Class<T> errorClazz) {
        this.errorClazz = errorClazz;
    }

    @Override
    public boolean handleError(Throwable e, UseCase uc) {
        // Uses getClass() equality, not instanceof, so subclasses of errorClazz fall through. The
        // cast cannot fail once the classes match.
        return e.getClass() == errorClazz && handleSpecificError(errorClazz.cast(e), uc);
    }

    protected abstract boolean handleSpecificError(T e, UseCase uc);
}
