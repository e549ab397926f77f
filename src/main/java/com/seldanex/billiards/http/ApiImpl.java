/*
 * Wraps each endpoint of the Api interface in a method that returns an RxJava Observable of the
 * decoded result. Every method follows the same path: it gets an Api instance through the
 * inherited create(Api.class), calls the matching endpoint with its arguments, and passes the
 * resulting Observable<Response<T>> through the inherited applySchedulers() transformer. For the
 * typed methods, that transformer yields Observable<T>. A few methods reshape their input first:
 * passwords are digested with MD5Util, files are wrapped as multipart parts, and a RegisterOfThird
 * bean is unpacked into separate fields. No request state is kept between calls; BaseHttp holds
 * one instance and supplies the Observers that consume the results.
 */
package com.seldanex.billiards.http;

import com.google.gson.JsonElement;
import com.seldanex.billiards.ali.model.TokenModel;
import com.seldanex.billiards.dialog.authentication.CodeMoneyModel;
import com.seldanex.billiards.dialog.authentication.MatchPlayerBonusTokenModel;
import com.seldanex.billiards.http.Api.Api;
import com.seldanex.billiards.http.Api.Response;
import com.seldanex.billiards.http.RetrofitUtil.RetrofitUtil;
import com.seldanex.billiards.model.AgainstChampionshipModel;
import com.seldanex.billiards.model.AgainstPlayerInfoModel;
import com.seldanex.billiards.model.AgainstSweetSixteenModel;
import com.seldanex.billiards.model.AllGroupModel;
import com.seldanex.billiards.model.BadgeModel;
import com.seldanex.billiards.model.BallFootModel;
import com.seldanex.billiards.model.BallMyeventModel;
import com.seldanex.billiards.model.BillInfoV3;
import com.seldanex.billiards.model.CheckWxBind;
import com.seldanex.billiards.model.HallInformation;
import com.seldanex.billiards.model.LoginModel;
import com.seldanex.billiards.model.Match;
import com.seldanex.billiards.model.MatchCommentModel;
import com.seldanex.billiards.model.MatchInfo;
import com.seldanex.billiards.model.MatchInfoModel;
import com.seldanex.billiards.model.MatchPlayer;
import com.seldanex.billiards.model.MatchPlayerInfo;
import com.seldanex.billiards.model.MatchResultParent;
import com.seldanex.billiards.model.MatchSystemOpenTime;
import com.seldanex.billiards.model.MyGroupModel;
import com.seldanex.billiards.model.RegisterOfThird;
import com.seldanex.billiards.model.StageRemindModel;
import com.seldanex.billiards.model.ThirdLoginModel;
import com.seldanex.billiards.model.ToGrandWxModel;
import com.seldanex.billiards.model.UnitInfo;
import com.seldanex.billiards.model.UserCars;
import com.seldanex.billiards.model.UserCommentInfo;
import com.seldanex.billiards.model.UserGrade;
import com.seldanex.billiards.model.WxPaySignModel;
import com.seldanex.billiards.tools.MD5Util;
import com.seldanex.billiards.version.VersionBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Extends RetrofitUtil only to reach create and applySchedulers, and declares no fields of its
 * own. Each method calls create(Api.class) again on every invocation rather than caching the
 * result here.
 */
public class ApiImpl extends RetrofitUtil{
// 登陆*******************************用户登录模块*****************************************************************************************************

