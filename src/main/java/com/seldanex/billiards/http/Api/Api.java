/*
 * Declares the app's HTTP endpoints as a Retrofit service interface; Retrofit builds the
 * implementation, and each method becomes one request to a relative path under ws/rest/ covering
 * user accounts and third-party login binding, matches and their groups, brackets and messages,
 * bills and payment signing, member cards, and billiard hall data. Each call returns an RxJava
 * Observable that wraps the body in the shared Response type, so the caller sees nothing on the
 * network until it subscribes. POST endpoints send form fields, GET endpoints send query
 * parameters, and the two image uploads send one multipart part with the account as a query
 * parameter. The comment text in matchAddComment is marked encoded, so Retrofit sends it as-is and
 * the caller must URL-encode it first. The two matchMsgByUser overloads hit the same path, and
 * only one of them adds the match id filter.
 */
package com.seldanex.billiards.http.Api;

import com.google.gson.JsonElement;
import com.seldanex.billiards.ali.model.TokenModel;
import com.seldanex.billiards.dialog.authentication.CodeMoneyModel;
import com.seldanex.billiards.dialog.authentication.MatchPlayerBonusTokenModel;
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
import com.seldanex.billiards.model.StageRemindModel;
import com.seldanex.billiards.model.ThirdLoginModel;
import com.seldanex.billiards.model.ToGrandWxModel;
import com.seldanex.billiards.model.UnitInfo;
import com.seldanex.billiards.model.UserCars;
import com.seldanex.billiards.model.UserCommentInfo;
import com.seldanex.billiards.model.UserGrade;
import com.seldanex.billiards.model.WxPaySignModel;
import com.seldanex.billiards.version.VersionBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * 网络请求接口
 */
public interface Api {
    String headerAdmin = "Authorization:Basic YWRtaW46MTAw";
    String headerUtf8 = "Content-Type: application/x-www-form-urlencoded;charset=UTF-8" ;

    /**
     * 登录
     * @param username 账号
     * @param password 密码
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/user/login")
    Observable<Response<LoginModel>> login(@Field("username")String username,@Field("password")String password);

    /**
     * 忘记密码
     * @param username 账号
     * @param password 密码
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/user/updateUser")
    Observable<Response<String>> forgetPassword(@Field("useraccount")String username,@Field("userpassword")String password);



    /**
     * 上传用户真实图片
     * @param account 账号
     * @param file 图片
     */
    @Headers({headerAdmin})
    @Multipart
    @POST("ws/rest/user/uploadRealimg")
    Observable<Response<String>> userUploadUserRealImg(@Query("useraccount")String account, @Part MultipartBody.Part file);


    /**
     * 完善用户基本信息
     * @param account 账号
     * @param nickName 昵称
     * @param gender 性别
     * @param birthday 生日
     * @param city 地区
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/user/improveInformations")
    Observable<Response<String>> updateBasicInfo(@Field("useraccount")String account,
                                                 @Field("nickname")String nickName,
                                                 @Field("gender")String gender,
                                                 @Field("birthday")String birthday,
                                                 @Field("city")String city);
    /**
     * 修改密码
     * @param account 账号
     * @param psOld 旧密码
     * @param psNew 新密码
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/user/updatePassWord")
    Observable<Response<String>> userUpdatePassWord(@Field("useraccount")String account,@Field("oldpassword")String psOld,@Field("newpassword")String psNew);


    /**
     * 获取系统版本信息
     * @param osType 系统类型
     */
    @Headers({headerAdmin,headerUtf8})
    @Streaming
    @GET("ws/rest/billiardhall/queryAppVersionByOsType")
    Observable<Response<VersionBean>> queryAppVersionByOsType(@Query("osType")String osType);


    /**
     * 检查注册账号是否合法
     * @param account 账号
     */
    @Headers({headerAdmin,headerUtf8})
    @Streaming
    @GET("ws/rest/user/checkUserRegist")
    Observable<Response<String>>  checkUserRegist(@Query("useraccount")String account);
    /**
     * 检查用户绑定微信状态
     * @param account 用户名
     * @param logintype 登录类型
     */
    @Headers({headerAdmin,headerUtf8})
    @Streaming
    @GET("ws/rest/user/checkAccountBindingWxStatus")
    Observable<Response<CheckWxBind>> checkAccountBindingWxStatus(@Query("useraccount")String account,@Query("logintype")String logintype);


