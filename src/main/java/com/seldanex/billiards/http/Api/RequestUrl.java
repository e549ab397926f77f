/*
 * Central table of server endpoint paths, each a relative string constant, grouped loosely by
 * area. The areas are user accounts and third-party login, match listing, registration and
 * results, payment and bills, hall and machine data, and messages. The paths carry no host and no
 * leading slash, so each becomes a full address only when joined to a base URL; RetrofitUtil
 * builds its client on App's BASE_URL. Nothing here is computed or mutable, so adding an endpoint
 * means adding one more final string.
 */
package com.seldanex.billiards.http.Api;

public class RequestUrl {
    //用户模块
    public final static String userLogin = "ws/rest/user/login";
    public final static String userDefaultCard = "ws/rest/user/getDefaultCard";
    public static final String userCheckBindThird = "ws/rest/user/checkBindingStatus";
    public static final String userLoginOfThird = "ws/rest/user/loginOfThird";
    public static final String userRegisterOfThird = "ws/rest/user/registerOfThird";
    public static final String userCheckUserRegist = "ws/rest/user/checkUserRegist";
    public static final String userRegister = "ws/rest/user/register";
    /**
     * Listed with the user entries but points at the pay service path.
     */
    public static final String getUserIdCardInfo = "ws/rest/pay/getUserIdCardInfo";

    public static final String userSaveInfo = "ws/rest/user/improveInformations"; //完善用户信息
    public static final String userMatchCard = "ws/rest/user/getUserMatchCardByUserKey"; //得到用户头像，名称，等级，会员码
    /**
     * Each path must match the server route character for character, so changing the text here
     * breaks that call.
     */
    public static final String matchSyetemDate = "ws/rest/match/getSyetemDate"; //获取系统时间

    public static final String getMatchPlayerBonusStatus = "ws/rest/match/getMatchPlayerBonusStatus"; //得到领取红包状态
    public static final String getMatchPlayerBonusToken = "ws/rest/match/getMatchPlayerBonusToken"; //得到领取红包token


    public static final String homeMatch = "ws/rest/match/selectMatchsByHallKeys"; //得到滚动赛事
    public static final String matchOpenUnitDate = "ws/rest/match/getOpenUnitDate"; //得到机台
    public static final String matchDetail = "ws/rest/match/selectMatchDetailByPrimaryKey"; //得到赛事详情
    public static final String matchComments = "ws/rest/match/selectCommentsByMatchKey"; //得到赛事评论列表
    public static final String matchAddComment = "ws/rest/match/addMatchComment"; //添加赛事评论
    public static final String matchPlayers = "ws/rest/match/selectMatchPlayers"; //得到参赛人数
    /**
     * Feedback upload is served under billiardhall, not under user.
     */
    public static final String userFeedBack = "ws/rest/billiardhall/insertAppSuggestByUserKey"; //上传意见反馈
    public static final String matchCancelRegist = "ws/rest/match/cancelRegist"; //赛事取消报名
    public static final String matchRegist = "ws/rest/match/regist"; //赛事报名
    public static final String matchCheckMatchRegist = "ws/rest/match/checkMatchRegist"; //赛事检查报名状态
    public static final String matchqueryUnitState = "ws/rest/match/queryUnitState"; //查询机台状态
    public static final String matchInputResultTemp = "ws/rest/match/inputResultTempByMatchDetailKey"; //赛事确认结果
    public static final String matchResult = "ws/rest/match/queryMatchResultByMatchKey"; //赛事结果
    public static final String matchSign = "ws/rest/match/sign"; //赛事签名
    public static final String payBill = "ws/rest/pay/queryBillByMatchKey"; //查询账单等
    /**
     * Same path as matchGetBillStateByPrimaryKey further down; both names reach one endpoint, so a
     * route change must be made in both.
     */
    public static final String matchPayInfoConfirm = "ws/rest/pay/getBillStateByPrimaryKey"; //查询账单状态
    public static final String matchPayOfUserCard = "ws/rest/pay/payOfUserCard"; //通过会员卡缴费
    /**
     * Multi-bill counterpart of matchPayOfUserCard; both pay with the user card through the pay
     * service.
     */
    public static final String matchPayMoreBillByUserCard = "ws/rest/pay/payMoreBillByUserCard"; //通过会员卡缴多个费用
    public static final String matchPaySignOfAli = "ws/rest/pay/signOfAli"; //账单签名(支付宝)
    public static final String matchPaySignOfWeiXin = "ws/rest/pay/getWeinXinSign"; //账单签名(微信)
    public static final String matchReport = "ws/rest/user/getMatchReportByUserKey"; //赛事战报
    public static final String matchUserGrade = "ws/rest/user/getUserGradeByUserKey"; //用户等级
    public static final String matchMsgByUser = "ws/rest/match/getMsgByUserKey"; //赛事消息列表
    public static final String matchupdateMsgState = "ws/rest/match/updateMsgStateByPrimaryKey"; //赛事更新消息状态

