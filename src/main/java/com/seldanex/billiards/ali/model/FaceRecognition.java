/*
 * Runs face verification through RPSDK: a token is fetched from the server for the account,
 * RPSDK.start is run with it, the audit result is shown as a tip, and results or errors reach a
 * caller-supplied Observer. startFace joins a bonus-qualification request, the token request, the
 * SDK run and a second subscription to the qualification request into one RxJava stream.
 * faceRecognition runs only the token and SDK steps, and the two private helpers each wrap a
 * single request through baseHttp.newSubscriber.
 */
package com.seldanex.billiards.ali.model;

import android.content.Context;

import com.alibaba.security.rp.RPSDK;
import com.seldanex.billiards.dialog.MsgTipManagerHelper;
import com.seldanex.billiards.dialog.authentication.MatchPlayerBonusTokenModel;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.logger.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class FaceRecognition {

    /**
     * 人脸识别:第一步验证资格
     */
    public <T> void startFace(Context mContext, String account, String matchId,
                              BaseHttp baseHttp, MsgTipManagerHelper msgTipManagerHelper, Observer<T> observer){
        // This observable is subscribed at the head of the chain and again by the last flatMap.
        Observable<MatchPlayerBonusTokenModel> checkBonusQualification = baseHttp.api.getMatchPlayerBonusToken(account,
                matchId);

        // RxJava honors the subscribeOn nearest the source, so the first request subscribes on the
        // io scheduler and the later subscribeOn calls do not move it; each observeOn switches
        // threads for the steps after it, and each flatMap starts only once the step before it
        // emits, without using the qualification result itself.
        checkBonusQualification.subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(s -> {

                })
                .observeOn(Schedulers.io())
                .flatMap(s -> baseHttp.api.payAliYunToken(account))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(s -> {

                })
                .observeOn(Schedulers.io())
                .flatMap(s -> new Observable<String>() {
                    // Wraps the callback-based SDK in an Observable so its result can continue the
                    // chain; the cast requires the token response to be a TokenModel.
                    @Override
                    protected void subscribeActual(Observer<? super String> observer) {
                        // The Observer contract needs onSubscribe before any onNext.
                        observer.onSubscribe(Disposables.empty());
                        RPSDK.start(((TokenModel) s).getToken(), mContext, new RPSDK.RPCompletedListener() {
                            @Override
                            public void onAuditResult(RPSDK.AUDIT audit) {
                                LogUtil.e("MainViewModel", "" + audit);
                                // Every listed audit outcome goes through the success tip,
                                // failure, cancellation and exception included; any other value
                                // shows no tip.
                                if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                                    msgTipManagerHelper.showMsgTipManagerSuccess("认证通过");
                                } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                                    msgTipManagerHelper.showMsgTipManagerSuccess("认证不通过");
                                } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                                    msgTipManagerHelper.showMsgTipManagerSuccess("用户取消");
                                } else if (audit == RPSDK.AUDIT.AUDIT_EXCEPTION) {
                                    msgTipManagerHelper.showMsgTipManagerSuccess("系统异常");
                                }
                                // Emits the audit's string form and completes, so the following
                                // flatMap runs once.
                                observer.onNext("" + audit);
                                observer.onComplete();
                            }
                        });

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(s -> {

                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object o) throws Exception {
                        // Returns the same observable built at the start, so the qualification
                        // request is subscribed a second time after the SDK finishes.
                        return checkBonusQualification;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(baseHttp.newSubscriber(new Consumer<String>() {
                    // The final value goes to this empty callback, so on this path the caller's
                    // observer is reached only through onError.
                    @Override
                    public void accept(String integer) throws Exception {

                    }
                }, new BaseHttp.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }
                }));
    }

    /**
     * 人脸识别
     */
    public <T> void faceRecognition(Context mContext, String account, BaseHttp baseHttp, MsgTipManagerHelper msgTipManagerHelper, Observer<T> observer){
        // A single token request whose success starts the SDK with the returned token.
        baseHttp.api.payAliYunToken(account)
                .subscribe(baseHttp.newSubscriber(new Consumer<TokenModel>() {
                    @Override
                    public void accept(TokenModel tokenModel) throws Exception {
                        RPSDK.start(tokenModel.getToken(), mContext, new RPSDK.RPCompletedListener() {
                            @Override
                            public void onAuditResult(final RPSDK.AUDIT audit) {
                                LogUtil.e("MainViewModel", "" + audit);
                                if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                                    msgTipManagerHelper.showMsgTipManagerSuccess("认证通过");
                                } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                                    msgTipManagerHelper.showMsgTipManagerSuccess("认证不通过");
                                } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                                    msgTipManagerHelper.showMsgTipManagerSuccess("用户取消");
                                } else if (audit == RPSDK.AUDIT.AUDIT_EXCEPTION) {
                                    msgTipManagerHelper.showMsgTipManagerSuccess("系统异常");
                                }

                                // Unchecked cast: the observer receives the TokenModel whatever T
                                // is, and no onComplete follows, so the caller cannot wait on
                                // completion.
                                observer.onNext((T) tokenModel);

                            }
                        });
                    }
                }, new BaseHttp.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        // Request errors are forwarded as-is; SDK outcomes never reach onError.
                        observer.onError(e);
                    }
                }));


    }

    /**
     * 校验奖金资格
     */
    private <T> void  checkBonusQualification(BaseHttp baseHttp, String account, String matchId, Observer<T> observer){
        // Passes the server's string reply to the observer, again through an unchecked cast to T.
        baseHttp.api.getMatchPlayerBonusToken(account,matchId)
                .subscribe(baseHttp.newSubscriber(new Consumer<String>() {
                    @Override
                    public void accept(String tokenModel) throws Exception {
                        observer.onNext((T) tokenModel);
                    }
                }, new BaseHttp.OnError() {
                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }
                }));


    }
    /**
     * 身份证信息
     */
    private <T> void upFaceRecognition(String ticketId, String useraccount, BaseHttp baseHttp, Observer<T> observer){
        // Sends the ticket id with an empty third argument; both the reply and any error end in
        // empty callbacks.
        baseHttp.api.getUserIdCardInfo(useraccount,ticketId,"")
                .subscribe(baseHttp.newSubscriber(new Consumer<String>() {
                    @Override
                    public void accept(String tokenModel) throws Exception {

                    }
                }, new BaseHttp.OnError() {
                    @Override
                    public void onError(Throwable e) {

                    }
                }));


    }





}
