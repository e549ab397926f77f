/*
 * Shows a hall or match location on an AMap map. It reads longitude, latitude, both names and an
 * input type as strings from the intent. The title is the hall name when the input type is
 * INPUT_TYPE_TABLE and the match name otherwise. Coordinates and title go to a bound MapViewModel,
 * which is registered as the lifecycle listener. Destroy, resume, pause and saved-state events are
 * passed on through the m* listeners, and the nav_back view finishes the screen.
 */
package com.seldanex.billiards.activity.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.databinding.PublicMapBinding;
import com.seldanex.billiards.modelview.CommonViewModel.MapViewModel;

/**
 * 地图页
 * <p/>
 */

public class MapActivity extends BaseActivity
        implements LocationSource, AMapLocationListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    public static final String DATA_LON = "DATA_LON";
    public static final String DATA_LAT = "DATA_LAT";
    public static final String DATA_HALLNAME = "DATA_HALLNAME";
    public static final String DATA_MATCHNAME = "DATA_MATCHNAME";
    public static final String INPUT_TYPE = "INPUT_TYPE";
    public static final String INPUT_TYPE_DETAIL = "INPUT_TYPE_DETAIL";
    public static final String INPUT_TYPE_TABLE = "INPUT_TYPE_TABLE";

    private MapView mMapView;
    private String lon, lat, hallname = "", matchname = "", inputType = "";
    private TextView match_title;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_map);
        lon = this.getIntent().getStringExtra(DATA_LON);
        lat = this.getIntent().getStringExtra(DATA_LAT);
        hallname = this.getIntent().getStringExtra(DATA_HALLNAME);
        matchname = this.getIntent().getStringExtra(DATA_MATCHNAME);
        inputType = this.getIntent().getStringExtra(INPUT_TYPE);
        String title = "";
        // For example, BRTableActivity sends INPUT_TYPE_TABLE, so the hall name is used. A missing
        // or other input type falls back to the match name.
        if (INPUT_TYPE_TABLE.equals(inputType)) {
            title = hallname;
        } else {
            title = matchname;
        }
        PublicMapBinding publicMapBinding = DataBindingUtil.setContentView(this, R.layout.public_map);
        MapViewModel mapViewModel = new MapViewModel(this);
        publicMapBinding.setMapInfo(mapViewModel);
        mapViewModel.setmDialogFactory(mDialogFactory);
        mapViewModel.setBaseHttp(baseHttp);
        mapViewModel.setViewBinding(publicMapBinding);
        // Missing coordinates default to "0", so initData always receives non-null strings.
        if (lon == null) {
            lon = "0";
        }
        if (lat == null) {
            lat = "0";
        }
        mapViewModel.initData(lon, lat, title, savedInstanceState);
        setLifeCycleListener(mapViewModel);

        initView(savedInstanceState);
        initDate();
    }

    private void initView(Bundle savedInstanceState) {
        mMapView = (MapView) findViewById(R.id.sh_map);
        // The AMap MapView needs onCreate with the saved state before it can draw.
        mMapView.onCreate(savedInstanceState);
        mMapView.setOnClickListener(this);
        match_title = (TextView) findViewById(R.id.match_title);
        image = (ImageView) findViewById(R.id.nav_back);
    }

    private void initDate() {
        // Uses the same hall-or-match title rule as onCreate, for the match_title view.
        if (INPUT_TYPE_TABLE.equals(inputType)) {
            match_title.setText(hallname);
        } else {
            match_title.setText(matchname);
        }
        image.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mOnDestroy.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mOnResume.onResume();
        // Runs on every resume, so the slide-in also plays when returning to this screen.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mOnPause.onPause();
        // Runs on every pause, not only when the activity is finishing.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Passes the outgoing bundle on so the listener can save its own state.
        mOnSaveInstanceStateBundle.onSaveInstanceState(outState);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
    }

    @Override
    public void onClick(View view) {
        // Only the nav_back view is handled; clicks on the map view itself fall through.
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
        }
    }


}
