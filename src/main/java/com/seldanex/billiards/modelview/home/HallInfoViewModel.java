/*
 * Loads one billiard hall's details and exposes them as observable strings for a data-bound detail
 * screen. initData requests billHallInfo for the hallid passed to the constructor; its callback
 * fills the fields and keeps the returned HallInformation. onClickTel and onClickMap read that
 * stored object, so the phone dialog and the map screen both depend on the request having
 * succeeded. Two static binding adapters load the header image and a blurred background image.
 */
package com.seldanex.billiards.modelview.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.home.MapActivity;
import com.seldanex.billiards.application.App;
import com.seldanex.billiards.databinding.HomeDetailHallinfoBinding;
import com.seldanex.billiards.dialog.ConfirmDialogInterface;
import com.seldanex.billiards.glide.GlideHelper;
import com.seldanex.billiards.model.HallInformation;
import com.seldanex.billiards.modelview.MyBaseViewModel;
import com.seldanex.billiards.tools.StringUtil;

import io.reactivex.functions.Consumer;

public class HallInfoViewModel extends MyBaseViewModel {

    public final ObservableField<String> price = new ObservableField<>();

    public final ObservableField<String> tableCount = new ObservableField<>();

    public final ObservableField<String> startEndTime = new ObservableField<>();

    public final ObservableField<String> tel = new ObservableField<>();

    public final ObservableField<String> address = new ObservableField<>();

    public final ObservableField<String> headImg = new ObservableField<>();

    public final ObservableField<String> hallName = new ObservableField<>();

    /**
     * Hall id sent to billHallInfo; matchName is only passed on to MapActivity as an extra.
     */
    private int hallid;

    private String matchName;

    private HallInformation mHallInformation;

    public HallInfoViewModel(Context applicationContext, int hallid, String matchName) {

        super(applicationContext);

        this.hallid = hallid;

        this.matchName = matchName;
    }

    public void initData() {

        baseHttp.api.billHallInfo(hallid).subscribe(baseHttp.newSubscriber(new Consumer<HallInformation>() {
            @Override
            public void accept(HallInformation hallInformation) throws Exception {

                // onClickTel and onClickMap read this field. Until this callback has run it is
                // null, and calling either of them does nothing.
                mHallInformation = hallInformation;

                // The price is a fixed prefix plus getTwoNumber of the average price. Appending ""
                // to phone and address turns a null value into the text "null".
                price.set("均价 ¥ " + StringUtil.getTwoNumber(hallInformation.getAvgprice()));

                // The table count is the units value followed by a fixed suffix, such as "12 张球桌".
                tableCount.set(hallInformation.getUnits() + " 张球桌");

                startEndTime.set(hallInformation.getOpentime());

                tel.set(hallInformation.getPhone() + "");

                address.set(hallInformation.getAddress() + "");

                hallName.set(hallInformation.getHallname());

                headImg.set(hallInformation.getHallimg());
            }
        }));
    }

    public final void onClickTel(View v) {

        if (mHallInformation == null) {
            return;
        }

        // Asks for confirmation with the hall's phone number before placing any call.
        mDialogFactory.showConfirmDialog("", getStringFromResource(R.string.ballhome_phone) + ":" + mHallInformation.getPhone(),
                new ConfirmDialogInterface.OnOkListener() {
                    @Override
                    public void onOkListener(DialogInterface dialogInterface) {

                        // 直接拨打电话
                        Intent intent = new Intent(Intent.ACTION_CALL); // 打电话请注意权限问题
                        intent.setData(Uri.parse("tel:" + mHallInformation.getPhone()));
                        // The call intent starts only if CALL_PHONE is granted; otherwise
                        // confirming does nothing.
                        if (mContext.checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE)
                                == PackageManager.PERMISSION_GRANTED) {
                            mContext.startActivity(intent);
                        }
                    }
                });
    }

    public final void onClickMap(View v) {

        if (mHallInformation == null) {
            return;
        }

        // Sends the hall's longitude, latitude and name, plus matchName, to MapActivity under the
        // DATA_ keys, with INPUT_TYPE set to INPUT_TYPE_TABLE.
        Intent intent = new Intent(mContext, MapActivity.class);

        intent.putExtra("DATA_LON", mHallInformation.getLongitude());

        intent.putExtra("DATA_LAT", mHallInformation.getLatitude());

        intent.putExtra("DATA_MATCHNAME", matchName);

        intent.putExtra("DATA_HALLNAME", mHallInformation.getHallname());

        intent.putExtra("INPUT_TYPE", "INPUT_TYPE_TABLE");

        mContext.startActivity(intent);
    }

    /**
     * Casts mContext to Activity, so this throws if the view model was built with a context that
     * is not an Activity.
     */
    public final void onFinish(View v) {

        ((Activity) mContext).finish();
    }


    /**
     * Binding adapter for bind:headImg; it loads the hall image through the application context.
     */
    @BindingAdapter("bind:headImg")
    public static void headimg(ImageView ivDiv, String img) {

        GlideHelper.showMatchDetailHeadImg(App.getInstance(), ivDiv, img);
    }

    /**
     * Binding adapter for bind:headBgImg; it loads the same kind of URL blurred, as a background.
     */
    @BindingAdapter("bind:headBgImg")
    public static void headbgimg(ImageView ivDiv, String img) {

        GlideHelper.showBgImgWithBlur(App.getInstance(), ivDiv, img);
    }

    /**
     * Narrows the base class's viewBinding to this screen's binding type.
     */
    @Override
    protected HomeDetailHallinfoBinding getViewBinding() {

        return (HomeDetailHallinfoBinding) viewBinding;
    }
}
