/*
 * Builds the fragment with its message and cancelable flag in the arguments bundle, so both come
 * back after the fragment is recreated. The view comes from its own layout: the content text is
 * filled from the saved message, and the OK button only dismisses the dialog. Cancelability is
 * applied by the base class when the fragment is created.
 */
package com.seldanex.billiards.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.dialog.base.BaseDialogFragment;

/**
 * A reminder: the text with one OK button that closes it. It takes no listener.
 */
public class ConfirmRemindDialogFragment extends BaseDialogFragment {

    public static ConfirmRemindDialogFragment newInstance(String text, boolean cancelable) {
        ConfirmRemindDialogFragment fragment = new ConfirmRemindDialogFragment();
        Bundle args = new Bundle();
        BaseDialogFragment.putMessageParam(args, text);
        BaseDialogFragment.putCancelableParam(args, cancelable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog's title bar; the layout draws all the content itself.
        setStyle(STYLE_NO_TITLE, R.style.confirmDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alertdialognotitle_ok, container, false);
        ((TextView) view.findViewById(R.id.tv_content)).setText(parseMessageParam());
        ((LinearLayout) view.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