    /**
     * 检查第三方绑定用户是否绑定
     * @param openid openid
     * @param type 登录类型
     */
    @Headers({headerAdmin,headerUtf8})
    @Streaming
    @GET("ws/rest/user/checkBindingStatus")
    Observable<Response<String>>   thirdCheckBindingStatus(@Query("openid")String openid,@Query("logintype")String type);


    /**
     * 微信授权
     * @param code 微信code
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/user/toGrantWx")
    Observable<Response<ToGrandWxModel.ReturnResultBean>> toGrantWx(@Field("code")String code);


    /**
     * 注册
     * @param account 账号
     * @param password 密码
     * @param nickName 昵称
     * @param gender 性别
     * @param path 头像路径
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/user/register")
    Observable<Response<String>> register(@Field("useraccount")String account,
                                          @Field("password")String password,
                                          @Field("nickname")String nickName,
                                          @Field("gender")String gender,
                                          @Field("userimg")String path
                                          );

    /**
     * 第三方注册
     * @param token token
     * @param refreshToken 刷新token
     * @param account 账号
     * @param password 密码
     * @param type 登录类型
     * @param openid openid
     * @param nickName 昵称
     * @param userImg 头像路径
     * @param sex 性别
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/user/registerOfThird")
    Observable<Response<String>>    thirdRegisterOfThird(@Field("token")String token,
                                                         @Field("refreshtoken")String refreshToken,
                                                         @Field("useraccount")String account,
                                                         @Field("password")String password,
                                                         @Field("logintype")String type,
                                                         @Field("openid")String openid,
                                                         @Field("nickname")String nickName,
                                                         @Field("userimg")String userImg,
                                                         @Field("sex")String sex);


    /**
     * 第三方登录
     * @param token token
     * @param openid openid
     * @param logintype 登录类型
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/user/loginOfThird")
    Observable<Response<ThirdLoginModel.ReturnResultBean>>  thirdLoginOfThird(@Field("token")String token,
                                                                              @Field("openid")String openid,
                                                                              @Field("logintype")String logintype);


    /**
     * 取消微信绑定
     * @param account 账号
     * @param loginType 登录类型
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/user/cancelBindingWithWx")
    Observable<Response<String>>   cancelBindingWithWx(@Field("useraccount")String account,@Field("logintype")String loginType);

    /**
     * 上传假名后的图片
     * @param account 账号
     * @param file 图片
     */
    @Headers({headerAdmin})
    @Multipart
    @POST("ws/rest/user/uploadFictitiousImg")
    Observable<Response<String>>    uploadUserFictiousImg(@Query("useraccount")String account, @Part MultipartBody.Part file);


    /**
     * 查询首页比赛
     * @param myLatTemp 我的纬度
     * @param myLngTemp 我的经度
     * @param account 用户名
     * @param limitStartNum 起始值
     * @param orderType 排序条件
     */
    @FormUrlEncoded
    @Headers({headerAdmin,headerUtf8})
    @POST("ws/rest/match/selectMatchsByHallKeys")
    Observable<Response<List<MatchInfoModel>>> homeMatch(@Field("useraccount")String account,
                                                         @Field("myLatTemp")double myLatTemp,
                                                         @Field("myLngTemp")double myLngTemp,
                                                         @Field("limitStartNum")int limitStartNum,
                                                         @Field("orderType")String orderType);


    /**
     * 比赛详情
     * @param info  用户账户
     * @param matchId 比赛id
     * @param myLat 纬度
     * @param myLng 经度
     */
    @FormUrlEncoded
    @Headers({headerAdmin,headerUtf8})
    @POST("ws/rest/match/selectMatchDetailByPrimaryKey")
    Observable<Response<MatchInfo>>        matchDetail(@Field("useraccount")String info,
                                                          @Field("matchid")int matchId,
                                                          @Field("myLat")double myLat,
                                                          @Field("myLng")double myLng);

