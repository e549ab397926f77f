/*
 * Turns raw server envelopes into typed RxJava streams and owns the one shared Retrofit instance.
 * Service interfaces come from create, which goes through getRetrofit. That method builds the
 * client lazily and rebuilds it whenever App's isLoadUrl flag is set, so a base URL change takes
 * effect on the next create. Callers compose applySchedulers onto a Response<T> stream, which runs
 * the call on the io scheduler, switches to the main thread, then runs flatResponse to emit the
 * payload or an APIException.
 */
package com.seldanex.billiards.http.RetrofitUtil;

import android.util.Log;

import com.seldanex.billiards.application.App;
import com.seldanex.billiards.http.Api.APIException;
import com.seldanex.billiards.http.Api.Response;
import com.seldanex.billiards.model.ToGrandWxModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {
    /**
     * Shared by all callers; null until the first getRetrofit call and replaced on each rebuild.
     */
    private static Retrofit retrofit = null;
    /**
     * 处理Response中返回结果
     * <p>
     * 1， 如果成功返回想要的Object
     * 2， 如果失败返回失败信息error和错误码errorCode
     *
     * @param response 网络请求返回的原始Response，如果需要获取Response中所有的数据，最外层数据需要封装
     * @param <T> 封装后的Response的类型，如果不需要获取Response中的其他数据（code/msg等），直接为想要返回的实体类
     * @return 返回处理后的结果，可能返回一个Observable中的onNext或者onError
     */
    public <T> Observable<T> flatResponse(final com.seldanex.billiards.http.Api.Response<T> response) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e) throws Exception {
                if (!e.isDisposed()) {
                    //先判断是否成功
                    if (!"1".equals(response.getState())) {//api state不为1即为失败
                        // The error text falls back from showMessage to context to an empty
                        // string; e.g. state "0" with showMessage "x" yields APIException("0",
                        // "x").
                        if (response.getShowMessage() != null) {//若提示语不为空则用提示语提示
                            e.onError(new APIException(response.getState(), response.getShowMessage()));
                        } else if (response.getContext() != null) {//提示语为空用错误语返回提示，方便日后排查
                            e.onError(new APIException(response.getState(), response.getContext()));
                        } else {
                            e.onError(new APIException(response.getState(), ""));
                        }
                        e.onComplete();
                        return;
                    }

                    //按优先顺序获取参数，均为空时返回空字符串
                    if (response.getContext() != null) {//获取模型
                        T t1 = (T) response.getContext();
                        e.onNext(t1);
                    } else if (response.getRowsData() != null && response.getReturnResult() != null){// 返回的重新拆分了 RowsData和ReturnResult
                        e.onNext((T) response);
                    }
                    else if (response.getRowsData() != null) {//获取列表数据
                        // A showMessage of "4000" or "NO_BILL" switches to emitting the whole
                        // Response instead of the list, so the caller can read both the rows and
                        // that marker.
                        if (response.getShowMessage() != null && ("4000".equals(response.getShowMessage())
                                || "NO_BILL".equals(response.getShowMessage()))) {
                            //若有账单返回提示语，当有待缴费账单时 RowsData不为空，故在此做提示语的存储
                            e.onNext((T) response);
                        } else {
                            T t2 = response.getRowsData();
                            e.onNext(t2);
                        }
                    } else if (response.getReturnResult() != null) {//获取键值对
                        if (response.getShowMessage() != null && ("4000".equals(response.getShowMessage()) || "NO_BILL".equals(response.getShowMessage()))) {
                            //当有待缴费账单时，返回全部的bean，至少成功账单取出的就不是二阶段的bean了，取出和提示语都要求
                            if (response.getReturnResult() instanceof ToGrandWxModel.ReturnResultBean) {
                                ToGrandWxModel.ReturnResultBean resultBean = (ToGrandWxModel.ReturnResultBean) response.getReturnResult();
                                resultBean.setShowMessage(response.getShowMessage());
                                e.onNext((T) resultBean);
                            } else {
                                e.onNext((T) response);
                            }
                        } else {
                            T t3 = response.getReturnResult();
                            e.onNext(t3);
                        }
                    } else if (response.getShowMessage() != null) {//返回提示语
                        T t4 = (T) response.getShowMessage();
                        e.onNext(t4);
                    } else if (response.getContext() != null) {//返回错误信息
                        T t5 = (T) response.getContext();
                        e.onNext(t5);
                    } else {//service未返回数据而Api client成功
                        // Success with no payload still emits one item, so every success branch
                        // calls onNext exactly once before onComplete.
                        T t6 = (T) "";
                        e.onNext(t6);
                    }
                    e.onComplete();
                }
            }
        });
    }


    /**
     * 统一线程处理
     *
     * @param <T> 指定的泛型类型
     * @return Transformer
     */
    protected <T> ObservableTransformer<com.seldanex.billiards.http.Api.Response<T>, T> applySchedulers() {
        return new ObservableTransformer<com.seldanex.billiards.http.Api.Response<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<com.seldanex.billiards.http.Api.Response<T>> upstream) {
                // subscribeOn puts the request on the io pool; observeOn comes before flatMap, so
                // flatResponse and all downstream callbacks run on the Android main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<Response<T>, ObservableSource<T>>() {
                            @Override
                            public ObservableSource<T> apply(Response<T> tResponse) throws Exception {
                                return flatResponse(tResponse);
                            }
                        });
            }
        };
    }

    public static Retrofit getRetrofit() {
        // Rebuilds when no instance exists yet or when isLoadUrl is set; clearing the flag at once
        // means one set causes one rebuild. Services created before a rebuild keep the old
        // instance.
        if (retrofit == null || App.getInstance().isLoadUrl) {
            if(App.getInstance().isLoadUrl) {
                App.getInstance().isLoadUrl = false;
            }
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // 不记录请求体，避免密码等敏感数据写入日志
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // add logging as last interceptor
            httpClient.addInterceptor(loggingInterceptor);
            // Connect, write and read each get their own 5 second limit; hitting one fails the
            // call with an IOException.
            httpClient.connectTimeout(5, TimeUnit.SECONDS);
            httpClient.writeTimeout(5, TimeUnit.SECONDS);
            httpClient.readTimeout(5, TimeUnit.SECONDS);

            OkHttpClient client = httpClient.build();
            
            Log.e("Retrofit-URL:",App.getInstance().BASE_URL);

            // Gson converts response bodies and the RxJava2 adapter lets service methods return
            // Observable, which applySchedulers expects.
            retrofit = new Retrofit.Builder().baseUrl(App.getInstance().BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8; a null body gives "" and a
     * write failure gives the literal text "did not work".
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Goes through getRetrofit on every call, so making a service may first trigger a rebuild.
     */
    public static <T> T create(final Class<T> service) {
        return getRetrofit().create(service);
    }

}
