/*
 * Lists location names as rows, hiding the divider on the last row and the next arrow on every row
 * while isLast is set; updateData refills the list in place and resets that flag.
 */
package com.seldanex.billiards.adapter;

import android.content.Context;

import com.seldanex.billiards.R;
import com.seldanex.billiards.listview.abslistview.CommonAdapter;
import com.seldanex.billiards.listview.abslistview.ViewHolder;

import java.util.List;

public class PersonLocationAdapter extends CommonAdapter<String> {
/**
 * When true, every row hides the next arrow.
 */
private boolean isLast;
    public PersonLocationAdapter(Context context, List<String> datas,boolean isLast) {
        super(context, R.layout.perple_update_location_item, datas);
        this.isLast=isLast;
    }
    @Override
    protected void convert(ViewHolder viewHolder, String item, int position) {
        viewHolder.setText(R.id.tv_name, item);
        // 最后一项不显示分隔线
        if(mDatas.get(getCount()-1)==item){
            viewHolder.setVisible(R.id.iv_line,false);
        }else {
            viewHolder.setVisible(R.id.iv_line,true);
        }
      if (isLast){
          viewHolder.setVisible(R.id.iv_next,false);
      }else {
          viewHolder.setVisible(R.id.iv_next,true);
      }
    }
    /**
     * The flag is set before the refresh so the redrawn rows use the new value.
     */
    public void updateData(List<String> list,boolean isLast){
        this.isLast=isLast;
        mDatas.clear();
        if(list!=null)
            mDatas.addAll(list);
        notifyDataSetChanged();
    }

}