    /**
     * 比赛的球员列表
     * @param matchId 比赛id
     */
    @FormUrlEncoded
    @Headers({headerAdmin,headerUtf8})
    @POST("ws/rest/match/selectMatchPlayers")
    Observable<Response<List<MatchPlayer>>>         matchPlayers(@Field("matchid")int matchId);


    /**
     * 比赛评论
     * @param matchId 比赛id
     */
    @FormUrlEncoded
    @Headers({headerAdmin,headerUtf8})
    @POST("ws/rest/match/selectCommentsByMatchKey")
    Observable<Response<List<MatchCommentModel>>> matchComments(@Field("matchid") int matchId);


    /**
     * 比赛添加评论
     * @param matchId 比赛id
     * @param account 用户账户
     * @param comment 评论内容
     */
    @FormUrlEncoded
    @Headers({headerAdmin,headerUtf8})
    @POST("ws/rest/match/addMatchComment")
    Observable<Response<String>>             matchAddComment(@Field("useraccount")String account,
                                                          @Field("matchid")int matchId,
                                                          @Field(value = "comment",encoded = true)String comment);


    /**
     * 检查用户是否已报名此比赛
     * @param account 用户账户
     * @param matchId 比赛id
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/match/checkMatchRegist")
    Observable<Response<String>> checkMatchRegist(@Field("useraccount")String account,@Field("matchid")int matchId);

    /**
     * 比赛报名
     * @param account 用户账户
     * @param matchId 比赛id
     */
    @Headers({headerAdmin})
    @FormUrlEncoded
    @POST("ws/rest/match/regist")
    Observable<Response<MatchPlayerInfo>> matchRegist(@Field("useraccount")String account,@Field("matchid")int matchId);

    /**
     * 比赛取消报名
     * @param account 用户账户
     * @param matchId 比赛id
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/match/cancelRegist")
    Observable<Response<String>>                matchCancelRegist(@Field("useraccount")String account,
                                                                  @Field("matchid")int matchId);


    /**
     * 获取系统当前时间
     */
    @Headers({headerAdmin,headerUtf8})
    @Streaming
    @GET("ws/rest/match/getSyetemDate")
    Observable<Response<String>>     matchSyetemDate();


    /**
     * 比赛签到
     * @param accoint 用户账户
     * @param matchId 比赛Id
     * @param myLng 经度
     * @param myLat 纬度
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/match/sign")
    Observable<Response<String>>      matchSign(@Field("useraccount")String accoint,
                                                @Field("matchid")int matchId,
                                                @Field("myLng")double myLng,
                                                @Field("myLat")double myLat);


    /**
     * 查询比赛最终成绩
     * @param matchId 比赛Id
     */
    @FormUrlEncoded
    @Headers({headerAdmin,headerUtf8})
    @POST("ws/rest/match/queryMatchResultByMatchKey")
    Observable<Response<MatchResultParent>>      matchResult(@Field("useraccount")String account,@Field("matchid")int matchId);


    /**
     * 查询比球友获得的荣誉
     * @param userKey 用户账户
     */
    @Headers({headerAdmin,headerUtf8})
    @Streaming
    @GET("ws/rest/user/getHonoursByUserKey")
    Observable<Response<List<BadgeModel>>>    matchHonour(@Query("useraccount") String userKey);


    /**
     * 比赛设置初始成绩
     * @param matchDetailKey 参加比赛的用户与用户之间的的详情id
     * @param sourceAccount 玩家1的用户名
     * @param sourceScore 玩家1的成绩
     * @param targetAccount 玩家2的用户名
     * @param targetScore 玩家2的成绩
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/match/inputResultTempByMatchDetailKey")
    Observable<Response<String>>    matchInputResultTemp(@Field("matchdetailid")int matchDetailKey,
                                                         @Field("sourceaccount")String sourceAccount,
                                                         @Field("sourcescore")int sourceScore,
                                                         @Field("targetaccount")String targetAccount,
                                                         @Field("targetscore")int targetScore);


    /**
     * 查询选手到过的球馆单位台号 - 比赛设置
     * @param hallId 球馆Id
     * @param unitCode 台面号码
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/match/queryUnitState")
    Observable<Response<String>>   matchqueryUnitState(@Field("hallid")int hallId,@Field("unitcode")String unitCode);


    /**
     *  赛事进程提醒
     * @param account 用户名
     * @return StageRemindModel
     */
    @Headers({headerAdmin,headerUtf8})
    @Streaming
    @GET("ws/rest/match/getMsgByUserKey")
    Observable<Response<List<StageRemindModel>>>     matchMsgByUser(@Query("useraccount")String account);