    public Observable<LoginModel> login(String userName, String password) {
        // The password goes to Api.login exactly as passed, with no MD5Util digest applied, unlike
        // register, forgetPassword and userUpdatePassWord. compose(applySchedulers()) turns the
        // Response<LoginModel> stream into a stream of LoginModel values.
        Observable<Response<LoginModel>> observable = create(Api.class).login(userName,password);
        return observable.compose(applySchedulers());
    }

//注册
public Observable register(String useraccount, String pwd, String nickName,String gender, String userimg) {
    // Only the digest from MD5Util.getMessageDigest is sent, never the plain pwd. getBytes() uses
    // the platform default charset, so the same text must be encoded the same way wherever it is
    // digested. A null pwd throws NullPointerException here, before any request is built.
    String encode = MD5Util.getMessageDigest(pwd.getBytes());
    Observable<Response<String>> observable = create(Api.class).register(useraccount, encode, nickName,gender, userimg);
    return observable.compose(applySchedulers());
}

//上传用户头像
public Observable uploadUserFictiousImg(File file, String useraccount) {
    // The whole file becomes the request body. A null file cannot reach the server, because
    // building the part below dereferences it before any request exists.
    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    // The part goes out under the form field name "file", with the file's own name as its
    // filename. For example, a File pointing at photo.png is sent with filename photo.png, and the
    // directory part is dropped by getName().
    MultipartBody.Part image = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    Observable<Response<String>> observable = create(Api.class).uploadUserFictiousImg(useraccount,image);
    return observable.compose(applySchedulers());
}
    //上传用户真实图像
    public Observable userUploadUserRealImg(File file, String useraccount) {
        // Builds the part exactly as uploadUserFictiousImg does; only the Api endpoint differs. A
        // change to the field name or media type must be made in both methods to keep the two
        // uploads consistent.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part image = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Observable<Response<String>> observable = create(Api.class).userUploadUserRealImg(useraccount,image);
        return observable.compose(applySchedulers());
    }

//忘记密码
public Observable forgetPassword(String phone, String pwd) {
    // The new password is digested with the same MD5Util call and default-charset getBytes() as
    // register, so both send digests of the same form. A null pwd fails here, before the request
    // is made.
    String encode = MD5Util.getMessageDigest(pwd.getBytes());
    Observable<Response<String>> observable = create(Api.class).forgetPassword(phone, encode);
    return observable.compose(applySchedulers());
}
    //获取用户比赛名片
    public Observable<MatchPlayerInfo> userMatchCard(String useraccount) {
        // Yields a single MatchPlayerInfo, the same type that matchRegist returns after a
        // successful sign-up.
        Observable<Response<MatchPlayerInfo>> observable = create(Api.class).userMatchCard(useraccount);
        return observable.compose(applySchedulers());
    }
    //个人资料接口
    public Observable<String> updateBasicInfo(String useraccount, String nickname, String gender, String birthday, String city) {
        // All five fields are sent on every call. birthday, gender and city travel as plain
        // strings, and no format or validation is applied here, so a partial update must still
        // pass the unchanged values.
        Observable<Response<String>> observable = create(Api.class).updateBasicInfo(useraccount,nickname,gender,birthday,city);
        return observable.compose(applySchedulers());
    }
    // 取消微信绑定
    public Observable<String> cancelBindingWithWx(String useraccount,String logintype){
        // logintype is forwarded as-is and this layer does not restrict its values. The reply is
        // reduced to a String.
        Observable<Response<String>> observable = create(Api.class).cancelBindingWithWx(useraccount,logintype);
        return observable.compose(applySchedulers());
    }
    //微信检查绑定状态
    public Observable<CheckWxBind> checkAccountBindingWxStatus(String useraccount, String logintype) {
        // Keyed by useraccount and logintype, whereas thirdCheckBindingStatus checks by openid and
        // logintype instead.
        Observable<Response<CheckWxBind>> observable = create(Api.class).checkAccountBindingWxStatus(useraccount,logintype);
        return observable.compose(applySchedulers());
    }

    //用户意见反馈
    public Observable<String> userFeedBack(String useraccount, String feedbackcontent) {
        // feedbackcontent is sent unchanged; no length or emptiness check is made here.
        Observable<Response<String>> observable = create(Api.class).userFeedBack(useraccount,feedbackcontent);
        return observable.compose(applySchedulers());
    }
    //查询用户默认卡
    public Observable<UserCars> userDefaultMemCard(String useraccount) {
        // Returns exactly one UserCars, whereas userMemCard below returns the full List<UserCars>
        // for the same account.
        Observable<Response<UserCars>> observable = create(Api.class).userDefaultMemCard(useraccount);
        return observable.compose(applySchedulers());
    }

