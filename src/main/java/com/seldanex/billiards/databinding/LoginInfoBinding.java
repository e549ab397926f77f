/*
 * Binds the login info layout to a LoginInfoViewModel, keeping a head image, a nickname text, a
 * sex text and four click targets in step with the model. setLoginInfo and the change callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings then copies and clears those
 * bits and refreshes just the views whose bits are set. The bits are 0x1 for the model, 0x2 for
 * nickName, 0x4 for headImg, 0x8 for sex and 0x10 for a full refresh. Each of the model's three
 * string fields is registered in its own slot when it is read, so a change to one field redraws
 * only its own view.
 */
package com.seldanex.billiards.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seldanex.billiards.R;
import com.seldanex.billiards.modelview.login.LoginInfoViewModel;
import com.seldanex.billiards.view.CustomFontYaHeiButton;
import com.seldanex.billiards.view.CustomFontYaHeiTextView;

public class LoginInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the two arrow images are found by id, into slots 7 and 8; they get no bound values.
        sViewsWithIds.put(R.id.iv_nickname_arow, 7);
        sViewsWithIds.put(R.id.iv_sex_arow, 8);
    }

    // views
    public final CustomFontYaHeiButton btnSubmit;
    public final LinearLayout container;
    public final ImageView ivHeadimg;
    public final ImageView ivNicknameArow;
    public final ImageView ivSexArow;
    public final RelativeLayout rlayNick;
    public final RelativeLayout rlaySex;
    public final CustomFontYaHeiTextView tvNick;
    public final CustomFontYaHeiTextView tvSex;
    // variables
    private LoginInfoViewModel mLoginInfo;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    private OnClickListenerImpl3 mAndroidViewViewOnCl3;
    /**
     * Starts with every bit set; the constructor's invalidateAll cuts it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public LoginInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots: 0 is the model, 1 nickName, 2 headImg and 3 sex, matching the
        // updateRegistration calls.
        super(bindingComponent, root, 4);
        // Nine view slots: indexes 0 to 6 are the views that get bound values and 7 to 8 are the
        // arrows.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSubmit = (CustomFontYaHeiButton) bindings[6];
        this.btnSubmit.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.ivHeadimg = (ImageView) bindings[1];
        this.ivHeadimg.setTag(null);
        this.ivNicknameArow = (ImageView) bindings[7];
        this.ivSexArow = (ImageView) bindings[8];
        this.rlayNick = (RelativeLayout) bindings[2];
        this.rlayNick.setTag(null);
        this.rlaySex = (RelativeLayout) bindings[4];
        this.rlaySex.setTag(null);
        this.tvNick = (CustomFontYaHeiTextView) bindings[3];
        this.tvNick.setTag(null);
        this.tvSex = (CustomFontYaHeiTextView) bindings[5];
        this.tvSex.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 alone is enough, because every mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only variable id 25 is the login info; any other id returns false.
            case 25 :
                setLoginInfo((LoginInfoViewModel) variable);
                return true;
        }
        return false;
    }

    public void setLoginInfo(LoginInfoViewModel LoginInfo) {
        // Registers the model in slot 0, replacing any earlier one, so model-level changes reach
        // onChangeLoginInfo.
        updateRegistration(0, LoginInfo);
        this.mLoginInfo = LoginInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its loginInfo variable changed.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public LoginInfoViewModel getLoginInfo() {
        return mLoginInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each slot to its handler, and each handler ORs in its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginInfo((LoginInfoViewModel) object, fieldId);
            case 1 :
                return onChangeNickNameLogi((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeHeadImgLogin((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeSexLoginInfo((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginInfo(LoginInfoViewModel LoginInfo, int fieldId) {
        // Only field id 0 is handled here and in the three field handlers below; any other id
        // returns false and marks nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // The model bit is in every mask, so it causes all views and listeners to be
                    // recomputed.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNickNameLogi(ObservableField<String> NickNameLoginInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Only masks 0x13 and 0x1f include 0x2, so a nickName change rewrites tvNick
                    // and nothing else.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeadImgLogin(ObservableField<String> HeadImgLoginInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Only masks 0x15 and 0x1f include 0x4, so only the head image is refreshed.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSexLoginInfo(ObservableField<String> SexLoginInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Only masks 0x19 and 0x1f include 0x8, so only tvSex is refreshed.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes made during the pass
            // queue another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loginInfoSexEqualsOne = false;
        java.lang.String loginInfoSexText = null;
        View.OnClickListener loginInfoOnClickHeadImgAndroidViewViewOnClickListener = null;
        View.OnClickListener loginInfoOnClickSubmitAndroidViewViewOnClickListener = null;
        java.lang.String loginInfoHeadImgLoginInfoGet = null;
        java.lang.String loginInfoNickNameLoginInfoGet = null;
        android.databinding.ObservableField<java.lang.String> loginInfoHeadImgLogin = null;
        android.databinding.ObservableField<java.lang.String> loginInfoNickNameLogi = null;
        View.OnClickListener loginInfoOnClickNickNameAndroidViewViewOnClickListener = null;
        com.seldanex.billiards.modelview.login.LoginInfoViewModel loginInfo = mLoginInfo;
        java.lang.String loginInfoSexLoginInfoGet = null;
        android.databinding.ObservableField<java.lang.String> loginInfoSexLoginInfo = null;
        View.OnClickListener loginInfoOnClickSexAndroidViewViewOnClickListener = null;

        // 0x1f covers every bit, so any dirty state gets in, and the inner masks choose what to
        // recompute.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Listeners are rebuilt only on a model change or full refresh. With a null model all
            // four stay null and the views lose their click handlers.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (loginInfo != null) {
                        // read loginInfo::onClickHeadImg
                        loginInfoOnClickHeadImgAndroidViewViewOnClickListener = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(loginInfo));
                        // read loginInfo::onClickSex
                        loginInfoOnClickSexAndroidViewViewOnClickListener = (((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue(loginInfo));
                        // read loginInfo::onClickNickName
                        loginInfoOnClickNickNameAndroidViewViewOnClickListener = (((mAndroidViewViewOnCl2 == null) ? (mAndroidViewViewOnCl2 = new OnClickListenerImpl2()) : mAndroidViewViewOnCl2).setValue(loginInfo));
                        // read loginInfo::onClickSubmit
                        loginInfoOnClickSubmitAndroidViewViewOnClickListener = (((mAndroidViewViewOnCl3 == null) ? (mAndroidViewViewOnCl3 = new OnClickListenerImpl3()) : mAndroidViewViewOnCl3).setValue(loginInfo));
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {


                    if (loginInfo != null) {
                        // read loginInfo.nickName
                        loginInfoNickNameLogi = loginInfo.nickName;
                    }
                    // nickName is registered in slot 1 on each pass, so a model that holds a
                    // different field moves the watch to that field.
                    updateRegistration(1, loginInfoNickNameLogi);


                    // A null model or field leaves the text null.
                    if (loginInfoNickNameLogi != null) {
                        // read loginInfo.nickName.get()
                        loginInfoNickNameLoginInfoGet = loginInfoNickNameLogi.get();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {


                    if (loginInfo != null) {
                        // read loginInfo.headImg
                        loginInfoHeadImgLogin = loginInfo.headImg;
                    }
                    // headImg gets the same treatment in slot 2.
                    updateRegistration(2, loginInfoHeadImgLogin);


                    if (loginInfoHeadImgLogin != null) {
                        // read loginInfo.headImg.get()
                        loginInfoHeadImgLoginInfoGet = loginInfoHeadImgLogin.get();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {


                    if (loginInfo != null) {
                        // read loginInfo.sex
                        loginInfoSexLoginInfo = loginInfo.sex;
                    }
                    // sex gets the same treatment in slot 3.
                    updateRegistration(3, loginInfoSexLoginInfo);


                    // If the model, the field or its value is null, the comparison with "1" is
                    // false and the second label is used. Only the exact string "1" picks the
                    // first label.
                    if (loginInfoSexLoginInfo != null) {
                        // read loginInfo.sex.get()
                        loginInfoSexLoginInfoGet = loginInfoSexLoginInfo.get();
                    }


                    // read "1".equals(loginInfo.sex.get())
                    loginInfoSexEqualsOne = "1".equals(loginInfoSexLoginInfoGet);
                if((dirtyFlags & 0x19L) != 0) {
                    if(loginInfoSexEqualsOne) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // "1" means male, anything else female
                    loginInfoSexText = loginInfoSexEqualsOne ? "\u7537" : "\u5973";
            }
        }
        // Example: a new model sets 0x1, and 0x1 & 0x11 is nonzero, so all four click targets get
        // listeners pointing at that model.
        if ((dirtyFlags & 0x11L) != 0) {

            this.btnSubmit.setOnClickListener(loginInfoOnClickSubmitAndroidViewViewOnClickListener);
            this.ivHeadimg.setOnClickListener(loginInfoOnClickHeadImgAndroidViewViewOnClickListener);
            this.rlayNick.setOnClickListener(loginInfoOnClickNickNameAndroidViewViewOnClickListener);
            this.rlaySex.setOnClickListener(loginInfoOnClickSexAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Hands ivHeadimg and the headImg string to the static LoginInfoViewModel.headimg. The
            // string is null when the model or field is missing.
            com.seldanex.billiards.modelview.login.LoginInfoViewModel.headimg(this.ivHeadimg, loginInfoHeadImgLoginInfoGet);
        }
        // Example: a nickName change sets 0x2. Since 0x2 & 0x13 is nonzero while 0x2 & 0x15 and
        // 0x2 & 0x19 are zero, only tvNick is rewritten.
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.tvNick, loginInfoNickNameLoginInfoGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Writes one of the two fixed labels picked above; it never writes the raw field
            // value.
            TextViewBindingAdapter.setText(this.tvSex, loginInfoSexText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginInfoViewModel value;
        /**
         * One listener object is reused across passes. setValue swaps its target and returns null
         * for a null model, so the view gets no listener instead of one with nothing to call.
         */
        public OnClickListenerImpl setValue(LoginInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's onClickHeadImg.
            this.value.onClickHeadImg(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl but calls onClickSex; it is attached to rlaySex.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LoginInfoViewModel value;
        public OnClickListenerImpl1 setValue(LoginInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSex(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl but calls onClickNickName; it is attached to rlayNick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private LoginInfoViewModel value;
        public OnClickListenerImpl2 setValue(LoginInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickNickName(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl but calls onClickSubmit; it is attached to btnSubmit.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private LoginInfoViewModel value;
        public OnClickListenerImpl3 setValue(LoginInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSubmit(arg0); 
        }
    }

    public static LoginInfoBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LoginInfoBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates login_info into root and returns the binding it built; the cast
        // relies on that layout producing a LoginInfoBinding.
        return (LoginInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.login_info, root, attachToRoot, bindingComponent);
    }
    public static LoginInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LoginInfoBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.login_info, null, false), bindingComponent);
    }
    public static LoginInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LoginInfoBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // The view must carry the tag layout/login_info_0; any other view throws instead of having
        // its children mapped into the wrong slots.
        if (!"layout/login_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginInfoBinding(bindingComponent, view);
    }
}