    /**
     *  赛事进程提醒
     * @param account 用户名
     * @param matchId 比赛Id
     */
    @Headers({headerAdmin,headerUtf8})
    @Streaming
    @GET("ws/rest/match/getMsgByUserKey")
    Observable<Response<List<StageRemindModel>>>     matchMsgByUser(@Query("useraccount")String account,
                                                                    @Query("matchid")int matchId);
    /**
     * 更新消息阅读状态
     * @param msgId 消息Id
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/match/updateMsgStateByPrimaryKey")
    Observable<Response<String>>     matchupdateMsgState(@Field("msgid")int msgId);

   /**
     * 查询赛事详情
     * @param userKey    用户账号
     * @param matchKey   比赛Id
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/match/queryMatchInfo")
    Observable<Response<BallMyeventModel<JsonElement>>>  matchQueryMatchInfo(@Field("useraccount")String userKey,@Field("matchid")int matchKey);


    /**
     * 查询选手所在的组分组数据
     * @param userKey   用户账户
     * @param matchKey  比赛Id
     */
    @Headers({headerAdmin,headerUtf8})
    @Streaming
    @GET("ws/rest/match/queryMyMatchGroupByUserKey")
    Observable<Response<MyGroupModel>> matchQueryMyMatchGroup(@Query("useraccount")String userKey,@Query("matchid")int matchKey);


    /**
     * 查询所有组别信息
     * @param userKey   用户账户
     * @param matchKey  比赛Id
     */
    @Headers({headerAdmin,headerUtf8})
    @Streaming
    @GET("ws/rest/match/queryAllMatchRoundByMatchKey")
    Observable<Response<AllGroupModel>> matchQueryAllMatchGroup(@Query("useraccount")String userKey, @Query("matchid")int matchKey);


    /**
     * 查询选手个人主页信息
     * @param userKey   用户账户
     */
    @Headers({headerAdmin,headerUtf8})
    @Streaming
    @GET("ws/rest/user/getMatchReportByUserKey")
    Observable<Response<AgainstPlayerInfoModel>> matchReport(@Query("useraccount")String userKey);

    /**
     * 查询个人主页足迹信息
     * @param userKey 用户账户
     */
    @Headers({headerAdmin,headerUtf8})
    @Streaming
    @GET("ws/rest/user/getMatchsByUserKey")
    Observable<Response<List<BallFootModel>>>   matchFoot(@Query("useraccount")String userKey);

    /**
     * 查询16强的所有对阵
     * @param matchKey 比赛Id
     */
    @Headers({headerAdmin,headerUtf8})
    @Streaming
    @GET("ws/rest/match/queryMatchDetailsOf16T8ByMatchKey")
    Observable<Response<AgainstSweetSixteenModel>>   matchQueryMatchDetailsOf16T8ByMatchKey(@Query("matchid")int matchKey);

    /**
     * 查询8强的所有对阵
     * @param matchKey 比赛Id
     */
    @Headers({headerAdmin,headerUtf8})
    @Streaming
    @GET("ws/rest/match/queryMatchDetailsOf8T4ByMatchKey")
    Observable<Response<AgainstChampionshipModel>>   matchQueryMatchDetailsOf8T4B(@Query("matchid")int matchKey);


    /**
     * 开放单元查询
     * @param matchDetailKey 参加比赛的用户与用户之间的的详情id
     * @return MatchSystemOpenTime
     */
    @Headers({headerAdmin,headerUtf8})
    @Streaming
    @GET("ws/rest/match/getOpenUnitDate")
    Observable<Response<MatchSystemOpenTime>>   matchOpenUnitDate(@Query("matchdetailid")int matchDetailKey);

