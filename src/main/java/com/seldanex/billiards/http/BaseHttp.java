/*
 * Builds RxJava Observers that deliver ApiImpl results to caller callbacks and route failures.
 * Each Observer adds its Disposable to the shared compositeDisposable on subscribe, passes each
 * value to mOnNext, and runs the optional Action on completion. newSubscriber splits errors:
 * APIException goes to the per-call OnError, while connection, timeout and other failures go to
 * the HttpInterface held by this object. newSubscriberWithAllError sends every error to OnError
 * instead.
 */
package com.seldanex.billiards.http;

import com.seldanex.billiards.http.Api.APIException;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class BaseHttp {
    /**
     * Shared by every Observer made here. Nothing in this class disposes it, so the owner must
     * clear or dispose it to drop pending subscriptions.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public ApiImpl api = new ApiImpl();

    /**
     * 请求异常回调(比如ConnectException)
     */
    public void setHttpInterface(HttpInterface httpInterface) {
        this.httpInterface = httpInterface;
    }

    /**
     * Null unless set. Every use is null-checked, so without it non-API errors are only printed.
     */
    private HttpInterface httpInterface;

    public BaseHttp() {
        this(null);
    }

    public BaseHttp(HttpInterface httpInterface) {
        this.httpInterface = httpInterface;
    }

    /**
     * 统一处理订阅过程
     */
    public <T> Observer newSubscriber(final Consumer<? super T> mOnNext) {
        return newSubscriber(mOnNext, null, null);
    }

    public <T> Observer newSubscriber(final Consumer<? super T> mOnNext, OnError onError) {
        return newSubscriber(mOnNext, onError, null);
    }

    public <T> Observer newSubscriber(final Consumer<? super T> mOnNext, final OnError onError, final Action onComplete) {
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(T t) {
                // A throw from mOnNext, including a null mOnNext, is printed and swallowed.
                // onError is not called.
                try {
                    mOnNext.accept(t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only APIException reaches the caller's OnError. Connection, timeout and any
                // other Throwable go to httpInterface and never to onError.
                if (e instanceof APIException) {
                    if ("0".equals(((APIException) e).getState())) {
                    }
                    if (onError != null) {
                        onError.onError(e);
                    }
                } else if (e instanceof ConnectException) {
                    if (httpInterface != null) {
                        httpInterface.onErrorConnectException(e);
                    }
                } else if (e instanceof SocketTimeoutException) {
                    if (httpInterface != null) {
                        httpInterface.onErrorSocketTimeoutException(e);
                    }
                } else {
                    if (httpInterface != null) {
                        httpInterface.onErrorOtherException(e);
                    }
                }
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                // A null onComplete means completion is ignored, and a throw from it is printed,
                // not propagated.
                try {
                    if (onComplete != null) {
                        onComplete.run();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 所有异常都回调到这里
     *
     * @param mOnNext
     * @param onError
     * @param <T>
     * @return
     */
    public <T> Observer newSubscriberWithAllError(final Consumer<? super T> mOnNext, final OnError onError) {
        return newSubscriberWithAllError(mOnNext, onError, null);
    }

    public <T> Observer newSubscriberWithAllError(final Consumer<? super T> mOnNext, final OnError onError, final Action onComplete) {
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(T t) {
                try {
                    mOnNext.accept(t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Every failure, including ConnectException and SocketTimeoutException, goes to
                // onError; httpInterface is not consulted here.
                if (onError != null) {
                    onError.onError(e);
                }
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                try {
                    if (onComplete != null) {
                        onComplete.run();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }


    public interface OnError {
        void onError(Throwable error);
    }

}
