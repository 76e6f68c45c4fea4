package com.melvelia.nem.network.internal.exceptions;

/** Base of the errors delivered to the Rx streams of the API calls. */
public class ApiException extends RuntimeException {

  public ApiException(String message, Throwable cause) {
    super(message, cause);
  }
}