    //查询用户名下所有卡
    public Observable<List<UserCars>> userMemCard(String useraccount) {
        // An account with no cards still yields a List in the element type; whether it is empty or
        // absent depends on what applySchedulers emits.
        Observable<Response<List<UserCars>>> observable = create(Api.class).userMemCard(useraccount);
        return observable.compose(applySchedulers());
    }

    //设置默认卡
    public Observable<String> userSetDefaultCard(String useraccount, int memCardPrimaryKey) {
        // memCardPrimaryKey is an int key, unlike the String useraccount, and no range or sign
        // check is made before it is sent.
        Observable<Response<String>> observable = create(Api.class).userSetDefaultCard(useraccount,memCardPrimaryKey);
        return observable.compose(applySchedulers());
    }

    //修改密码
    public Observable<String> userUpdatePassWord(String useraccount, String oldPassWord, String newPassWord) {
        // Both the old and the new password are digested before sending, so neither plain value
        // leaves this method. A null in either one throws before the request is built.
        String encode = MD5Util.getMessageDigest(oldPassWord.getBytes());
        String encode1 = MD5Util.getMessageDigest(newPassWord.getBytes());
        Observable<Response<String>> observable = create(Api.class).userUpdatePassWord(useraccount,encode,encode1);
        return observable.compose(applySchedulers());
    }
    /**
     * Forwards six values in declared order. mdid is the only int, while starnum travels as a
     * String, so no numeric check on the rating happens here.
     */
    public Observable<String> addStarComment(String useraccount, String starnum, String comment, String commentator,int mdid, String commentvisible) {
        Observable<Response<String>> observable = create(Api.class).addStarComment(useraccount, starnum, comment,commentator,mdid, commentvisible);
        return observable.compose(applySchedulers());
    }



    //用户评价信息查询
    public Observable<UserCommentInfo> userQueryUserCommentsByUseraccount(String useraccount) {
        // Looks up comments by useraccount alone and yields one UserCommentInfo aggregate rather
        // than a list.
        Observable<Response<UserCommentInfo>> observable = create(Api.class).userQueryUserCommentsByUseraccount(useraccount);
        return observable.compose(applySchedulers());
    }

    //查询用户所在赛区信息
    public Observable<Match> userQueryMatch(String useraccount) {
        // Yields a single Match for the account; the account's zone is resolved by the endpoint,
        // not here.
        Observable<Response<Match>> observable = create(Api.class).userQueryMatch(useraccount);
        return observable.compose(applySchedulers());
    }

//check用户注册
public Observable checkUserRegist(String useraccount) {
    Observable<Response<String>> observable = create(Api.class).checkUserRegist(useraccount);
    return observable.compose(applySchedulers());
}
    //第三方注册
    public Observable  thirdRegisterOfThird(RegisterOfThird registerOfThird) {
        // The bean is unpacked positionally: token, refreshtoken, useraccount, password,
        // logintype, openid, nickname, userimg, sex. The order must match the Api method's
        // parameters, and the password getter's value is sent without an MD5Util digest.
        Observable<Response<String>> observable = create(Api.class).thirdRegisterOfThird(registerOfThird.getToken()
                ,registerOfThird.getRefreshtoken(),registerOfThird.getUseraccount(),registerOfThird.getPassword()
                ,registerOfThird.getLogintype(),registerOfThird.getOpenid(),registerOfThird.getNickname(),registerOfThird.getUserimg()
        ,registerOfThird.getSex());
        return observable.compose(applySchedulers());
    }
    //第三方登录
    public Observable<ThirdLoginModel.ReturnResultBean> thirdLoginOfThird(String token, String openid,String logintype) {
        // Yields the nested ThirdLoginModel.ReturnResultBean directly, not the outer
        // ThirdLoginModel.
        Observable<Response<ThirdLoginModel.ReturnResultBean>> observable = create(Api.class).thirdLoginOfThird(token,openid,logintype);
        return observable.compose(applySchedulers());
    }
    //网页获取微信授权
    public Observable<ToGrandWxModel.ReturnResultBean> toGrantWx(String mCode) {
        // mCode is forwarded unchanged in a single request. The result is the nested
        // ToGrandWxModel.ReturnResultBean.
        Observable<Response<ToGrandWxModel.ReturnResultBean>> observable = create(Api.class).toGrantWx(mCode);
        return observable.compose(applySchedulers());
    }

