/*
 * Wraps one root view with a cache keyed by view id, so each id is looked up with findViewById
 * only once. The setters fetch views through getView and return this, so calls chain, as in
 * get(ctx, v).setText(R.id.a, "x").setVisible(R.id.b, false).
 */
package com.seldanex.billiards.popupwindow.basepopupwindow.basepopup;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a popup's (or a screen's) root view and the child views already looked up by id.
 */
public class ViewHolder {
    private SparseArray<View> mViews;
    private View mConvertView;

    public ViewHolder(Context context, View convertView) {
        mConvertView = convertView;
        mViews = new SparseArray<View>();
    }

    public static ViewHolder get(Context context, View convertView) {
        return new ViewHolder(context, convertView);
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * Looks the view up once and keeps it for later calls.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // A missing id caches null and is searched again on the next call. Setters on a
            // missing id throw NullPointerException.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong T throws ClassCastException where the caller
        // assigns the result.
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        // The view must be a TextView or a subclass of it; a Button, for example, works.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * true shows the view, false makes it GONE.
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // GONE also frees the view's layout space. Use the int overload to get INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * visibility is one of View.VISIBLE, View.INVISIBLE and View.GONE.
     */
    public ViewHolder setVisible(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
