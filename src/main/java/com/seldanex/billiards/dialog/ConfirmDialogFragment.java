/*
 * Confirmation dialog fragment whose button names, message, cancelability and button layout are
 * kept in its arguments Bundle, so they survive recreation. newInstance fills the Bundle, and
 * onCreateView reads the layout type and inflates a one-button or two-button layout. Click
 * handlers dismiss the dialog, then call the matching callback from the ConfirmDialogInterface
 * delivered through onReceiveDialogListener. Type 3 or any unknown type yields no view, and when
 * mIsCustomDialog is set, view creation is left to BaseDialogFragment.
 */
package com.seldanex.billiards.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.dialog.base.BaseDialogFragment;

public class ConfirmDialogFragment extends BaseDialogFragment {

    private static final String BUTTON_OK_KEY = "button_ok";
    private static final String BUTTON_CANCEL_KEY = "button_cancel";
    private static final String BUTTON_OTHER_KEY = "button_other";
    private static final String BUTTON_SHOW_TYPE_KEY = "button_show_ok";
    /**
     * Reads the type stored by newInstance and assumes arguments exist; a missing key gives 0,
     * which matches none of the constants.
     */
    public int btnShowType() {
        return getArguments().getInt(BUTTON_SHOW_TYPE_KEY);
    }
    /** 显示OK */
    public static final int BUTTON_SHOW_OK = 1;
    /** 显示OK和CANCEL */
    public static final int BUTTON_SHOW_OK_CANCEL = 2;
    /** 显示OK和CANCEL和OTHER */
    public static final int BUTTON_SHOW_OK_CANCEL_OTHER = 3;

    /**
     * Stays null until the base class hands over a ConfirmDialogInterface; while it is null, the
     * buttons only dismiss the dialog.
     */
    private ConfirmDialogInterface mListener;
    private String message;

    /**
     * Returns "" when there are no arguments, no key, or a stored null. An empty name leaves the
     * layout's default button text in place.
     */
    public String getBtnOkName() {
        return getArguments() == null ? "" :getArguments().getString(BUTTON_OK_KEY,"");
    }
    public String getBtnCancelName() {
        return getArguments() == null ? "" :getArguments().getString(BUTTON_CANCEL_KEY,"");
    }

    /**
     * Passes empty button names, so both buttons keep their layout labels.
     */
    public static ConfirmDialogFragment newInstance(String title, String message, boolean cancelable, int btnShowType) {
        return newInstance(title, message, "", "", cancelable, btnShowType);
    }

    /**
     * @param btnOkName 可以传递空字符串, oK按钮名称
     * @param btnCancelName 可以传递空字符串, cancel按钮名称
     * @param cancelable 是否可取消
     * @param btnShowType 对话框按钮显示类型
     */
    public static ConfirmDialogFragment newInstance(String title, String message, String btnOkName, String btnCancelName, boolean cancelable, int btnShowType) {

        // Everything is stored in the arguments Bundle rather than in fields, so a fragment
        // recreated by the system is rebuilt with the same setup.
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        BaseDialogFragment.putTitleParam(args, title);
        BaseDialogFragment.putMessageParam(args, message);
        BaseDialogFragment.putCancelableParam(args, cancelable);
        args.putInt(BUTTON_SHOW_TYPE_KEY, btnShowType);
        args.putString(BUTTON_OK_KEY, btnOkName);
        args.putString(BUTTON_CANCEL_KEY, btnCancelName);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onReceiveDialogListener(BaseDialogListener listener) {
        // Listeners of any other type are ignored, which leaves mListener unchanged.
        if (listener instanceof ConfirmDialogInterface) {
            mListener = (ConfirmDialogInterface) listener;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // Chooses the layout by button type. Type 3 is recognised but has no layout, so view stays
        // null for it as well as for unknown types.
        if (!mIsCustomDialog) {
            if (btnShowType() == BUTTON_SHOW_OK) {
                view = getViewBtnOk(inflater, container);
            }
            else if (btnShowType() == BUTTON_SHOW_OK_CANCEL) {
                view = getViewBtnOkCancel(inflater, container);
            }
            else if (btnShowType() == BUTTON_SHOW_OK_CANCEL_OTHER) {

            }
        }
        else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    @Override
    protected void parseArgs(Bundle args) {
        super.parseArgs(args);
        // The message is cached here, but the view builders call parseMessageParam again rather
        // than reading this field.
        message = parseMessageParam();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle must run before the dialog is created, which is why it is called here.
        // STYLE_NO_TITLE removes the default title area.
        super.onCreate(savedInstanceState);
        //去掉DialogFragment默认的标题
        setStyle(STYLE_NO_TITLE, R.style.confirmDialog);
    }

    /**
     * 获取只有一个按钮的对话框
     */
    private View getViewBtnOk(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.alertdialognotitle_ok, container, false);
        if (!"".equals(getBtnOkName())) {
            ((TextView) view.findViewById(R.id.tv_ok)).setText(getBtnOkName());
        }
        ((TextView) view.findViewById(R.id.tv_content)).setText(parseMessageParam());

        ((LinearLayout) view.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before the callback, so the listener receives a dialog that is
                // already closing.
                if (getDialog().isShowing()) {
                    getDialog().dismiss();
                }
                // Both the listener holder and the specific OK callback may be null; either case
                // skips the call.
                if (mListener != null && mListener.getOnOkListener() != null) {
                    mListener.getOnOkListener().onOkListener(getDialog());
                }
            }
        });
        return view;
    }
    /**
     * 取OK 和 CANCEL 两个按钮的对话框布局
     */
    private View getViewBtnOkCancel(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.alertdialognotitle_okcancel, container, false);
        // 设置按钮名称
        if (!"".equals(getBtnOkName())) {
            ((TextView) view.findViewById(R.id.tv_ok)).setText(getBtnOkName());
        }
        // An empty cancel name keeps the layout's default label, the same rule as for OK.
        if (!"".equals(getBtnCancelName())) {
            ((TextView) view.findViewById(R.id.tv_cancel)).setText(getBtnCancelName());
        }
        // 设置提示信息
        ((TextView) view.findViewById(R.id.tv_content)).setText(parseMessageParam());

        ((LinearLayout) view.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getDialog().isShowing()) {
                    getDialog().dismiss();
                }
                // Cancel mirrors OK: it dismisses first, then calls the optional cancel callback.
                if (mListener != null && mListener.getOnCancelListener() != null) {
                    mListener.getOnCancelListener().onCancelListener(getDialog());
                }
            }
        });

        ((LinearLayout) view.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getDialog().isShowing()) {
                    getDialog().dismiss();
                }
                if (mListener != null && mListener.getOnOkListener() != null) {
                    mListener.getOnOkListener().onOkListener(getDialog());
                }
            }
        });
        return view;
    }
}