    /**
     * 通过支付id 检查状态
     * @param billids 支付订单id
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/pay/getBillStateByPrimaryKey")
    Observable<Response<String>>    matchGetBillStateByPrimaryKey(@Field("billids")String billids);


    /**
     * 确认用户支付信息
     * @param billids 支付订单id
     * @param account 用户名
     * @param realCost 总费用
     * @param payment 支付方式
     */
    @FormUrlEncoded
    @Headers({headerAdmin,headerUtf8})
    @POST("ws/rest/pay/getBillStateByPrimaryKey")
    Observable<Response<String>>    matchPayInfoConfirm(@Field("useraccount")String account,
                                                         @Field("billids")String billids,
                                                         @Field("realcost")String realCost,
                                                         @Field("payment")String payment);

    /**
     * 微信预支付订单
     * @param billids 支付订单Id
     * @param account 用户名
     * @param vers 支付版本
     */
    @FormUrlEncoded
    @Headers({headerAdmin,headerUtf8})
    @POST("ws/rest/pay/getWeinXinSign")
    Observable<Response<WxPaySignModel.ReturnResultBean>>    matchPaySignOfWeiXin(@Field("billids")String billids,
                                                                            @Field("useraccount")String account,
                                                                            @Field("vers")String vers);
    /**
     * 通过阿里订单支付
     * @param billids 支付订单Id
     * @param account 用户名
     * @param vers 支付版本
     */
    @FormUrlEncoded
    @Headers({headerAdmin,headerUtf8})
    @POST("ws/rest/pay/signOfAli")
    Observable<Response<String>>    matchPaySignOfAli(@Field("billids")String billids,
                                                   @Field("useraccount")String account,
                                                   @Field("vers")String vers);

    /**
     * 统一支付订单接口
     * @param billids 支付订单Id
     * @param account 用户名
     * @param vers 支付用版本
     */
    @FormUrlEncoded
    @Headers({headerAdmin,headerUtf8})
    @POST("ws/rest/pay/payOfUserCard")
    Observable<Response<String>>    matchPayOfUserCard(@Field("billids")String billids,
                                                       @Field("useraccount")String account,
                                                       @Field("vers")String vers);
    /**
     * 订单合并支付
     * @param billids 支付订单Id
     * @param account 用户名
     * @param vers 支付用版本
     */
    @FormUrlEncoded
    @Headers({headerAdmin,headerUtf8})
    @POST("ws/rest/pay/payMoreBillByUserCard")
    Observable<Response<String>>    matchPayMoreBillByUserCard(@Field("billids")String billids,
                                                               @Field("useraccount")String account,
                                                               @Field("vers")String vers);

    /**
     * 查询用户未支付账单
     * @param account 用户名
     */
    @FormUrlEncoded
    @Headers({headerAdmin,headerUtf8})
    @POST("ws/rest/pay/getNotPayBillByUserKey")
    Observable<Response<Object>>    getNotPayBillByUserKey(@Field("useraccount")String account);

    /**
     * 查询某一场比赛未支付订单
     * @param account 用户名
     * @param matchDetailKey 比赛详情id
     */
    @FormUrlEncoded
    @Headers({headerAdmin,headerUtf8})
    @POST("ws/rest/pay/queryBillByMatchKey")
    Observable<Response<BillInfoV3.ReturnResultBean>>    payBill(@Field("useraccount")String account,@Field("matchdetailid")int matchDetailKey);



    /**
     * 获取阿里云token
     * @param account 用户名
     */
    @FormUrlEncoded
    @Headers({headerAdmin,headerUtf8})
    @POST("ws/rest/pay/getAliYunToken")
    Observable<Response<TokenModel>>    payAliYunToken(@Field("useraccount")String account);


    /**
     * 获取身份证信息接口
     * @param account 用户名
     * @param ticketId token
     * @param certifyStatus 认证状态
     */
    @Headers({headerAdmin,headerUtf8})
    @Streaming
    @GET("ws/rest/pay/getUserIdCardInfo")
    Observable<Response<String>>    getUserIdCardInfo(@Query("useraccount")String account,@Query("ticketId")String ticketId,@Query("certifyStatus")String certifyStatus);


