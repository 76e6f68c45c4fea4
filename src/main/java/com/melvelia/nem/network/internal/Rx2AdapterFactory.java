/*
 * Makes every RxJava 2 call type that Retrofit builds report its failures as a RetrofitError. The
 * factory passes each request type to the stock RxJava 2 adapter factory and wraps the adapter it
 * returns. When a call is adapted, the wrapper attaches an error handler to the resulting Single,
 * Observable, Flowable or Completable. That handler swaps the upstream throwable for a
 * RetrofitError chosen by asRetrofitException. Successful emissions pass through untouched, and
 * the Retrofit instance is kept so HTTP errors can later convert their error bodies.
 */
package com.melvelia.nem.network.internal;

import com.melvelia.nem.network.internal.exceptions.RetrofitError;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;

import org.reactivestreams.Publisher;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * A CallAdapter that handles errors returned by the backend and converts them to a
 * {@link RetrofitError} which the Rx stream will send down through {@code onError}.
 */
public class Rx2AdapterFactory extends CallAdapter.Factory {

  /**
   * The stock factory builds all the streams; this class only decorates what it produces.
   */
  private final RxJava2CallAdapterFactory mOriginal;

  private Rx2AdapterFactory() {
    mOriginal = RxJava2CallAdapterFactory.create();
  }

  public static CallAdapter.Factory create() {
    return new Rx2AdapterFactory();
  }

  @Override
  public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
    // The stock adapter is looked up for each request type and then wrapped. The raw wrapper type
    // lets its Object result stand in for any adapted type.
    return new RxCallAdapterWrapper(retrofit, mOriginal.get(type, annotations, retrofit));
  }

  private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {

    private final Retrofit mRetrofit;
    private final CallAdapter<R, Object> mWrappedCallAdapter;

    RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<R, Object> wrapped) {
      mRetrofit = retrofit;
      mWrappedCallAdapter = wrapped;
    }

    @Override
    public Type responseType() {
      return mWrappedCallAdapter.responseType();
    }

    @Override
    public Object adapt(Call<R> call) {
      // A value matches at most one of the four Rx types. Any other adapted type is returned as it
      // is, with its errors left unmapped.
      Object object = mWrappedCallAdapter.adapt(call);
      if (object instanceof Single) {
        return ((Single) object).onErrorResumeNext(new Function<Throwable, SingleSource>() {
          @Override
          public SingleSource apply(Throwable throwable) throws Exception {
            return Single.error(asRetrofitException(throwable));
          }
        });
      }
      if (object instanceof Observable) {
        return ((Observable) object).onErrorResumeNext(new Function<Throwable, ObservableSource>() {
          @Override
          public ObservableSource apply(Throwable throwable) throws Exception {
            return Observable.error(asRetrofitException(throwable));
          }
        });
      }
      if (object instanceof Flowable) {
        return ((Flowable) object).onErrorResumeNext(new Function<Throwable, Publisher>() {
          @Override
          public Publisher apply(Throwable throwable) throws Exception {
            return Flowable.error(asRetrofitException(throwable));
          }
        });
      }

      if (object instanceof Completable) {
        return ((Completable) object).onErrorResumeNext(it -> Completable.error(asRetrofitException(it)));
      }
      return object;
    }

    /**
     * Picks the error kind from the throwable. An HttpException with status 401 becomes a token
     * error, and any other HttpException (say 404 or 500) becomes an HTTP error carrying the
     * Retrofit instance. An IOException, such as a timeout, becomes a network error, and anything
     * else becomes an unexpected error.
     */
    private RetrofitError asRetrofitException(Throwable throwable) {
      if (throwable instanceof HttpException) {
        // We had non-200 http error
        HttpException httpException = (HttpException) throwable;
        Response response = httpException.response();
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
          // The reported URL comes from the final raw request on the OkHttp response.
          return RetrofitError.tokenError(response.raw().request().url().toString(), response);
        }
        return RetrofitError.httpError(response.raw().request().url().toString(), response, mRetrofit);
      }
      if (throwable instanceof IOException) {
        return RetrofitError.networkError((IOException) throwable);
      }

      // We don't know what happened. We need to simply convert to an unknown error
      return RetrofitError.unexpectedError(throwable);
    }
  }
}
