/*
 * Wraps one BillInfoV3 bill and exposes its nested return result, credit, wx and zhifubao beans
 * and its rows list. Static helpers convert beans, show a pay prompt and open the pay screen. The
 * constructor unpacks the nested beans once into fields. Each getter then replaces a null field
 * with an empty object, so callers can read without null checks. Bill counting splits the wx
 * bean's billids string at '-', and the comment-people methods read the rows list.
 */
package com.seldanex.billiards.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.Gson;
import com.seldanex.billiards.R;
import com.seldanex.billiards.dialog.ConfirmDialogInterface;
import com.seldanex.billiards.dialog.DialogFactory;
import com.seldanex.billiards.model.BillInfoV3;
import com.seldanex.billiards.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

public class BillInfoHelper {
    /**
     * Defaults created lazily here and in the other getters are stored only in this helper's
     * fields. They are not written back into the enclosing beans; for example, an empty
     * ReturnResultBean made by getResultBean() is not set on billInfoV3.
     */
    public BillInfoV3 getBillInfoV3() {
        if (billInfoV3 == null) {
            billInfoV3 = new BillInfoV3();
        }
        return billInfoV3;
    }

    public void setBillInfoV3(BillInfoV3 billInfoV3) {
        this.billInfoV3 = billInfoV3;
    }

    public BillInfoV3.ReturnResultBean getResultBean() {
        if (resultBean == null) {
            resultBean = new BillInfoV3.ReturnResultBean();
        }
        return resultBean;
    }

