/*
 * Shows an unpaid billiards bill and lets the user pay it by WeChat, Alipay or membership card.
 * initDate picks one of two layouts from the bill state: state 2 uses the multi-bill views driven
 * by selectPayMore, and state 1 uses the single-bill views driven by clickPayTyle and
 * selectedPayTypeStyle. Both layouts store the choice in selectedPayType, which onClick reads to
 * request a payment from the server. WeChat and Alipay then launch their SDKs and set isStartPay,
 * so the next onResume asks the server for the bill state. The card path asks right away. A
 * confirmed payment ends in finishedPay, which closes the screen and broadcasts the refresh
 * events.
 */
package com.seldanex.billiards.wxapi;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.dialog.ConfirmDialogInterface;
import com.seldanex.billiards.dialog.MsgTipManager;
import com.seldanex.billiards.external.alipay.alipay_pay;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.http.Api.APIException;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.logger.LogUtil;
import com.seldanex.billiards.model.BillInfoV3;
import com.seldanex.billiards.model.CommentPlayerModel;
import com.seldanex.billiards.model.WxPaySignModel;
import com.seldanex.billiards.tools.BillInfoHelper;
import com.seldanex.billiards.tools.FastDoubleClickHelper;
import com.seldanex.billiards.tools.NetworkChangeReceiver;
import com.seldanex.billiards.tools.StringUtil;
import com.seldanex.billiards.tools.broad.BroadHelper;
import com.seldanex.billiards.view.CustomFontYaHeiTextView;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.util.Date;