    /**
     * Checks by openid and logintype rather than by useraccount, so it can run before a local
     * account is known.
     */
    public Observable<String> thirdCheckBindingStatus(String openid,String logintype) {
        Observable<Response<String>> observable = create(Api.class).thirdCheckBindingStatus(openid,logintype);
        return observable.compose(applySchedulers());
    }

    // ****************************************************弹球*********************************************

    /**
     * 获取弹球比赛首页比赛
     *
     * @param useraccount
     * @param myLatTemp   我的纬度
     * @param myLngTemp   我的经度
     * @param limitStartNum
     * @param orderType
     * @return
     */
    public Observable<List<MatchInfoModel>> homeMatch(String useraccount, double myLatTemp, double myLngTemp, int limitStartNum, String orderType) {
        // Latitude goes before longitude here, as in matchDetail, while matchSign takes them the
        // other way round. Both are double, so a swapped call still compiles. limitStartNum and
        // orderType are forwarded untouched.
        Observable<Response<List<MatchInfoModel>>> observable = create(Api.class).homeMatch(useraccount,myLatTemp,myLngTemp,limitStartNum,orderType);
        return observable.compose(applySchedulers());
    }


    /**
     * 验证用户是否有未支付账单
     *
     * @param useraccount
     * @return
     */
    public Observable getNotPayBillByUserKey(String useraccount) {
        // Declared as Response<Object> and returned raw, so the shape of the unpaid-bill payload
        // is left entirely to the subscriber.
        Observable<Response<Object>> observable = create(Api.class).getNotPayBillByUserKey(useraccount);
        return observable.compose(applySchedulers());
    }

    /**
     * - 验证用户是否报名此比赛
     * @param useraccount
     * @param matchId
     * @return
     */
    public Observable<String> checkMatchRegist(String useraccount, int matchId) {
        // Replies with a String only. matchRegist is the call that yields the MatchPlayerInfo for
        // a sign-up.
        Observable<Response<String>> observable = create(Api.class).checkMatchRegist(useraccount,matchId);
        return observable.compose(applySchedulers());

    }

    /**
     *
     * - 用户报名此比赛
     * @param useraccount
     * @param matchId
     * @return
     */
    public Observable<MatchPlayerInfo> matchRegist(String useraccount, int matchId) {
        // Same useraccount and matchId pair as checkMatchRegist, but the reply is the player's
        // MatchPlayerInfo.
        Observable<Response<MatchPlayerInfo>> observable = create(Api.class).matchRegist(useraccount,matchId);
        return observable.compose(applySchedulers());
    }



    /**
     * 用户取消报名
     * @param useraccount
     */
    public Observable<String> matchCancelRegist(String useraccount,int matchKey) {
        // Takes the match as an int matchKey, the same key type that matchRegist receives as
        // matchId.
        Observable<Response<String>> observable = create(Api.class).matchCancelRegist(useraccount,matchKey);
        return observable.compose(applySchedulers());
    }

    /**
     * 用户档位
     * @param userKey
     * @return
     */
    public Observable<UserGrade> matchUserGrade(String userKey) {
        // The account is passed under the name userKey but, like useraccount elsewhere, it is a
        // String.
        Observable<Response<UserGrade>> observable = create(Api.class).matchUserGrade(userKey);
        return observable.compose(applySchedulers());
    }

