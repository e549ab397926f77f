/*
 * Lets the user pick a city within the province passed in the intent and saves that choice as
 * their location. initData reads the previously saved "city" preference, sets up the list and
 * calls updateCities. updateCities fills the list from the province-to-cities map held statically
 * by PersonUpdateLocation, and shows the saved city as a header row when that province contains
 * it. A tap on a list row, the header row or a row's llay_my view leads to saveUserBase when the
 * network is available. saveUserBase sends "province city" to the server and, on success, stores
 * it locally and closes both this screen and PersonUpdateLocation.
 */
package com.seldanex.billiards.activity.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.ActivityCollector;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.adapter.PersonLocationAdapter;
import com.seldanex.billiards.listview.abslistview.ViewHolder;
import com.seldanex.billiards.logger.LogUtil;
import com.seldanex.billiards.tools.NetworkChangeReceiver;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.view.XListView.XListView;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;

public class PersonUpdateLocationCity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Intent extra key for the province whose cities are listed; onCreate reads it once.
     */
    public static final String DATA_PROVINCE = "DATA_PROVINCE";
    private static final String TAG = "PersonUpdateLocation";
    private ImageView iv_back;
    private TextView tv_title;
    private XListView lv_location;
    /**
     * Header row that shows the already saved city; initView inflates it once, and updateCities
     * attaches or detaches it.
     */
    private View v_location_head;
    private LinearLayout llay_selected;
    private TextView tv_selected;
    private RelativeLayout rlay_selected;
    private ImageView iv_nickname_arow;
    private PersonLocationAdapter personLocationAdapter;

    /**
     * Parts of the location being edited. The district stays empty here and only appears in log
     * lines.
     */
    private String mCurrentProviceName = "";
    private String mCurrentCityName = "";
    private String mCurrentDistrictName = "";

    /**
     * 1 means a tap picks a province and 2 means it picks a city. initData sets 2, and every
     * branch taken at level 1 switches to 2 before reloading the list.
     */
    private int locationLevel = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_update_location);
        // Must run before initData, which passes this province to updateCities.
        mCurrentProviceName = getIntent().getStringExtra(DATA_PROVINCE);
        initView();
        initData();
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected void onPause() {
        // Plays the reverse slide when leaving, mirroring the entry animation set in onCreate.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
        super.onPause();
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        lv_location = (XListView) findViewById(R.id.lv_location);
        // Inflated with no parent so the list can take it as a header view later.
        v_location_head = LayoutInflater.from(this).inflate(R.layout.person_update_location_head,
                null);
        llay_selected = (LinearLayout) v_location_head.findViewById(R.id.llay_selected);
        tv_selected = (TextView) v_location_head.findViewById(R.id.tv_selected);
        rlay_selected = (RelativeLayout) v_location_head.findViewById(R.id.rlay_selected);
        iv_nickname_arow = (ImageView) v_location_head.findViewById(R.id.iv_nickname_arow);

        rlay_selected.setOnClickListener(this);
        v_location_head.setOnClickListener(this);
        llay_selected.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        lv_location.setOnItemClickListener(this);
    }

    private void initData() {
        tv_title.setText("城市");
        locationLevel = 2;
        iv_nickname_arow.setVisibility(View.GONE);

        String location = SharePreferenceUtil.getStringData(this, "city");

        if ("".equals(location)) {
            mCurrentCityName = "";
        } else {
            // stored as "province city"; the city part may be missing
            String[] parts = location.split(" ");
            // "Zhejiang Hangzhou" splits into {"Zhejiang", "Hangzhou"} and gives "Hangzhou".
            // "Zhejiang" alone splits into one part and gives "". This matches the form
            // saveUserBase writes.
            mCurrentCityName = parts.length > 1 ? parts[1] : "";
        }

        // The map is a static field of PersonUpdateLocation. Creating an empty one here keeps the
        // lookup in updateCities from failing; in that case the province finds no cities.
        if (PersonUpdateLocation.mCitisDatasMap == null) {
            PersonUpdateLocation.mCitisDatasMap = new HashMap<String, String[]>();
        }
        // Collapses the pull header and load-more footer and turns off both gestures, because the
        // city list never refreshes or pages.
        lv_location.updateHeaderHeight(0);
        lv_location.updateFooterHeight(0);
        lv_location.setPullRefreshEnable(false);
        lv_location.setPullLoadEnable(false);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Adds the fixed header and footer rows from the two item layouts before the first adapter
        // is set.
        lv_location.addHeaderView(layoutInflater.inflate(R.layout.person_update_location_item_2, null));
        lv_location.addFooterView(layoutInflater.inflate(R.layout.person_update_location_item, null));
        updateCities(mCurrentProviceName);
    }

    private void updateCities(String mCurrentProviceName) {
        String[] cities = PersonUpdateLocation.mCitisDatasMap.get(mCurrentProviceName);
        if (cities == null) {
            // A province missing from the map gives a list with one blank row rather than an empty
            // list.
            cities = new String[]{""};
        }
        // With no saved city there is nothing to preselect, so the header is detached.
        if ("".equals(mCurrentCityName)) {
            lv_location.removeHeaderView(v_location_head);
        } else {
            //检测 cities 中是否包含此城市
            boolean isEx = false;
            for (int i = 0; i < cities.length; i++) {
                if (mCurrentCityName.equals(cities[i])) {
                    isEx = true;
                }
            }
            if (isEx == true) {
                // Removing first keeps the header from being attached twice when updateCities runs
                // again for another province.
                lv_location.removeHeaderView(v_location_head);
                lv_location.addHeaderView(v_location_head);
                tv_selected.setText(mCurrentCityName);
            } else {
                lv_location.removeHeaderView(v_location_head);
            }
        }

        // Each row's llay_my view gets its own click handler, which repeats the onItemClick logic
        // using the row's item text.
        personLocationAdapter = new PersonLocationAdapter(this, Arrays.asList(cities), true) {
            @Override
            protected void convert(final ViewHolder viewHolder, final String item, final int position) {
                super.convert(viewHolder, item, position);
                viewHolder.setOnClickListener(R.id.llay_my, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (locationLevel == 1) {
                            locationLevel = 2;
                            iv_nickname_arow.setVisibility(View.GONE);
                            // The tapped item becomes the province, and the list reloads with its
                            // cities.
                            PersonUpdateLocationCity.this.mCurrentProviceName = item;
                            updateCities(mCurrentProviceName);
                        } else {
                            mCurrentCityName = item;
                            LogUtil.e(TAG, "Provice:" + mCurrentProviceName + " City:" + mCurrentCityName + " District:" + mCurrentDistrictName);
                            // When offline, only the network dialog appears; nothing is sent or
                            // stored.
                            if (!NetworkChangeReceiver.isNetworkAvailable(context)) {
                                mDialogFactory.showConfirmDialogNetwork();
                            } else {
                                // The two names are joined with a single space, the form initData
                                // later splits.
                                saveUserBase(getUserKey(), mCurrentProviceName + " " + mCurrentCityName);
                            }
                        }
                    }
                });
            }
        };
        lv_location.setAdapter(personLocationAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // All three ids belong to the preselected-city header, so a tap anywhere on it picks
            // the city shown there.
            case R.id.rlay_selected:
            case R.id.v_location_head:
            case R.id.llay_selected:
                if (locationLevel == 1) {
                    locationLevel = 2;
                    // Appending "" turns the CharSequence from getText into a String.
                    mCurrentProviceName = tv_selected.getText() + "";
                    iv_nickname_arow.setVisibility(View.GONE);
                    updateCities(mCurrentProviceName);
                } else if (locationLevel == 2) {
                    mCurrentCityName = tv_selected.getText() + "";
                    LogUtil.e(TAG, "Provice:" + mCurrentProviceName + " City:" + mCurrentCityName + " District:" + mCurrentDistrictName);
                    if (!NetworkChangeReceiver.isNetworkAvailable(this)) {
                        mDialogFactory.showConfirmDialogNetwork();
                    } else {
                        saveUserBase(getUserKey(), mCurrentProviceName + " " + mCurrentCityName);
                    }
                } else {
                    // Any level other than 1 or 2 only logs the current values.
                    LogUtil.e(TAG, "Provice:" + mCurrentProviceName + " City:" + mCurrentCityName + " District:" + mCurrentDistrictName);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the name from the tapped row's tag instead of indexing by position, which in this
        // list also counts the header rows.
        String selected = (String) view.getTag();
        LogUtil.e(TAG, selected);
        if (locationLevel == 1) {
            locationLevel = 2;
            iv_nickname_arow.setVisibility(View.GONE);
            mCurrentProviceName = selected;
            updateCities(mCurrentProviceName);
        } else {
            mCurrentCityName = selected;
            LogUtil.e(TAG, "Provice:" + mCurrentProviceName + " City:" + mCurrentCityName + " District:" + mCurrentDistrictName);
            if (!NetworkChangeReceiver.isNetworkAvailable(this)) {
                mDialogFactory.showConfirmDialogNetwork();
            } else {
                saveUserBase(getUserKey(), mCurrentProviceName + " " + mCurrentCityName);
            }
        }
    }

    /**
     * Sends the chosen location to the server and acts only on a successful reply.
     */
    private void saveUserBase(String userAccount, String city) {
        // Only the last argument carries data; the three other info fields are sent as empty
        // strings.
        baseHttp.api.updateBasicInfo(userAccount, "", "", "", city)
                .subscribe(baseHttp.newSubscriber(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The preference changes only after the server accepts the value, so a
                        // failed request leaves the old location in place.
                        SharePreferenceUtil.saveStringData(context, "city", city);
                        finish();
                        // Also closes the screen registered under this name, so the user goes back
                        // past the province step.
                        ActivityCollector.finishOneActivity("PersonUpdateLocation");
                    }
                }));
    }

}
