/*
 * Wraps an I/O failure as a UseCaseException so network errors follow the use-case error path.
 */
package com.melvelia.nem.network.http;

import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

public class HttpIOException extends UseCaseException {
    public HttpIOException(IOException e) {
        super(e);
    }

}