    /**
     * - 比赛-用户足迹
     * @param myUseraccount
     */
    public Observable<List<BallFootModel>> matchFoot(String myUseraccount) {
        // Returns the full list in one response; there is no paging parameter, unlike homeMatch.
        Observable<Response<List<BallFootModel>>> observable = create(Api.class).matchFoot(myUseraccount);
        return observable.compose(applySchedulers());
    }

    /**
     * 比赛-用户勋章
     * @param myUseraccount
     * @return
     */
    public Observable<List<BadgeModel>> matchHonour(String myUseraccount) {
        // Same single-argument, list-returning form as matchFoot, with BadgeModel elements.
        Observable<Response<List<BadgeModel>>> observable = create(Api.class).matchHonour(myUseraccount);
        return observable.compose(applySchedulers());
    }


    /**
     * 比赛-比赛详情
     * @param useraccount
     * @param matchKey
     * @param myLat
     * @param myLng
     * @return
     */
    public Observable<MatchInfo> matchDetail(String useraccount, int matchKey, double myLat, double myLng) {
        // The location is sent as latitude then longitude, matching homeMatch.
        Observable<Response<MatchInfo>> observable = create(Api.class).matchDetail(useraccount,matchKey,myLat,myLng);
        return observable.compose(applySchedulers());
    }


    /**
     * 已报名参赛选手
     * @param matchKey
     */
    public Observable<List<MatchPlayer>> matchPlayers(int matchKey) {
        // Keyed only by matchKey, with no account, so the same list is returned whoever asks.
        Observable<Response<List<MatchPlayer>>> observable = create(Api.class).matchPlayers(matchKey);
        return observable.compose(applySchedulers());
    }


    /**
     * 用户比赛战报
     * @param useraccount
     */
    public Observable<AgainstPlayerInfoModel> matchReport(String useraccount) {
        // Yields one AgainstPlayerInfoModel per account, with no match key to narrow it.
        Observable<Response<AgainstPlayerInfoModel>> observable = create(Api.class).matchReport(useraccount);
        return observable.compose(applySchedulers());
    }

    /**
     * 根据比赛标识查看热点圈
     * @param matchKey
     */
    public Observable<List<MatchCommentModel>> matchComments(int matchKey){
        // Keyed only by matchKey; the caller gets every comment in one list.
        Observable<Response<List<MatchCommentModel>>> observable = create(Api.class).matchComments(matchKey);
        return observable.compose(applySchedulers());
    }

    /**
     * 添加评论信息
     * @param useraccount  用户
     * @param matchKey  比赛标识
     * @param comments 信息
     */
    public Observable<String> matchAddComment(String useraccount,int matchKey,String comments){
        // comments is sent unchanged; the reply is reduced to a String.
        Observable<Response<String>> observable = create(Api.class).matchAddComment(useraccount,matchKey,comments);
        return observable.compose(applySchedulers());
    }

    /**
     *
     * 比赛结果
     *
     * @param useraccount
     * @param matchKey     比赛标识
     */
    public Observable<MatchResultParent> matchResult(String useraccount,int matchKey) {
        // The reply is the MatchResultParent aggregate for that account and match.
        Observable<Response<MatchResultParent>> observable = create(Api.class).matchResult(useraccount,matchKey);
        return observable.compose(applySchedulers());
    }

    /**
     * 签到
     *
     * @param useraccount
     * @param matchKey
     * @param lngTemp     用户当前所在的经度
     * @param latTemp     纬度
     */
    public Observable<String> matchSign(String useraccount, int matchKey, double lngTemp, double latTemp) {
        // Longitude is passed before latitude, the reverse of homeMatch and matchDetail. Swapping
        // them still compiles because both are double.
        Observable<Response<String>> observable = create(Api.class).matchSign(useraccount,matchKey,lngTemp,latTemp);
        return observable.compose(applySchedulers());
    }

