/*
 * Lets the user view and edit nickname, sex, birthday, city and avatar. The displayed text comes
 * from SharePreferenceUtil and is reloaded on every onResume, so values changed on the nickname,
 * sex and location screens it launches show up on return. Birthday changes are sent through
 * savaBirthday to updateBasicInfo. The avatar is picked through ChoosePhotoHelper and uploaded
 * with uploadUserFictiousImg, and the URL the server returns is cached and shown. The isFinished
 * and isClickImage flags choose when the reverse slide transition plays.
 */
package com.seldanex.billiards.activity.person;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.dialog.MsgTipManager;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.http.Api.APIException;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.logger.LogUtil;
import com.seldanex.billiards.tools.ChoosePhotoHelper;
import com.seldanex.billiards.tools.NetworkChangeReceiver;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.tools.seldanex.DateTimePickDialogUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class BasicInfoActivity extends BaseActivity implements View.OnClickListener {
	private static final String IMAGE_UNSPECIFIED = "image/*";
	private static final String TAG = "BasicInfoActivity";

	private TextView tv_nick, tv_sex, tv_birth, tv_city;
	/**
	 * Last known birthday in its stored string form; it seeds the date picker and is replaced in
	 * savaBirthday before the request is sent.
	 */
	private String birthday = "";
	private ImageView iv_back, iv_nick_pic;
	private RelativeLayout rlay_nick_pic, rlay_nick, rlay_sex, rlay_birth,
			rlay_city;
	private ChoosePhotoHelper mCreateBmpFactory;
	/**
	 * Set only when the user leaves through the Back key or the back icon, so onPause plays the
	 * reverse slide only while this screen is closing, not when another screen opens over it.
	 */
	private boolean isFinished = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_basic_info_layout);
		initView();
		initImage();
		this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (isFinished)
			this.overridePendingTransition(R.anim.left_in, R.anim.right_out);
	}

	/**
	 * Set when the photo chooser is opened; the next onResume clears it and plays the reverse
	 * slide once as this screen comes back into view.
	 */
	private boolean isClickImage = false;

	@Override
	protected void onResume() {
		super.onResume();
		if (isClickImage) {
			isClickImage = false;
			this.overridePendingTransition(R.anim.left_in, R.anim.right_out);
		}
		// Runs on every resume rather than once in onCreate, so the labels pick up values saved
		// while this screen was covered.
		initData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			isFinished = true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void initView() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		rlay_nick_pic = (RelativeLayout) findViewById(R.id.rlay_nick_pic);
		rlay_nick = (RelativeLayout) findViewById(R.id.rlay_nick);
		rlay_sex = (RelativeLayout) findViewById(R.id.rlay_sex);
		rlay_birth = (RelativeLayout) findViewById(R.id.rlay_birth);
		rlay_city = (RelativeLayout) findViewById(R.id.rlay_city);
		iv_nick_pic = (ImageView) findViewById(R.id.iv_nick_pic);
		tv_nick = (TextView) findViewById(R.id.tv_nick);
		tv_sex = (TextView) findViewById(R.id.tv_sex);
		tv_birth = (TextView) findViewById(R.id.tv_birth);
		tv_city = (TextView) findViewById(R.id.tv_city);

		iv_back.setOnClickListener(this);
		rlay_nick_pic.setOnClickListener(this);
		rlay_nick.setOnClickListener(this);
		rlay_sex.setOnClickListener(this);
		rlay_birth.setOnClickListener(this);
		rlay_city.setOnClickListener(this);

	}

	private void initData() {
		birthday = SharePreferenceUtil.getStringData(BasicInfoActivity.this,
				"birthday");
		String sex = SharePreferenceUtil.getStringData(BasicInfoActivity.this,
				"sex");
		String nickname = SharePreferenceUtil.getStringData(
				BasicInfoActivity.this, "nickname");
		String city = SharePreferenceUtil.getStringData(BasicInfoActivity.this,
				"city");
		tv_nick.setText(nickname);
		// An empty stored sex shows nothing, "1" shows 男, and any other value shows 女, so "2" and
		// "0" both show 女.
		if ("".equals(sex))
			tv_sex.setText("");
		else
			tv_sex.setText("1".equals(sex) ? "男" : "女");
		tv_birth.setText(birthday);
		tv_city.setText(city);
	}

	private void initImage() {
		String userIconUrl = SharePreferenceUtil.getStringData(this,
				"userimage");
		// Shows the cached avatar URL; after a successful upload both this image and the cached
		// value are replaced.
		GlideHelper.showHeadImg(context, iv_nick_pic, userIconUrl);
		// When the flag is true a file is ready and is uploaded under the user key; when it is
		// false, str is shown as a tip and nothing is uploaded.
		mCreateBmpFactory = new ChoosePhotoHelper(BasicInfoActivity.this,
				new ChoosePhotoHelper.CreateCall() {
					@Override
					public void backimg(File file, Bitmap bitmap, boolean bool,
										String str) {
						if (bool) {
							uploadImg(file, getUserKey());
						} else {
							MsgTipManager.show(context, 1,
									str, 1200, null);
						}
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request codes 1000, 1001 and 1002 go to the photo helper; any other result is
		// ignored here.
		switch (requestCode) {
			case 1000:
			case 1001:
			case 1002:
				mCreateBmpFactory.doingfromResult(requestCode, resultCode, data);
				break;
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.iv_back:
				isFinished = true;
				finish();
				break;
			case R.id.rlay_nick:
				LogUtil.e(TAG, "昵称");
				intent = new Intent(this, PersonUpdateNick.class);
				intent.putExtra("INPUT_TYPE",
						"INPUT_TYPE_BASICINFO");
				// A null label text is sent as an empty string, so the nickname screen always
				// receives a value.
				intent.putExtra("INPUT_CONTENT",
						tv_nick.getText() == null ? "" : tv_nick.getText());
				startActivity(intent);
				break;
			case R.id.rlay_sex:
				LogUtil.e(TAG, "性别");
				intent = new Intent(this, PersonUpdateSex.class);
				intent.putExtra("INPUT_TYPE",
						"INPUT_TYPE_BASICINFO");
				// Read from preferences rather than the label, so the stored code (such as "1") is
				// passed instead of the displayed character.
				intent.putExtra("sex", SharePreferenceUtil.getStringData(this,
						"sex"));
				startActivity(intent);
				break;
			case R.id.rlay_nick_pic:
				isClickImage = true;
				LogUtil.e(TAG, "照片");
				mCreateBmpFactory.show();
				break;
			case R.id.rlay_birth:
				LogUtil.e(TAG, "出生日期");
				date_of_birth();
				tv_nick.setFocusable(false);
				break;
			case R.id.rlay_city:
				LogUtil.e(TAG, "所在城市");
				intent = new Intent(this, PersonUpdateLocation.class);
				startActivity(intent);
				break;
		}
	}

	public void date_of_birth() {
		DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(
				this, birthday);
		dateTimePicKDialog.dateTimePicKDialog(this);
	}

	public void savaBirthday(String data) {
		// With no network the birthday is neither changed locally nor sent; only the network
		// dialog appears.
		if (!NetworkChangeReceiver.isNetworkAvailable(this)) {
			mDialogFactory.showConfirmDialogNetwork();
		} else {
			// Assigned before the request, so the field holds the new date even if the call fails,
			// while the stored preference and the label change only in the success callback.
			birthday = data;
			// Only the user key and the date carry data; the other three fields are sent as empty
			// strings.
			baseHttp.api
					.updateBasicInfo(getUserKey(), "", "", data, "")
					.subscribe(
							baseHttp.newSubscriber(new Consumer<String>() {
								@Override
								public void accept(String s) throws Exception {
									SharePreferenceUtil.saveStringData(
											context, "birthday",
											birthday);
									tv_birth.setText(birthday);
								}
							}, new BaseHttp.OnError() {
								@Override
								public void onError(Throwable e) {
									showMsgTipManagerRemind(e.getMessage());
								}
							}));
		}
	}

	private void uploadImg(File file, String useraccount) {
		// The progress tip stays up until the success or error callback closes it.
		showMsgTipManagerDoing();
		baseHttp.api.uploadUserFictiousImg(file, useraccount).subscribe(
				baseHttp.newSubscriberWithAllError(new Consumer<String>() {

					@Override
					public void accept(String s) throws Exception {
						GlideHelper.showHeadImg(
								context, iv_nick_pic, s);
						SharePreferenceUtil.saveStringData(
								BasicInfoActivity.this, "userimage",
								"" + s);
						closeMsgTipManager();
						// The success tip is posted 500 ms later, so it appears after the progress
						// tip has closed.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								showMsgTipManagerSuccess(R.string.login_regist_upimg_success);
							}
						}, 500);
					}
				}, new BaseHttp.OnError() {
					@Override
					public void onError(Throwable e) {
						closeMsgTipManager();
						// An APIException shows its context text, or "上传失败" when that is null;
						// connection failures and socket timeouts show "网络不给力"; anything else
						// shows "未知错误". Each tip is posted 500 ms after the progress tip closes,
						// and the exception is held in a final local so the Runnable can read it.
						if (e instanceof APIException) {
							final APIException apiException = (APIException) e;
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									showMsgTipManagerRemind(apiException
											.getContext() == null ? "上传失败"
											: apiException.getContext());
								}
							}, 500);
						} else if (e instanceof ConnectException
								|| e instanceof SocketTimeoutException) {
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									showMsgTipManagerRemind("网络不给力");
								}
							}, 500);
						} else {
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									showMsgTipManagerRemind("未知错误");
								}
							}, 500);
						}
					}
				}));
	}
}