    public void setResultBean(BillInfoV3.ReturnResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public List<BillInfoV3.RowsDataBean> getRowsDataBean() {
        if (rowsDataBean == null) {
            rowsDataBean = new ArrayList<>();
        }
        return rowsDataBean;
    }

    public void setRowsDataBean(List<BillInfoV3.RowsDataBean> rowsDataBean) {
        this.rowsDataBean = rowsDataBean;
    }

    public BillInfoV3.ReturnResultBean.CreditBean getCreditBean() {
        if (creditBean == null) {
            creditBean = new BillInfoV3.ReturnResultBean.CreditBean();
            // A fallback credit bean explicitly reports no card, so a missing credit section reads
            // as having none.
            creditBean.setHaveCard(false);
        }
        return creditBean;
    }

    public void setCreditBean(BillInfoV3.ReturnResultBean.CreditBean creditBean) {
        this.creditBean = creditBean;
    }

    public BillInfoV3.ReturnResultBean.WxBean getWxBean() {
        if (wxBean == null) {
            wxBean = new BillInfoV3.ReturnResultBean.WxBean();
        }
        return wxBean;
    }

    public void setWxBean(BillInfoV3.ReturnResultBean.WxBean wxBean) {
        this.wxBean = wxBean;
    }

    public BillInfoV3.ReturnResultBean.ZhifubaoBean getZhifubaoBean() {
        if (zhifubaoBean == null) {
            zhifubaoBean = new BillInfoV3.ReturnResultBean.ZhifubaoBean();
        }
        return zhifubaoBean;
    }

    public void setZhifubaoBean(BillInfoV3.ReturnResultBean.ZhifubaoBean zhifubaoBean) {
        this.zhifubaoBean = zhifubaoBean;
    }

    /**
     * These fields cache parts of billInfoV3, and each setter replaces only its own field. After
     * setBillInfoV3, the other fields still point into the previous bill.
     */
    private BillInfoV3 billInfoV3;
    private BillInfoV3.ReturnResultBean resultBean;
    private List<BillInfoV3.RowsDataBean> rowsDataBean;
    private BillInfoV3.ReturnResultBean.CreditBean creditBean;
    private BillInfoV3.ReturnResultBean.WxBean wxBean;
    private BillInfoV3.ReturnResultBean.ZhifubaoBean zhifubaoBean;

    /**
     * Order matters here: resultBean must be filled before the credit, wx and zhifubao lookups,
     * which go through getResultBean(). A null billInfoV3 or a null return result becomes an empty
     * bean instead of throwing.
     */
    public BillInfoHelper(BillInfoV3 billInfoV3) {
        this.billInfoV3 = billInfoV3;
        resultBean = this.getBillInfoV3().getReturnResult();
        rowsDataBean = this.getBillInfoV3().getRowsData();
        creditBean = this.getResultBean().getCredit();
        wxBean = this.getResultBean().getWx();
        zhifubaoBean = this.getResultBean().getZhifubao();
    }

    /**
     * 获取订单状态
     *
     * @return
     */
    public int getBillState() {
        // For example, billids "12-15-20" splits into 3 ids and gives state 2. "12" gives 1, and a
        // null or empty string gives 0.
        int state = 1;//默认有一个
        String[] billIds = getBillIds();
        if (billIds.length <= 0) {
            //没有Id
            state = 0;
        } else if (billIds.length == 1) {
            state = 1;
        } else {
            state = 2;
        }
        return state;
    }

    /**
     * 是否多个订单
     *
     * @return
     */
    public boolean isMoreBill() {
        return getBillState() == 2;
    }

    /**
     * 是否有需要评论的人
     *
     * @return
     */
    public boolean isHaveCommentPeople() {
        // Call this before getOneCommentPeople(), which needs at least one row.
        return getRowsDataBean().size() > 0;
    }

    /**
     * 只有一个需要评论的人
     *
     * @return
     */
    public BillInfoV3.RowsDataBean getOneCommentPeople() {
        // Throws IndexOutOfBoundsException when the rows list is empty.
        return getRowsDataBean().get(0);
    }

    /**
     * 所有需要评论的人
     *
     * @return
     */
    public List<BillInfoV3.RowsDataBean> getMoreCommentPeople() {
        // Returns the helper's own list, not a copy, so changes made by the caller are seen by
        // later calls.
        return getRowsDataBean();
    }

    /**
     * 多少个订单
     *
     * @return
     */
    public int getBillCount() {
        return getBillIds().length;
    }

    public String getBillids() {
        return getWxBean().getBillids();
    }

    public String getVers() {
        return getWxBean().getVers();
    }

    //获取有多个id组成的id字符串，以-隔开
    private String[] getBillIds() {
        String[] billCount = new String[0];
        if (getBillids() != null && !"".equals(getBillids())) {
            // String.split drops trailing empty pieces, so "12-15-" counts 2 ids. A leading '-'
            // yields an empty first id, and that id is still counted.
            billCount = getBillids().split("-");
        }
        return billCount;
    }

    /**
     * wxBean转RowsData
     *
     * @param wxBean
     * @return
     */
    public static BillInfoV3.RowsDataBean wxBeanToRowsData(BillInfoV3.ReturnResultBean.WxBean wxBean) {
        // A null bean becomes an empty one, so the result then carries only default field values
        // instead of failing.
        if (wxBean == null) {
            wxBean = new BillInfoV3.ReturnResultBean.WxBean();
        }
        BillInfoV3.RowsDataBean rowsDataBean = new BillInfoV3.RowsDataBean();
        // The wx bean's matchdetailid becomes the row id. The source and target nick, account and
        // image fields map one to one.
        rowsDataBean.setId(wxBean.getMatchdetailid());
        rowsDataBean.setUnitcode(wxBean.getUnitcode());
        rowsDataBean.setSourcenick(wxBean.getSourcenick());
        rowsDataBean.setSourceaccount(wxBean.getSourceaccount());
        rowsDataBean.setSourceimg(wxBean.getSourceimg());
        rowsDataBean.setTargetnick(wxBean.getTargetnick());
        rowsDataBean.setTargetaccount(wxBean.getTargetaccount());
        rowsDataBean.setTargetimg(wxBean.getTargetimg());
        return rowsDataBean;
    }

    public static List<BillInfoV3.RowsDataBean> wxBeanToRowsDataList(BillInfoV3.ReturnResultBean.WxBean wxBean) {
        List<BillInfoV3.RowsDataBean> rowsDataBeanArrayList = new ArrayList<>();
        // Always returns a one-element list holding the converted bean, even when wxBean is null.
        rowsDataBeanArrayList.add(wxBeanToRowsData((wxBean)));
        return rowsDataBeanArrayList;
    }

    /**
     * 封装BillInfoV3
     *
     * @param object
     * @return
     */
    public static BillInfoV3 getBillInfoV3(Object object) {
        // Converts any object to BillInfoV3 by serialising it to JSON with Gson and parsing that
        // string with BillInfoV3.objectFromData. The source must therefore serialise to JSON that
        // objectFromData can read.
        Gson gson = new Gson();
        String str = gson.toJson(object);
        BillInfoV3 billInfoV3 = BillInfoV3.objectFromData(str);
        return billInfoV3;
    }

    public static void showPayBillDialog(DialogFactory mDialogFactory,
                                   final Context context, BillInfoV3 billInfoV3,
                                   final ConfirmDialogInterface.OnOkListener onOkListener,
                                   final ConfirmDialogInterface.OnCancelListener onCancelListener) {
        String title = "";
        String content = context.getResources().getString(R.string.bills_13);
        String okStr = context.getResources().getString(R.string.bills_9);
        String cancelStr = "";
        // Both callbacks are wrapped, so a null caller listener is skipped instead of being
        // invoked.
        mDialogFactory.showConfirmDialog(title, content, okStr, cancelStr, new ConfirmDialogInterface.OnOkListener() {
            @Override
            public void onOkListener(DialogInterface dialog) {
                if (onOkListener != null) {
                    onOkListener.onOkListener(dialog);
                }
            }
        }, new ConfirmDialogInterface.OnCancelListener() {
            @Override
            public void onCancelListener(DialogInterface dialog) {
                if (onCancelListener != null) {
                    onCancelListener.onCancelListener(dialog);
                }
            }
        });
    }

    public static void showPayBill(Context context, BillInfoV3 billInfoV3) {
        // A null bill starts nothing. The bill goes whole into the intent under DATA_BILLINFO,
        // with DATA_INTYPE set to DATA_TYPE_MATCHING; these are the keys the receiving activity
        // must read.
        if (billInfoV3 != null) {
            Intent intent = new Intent(context, WXPayEntryActivity.class);
            intent.putExtra("DATA_INTYPE", "DATA_TYPE_MATCHING");
            intent.putExtra("DATA_BILLINFO", billInfoV3);
            context.startActivity(intent);
        }
    }
}