    /**
     * 根据赛区明细标识，获取单元和系统时间
     *
     * @param matchDetailId
     */
    public Observable<MatchSystemOpenTime> matchOpenUnitDate(int matchDetailId) {
        // Keyed by the detail id, not the matchKey; the reply carries both the unit and the system
        // time in one MatchSystemOpenTime.
        Observable<Response<MatchSystemOpenTime>> observable = create(Api.class).matchOpenUnitDate(matchDetailId);
        return observable.compose(applySchedulers());
    }

    /**
     * 获取系统时间
     */
    public Observable<String> matchSyetemDate() {
        // Takes no arguments and yields the time as a String, so any parsing is left to the
        // caller.
        Observable<Response<String>> observable = create(Api.class).matchSyetemDate();
        return observable.compose(applySchedulers());
    }

    /**
     * 获取用户在某比赛下的消息
     * @param useraccount
     * @param matchId
     * @return
     */
    public Observable<List<StageRemindModel>> matchMsgByUser(String useraccount, int matchId){
        // This overload narrows the messages to one match; the single-argument overload below
        // returns every message for the account.
        Observable<Response<List<StageRemindModel>>> observable = create(Api.class).matchMsgByUser(useraccount,matchId);
        return observable.compose(applySchedulers());
    }

    /**
     * 首页获取用户所有消息
     * @param useraccount
     * @return
     */
    public Observable<List<StageRemindModel>> matchMsgByUser(String useraccount){
        // Same endpoint name as the two-argument overload, but without matchId, so overload
        // resolution picks the Api method by argument count.
        Observable<Response<List<StageRemindModel>>> observable = create(Api.class).matchMsgByUser(useraccount);
        return observable.compose(applySchedulers());
    }
    /**
     *  修改用户消息状态
     * @param msgKey
     */
    public Observable<String> matchupdateMsgState(int msgKey){
        // Only the int msgKey is sent; the new state is not a parameter.
        Observable<Response<String>> observable = create(Api.class).matchupdateMsgState(msgKey);
        return observable.compose(applySchedulers());
    }

    /**
     * 查询单元状态
     * @param hallKey
     * @return
     */
    public Observable<String> matchqueryUnitState(int hallKey,String unitCode){
        // The unit is identified by the pair of hallKey and unitCode, and both are needed.
        Observable<Response<String>> observable = create(Api.class).matchqueryUnitState(hallKey,unitCode);
        return observable.compose(applySchedulers());
    }



    /**
     *  查询用户比赛信息
     * @return
     */
    public Observable<BallMyeventModel<JsonElement>> matchQueryMatchInfo(String useraccount, int matchId){
        // The payload inside BallMyeventModel stays a Gson JsonElement, so the subscriber must
        // parse it into a concrete type.
        Observable<Response<BallMyeventModel<JsonElement>>> observable = create(Api.class).matchQueryMatchInfo(useraccount,matchId);
        return observable.compose(applySchedulers());
    }

    /**
     * 小组赛
     * @param useraccount
     * @return
     */
    public Observable<MyGroupModel> matchQueryMyMatchGroup(String useraccount, int matchId){
        // Returns only the caller's own group as one MyGroupModel, whereas matchQueryAllMatchGroup
        // returns every group.
        Observable<Response<MyGroupModel>> observable = create(Api.class).matchQueryMyMatchGroup(useraccount,matchId);
        return observable.compose(applySchedulers());
    }

    /**
     *  所有分组选手信息
     * @param matchId 比赛标识
     * @return
     */
    public Observable<AllGroupModel> matchQueryAllMatchGroup(String useraccount, int matchId){
        // Also takes useraccount, even though the Javadoc lists only matchId.
        Observable<Response<AllGroupModel>> observable = create(Api.class).matchQueryAllMatchGroup(useraccount,matchId);
        return observable.compose(applySchedulers());
    }

    /**
     * 16强
     * @param matchKey
     * @return
     */
    public Observable<AgainstSweetSixteenModel> matchQueryMatchDetailsOf16T8ByMatchKey(int matchKey){
        // Keyed by matchKey only, with no account, and yields an AgainstSweetSixteenModel.
        Observable<Response<AgainstSweetSixteenModel>> observable = create(Api.class).matchQueryMatchDetailsOf16T8ByMatchKey(matchKey);
        return observable.compose(applySchedulers());
    }

