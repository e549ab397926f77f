/*
 * Logout confirmation popup. Both buttons dismiss it; OK also resets the stored login flag,
 * credentials, and profile values, starts GuideActivity, finishes the hosting activity, and asks
 * ActivityCollector to finish the activity registered under MainActivity's simple name.
 */
package com.seldanex.billiards.popupwindow;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.ActivityCollector;
import com.seldanex.billiards.activity.MainActivity;
import com.seldanex.billiards.activity.login.GuideActivity;
import com.seldanex.billiards.popupwindow.basepopupwindow.basepopup.BasePopupWindow;
import com.seldanex.billiards.tools.AnimatorUnits;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.wxapi.WXEntryActivity;

public class QuitPopupWindow extends BasePopupWindow {

 	/**
 	 * findViewById runs right after super, so this relies on the base constructor having inflated
 	 * the layout from onCreatePopupView.
 	 */
 	public QuitPopupWindow(final Context context) {
        super(context);
        Button quit_cancel_btn =(Button)findViewById(R.id.quit_cancel_btn);
        Button quit_ok_btn = (Button)findViewById(R.id.quit_ok_btn);
        setViewClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
 				// Dismissing first means both buttons close the popup; only OK goes on to clear
 				// the data.
 				dismiss();
				if(view.getId()==R.id.quit_ok_btn){
 					//修改登陆为不登陆状态
					SharePreferenceUtil.saveBooleanData(context, "0", false);
                    //清空用户名  密码
					SharePreferenceUtil.saveStringData(context,"username","");
					SharePreferenceUtil.saveStringData(context,"password","");

					SharePreferenceUtil.saveStringData(context,"umeng","");
					//用户其他信息
					//生日
					SharePreferenceUtil.saveStringData(context, "birthday", "");
					//昵称
					SharePreferenceUtil.saveStringData(context, "nickname", "");
					//城市
					SharePreferenceUtil.saveStringData(context, "city", "");
					//性别
					SharePreferenceUtil.saveStringData(context, "sex", "");
					//新手机号(登陆账号)
					SharePreferenceUtil.saveStringData(context, "mobilephone", "");
					//头像 url
					SharePreferenceUtil.saveStringData(context, "userimage", "");
					//实名图片地址
					SharePreferenceUtil.saveStringData(context, "realimage", "");

					// Unlike the other profile fields, this flag is reset to "0" instead of being
					// emptied.
					SharePreferenceUtil.saveStringData(context, "isrealimg", "0");

					// The context is cast to WXEntryActivity to start GuideActivity and finish
					// itself, so it must be a WXEntryActivity or the cast throws a
					// ClassCastException.
					Intent intent = new Intent(context, GuideActivity.class);

						((WXEntryActivity)context).startActivity(intent);
						((WXEntryActivity)context).finish();

					ActivityCollector.finishOneActivity(MainActivity.class.getSimpleName());
				}
			}
		}, quit_ok_btn, quit_cancel_btn);
        
    }
	/**
	 * Registers no button listeners, so the quit actions above do not apply to popups built this
	 * way.
	 */
	public QuitPopupWindow(Context context, int width, int height) {
		super(context, width, height);
	}

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    protected Animator initShowAnimator() {
        // The show effect comes only from this animator on the popup's root view, run from 0 to 1;
        // initShowAnimation returns null.
        return AnimatorUnits.VisiValueAnimator(getPopupWindowView(), 0, 1);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.public_puoblic_quit_dialog);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

}