    public static final String matchHonour = "ws/rest/user/getHonoursByUserKey"; //赛事荣誉
    public static final String matchFoot = "ws/rest/user/getMatchsByUserKey"; //赛事日志
    public static final String queryAppVersionByOsType = "ws/rest/billiardhall/queryAppVersionByOsType"; //查询应用版本
    public static final String billHallUnits= "ws/rest/billiardhall/getUnitsByHallKey"; //球厅机台
    public static final String billHallInfo= "ws/rest/billiardhall/queryBilliardHallInfo"; //球厅详细信息

    public static final String matchIsNotPay= "ws/rest/pay/getNotPayBillByUserKey"; //判断是否有未缴费账单
    public static final String payAliYunToken = "ws/rest/pay/getAliYunToken"; //阿里云令牌

    public static final String matchGetBillStateByPrimaryKey= "ws/rest/pay/getBillStateByPrimaryKey"; //获取账单状态


    public static final String matchQueryMatchInfo= "ws/rest/match/queryMatchInfo"; //赛事详情
    public static final String matchQueryAllMatchGroup= "ws/rest/match/queryAllMatchRoundByMatchKey";//所有BO详情
    public static final String matchQueryMyMatchGroup= "ws/rest/match/queryMyMatchGroupByUserKey"; //我的BO详情

    /**
     * Knockout-stage details by match key; these two paths differ only in the stage segment.
     */
    public static final String matchQueryMatchDetailsOf16T8= "ws/rest/match/queryMatchDetailsOf16T8ByMatchKey"; //十六强
    public static final String matchQueryMatchDetailsOf8T4B= "ws/rest/match/queryMatchDetailsOf8T4ByMatchKey"; //八强

    public static final String userQueryMatch = "ws/rest/match/queryMatchByUserKey";// 查询我的比赛
    public static final String userUpdatePassWord = "ws/rest/user/updatePassWord";//用户修改密码
    /**
     * Together with userDefaultCard at the top, these read a user's cards and change which one is
     * the default.
     */
    public static final String userUserCard = "ws/rest/user/getUserCard";
    public static final String userSetDefaultCard = "ws/rest/user/setDefaultCard";


    public static final String userUploadUserRealImg = "ws/rest/user/uploadRealimg"; //上传图片
    public static final String userUploadUserFictiousImg = "ws/rest/user/uploadFictitiousImg"; //上传图片

    /**
     * The reset-password constant maps to the general updateUser route, while userUpdatePassWord
     * uses updatePassWord.
     */
    public static final String userForgetPassword = "ws/rest/user/updateUser"; //重置密码
    public static final String userQueryUserCommentsByUseraccount = "ws/rest/user/queryUserCommentsByUseraccount"; //查询用户评论
    public static final String userAddStarComment = "ws/rest/user/addStarComment"; //添加用户评论

    public static final String userTograntWx = "ws/rest/user/toGrantWx"; //微信授权_UnionId是否存在
    public static final String userCancelBindingWithWx = "ws/rest/user/cancelBindingWithWx"; //微信取消绑定_手机号和UnionId是否绑定
    public static final String userCheckAccountBindingWxStatus = "ws/rest/user/checkAccountBindingWxStatus"; //设置中_检验账户是否可以绑定微信
}