    /**
     * 8强
     * @param matchKey
     * @return
     */
    public Observable<AgainstChampionshipModel> matchQueryMatchDetailsOf8T4B(int matchKey){
        // Same single-key form as the previous method, but the reply type is
        // AgainstChampionshipModel.
        Observable<Response<AgainstChampionshipModel>> observable = create(Api.class).matchQueryMatchDetailsOf8T4B(matchKey);
        return observable.compose(applySchedulers());
    }

    /**
     *
     * 录入比分
     * @param  matchDetailId   赛区明细标识
     * @param  sourceUserid   参赛选手1账号
     * @param  sourceResult  参赛选手1比分
     * @param  targetUserid  参赛选手2账号
     * @param  targetResult  参赛选手2比分
     * @return
     */
    public Observable<String> matchInputResultTemp(int matchDetailId, String sourceUserid, int sourceResult,
                                         String targetUserid, int targetResult){

        // Each score pairs with its account by position. For example, (7, "a", 5, "b", 3) records
        // a 5:3 result between a and b for detail 7. No check stops equal accounts or negative
        // scores here.
        Observable<Response<String>> observable = create(Api.class).matchInputResultTemp(matchDetailId,sourceUserid,sourceResult,targetUserid,targetResult);
        return observable.compose(applySchedulers());
    }

/**
 * 比赛现金支付用户生成账单
 * @param useraccount
 * @param matchKey
 */
    public Observable<BillInfoV3.ReturnResultBean> payBill(String useraccount, int matchKey) {
        // Yields the nested BillInfoV3.ReturnResultBean rather than the outer BillInfoV3.
        Observable<Response<BillInfoV3.ReturnResultBean>> observable = create(Api.class).payBill(useraccount,matchKey);
        return observable.compose(applySchedulers());
    }
/**
 * 支付信息确认
 * @param useraccount
 * @param billids
 * @param realCost  实际费用
 * @param payOption  付费选项
 */
public Observable<String> matchPayInfoConfirm(String useraccount, String billids,String realCost,String payOption) {
    // realCost and payOption travel as Strings, so any amount formatting must happen before the
    // call.
    Observable<Response<String>> observable = create(Api.class).matchPayInfoConfirm(useraccount,billids,realCost,payOption);
    return observable.compose(applySchedulers());
}
/**
 *支付宝支付签名
 *
 * @param billids     账单id
 * @param useraccount 用户账号
 * @param vers
 */
public Observable<String> matchPaySignOfAli(String billids,String useraccount,String vers) {
    // The signature comes back as a single String; billids, useraccount and vers are forwarded in
    // that order.
    Observable<Response<String>> observable = create(Api.class).matchPaySignOfAli(billids,useraccount,vers);
    return observable.compose(applySchedulers());
}

    /**
     * 微信支付鉴权
     */
    public Observable<WxPaySignModel.ReturnResultBean> matchPaySignOfWeiXin(String billids,String useraccount,String vers){
        // Takes the same three strings as matchPaySignOfAli, but yields the structured
        // WxPaySignModel.ReturnResultBean.
        Observable<Response<WxPaySignModel.ReturnResultBean>> observable = create(Api.class).matchPaySignOfWeiXin(billids,useraccount,vers);
        return observable.compose(applySchedulers());
    }
    /**
     * 会员卡支付
     * billids     账单ids
     * useraccount 用户账号
     */
    public Observable<String> matchPayOfUserCard(String billids,String useraccount,String vers){
        // Same parameters and shape as matchPayMoreBillByUserCard; only the Api endpoint differs.
        Observable<Response<String>> observable = create(Api.class).matchPayOfUserCard(billids,useraccount,vers);
        return observable.compose(applySchedulers());
    }
    /**
     *会员卡支付多个账单
     * billids     账单ids
     * useraccount 用户账号
     */
    public Observable<String> matchPayMoreBillByUserCard(String billids,String useraccount,String vers){
        // billids is one String for several bills; its separator is not set here, so the caller
        // must build it in the form the endpoint expects.
        Observable<Response<String>> observable = create(Api.class).matchPayMoreBillByUserCard(billids,useraccount,vers);
        return observable.compose(applySchedulers());
    }
    /**
     *查询账单状态
     *param  billids 账单id
     */
    public Observable<String> matchGetBillStateByPrimaryKey( String billids){
        // Takes only billids and returns the state as a String, which the caller must interpret.
        Observable<Response<String>> observable = create(Api.class).matchGetBillStateByPrimaryKey(billids);
        return observable.compose(applySchedulers());
    }