/**
 * 支付界面
 * 1、支付宝
 * 2、微信。
 *
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {
	//0、微信，1、支付宝，2、会员卡
	private static final int PAY_WEIXIN=0;
	private static final int PAY_ALIPAY=1;
	/**
	 * Must stay equal to the literal 2 that selectPayMore and onClick use for the card row, or the
	 * card choice would not reach the PAY_MEMBERSHIPCARD dispatch in onClick.
	 */
	private static final int PAY_MEMBERSHIPCARD=2;
	/**
	 * Views of the single-bill layout (home_table_paybill); they are bound only by setDateOne and
	 * setHeadDate.
	 */
	private RelativeLayout zhifuzhangdan_zhifubao,zhifuzhangdan_weixin,zhifuzhangdan,zhifuzhangdan_querenzhifu;

	private TextView membership_pay_text_tv,membership_discount_monery_tv,membership_discount_tv,membership_nocard_tv;
	private TextView weixin_pay_text_tv,weixin_discount_monery_tv,weixin_discount_tv;
	private TextView alipay_text_tv,alipay_discount_monery_tv,alipay_discount_tv;
	private TextView zhifuzhangdan_zhifujine,zhifuzhangdan_zhangdanzongji;
	private TextView tv_favourable;
	private ImageView membership_btn,weixin_btn,alipay_btn;
	private RelativeLayout membership_all_rl;

	/**
	 * Read by onClick to pick the payment request. It starts as WeChat and is overwritten by
	 * setDateOne, selectPayMore and selectedPayTypeStyle.
	 */
	private int selectedPayType=PAY_WEIXIN;
	/**
	 * Radio drawables by index: 0 selected, 1 unselected, 2 used for the card row when the user
	 * has no card.
	 */
	private int[] xuanzhongzhuangtai_anniu;
	/**
	 * Text colours by index: 0 for the selected method, 1 for the others, parsed with
	 * Color.parseColor.
	 */
	private String[] xuanzhongzhuangtai_yanse;

	/**
	 * Entry type from the intent. It chooses the description text in setDateMore and whether
	 * finishedPay sends the match-review broadcast. A missing extra yields null, which matches
	 * neither constant.
	 */
	private String intype="";
	public final static String DATA_INTYPE="DATA_INTYPE";
	//大厅主页
	public final static String DATA_INTYPE_HOME="DATA_TYPE_HOME";
	//赛事
	public final static String DATA_INTYPE_MATCHING="DATA_TYPE_MATCHING";
	// 赛事内支付
	public final static String DATA_INTYPE_MATCHING_PAY="DATA_INTYPE_MATCHING_PAY";
	//赛事主键；
	public final static String DATA_MATCH_ID="DATA_MATCH_ID";
	//赛事详情主键；
	public final static String DATA_MATCHDETAIL_ID="DATA_MATCHDETAIL_ID";
	public final static String DATA_BILLINFO="DATA_BILLINFO";
	/**
	 * Set to each newly created instance in onCreate and not reset in onDestroy.
	 */
	public static WXPayEntryActivity instance=null;
	public final static String DATA_ISMOREBILL="DATA_ISMOREBILL";
	public final static String DATA_ONEBILL="DATA_ONEBILL";
	public final static String DATA_MOREBILL="DATA_MOREBILL";

	/**
	 * The same id is used both to create and to register the WeChat API in onCreate.
	 */
	private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	/**
	 * Created in onCreate, fed every incoming intent, and passed to WeChatPay to start a payment.
	 */
	private IWXAPI iwxapi;

	/**
	 * Rebuilt by every initDate call. All amounts, bill ids and version values sent to the server
	 * come from here.
	 */
	private BillInfoHelper billInfoHelper;
	private Context context;

	/**
	 * Makes the onResume that follows onCreate skip the bill-state query.
	 */
	private boolean isFirstIn = true;

	/**
	 * Set only after an SDK payment has been launched, and cleared by the next non-first onResume
	 * before it queries the bill state.
	 */
	private boolean isStartPay=false;
	/**
	 * Baseline for the five-minute staleness check in onClick. It is set when the activity is
	 * created and reset only when the stale-bill dialog is shown.
	 */
	private Date inTime=new Date();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance=this;
		context=this;
		// intype must be read before initDate, because setDateMore uses it to choose the
		// description text.
		intype=getIntent().getStringExtra(DATA_INTYPE);
		// The final true asks the SDK to check the app signature.
		iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID,true);
		iwxapi.registerApp(WX_APP_ID);
		// Lets the WeChat SDK dispatch a callback carried by the launching intent to onReq or
		// onResp.
		iwxapi.handleIntent(getIntent(), this);
		BillInfoV3 billInfo=getIntent().getParcelableExtra(DATA_BILLINFO);
		initDate(billInfo);
	}

	/**
	 * Rebuilds the whole screen from a bill. getNotPayBill also calls it with a fresh bill, which
	 * sets the content view again and rebinds every view. Any state other than 1 or 2 sets no
	 * layout.
	 */
	private void initDate(BillInfoV3 billInfo) {
		billInfoHelper=new BillInfoHelper(billInfo);
		if(billInfoHelper.getBillState()==2){
			setContentView(R.layout.ball_bills);
			initViewMore();
			setDateMore(billInfoHelper);
		}
		else if(billInfoHelper.getBillState()==1){
			setContentView(R.layout.home_table_paybill);
			setDateOne(billInfoHelper);
		}
		// Runs after setContentView and stretches the window to the full width and height of the
		// screen.
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow.setAttributes(lp);
	}

	//---------------多个账单-----------------------------
	private CustomFontYaHeiTextView tvPay;
	private CustomFontYaHeiTextView tv_des;
	private CustomFontYaHeiTextView tvPayCount;

	/**
	 * Card-row views of the multi-bill layout. Their visibility and click listener are decided by
	 * setDateMore.
	 */
	private RelativeLayout rlayCard;
	private ImageView ivCardCheck;
	private CustomFontYaHeiTextView tvCardCheckTxt;
	private CustomFontYaHeiTextView tvCardNoCard;
	private CustomFontYaHeiTextView tvCardPay;
	private CustomFontYaHeiTextView tvCardPayFavour;

	private RelativeLayout rlayWx;
	private ImageView ivWxCheck;
	private CustomFontYaHeiTextView tvWxCheckTxt;
	private CustomFontYaHeiTextView tvWxPay;
	private CustomFontYaHeiTextView tvWxPayFavour;

	private RelativeLayout rlayZfb;
	private ImageView ivZfbCheck;
	private CustomFontYaHeiTextView tvZfbCheckTxt;
	private CustomFontYaHeiTextView tvZfbPayFavour;
	private CustomFontYaHeiTextView tvZfbPay;
	private Button btnPay;

	/**
	 * Binds the multi-bill layout. The card row gets no listener here, because setDateMore gives
	 * it one only when the user has a card.
	 */
	private void initViewMore(){
		tvPay=(CustomFontYaHeiTextView) findViewById(R.id.tv_pay);
		tv_des=(CustomFontYaHeiTextView)findViewById(R.id.tv_des);
		tvPayCount=(CustomFontYaHeiTextView)findViewById(R.id.tv_pay_count);

		rlayCard=(RelativeLayout)findViewById(R.id.rlay_card);
		ivCardCheck=(ImageView)findViewById(R.id.iv_card_check);
		tvCardCheckTxt=(CustomFontYaHeiTextView)findViewById(R.id.tv_card_check_txt);
		tvCardNoCard=(CustomFontYaHeiTextView)findViewById(R.id.tv_card_nocard);
		tvCardPay=(CustomFontYaHeiTextView)findViewById(R.id.tv_card_pay);
		tvCardPayFavour=(CustomFontYaHeiTextView)findViewById(R.id.tv_card_pay_favour);

		rlayWx=(RelativeLayout)findViewById(R.id.rlay_wx);
		ivWxCheck=(ImageView)findViewById(R.id.iv_wx_check);
		tvWxCheckTxt=(CustomFontYaHeiTextView)findViewById(R.id.tv_wx_check_txt);
		tvWxPay=(CustomFontYaHeiTextView)findViewById(R.id.tv_wx_pay);
		tvWxPayFavour=(CustomFontYaHeiTextView)findViewById(R.id.tv_wx_pay_favour);

		rlayZfb=(RelativeLayout)findViewById(R.id.rlay_zfb);
		ivZfbCheck=(ImageView)findViewById(R.id.iv_zfb_check);
		tvZfbCheckTxt=(CustomFontYaHeiTextView)findViewById(R.id.tv_zfb_check_txt);
		tvZfbPayFavour=(CustomFontYaHeiTextView)findViewById(R.id.tv_zfb_pay_favour);
		tvZfbPay=(CustomFontYaHeiTextView)findViewById(R.id.tv_zfb_pay);
		btnPay=(Button)findViewById(R.id.btn_pay);

		rlayWx.setOnClickListener(this);
		rlayZfb.setOnClickListener(this);
		btnPay.setOnClickListener(this);
	}
	/**
	 * Shown when the bill has been open longer than five minutes or the server error text is
	 * TRAID_SUCCESS. Pressing OK reloads the unpaid bill.
	 */
	private static final String REMIND_1="当前账单已失效，将重新拉取账单";
	/**
	 * Shown when the reload reports NO_BILL; pressing OK runs finishedPay.
	 */
	private static final String REMIND_2="您的账单已支付";
	/**
	 * Fills each method's discount (othercost) and amount due (realcost) through the bills_7 and
	 * bills_8 format strings. It also writes the bill count in Chinese numerals and preselects the
	 * card if the user has one, otherwise WeChat.
	 */
	private void setDateMore(BillInfoHelper billInfoV2) {
		if(DATA_INTYPE_HOME.equals(intype)){
			tv_des.setText(getResources().getString(R.string.bills_11));
		}else if(DATA_INTYPE_MATCHING.equals(intype)){
			tv_des.setText(getResources().getString(R.string.bills_2));
		}
		tvCardPayFavour.setText(String.format(context.getResources().getString(R.string.bills_7), billInfoV2.getCreditBean().getOthercost()));
		tvCardPay.setText(String.format(context.getResources().getString(R.string.bills_8), billInfoV2.getCreditBean().getRealcost()));
		tvWxPayFavour.setText(String.format(context.getResources().getString(R.string.bills_7), billInfoV2.getWxBean().getOthercost()));
		tvWxPay.setText(String.format(context.getResources().getString(R.string.bills_8), billInfoV2.getWxBean().getRealcost()));
		tvZfbPayFavour.setText(String.format(context.getResources().getString(R.string.bills_7), billInfoV2.getZhifubaoBean().getOthercost()));
		tvZfbPay.setText(String.format(context.getResources().getString(R.string.bills_8), billInfoV2.getZhifubaoBean().getRealcost()));
		tvPayCount.setText(String.format(context.getResources().getString(R.string.bills_3), StringUtil.getChineseNumber(billInfoV2.getBillCount())));
		// With a card, the row is clickable and preselected. Without one, its listener is removed
		// so taps do nothing, and the check icon is made INVISIBLE so it still takes up its space.
		if(billInfoV2.getCreditBean().isHaveCard()){
			rlayCard.setOnClickListener(this);
			tvCardPay.setVisibility(View.VISIBLE);
			tvCardPayFavour.setVisibility(View.VISIBLE);
			tvCardNoCard.setVisibility(View.GONE);
			ivCardCheck.setVisibility(View.VISIBLE);
			selectPayMore(2);
		}else{
			rlayCard.setOnClickListener(null);
			tvCardPay.setVisibility(View.GONE);
			tvCardPayFavour.setVisibility(View.GONE);
			tvCardNoCard.setVisibility(View.VISIBLE);
			ivCardCheck.setVisibility(View.INVISIBLE);
			selectPayMore(0);
		}
	}
	//position，选择的支付方式：0、微信。1、支付宝；2、会员卡支付
	private void selectPayMore(int position){
		if(position==2){
			ivCardCheck.setImageResource(R.drawable.ball_bills_checked);
			tvCardCheckTxt.setTextColor(context.getResources().getColor(R.color.c00bee8));
			tvCardPayFavour.setTextColor(context.getResources().getColor(R.color.c00bee8));
			tvCardPay.setTextColor(context.getResources().getColor(R.color.cFFFFFF));
			ivWxCheck.setImageResource(R.drawable.ball_bills_nochecked);
			tvWxCheckTxt.setTextColor(context.getResources().getColor(R.color.cb0b0b0));
			tvWxPayFavour.setTextColor(context.getResources().getColor(R.color.cb0b0b0));
			tvWxPay.setTextColor(context.getResources().getColor(R.color.cb0b0b0));
			ivZfbCheck.setImageResource(R.drawable.ball_bills_nochecked);
			tvZfbCheckTxt.setTextColor(context.getResources().getColor(R.color.cb0b0b0));
			tvZfbPayFavour.setTextColor(context.getResources().getColor(R.color.cb0b0b0));
			tvZfbPay.setTextColor(context.getResources().getColor(R.color.cb0b0b0));
			tvPay.setText(String.format(context.getResources().getString(R.string.bills_10), billInfoHelper.getCreditBean().getRealcost()));
			selectedPayType=2;
		}else if(position==PAY_WEIXIN){
			ivCardCheck.setImageResource(R.drawable.ball_bills_nochecked);
			tvCardCheckTxt.setTextColor(context.getResources().getColor(R.color.cb0b0b0));
			tvCardPayFavour.setTextColor(context.getResources().getColor(R.color.cb0b0b0));
			tvCardPay.setTextColor(context.getResources().getColor(R.color.cb0b0b0));
			ivWxCheck.setImageResource(R.drawable.ball_bills_checked);
			tvWxCheckTxt.setTextColor(context.getResources().getColor(R.color.c00bee8));
			tvWxPayFavour.setTextColor(context.getResources().getColor(R.color.c00bee8));
			tvWxPay.setTextColor(context.getResources().getColor(R.color.cFFFFFF));
			ivZfbCheck.setImageResource(R.drawable.ball_bills_nochecked);
			tvZfbCheckTxt.setTextColor(context.getResources().getColor(R.color.cb0b0b0));
			tvZfbPayFavour.setTextColor(context.getResources().getColor(R.color.cb0b0b0));
			tvZfbPay.setTextColor(context.getResources().getColor(R.color.cb0b0b0));
			tvPay.setText(String.format(context.getResources().getString(R.string.bills_10), billInfoHelper.getWxBean().getRealcost()));
			selectedPayType=PAY_WEIXIN;
		}else{
			ivCardCheck.setImageResource(R.drawable.ball_bills_nochecked);
			tvCardCheckTxt.setTextColor(context.getResources().getColor(R.color.cb0b0b0));
			tvCardPayFavour.setTextColor(context.getResources().getColor(R.color.cb0b0b0));
			tvCardPay.setTextColor(context.getResources().getColor(R.color.cb0b0b0));
			ivWxCheck.setImageResource(R.drawable.ball_bills_nochecked);
			tvWxCheckTxt.setTextColor(context.getResources().getColor(R.color.cb0b0b0));
			tvWxPayFavour.setTextColor(context.getResources().getColor(R.color.cb0b0b0));
			tvWxPay.setTextColor(context.getResources().getColor(R.color.cb0b0b0));
			ivZfbCheck.setImageResource(R.drawable.ball_bills_checked);
			tvZfbCheckTxt.setTextColor(context.getResources().getColor(R.color.c00bee8));
			tvZfbPayFavour.setTextColor(context.getResources().getColor(R.color.c00bee8));
			tvZfbPay.setTextColor(context.getResources().getColor(R.color.cFFFFFF));
			tvPay.setText(String.format(context.getResources().getString(R.string.bills_10), billInfoHelper.getZhifubaoBean().getRealcost()));
			selectedPayType=PAY_ALIPAY;
		}
	}
	//---------------------------------------------
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		// The first resume comes straight after onCreate and is only consumed. A later resume,
		// such as returning from the WeChat or Alipay app after a launch, queries the bill state
		// once.
		super.onResume();
		if(isFirstIn){
			isFirstIn=false;
		}else{
			//发起支付后回到本页面时，查询账单状态
			if (isStartPay){
				// Cleared before the query, so a further resume does not query again.
				isStartPay=false;
				getBillStateByPrimaryKey(billInfoHelper.getBillids());
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Binds the single-bill layout, sets up the style arrays, fills the header and preselects the
	 * card or WeChat in the same way as setDateMore.
	 */
	private void setDateOne(BillInfoHelper billInfo) {
		zhifuzhangdan=(RelativeLayout)findViewById(R.id.paybill_rl);
		membership_all_rl=(RelativeLayout)findViewById(R.id.membership_all_rl);
		membership_btn=(ImageView)findViewById(R.id.membership_btn);
		membership_pay_text_tv=(TextView)findViewById(R.id.membership_pay_text_tv);
		membership_discount_monery_tv=(TextView)findViewById(R.id.membership_discount_monery_tv);
		membership_discount_tv=(TextView)findViewById(R.id.membership_discount_tv);
		membership_nocard_tv=(TextView)findViewById(R.id.membership_nocard_tv);
		zhifuzhangdan_weixin=(RelativeLayout)findViewById(R.id.weixin_all_rl);
		weixin_btn=(ImageView)findViewById(R.id.weixin_btn);
		weixin_pay_text_tv=(TextView)findViewById(R.id.weixin_pay_text_tv);
		weixin_discount_monery_tv=(TextView)findViewById(R.id.weixin_discount_monery_tv);
		weixin_discount_tv=(TextView)findViewById(R.id.weixin_discount_tv);
		zhifuzhangdan_zhifubao=(RelativeLayout)findViewById(R.id.alipay_all_rl);
		alipay_btn=(ImageView)findViewById(R.id.alipay_btn);
		alipay_text_tv=(TextView)findViewById(R.id.alipay_text_tv);
		alipay_discount_monery_tv=(TextView)findViewById(R.id.alipay_discount_monery_tv);
		alipay_discount_tv=(TextView)findViewById(R.id.alipay_discount_tv);
		zhifuzhangdan_querenzhifu=(RelativeLayout)findViewById(R.id.confirm_pay_rl);

		// WeChat is the default. The card branch below overrides it when the user has a card.
		selectedPayType=PAY_WEIXIN;
		xuanzhongzhuangtai_yanse=new String[]{"#FFFFFF","#0D3D53"};
		xuanzhongzhuangtai_anniu=new int[]{
				R.drawable.home_br_payentry_radio_selected,
				R.drawable.home_br_payentry_radio_bg,
				R.drawable.home_br_payentry_radio_noselected};

		// Must run before clickPayTyle and the total text below. setHeadDate is what assigns
		// zhifuzhangdan_zhifujine, zhifuzhangdan_zhangdanzongji and tv_favourable, which they
		// write to.
		setHeadDate(zhifuzhangdan,billInfo.getOneCommentPeople(),billInfo.getWxBean());
		if(billInfo.getCreditBean().isHaveCard()){
			membership_all_rl.setOnClickListener(this);
			membership_discount_monery_tv.setVisibility(View.VISIBLE);
			membership_discount_tv.setVisibility(View.VISIBLE);
			membership_nocard_tv.setVisibility(View.GONE);
			setMemberCardDate(billInfoHelper.getCreditBean());
			selectedPayTypeStyle(PAY_MEMBERSHIPCARD);
			clickPayTyle(PAY_MEMBERSHIPCARD,billInfo);
		}
		else{
			membership_all_rl.setOnClickListener(null);
			membership_discount_monery_tv.setVisibility(View.GONE);
			membership_discount_tv.setVisibility(View.GONE);
			membership_nocard_tv.setVisibility(View.VISIBLE);
			selectedPayTypeStyle(PAY_WEIXIN);
			clickPayTyle(PAY_WEIXIN,billInfo);
			setMemberCardStyle(xuanzhongzhuangtai_anniu[2],xuanzhongzhuangtai_yanse[1]);
		}
		// The undiscounted total comes from the WeChat bean and is shown struck through, because
		// of the flag set in setHeadDate.
		zhifuzhangdan_zhangdanzongji.setText("¥"+billInfoHelper.getWxBean().getTotalcast());
		weixin_discount_monery_tv.setText("-"+billInfoHelper.getWxBean().getRealcost()+"元");
		alipay_discount_monery_tv.setText("-"+billInfoHelper.getZhifubaoBean().getRealcost()+"元");
		zhifuzhangdan_weixin.setOnClickListener(this);
		zhifuzhangdan_zhifubao.setOnClickListener(this);
		zhifuzhangdan_querenzhifu.setOnClickListener(this);
	}

	/**
	 * Looks up the header views inside the given view. It shows the table number from unitcode,
	 * the elapsed time from the WeChat bean, and the source and target players' avatars through
	 * Glide. It also keeps the amount, total and discount views in fields for later updates.
	 */
	private void setHeadDate(View huiyuanlanka,BillInfoV3.RowsDataBean rowsDataBean,BillInfoV3.ReturnResultBean.WxBean wxBean) {
		TextView zhifuzhangdan_qiuzhuohao=(TextView)huiyuanlanka.findViewById(R.id.table_number_tv);
		TextView zhifuzhangdan_jishi=(TextView)huiyuanlanka.findViewById(R.id.using_time_tv);
		ImageView zhifuzhangdan_qiuyuan_zuo=(ImageView)huiyuanlanka.findViewById(R.id.head_image_1_iv);
		ImageView zhifuzhangdan_qiuyuan_you=(ImageView)huiyuanlanka.findViewById(R.id.head_image_2_iv);
		zhifuzhangdan_zhifujine=(TextView)huiyuanlanka.findViewById(R.id.paymoney_tv);
		ImageView zhifuzhangdan_zhifufangshi=(ImageView)huiyuanlanka.findViewById(R.id.pay_type_iv);
		zhifuzhangdan_zhangdanzongji=(TextView)huiyuanlanka.findViewById(R.id.paybill_money_tv);
		// setFlags replaces the paint's whole flag set with strike-through alone.
		zhifuzhangdan_zhangdanzongji.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		tv_favourable=(TextView)huiyuanlanka.findViewById(R.id.tv_favourable);
		RelativeLayout zhifuzhangdan=(RelativeLayout)huiyuanlanka.findViewById(R.id.paybill_rl);

		zhifuzhangdan_qiuzhuohao.setText(rowsDataBean.getUnitcode()+"号桌");
		zhifuzhangdan_jishi.setText("计时："+wxBean.getTotaltime());
		GlideHelper.showHeadImg(context,zhifuzhangdan_qiuyuan_zuo,rowsDataBean.getSourceimg());
		GlideHelper.showHeadImg(context,zhifuzhangdan_qiuyuan_you,rowsDataBean.getTargetimg());
	}

	/**
	 * Styles the card row with a radio drawable and a hex colour string, using the entries of the
	 * two arrays set up in setDateOne.
	 */
	private void setMemberCardStyle(int anniu_id, String strColor) {
		membership_btn.setImageResource(anniu_id);
		membership_pay_text_tv.setTextColor(Color.parseColor(strColor));
		membership_discount_monery_tv.setTextColor(Color.parseColor(strColor));
	}

	/**
	 * Fills the card row with its discount and amount due from the credit bean.
	 */
	private void setMemberCardDate(BillInfoV3.ReturnResultBean.CreditBean wxBean) {
		membership_discount_tv.setText("已优惠"+wxBean.getOthercost()+"元");
		membership_discount_monery_tv.setText("-"+wxBean.getRealcost()+"元");
	}
	private void setWxStyle(int anniu_id, String strColor) {
		weixin_btn.setImageResource(anniu_id);
		weixin_pay_text_tv.setTextColor(Color.parseColor(strColor));
		weixin_discount_monery_tv.setTextColor(Color.parseColor(strColor));
	}
	private void setZfbStyle(int anniu_id, String strColor) {
		alipay_btn.setImageResource(anniu_id);
		alipay_text_tv.setTextColor(Color.parseColor(strColor));
		alipay_discount_monery_tv.setTextColor(Color.parseColor(strColor));
	}

	/**
	 * Hands the server-signed WeChat parameters and the registered API object to WeChatPay, which
	 * starts the payment.
	 */
	public void weixin_zhifu(WxPaySignModel.ReturnResultBean wxPaySignModel) {
		//用服务端返回的签名参数发起微信支付
		WeChatPay webCharPay=new WeChatPay(context, wxPaySignModel,iwxapi);
		webCharPay.start();
	}
	/**
	 * Passes the server-signed Alipay order string to the Alipay SDK wrapper, with this activity
	 * as host.
	 */
	public void zhifubao_Zhifu(String zhifubaoSignModel) {
		alipay_pay.pay(this, zhifubaoSignModel);
	}

	//payType,点哪个支付方式
	private void clickPayTyle(int payType,BillInfoHelper dataInfo) {
		//所有折扣显示
		membership_discount_tv.setText("可优惠"+dataInfo.getCreditBean().getOthercost()+"元");
		weixin_discount_tv.setText("可优惠"+dataInfo.getWxBean().getOthercost()+"元");
		alipay_discount_tv.setText("可优惠"+dataInfo.getZhifubaoBean().getOthercost()+"元");
		String payanle="";
		String discountMoney="";
		switch (payType) {
			case PAY_WEIXIN:
				payanle=dataInfo.getWxBean().getRealcost();
				discountMoney=dataInfo.getWxBean().getOthercost();
				weixin_discount_tv.setText("已优惠"+dataInfo.getWxBean().getOthercost()+"元");
				break;
			case PAY_MEMBERSHIPCARD:
				payanle=dataInfo.getCreditBean().getRealcost();
				discountMoney=dataInfo.getCreditBean().getOthercost();
				membership_discount_tv.setText("已优惠"+dataInfo.getCreditBean().getOthercost()+"元");
				break;
			case PAY_ALIPAY:
				payanle=dataInfo.getZhifubaoBean().getRealcost();
				discountMoney=dataInfo.getZhifubaoBean().getOthercost();
				alipay_discount_tv.setText("已优惠"+dataInfo.getZhifubaoBean().getOthercost()+"元");
				break;
		}
		zhifuzhangdan_zhifujine.setText("¥"+payanle);
		tv_favourable.setText("优惠减免："+discountMoney+"元");
	}

	//payType,点哪个支付方式
	private void selectedPayTypeStyle(int payType) {
		// The chosen method gets drawable 0 and colour 0, and the others get drawable 1 and colour
		// 1. The card row uses drawable 2 when the user has no card. It records the choice in
		// selectedPayType for onClick.
		switch (payType) {
			case PAY_WEIXIN:
				if(billInfoHelper.getCreditBean().isHaveCard()){
					setMemberCardStyle(xuanzhongzhuangtai_anniu[1],xuanzhongzhuangtai_yanse[1]);
				}else{
					setMemberCardStyle(xuanzhongzhuangtai_anniu[2],xuanzhongzhuangtai_yanse[1]);
				}
				setWxStyle(xuanzhongzhuangtai_anniu[0],xuanzhongzhuangtai_yanse[0]);
				setZfbStyle(xuanzhongzhuangtai_anniu[1],xuanzhongzhuangtai_yanse[1]);
				selectedPayType=PAY_WEIXIN;
				break;
			case PAY_ALIPAY:
				if(billInfoHelper.getCreditBean().isHaveCard()){
					setMemberCardStyle(xuanzhongzhuangtai_anniu[1],xuanzhongzhuangtai_yanse[1]);
				}else{
					setMemberCardStyle(xuanzhongzhuangtai_anniu[2],xuanzhongzhuangtai_yanse[1]);
				}
				setWxStyle(xuanzhongzhuangtai_anniu[1],xuanzhongzhuangtai_yanse[1]);
				setZfbStyle(xuanzhongzhuangtai_anniu[0],xuanzhongzhuangtai_yanse[0]);
				selectedPayType=PAY_ALIPAY;
				break;
			case PAY_MEMBERSHIPCARD:
				setMemberCardStyle(xuanzhongzhuangtai_anniu[0],xuanzhongzhuangtai_yanse[0]);
				setWxStyle(xuanzhongzhuangtai_anniu[1],xuanzhongzhuangtai_yanse[1]);
				setZfbStyle(xuanzhongzhuangtai_anniu[1],xuanzhongzhuangtai_yanse[1]);
				selectedPayType=PAY_MEMBERSHIPCARD;
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 手机，返回键
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the new one, then lets the
		// WeChat SDK dispatch its callback.
		setIntent(intent);
		iwxapi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	/**
	 * No payment result is read here; onResume asks the server for the bill state instead.
	 */
	@Override
	public void onResp(BaseResp resp) {
	}

	/**
	 * Asks the server to sign an Alipay order for the given bills. On success it closes the
	 * progress tip and launches Alipay. On failure the error text goes to billPaySuccess.
	 */
	private void matchPaySignOfAli(String billids,String useraccount,String vers) {
		baseHttp.api.matchPaySignOfAli(billids,useraccount,vers).subscribe(baseHttp.newSubscriber(new Consumer<String>() {
			@Override
			public void accept(String s) throws Exception {
				closeMsgTipManager();
				zhifubao_Zhifu(s);
				// Set after the launch call, so the resume that follows returning from Alipay
				// triggers getBillStateByPrimaryKey.
				isStartPay=true;
			}
		}, new BaseHttp.OnError() {
			@Override
			public void onError(Throwable e) {
				closeMsgTipManager();
				billPaySuccess("","",e.getMessage());
			}
		}));
	}

	/**
	 * Same flow as matchPaySignOfAli, but the server returns WeChat signing parameters and the
	 * payment goes through weixin_zhifu.
	 */
	private void matchPaySignOfWeiXin(String billids,String useraccount,String vers) {
		baseHttp.api.matchPaySignOfWeiXin(billids,useraccount,vers).subscribe(baseHttp.newSubscriber(new Consumer<WxPaySignModel.ReturnResultBean>() {
			@Override
			public void accept(WxPaySignModel.ReturnResultBean wxPayModel) throws Exception {
				closeMsgTipManager();
				weixin_zhifu(wxPayModel);
				isStartPay=true;
			}
		}, new BaseHttp.OnError() {
			@Override
			public void onError(Throwable e) {
				closeMsgTipManager();
				billPaySuccess("","",e.getMessage());
			}
		}));
	}

	/**
	 * Turns a server error text into a dialog. TRAID_SUCCESS shows REMIND_1, and the bill-changed
	 * message shows itself; for both, pressing OK reloads the unpaid bill. Any other text is shown
	 * in a plain confirmation dialog.
	 */
	private void billPaySuccess(String msg,String tag,String content) {
		if("TRAID_SUCCESS".equals(content)){
			mDialogFactory.showConfirmDialogOk("",REMIND_1, new ConfirmDialogInterface.OnOkListener() {
				@Override
				public void onOkListener(DialogInterface dialog) {
					getNotPayBill();
				}
			});
		}else if("账单发生变化，请刷新".equals(content)){
			mDialogFactory.showConfirmDialogOk("", content, new ConfirmDialogInterface.OnOkListener() {
				@Override
				public void onOkListener(DialogInterface dialog) {
					getNotPayBill();
				}
			});
		}else{
			mDialogFactory.showConfirmDialogOk("",content);
		}
	}

	/**
	 * Closes the screen and broadcasts DATA_UPDATE. Only when intype is the match type does it
	 * also broadcast DATA_SHOW_STAGEREMIND1, with one CommentPlayerModel per opponent under the
	 * bundle key "data".
	 */
	private void finishedPay() {
		if(DATA_INTYPE_MATCHING.equals(intype)){
			// finish only schedules the close, so the broadcasts below are still sent.
			WXPayEntryActivity.this.finish();
			Bundle bundle=new Bundle();
			CommentPlayerModel[] list=null;
			// A single bill always gets an array of length 1. The element stays null when there is
			// no player to review. With several bills and no players, the array itself is null.
			if (!billInfoHelper.isMoreBill()) {
				list=new CommentPlayerModel[1];
				CommentPlayerModel commentPlayerModel = new CommentPlayerModel();
				commentPlayerModel.setUserAccount(getUserKey());
				if(billInfoHelper.isHaveCommentPeople()){
					BillInfoV3.RowsDataBean rowsDataBean=billInfoHelper.getOneCommentPeople();
					// The opponent is whichever side is not the current user. If the user key
					// equals sourceaccount, the target's account, avatar and nickname are used;
					// otherwise the source's are.
					if(getUserKey().equals(rowsDataBean.getSourceaccount())){
						commentPlayerModel.setCommentator(rowsDataBean.getTargetaccount());
						commentPlayerModel.setHeadImg(rowsDataBean.getTargetimg());
						commentPlayerModel.setNickName(rowsDataBean.getTargetnick());
					}else{
						commentPlayerModel.setCommentator(rowsDataBean.getSourceaccount());
						commentPlayerModel.setHeadImg(rowsDataBean.getSourceimg());
						commentPlayerModel.setNickName(rowsDataBean.getSourcenick());
					}
					commentPlayerModel.setMdid(rowsDataBean.getId());
					list[0]=commentPlayerModel;
				}
			}else{
				if(billInfoHelper.isHaveCommentPeople()){
					list=new CommentPlayerModel[billInfoHelper.getMoreCommentPeople().size()];
					for (int i = 0; i < billInfoHelper.getMoreCommentPeople().size(); i++) {
						BillInfoV3.RowsDataBean billInfo=billInfoHelper.getMoreCommentPeople().get(i);
						CommentPlayerModel commentPlayerModel = new CommentPlayerModel();
						commentPlayerModel.setUserAccount(getUserKey());
						if(getUserKey().equals(billInfo.getSourceaccount())){
							commentPlayerModel.setCommentator(billInfo.getTargetaccount());
							commentPlayerModel.setHeadImg(billInfo.getTargetimg());
							commentPlayerModel.setNickName(billInfo.getTargetnick());
						}else{
							commentPlayerModel.setCommentator(billInfo.getSourceaccount());
							commentPlayerModel.setHeadImg(billInfo.getSourceimg());
							commentPlayerModel.setNickName(billInfo.getSourcenick());
						}
						commentPlayerModel.setMdid(billInfo.getId());
						list[i]=commentPlayerModel;
					}
				}
			}
			bundle.putParcelableArray("data",list);
			BroadHelper.setBroadToMyEvent(context,"DATA_SHOW_STAGEREMIND1",bundle);
			BroadHelper.setBroadToMyEvent(context,"DATA_UPDATE");
		}else{
			WXPayEntryActivity.this.finish();
			BroadHelper.setBroadToMyEvent(context,"DATA_UPDATE");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rlay_card:
				selectPayMore(2);
				break;
			case R.id.rlay_wx:
				selectPayMore(PAY_WEIXIN);
				break;
			case R.id.rlay_zfb:
				selectPayMore(PAY_ALIPAY);
				break;
			case R.id.btn_pay:
			case R.id.confirm_pay_rl:
				// The guards run in order: repeated fast taps are ignored, a missing network shows
				// the network dialog, and then the bill's age is checked.
				if(!FastDoubleClickHelper.isFastDoubleClick()){
					if(!NetworkChangeReceiver.isNetworkAvailable(this)){
						mDialogFactory.showConfirmDialogNetwork();
					}else{
						long myinTime=inTime.getTime();
						long nowinTime=new Date().getTime();
						long chaTime=nowinTime-myinTime;
						// 1000*60*5 = 300000 ms. For example, if the screen opened at 10:00:00 and
						// the user taps at 10:05:01, chaTime is 301000, so the bill is reloaded
						// instead of being paid.
						if(chaTime>1000*60*5){
							mDialogFactory.showConfirmDialogOk("",REMIND_1, new ConfirmDialogInterface.OnOkListener() {
								@Override
								public void onOkListener(DialogInterface dialog) {
									getNotPayBill();
								}
							});
							// Restarts the five-minute window, so a tap after the reload can go
							// through to payment.
							inTime=new Date();
							LogUtil.e(TAG,chaTime+"");
						}else{
							LogUtil.e(TAG,chaTime+"");
							// Every success and error path of the three requests below closes this
							// progress tip.
							showMsgTipManagerDoing();
							// Each method sends its own bean's bill ids and version value, because
							// the three beans carry separate data.
							switch (selectedPayType){
								case PAY_WEIXIN:
									matchPaySignOfWeiXin(billInfoHelper.getWxBean().getBillids(),getUserKey(),billInfoHelper.getWxBean().getVers());
									break;
								case PAY_ALIPAY:
									matchPaySignOfAli(billInfoHelper.getZhifubaoBean().getBillids(),getUserKey(),billInfoHelper.getZhifubaoBean().getVers());
									break;
								case PAY_MEMBERSHIPCARD:
									// The card request also needs isMoreBill, because a multi-bill
									// card payment uses a different endpoint.
									matchPayOfUserCard(billInfoHelper.isMoreBill(),billInfoHelper.getCreditBean().getBillids(),getUserKey(),billInfoHelper.getCreditBean().getVers());
									break;
							}
						}
					}
				}
				break;
			case R.id.membership_all_rl:
				clickPayTyle(PAY_MEMBERSHIPCARD,billInfoHelper);
				selectedPayTypeStyle(PAY_MEMBERSHIPCARD);
				break;
			case R.id.weixin_all_rl:
				clickPayTyle(PAY_WEIXIN,billInfoHelper);
				selectedPayTypeStyle(PAY_WEIXIN);
				break;
			case R.id.alipay_all_rl:
				clickPayTyle(PAY_ALIPAY,billInfoHelper);
				selectedPayTypeStyle(PAY_ALIPAY);
				break;
		}
	}

	/**
	 * Fetches the user's unpaid bill. If conversion yields null, a dialog with an empty message is
	 * shown and OK finishes the payment flow; otherwise the screen is rebuilt from the new bill. A
	 * NO_BILL error means the bill is already paid. Other API errors show a tip, and non-API
	 * errors show nothing.
	 */
	public void getNotPayBill() {
		baseHttp.api.getNotPayBillByUserKey(getUserKey()).subscribe(baseHttp.newSubscriber(new Consumer<Object>() {
			@Override
			public void accept(Object payBill) throws Exception {
				BillInfoV3 billInfoV3 = BillInfoHelper.getBillInfoV3(payBill);
				if(billInfoV3==null){
					mDialogFactory.showConfirmDialogOk(null,"", new ConfirmDialogInterface.OnOkListener() {
						@Override
						public void onOkListener(DialogInterface dialog) {
							finishedPay();
						}
					});
				}else{
					// initDate reselects the layout and the default payment method for the fresh
					// bill.
					initDate(billInfoV3);
				}
			}
		}, new BaseHttp.OnError() {
			@Override
			public void onError(Throwable e) {
				if(e instanceof APIException){
					if("NO_BILL".equals(e.getMessage())){
						mDialogFactory.showConfirmDialogOk("",REMIND_2, new ConfirmDialogInterface.OnOkListener() {
							@Override
							public void onOkListener(DialogInterface dialog) {
								finishedPay();
							}
						});
					}else{
						showMsgTipManagerRemind(e.getMessage());
					}
				}
			}
		}));
	}

	/**
	 * A card payment completes on the server, so success goes straight to getBillStateByPrimaryKey
	 * instead of waiting for onResume. Only APIException errors reach billPaySuccess; any other
	 * failure just closes the tip.
	 */
	private void matchPayOfUserCard(boolean isMoreBill,final String billids,final String useraccount, String vers) {
		Observer<String> observable=baseHttp.newSubscriber(new Consumer<String>() {
			@Override
			public void accept(String s) throws Exception {
				MsgTipManager.closeTip();
				getBillStateByPrimaryKey(billids);
			}
		}, new BaseHttp.OnError() {
			@Override
			public void onError(Throwable e) {
				MsgTipManager.closeTip();
				if(e instanceof APIException){
					billPaySuccess("","",e.getMessage());
				}
			}
		});
		// Multi-bill and single-bill card payments use separate endpoints, and both share the same
		// subscriber.
		if(isMoreBill){
			baseHttp.api.matchPayMoreBillByUserCard(billids,useraccount,vers).subscribe(observable);
		}else{
			baseHttp.api.matchPayOfUserCard(billids,useraccount,vers).subscribe(observable);
		}
	}

	/**
	 * Confirms payment with the server. On success it shows "支付成功" with duration argument 1200 and
	 * runs finishedPay when that tip ends. APIException errors go to billPaySuccess; other errors
	 * only close the tip.
	 */
	private void getBillStateByPrimaryKey(String billIds) {
		showMsgTipManagerDoing();
		baseHttp.api.matchGetBillStateByPrimaryKey(billIds).subscribe(baseHttp.newSubscriber(new Consumer<String>() {
			@Override
			public void accept(String s) throws Exception {
				closeMsgTipManager();
				showMsgTipManager(0, "支付成功", 1200,new com.seldanex.billiards.dialog.MsgTipManager.OnEndLitener() {
					@Override
					public void mOnEndLitener() {
						finishedPay();
					}
				});
			}
		}, new BaseHttp.OnError() {
			@Override
			public void onError(Throwable e) {
				closeMsgTipManager();
				if(e instanceof APIException){
					billPaySuccess("","",e.getMessage());
				}
			}
		}));
	}

}
