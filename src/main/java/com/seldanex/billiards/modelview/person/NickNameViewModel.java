/*
 * Edits a nickname under a weighted length cap, where ASCII characters count 1 and other
 * characters count 2 toward a limit of 12. init seeds the bound field with truncated text and
 * installs a watcher that toggles the clear button and trims over-limit input. It then focuses the
 * field and opens the keyboard after a delay. onClickSave checks the network, strips spaces and
 * validates, then, depending on the input type given to init, either returns the name to the
 * calling activity or sends it to the server and caches it locally. init must run before
 * onClickSave, since inputType is only set there.
 */
package com.seldanex.billiards.modelview.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.seldanex.billiards.databinding.PersonUpdateNickBinding;
import com.seldanex.billiards.http.BaseHttp;
import com.seldanex.billiards.modelview.IActivityLifeCycle;
import com.seldanex.billiards.modelview.MyBaseViewModel;
import com.seldanex.billiards.tools.KeyBoardUtil;
import com.seldanex.billiards.tools.NetworkChangeReceiver;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;

import io.reactivex.functions.Consumer;

public class NickNameViewModel extends MyBaseViewModel implements IActivityLifeCycle.OnPause{

    private final static String INPUT_CONTENT = "INPUT_CONTENT";

    //输入框的内容
    public final ObservableField<String> nickName = new ObservableField<String>("");
    //是否显示清除数据按钮
    public final ObservableBoolean isShowClear = new ObservableBoolean(false);

    private final static String INPUT_TYPE_LOGINFO="INPUT_TYPE_LOGINFO";
    private final static String INPUT_TYPE_BASICINFO="INPUT_TYPE_BASICINFO";
    /**
     * Selects the save path; only INPUT_TYPE_LOGINFO and INPUT_TYPE_BASICINFO lead anywhere, and
     * any other value makes save do nothing.
     */
    private String inputType;
    /**
     * Limit in weighted units: twelve ASCII characters or six non-ASCII ones.
     */
    private final static int maxLength = 12;
    public NickNameViewModel(Context context) {
        super(context);
    }

    @Override
    protected PersonUpdateNickBinding getViewBinding() {
        return (PersonUpdateNickBinding)viewBinding;
    }

    public void init(String content,String in_type){
        inputType = in_type;
        if (content == null){
            content = "";
        }
        // Truncates preset text before showing it, e.g. eleven letters plus one Chinese character
        // weigh 13 and lose that last character.
        if (isMoreLength(content,12)){
            content = removeMore(content,12);
        }
        nickName.set(content);

        getViewBinding().editTxt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button whenever the field holds any text and hides it when
                // empty.
                if (getViewBinding().editTxt.getText().toString().length()==0)
                    isShowClear.set(false);
                else
                    isShowClear.set(true);
            }

            private int selectionStart;
            private int selectionEnd;

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = getViewBinding().editTxt.getSelectionStart();
                selectionEnd = getViewBinding().editTxt.getSelectionEnd();

                if (isMoreLength(s.toString(),maxLength)) {

                    // Removes the character just before the cursor together with any selected
                    // range, undoing the keystroke that pushed the weight over the limit.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // Writes the shortened text back, and the next line moves the cursor to the
                    // end.
                    getViewBinding().editTxt.setText(s);
                    getViewBinding().editTxt.setSelection(s.length());

                }
            }
        });
        //获取焦点，延时300毫秒后打开键盘
        getViewBinding().editTxt.setFocusable(true);
        getViewBinding().editTxt.setFocusableInTouchMode(true);
        getViewBinding().editTxt.requestFocus();
        getViewBinding().editTxt.setSelection(getViewBinding().editTxt.length());

        KeyBoardUtil.openInputWithTime(getViewBinding().editTxt,mContext,300);
    }



    /**
     *  判断字符串长度 一个汉字 =英文字符长度的2倍
     */
    private boolean isMoreLength(String editText,int max) {
        int sum = 0;
        for (int i = 0; i < editText.length(); i++) {
            // Values below 0x80 are ASCII and weigh 1; everything else, including each half of a
            // surrogate pair, weighs 2, so "abc" is 3 and six Chinese characters are exactly 12,
            // which is not over.
            if (editText.charAt(i) < 0x80) {
                sum = sum + 1;
            } else {
                sum = sum + 2;
            }
        }
        return sum > max ? true : false;
    }

    /**
     * 字符串截取 sum 最大长度
     */
    private String removeMore(String editTxtString,int sum) {
        // Drops trailing characters one at a time until the weight fits; an empty string always
        // fits, so the loop ends.
        while (isMoreLength(editTxtString,sum)){
            editTxtString = editTxtString.substring(0, editTxtString.length()-1);
        }

        return editTxtString;
    }




    public void onClickSave(android.view.View view){
        boolean isNetworkAuthorization ;

        if(!NetworkChangeReceiver.isNetworkAvailable(mContext))
            isNetworkAuthorization = false;
        else isNetworkAuthorization = true;
        if (isNetworkAuthorization) {
            // Removes every space, not only leading and trailing ones, before validation; "a b" is
            // saved as "ab".
            String name = (""+getViewBinding().editTxt.getText()).replace(" ","");
            // Empty or over-weight names are ignored with no message shown.
            if(!"".equals(name)&&!isMoreLength(name,maxLength)){
                if(INPUT_TYPE_LOGINFO.equals(inputType)){
                    // Hands the name back under the "name" extra with RESULT_OK for the calling
                    // activity to read.
                    Intent intent = new Intent();
                    //把返回数据存入Intent
                    intent.putExtra("name", name);
                    //设置返回数据
                    mActivity.setResult(Activity.RESULT_OK, intent);
                    mActivity.finish();
                }else if(INPUT_TYPE_BASICINFO.equals(inputType)){
                    saveUserBase(name);
                }

            }

        } else {
            mDialogFactory.showConfirmDialogNetwork();
        }
    }

    public void onClickClearContent(android.view.View view){
        // Clears the text through the observable field rather than the view itself.
        nickName.set("");
    }

    /**
     * 更新用户基本信息
     * @param nickName 新的昵称
     */
    private void saveUserBase(String nickName) {

        // Sends only the nickname; the three other profile arguments are passed as empty strings.
        baseHttp.api.updateBasicInfo(getUserKey(), nickName, "", "", "").subscribe(baseHttp.newSubscriber(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Caches the new name locally under "nickname" only after the server accepts it,
                // then closes the screen.
                SharePreferenceUtil.saveStringData(mContext, "nickname", nickName);
                mActivity.finish();
            }
        }, new BaseHttp.OnError() {
            @Override
            public void onError(Throwable e) {
                // Prefixing "" keeps the call working when the exception has no message, which is
                // then shown as "null".
                msgTipManagerHelper.showMsgTipManagerRemind("" + e.getMessage());
            }
        }));

    }

    @Override
    public void onPause() {
        // Hides the keyboard that init opened once the screen pauses.
        KeyBoardUtil.closeKeybord(getViewBinding().editTxt, mContext);

    }
}