    /**
     * 阿里云认证获取token
     * @param useraccount
     * @return
     */
    public Observable<TokenModel> payAliYunToken(String useraccount) {
        // Yields a TokenModel for the given account; nothing from it is stored here.
        Observable<Response<TokenModel>> observable = create(Api.class).payAliYunToken(useraccount);
        return observable.compose(applySchedulers());
    }
    /**
     *
     * 获取用户身份证信息
     * @param useraccount  账号
     * @param ticketId
     * @param certifyStatus
     */
    public Observable<String> getUserIdCardInfo(String useraccount, String ticketId,String certifyStatus) {

        // ticketId and certifyStatus are forwarded untouched alongside the account.
        Observable<Response<String>> observable = create(Api.class).getUserIdCardInfo(useraccount,ticketId,certifyStatus);
        return observable.compose(applySchedulers());
    }

    /**
     *获取赢码奖金
     * @param myUseraccount  账户
     * @return
     */
    public Observable<MatchPlayerBonusTokenModel> getMatchPlayerBonusToken(String myUseraccount,String matchId) {

        // matchId is a String here, whereas getMatchPlayerBonusStatus takes the match as an int.
        Observable<Response<MatchPlayerBonusTokenModel>> observable = create(Api.class).getMatchPlayerBonusToken(myUseraccount,matchId);
        return observable.compose(applySchedulers());
    }


    /**
     * 获取用户的赢码奖金
     * @param useraccount 用户名
     * @param matchTemp 比赛标识
     * @return
     */
    public Observable<CodeMoneyModel> getMatchPlayerBonusStatus(String useraccount, int matchTemp){
        // The match is passed as an int named matchTemp; the reply type is CodeMoneyModel.
        Observable<Response<CodeMoneyModel>> observable = create(Api.class).getMatchPlayerBonusStatus(useraccount,matchTemp);
        return observable.compose(applySchedulers());
    }

    /**
     * 获取线下比赛赛区信息
     * @param hallKey 赛区标识
     * @return
     */
    public Observable<HallInformation> billHallInfo(int hallKey){
        // Keyed by hallKey alone, with no account, and yields one HallInformation.
        Observable<Response<HallInformation>> observable = create(Api.class).billHallInfo(hallKey);
        return observable.compose(applySchedulers());
    }

    /**
     * 获取某个赛区的单元
     * @param hallKey 赛区标识
     * @return
     */
    public Observable<List<UnitInfo>> billHallUnits(String myUseraccount, int hallKey){
        // Sends the account together with hallKey, unlike billHallInfo, and returns the full
        // List<UnitInfo>.
        Observable<Response<List<UnitInfo>>> observable = create(Api.class).billHallUnits(myUseraccount,hallKey);
        return observable.compose(applySchedulers());
    }

    /**
     * 查询app版本信息
     *
     * @return
     */
    public Observable<VersionBean> queryAppVersionByOsType(String osType) {
        // osType is forwarded unchanged and the reply is a single VersionBean.
        Observable<Response<VersionBean>> observable = create(Api.class).queryAppVersionByOsType(osType);
        return observable.compose(applySchedulers());
    }


}
