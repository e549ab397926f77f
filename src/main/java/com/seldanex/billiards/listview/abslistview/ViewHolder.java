/*
 * ViewHolder.get either inflates a fresh row and wraps it or returns the holder stored in a
 * recycled row's tag. getView looks a child up once and keeps it in a sparse array keyed by id.
 * The setters all go through getView and return the holder, so calls can be chained.
 */
package com.seldanex.billiards.listview.abslistview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one list row: the row view and the child views already looked up by id. The holder is
 * kept in the row's tag, so a recycled row brings its holder back.
 */
public class ViewHolder {
    /**
     * Child views by id, filled lazily by getView.
     */
    private SparseArray<View> mViews;
    private View mConvertView;
    private Context mContext;

    public ViewHolder(Context context, View itemView) {
        mContext = context;
        mConvertView = itemView;
        mViews = new SparseArray<View>();
        // Storing the holder in the tag is what lets get recover it from a recycled row.
        mConvertView.setTag(this);
    }

    /**
     * A null convertView inflates a new row from layoutId; otherwise the holder of the recycled
     * row is returned.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            // Inflated with the parent for its layout params but not attached; the ListView
            // attaches it.
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new ViewHolder(context, itemView);
        }
        // The recycled row must be one built here; a view whose tag is something else fails this
        // cast.
        return (ViewHolder) convertView.getTag();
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
            view = mConvertView.findViewById(viewId);
            // An id not found stores null, so the search runs again on every call for that id.
            mViews.put(viewId, view);
        }
        // The cast is unchecked; asking for the wrong view type fails when the caller uses the
        // result.
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = getView(viewId);
        // textColorRes is a color resource id, not a color value; it is resolved through the
        // context's resources.
        view.setTextColor(mContext.getResources().getColor(textColorRes));
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * true shows the view, false makes it GONE.
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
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