    /**
     * 查询当前用户所在单元计次卡
     * @param userAccount 用户名
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/user/getUserCard")
    Observable<Response<List<UserCars>>> userMemCard(@Field("useraccount")String userAccount);


    /**
     * 查询用户默认卡片
     * @param userAccount 用户名
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/user/getDefaultCard")
    Observable<Response<UserCars>> userDefaultMemCard(@Field("useraccount")String userAccount);

    /**
     * 设置用户默认卡片
     * @param userKey 用户名
     * @param id 卡片id
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/user/setDefaultCard")
    Observable<Response<String>> userSetDefaultCard(@Field("useraccount")String userKey,@Field("id")int id);


    /**
     * 查询用户比赛信息
     * @param userKey 用户名
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/match/queryMatchByUserKey")
    Observable<Response<Match>>                 userQueryMatch(@Field("useraccount")String userKey);

    /**
     *  查询用户比赛信息
     * @param userKey 用户名
     */
    @Headers({headerAdmin,headerUtf8})
    @Streaming
    @GET("ws/rest/user/getUserMatchCardByUserKey")
    Observable<Response<MatchPlayerInfo>>                 userMatchCard(@Query("useraccount")String userKey);


    /**
     *  查询用户当前级别
     * @param userKey 用户名
     */
    @Headers({headerAdmin,headerUtf8})
    @Streaming
    @GET("ws/rest/user/getUserGradeByUserKey")
    Observable<Response<UserGrade>>                 matchUserGrade(@Query("useraccount")String userKey);


    /**
     *   上传用户反馈信息
     * @param userKey 用户名
     * @param feedBack 反馈信息
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/billiardhall/insertAppSuggestByUserKey")
    Observable<Response<String>>    userFeedBack(@Field("useraccount")String userKey,@Field("comment")String feedBack);


    /**
     *   查询用户评论信息
     * @param userKey 用户名
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/user/queryUserCommentsByUseraccount")
    Observable<Response<UserCommentInfo>>    userQueryUserCommentsByUseraccount(@Field("useraccount")String userKey);

    /**
     *   添加用户评论信息
     * @param userKey 用户名
     * @param starNum 评分
     * @param comment 评论信息
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/user/addStarComment")
    Observable<Response<String>>    addStarComment(@Field("useraccount")String userKey,
                                                   @Field("starnum")String starNum,
                                                   @Field("comment")String comment,
                                                   @Field("commentator")String commentator,
                                                   @Field("mdid")int matchDetailId,
                                                   @Field("commentvisible")String commentVisible);

    /**
     *  获取球馆信息
     * @param hallKey 球馆id
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/billiardhall/queryBilliardHallInfo")
    Observable<Response<HallInformation>>    billHallInfo(@Field("hallid")int hallKey);


    /**
     * 球馆单元信息查询
     * @param account 用户名
     * @param hallKey 球馆id
     */
    @Headers({headerAdmin,headerUtf8})
    @FormUrlEncoded
    @POST("ws/rest/billiardhall/getUnitsByHallKey")
    Observable<Response<List<UnitInfo>>>    billHallUnits(@Field("useraccount")String account,@Field("hallid")int hallKey);


   /**
     * 获取球证获取方式
     * @param account 用户名
     * @param matchId 比赛Id
     */
    @Headers({headerAdmin,headerUtf8})
    @Streaming
    @GET("ws/rest/match/getMatchPlayerBonusToken")
    Observable<Response<MatchPlayerBonusTokenModel>>    getMatchPlayerBonusToken(@Query("useraccount")String account,@Query("matchid")String matchId);

    /**
     * 查询球证状态
     * @param account 用户名
     * @param matchId 比赛Id
     */
    @Headers({headerAdmin,headerUtf8})
    @Streaming
    @GET("ws/rest/match/getMatchPlayerBonusStatus")
    Observable<Response<CodeMoneyModel>>    getMatchPlayerBonusStatus(@Query("useraccount")String account,@Query("matchid")int matchId);


}
