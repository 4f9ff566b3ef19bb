/*
 * Adapts a Retrofit Call into an RxJava Observable. Factory claims return types whose raw type is
 * RxCall and wraps each Call, and every subscription clones that Call and executes it
 * synchronously on the subscribing thread. The Disposable given to the observer cancels the clone,
 * and each later step checks it, so nothing is emitted after disposal. A subscriber therefore gets
 * either one body followed by completion, or one error.
 */
package rx.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The call type of ApiService: an Observable that runs its HTTP call on the subscribing thread and
 * emits the parsed body once. A non-2xx answer or an empty body is an error.
 */
public final class RxCall<T> extends Observable<T> {

    private final Call<T> call;

    RxCall(Call<T> call) {
        this.call = call;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Cloning gives each subscriber a fresh call, since a Retrofit Call can be executed only
        // once.
        Call<T> running = call.clone();
        Disposable disposable = new Disposable() {
            @Override
            public void dispose() {
                running.cancel();
            }

            @Override
            public boolean isDisposed() {
                return running.isCanceled();
            }
        };
        observer.onSubscribe(disposable);
        // The observer may dispose inside onSubscribe; in that case the request is never started.
        if (disposable.isDisposed()) {
            return;
        }
        T body;
        try {
            Response<T> response = running.execute();
            body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new HttpException(response);
            }
        } catch (Throwable t) {
            // Errors that arrive after disposal, such as those from cancelling the running call,
            // are dropped.
            if (!disposable.isDisposed()) {
                observer.onError(t);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onNext(body);
            observer.onComplete();
        }
    }

    /** Lets Retrofit return RxCall from ApiService methods. */
    public static final class Factory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, java.lang.annotation.Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != RxCall.class) {
                return null;
            }
            // For a declared RxCall<User> this yields User, the type that Retrofit's converter
            // produces for the body.
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, RxCall<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public RxCall<Object> adapt(Call<Object> call) {
                    return new RxCall<>(call);
                }
            };
        }
    }
}
