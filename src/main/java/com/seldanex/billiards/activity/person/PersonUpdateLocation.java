/*
 * onCreate runs initView, initProvinceDatas and initData in that order. initData needs both the
 * found views and the loaded map. The list is an XListView with a fixed first header, then an
 * optional header for the stored province, then the province rows and a footer. The
 * stored-province header and every row lead to selectProvince. The static map is rebuilt each time
 * this screen is created, and the city screen reads it from there.
 */
package com.seldanex.billiards.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldanex.billiards.R;
import com.seldanex.billiards.activity.BaseActivity;
import com.seldanex.billiards.adapter.PersonLocationAdapter;
import com.seldanex.billiards.listview.abslistview.ViewHolder;
import com.seldanex.billiards.logger.LogUtil;
import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;
import com.seldanex.billiards.view.XListView.XListView;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Province picker, the first step of choosing the city. The provinces and their cities are read
 * from the asset city.json (an object of province names, in display order, each to its list of
 * cities) into mCitisDatasMap. Picking a province opens PersonUpdateLocationCity with it, which
 * saves "province city" and closes both screens.
 */
public class PersonUpdateLocation extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "PersonUpdateLocation";
    /**
     * Name of the asset read by initProvinceDatas.
     */
    private static final String CITY_DATA_FILE = "city.json";

    /**
     * Province to its cities; PersonUpdateLocationCity reads it.
     */
    public static Map<String, String[]> mCitisDatasMap;
    /**
     * The provinces, in the order of the data file.
     */
    private List<String> mProvinceDatas = new ArrayList<>();

    private ImageView iv_back;
    private TextView tv_title;
    private XListView lv_location;
    private View v_location_head;
    private LinearLayout llay_selected;
    private TextView tv_selected;
    private RelativeLayout rlay_selected;
    private ImageView iv_nickname_arow;
    private PersonLocationAdapter personLocationAdapter;

    /**
     * Filled in initData from the stored "province city" value; stays empty when nothing is
     * stored.
     */
    private String mCurrentProviceName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_update_location);
        initView();
        // Must come before initData, which checks the stored province against the map and hands
        // mProvinceDatas to the adapter.
        initProvinceDatas();
        initData();
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected void onPause() {
        // Sets the slide-back transition before super.onPause here.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
        super.onPause();
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        lv_location = (XListView) findViewById(R.id.lv_location);
        // Inflated without a parent, so its root layout attributes are dropped. It is kept off the
        // list until initData knows the stored province exists.
        v_location_head = LayoutInflater.from(this).inflate(R.layout.person_update_location_head,
                null);
        llay_selected = (LinearLayout) v_location_head.findViewById(R.id.llay_selected);
        tv_selected = (TextView) v_location_head.findViewById(R.id.tv_selected);
        rlay_selected = (RelativeLayout) v_location_head.findViewById(R.id.rlay_selected);
        iv_nickname_arow = (ImageView) v_location_head.findViewById(R.id.iv_nickname_arow);

        rlay_selected.setOnClickListener(this);
        // The head, its inner layouts and the back arrow all route to onClick below.
        v_location_head.setOnClickListener(this);
        llay_selected.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    /**
     * 省市数据: fills mProvinceDatas and mCitisDatasMap from the asset.
     */
    private void initProvinceDatas() {
        // A fresh map on every create, so entries from an earlier instance never stay. If reading
        // fails, the map and list keep whatever was added before the failure.
        mCitisDatasMap = new LinkedHashMap<String, String[]>();
        try {
            Reader reader = new InputStreamReader(getAssets().open(CITY_DATA_FILE), "UTF-8");
            JsonObject provinces = new JsonParser().parse(reader).getAsJsonObject();
            reader.close();
            // Gson's JsonObject keeps the file's key order, and the LinkedHashMap keeps it too, so
            // provinces show in file order.
            for (Map.Entry<String, JsonElement> province : provinces.entrySet()) {
                JsonArray cityArray = province.getValue().getAsJsonArray();
                String[] cities = new String[cityArray.size()];
                for (int i = 0; i < cityArray.size(); i++) {
                    // Each city is taken as a string, e.g. ["A","B"] becomes {"A","B"}.
                    cities[i] = cityArray.get(i).getAsString();
                }
                mProvinceDatas.add(province.getKey());
                mCitisDatasMap.put(province.getKey(), cities);
            }
        } catch (IOException e) {
            LogUtil.e(TAG, "initProvinceDatas:" + e.getMessage());
        }
    }

    private void initData() {
        tv_title.setText("省份");
        // The stored value is "province city"; its province is offered on top when it is in the
        // list, with the arrow to its cities.
        String location = SharePreferenceUtil.getStringData(this, "city");
        if (!"".equals(location)) {
            // The text before the first space is the province, e.g. "江苏 南京" gives "江苏". A value
            // without a space is taken whole.
            mCurrentProviceName = location.split(" ")[0];
        }

        // As on the city screen: a static list, so no pull to refresh and no load more.
        lv_location.updateHeaderHeight(0);
        lv_location.updateFooterHeight(0);
        lv_location.setPullRefreshEnable(false);
        lv_location.setPullLoadEnable(false);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // This header is always added first, so the stored-province header, when present, sits
        // below it.
        lv_location.addHeaderView(layoutInflater.inflate(R.layout.person_update_location_item_2, null));
        // The stored province is offered only if it is still a key of the loaded data; otherwise
        // the head is never added and tv_selected stays unset.
        if (mCitisDatasMap.containsKey(mCurrentProviceName)) {
            lv_location.addHeaderView(v_location_head);
            tv_selected.setText(mCurrentProviceName);
            iv_nickname_arow.setVisibility(View.VISIBLE);
        }
        lv_location.addFooterView(layoutInflater.inflate(R.layout.person_update_location_item, null));

        // Every province leads on to its cities, so the rows keep their arrow.
        personLocationAdapter = new PersonLocationAdapter(this, mProvinceDatas, false) {
            @Override
            protected void convert(final ViewHolder viewHolder, final String item, final int position) {
                // The base class fills the row first; the click is then set on its llay_my.
                super.convert(viewHolder, item, position);
                viewHolder.setOnClickListener(R.id.llay_my, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectProvince(item);
                    }
                });
            }
        };
        lv_location.setAdapter(personLocationAdapter);
    }

    /**
     * Opens the cities of the province; this screen stays until the city is saved.
     */
    private void selectProvince(String provinceName) {
        LogUtil.e(TAG, "Provice:" + provinceName);
        Intent intent = new Intent(this, PersonUpdateLocationCity.class);
        // The key is defined on the city screen, which reads the province back from this extra.
        intent.putExtra(PersonUpdateLocationCity.DATA_PROVINCE, provinceName);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rlay_selected:
            case R.id.v_location_head:
            case R.id.llay_selected:
                // Appending "" turns the CharSequence into a String. The head exists only when
                // tv_selected was set to the stored province.
                selectProvince(tv_selected.getText() + "");
                break;
            default:
                break;
        }
    }
}
