package com.melvelia.nem.network.internal.exceptions;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Unified error for Rx calls. Kind selects which OnExceptionListener callback handleTechnicalError
 * invokes.
 */
public class RetrofitError extends ApiException {

  public interface OnExceptionListener {

    void onTokenHasExpired();

    void onNetworkNotAvailable();

    void onUnexpectedErrorMessage(String errorMessage);
  }

  /** Identifies the event kind which triggered a {@link RetrofitError}. */
  public enum Kind {
    /** An {@link IOException} occurred while communicating to the server. */
    NETWORK,

    /** A non-200 HTTP status code was received from the server. */
    HTTP,

    /**
     * An internal error occurred while attempting to execute a request or process a response.
     */
    UNEXPECTED,

    TOKEN_EXPIRED,
  }

  private final String mUrl;
  /**
   * Response and Retrofit are transient, so a deserialized instance has both null and
   * getErrorBodyAs returns null.
   */
  private final transient Response mResponse;
  private final Kind mKind;
  private final transient Retrofit mRetrofit;
  /**
   * HTTP status for HTTP and TOKEN_EXPIRED; 0 for NETWORK and UNEXPECTED.
   */
  private final int mCode;

  private RetrofitError(String message, String url, Response response, Kind kind, Throwable exception, int code,
                        Retrofit retrofit) {
    super(message, exception);
    this.mUrl = url;
    this.mResponse = response;
    this.mKind = kind;
    this.mCode = code;
    this.mRetrofit = retrofit;
  }

  public static RetrofitError httpError(String url, Response response, Retrofit retrofit) {
    // Message is status plus reason, for example "404 Not Found".
    String message = response.code() + " " + response.message();
    return new RetrofitError(message, url, response, Kind.HTTP, null, response.code(), retrofit);
  }

  public static RetrofitError tokenError(String url, Response response) {
    String message = response.code() + " " + response.message();
    return new RetrofitError(message, url, response, Kind.TOKEN_EXPIRED, null, response.code(), null);
  }

  public static RetrofitError networkError(IOException exception) {
    // No URL, response or code here; the message is the IOException's own message and may be null.
    return new RetrofitError(exception.getMessage(), null, null, Kind.NETWORK, exception, 0, null);
  }

  public static RetrofitError unexpectedError(Throwable exception) {
    return new RetrofitError(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, 0, null);
  }

  /**
   * Error body interpreted as {@code type} using the stored Retrofit instance's
   * response body converter.
   *
   * @return The converted object or null if there is none.
   * @throws IOException if unable to convert the body to the {@code type}.
   */
  public <T> T getErrorBodyAs(Class<T> type) throws IOException {
    // NETWORK and UNEXPECTED errors have no response, so they return null here, as does a response
    // without an error body.
    if (mResponse != null && mResponse.errorBody() != null) {
      Retrofit retrofit = mRetrofit;
      Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
      return converter.convert(mResponse.errorBody());
    }
    return null;
  }

  /** The request URL which produced the error. */
  public String getUrl() {
    return mUrl;
  }

  /** Response object containing status code, headers, body, etc. */
  public Response getResponse() {
    return mResponse;
  }

  /** The event kind which triggered this error. */
  public Kind getKind() {
    return mKind;
  }

  public int getCode() {
    return mCode;
  }

  /**
   * NETWORK and TOKEN_EXPIRED go to their own callbacks and return early. HTTP and UNEXPECTED both
   * end in onUnexpectedErrorMessage.
   */
  public void handleTechnicalError(OnExceptionListener exceptionListener) {
    String errorMessage = null;

    if (mKind == Kind.NETWORK) {
      exceptionListener.onNetworkNotAvailable();
      return;
    }

    if (mKind == Kind.HTTP) {
      int subEndIndex = mUrl.length();
      if (mUrl.contains("?")) {
        subEndIndex = mUrl.indexOf('?');
      }
      // If the last '/' falls inside the query, no segment is taken and only the message is used.
      if (mUrl.lastIndexOf('/') < subEndIndex) {
        errorMessage = mUrl.substring(mUrl.lastIndexOf('/') + 1,
                subEndIndex) + ": " +  getMessage();
      } else {
        errorMessage = getMessage();
      }
    } else if (mKind == Kind.TOKEN_EXPIRED) {
      exceptionListener.onTokenHasExpired();
      return;
    } else {
      errorMessage = getMessage();
    }

    exceptionListener.onUnexpectedErrorMessage(errorMessage);
  }
}
