/*
 * Shows every group of one match, loaded from the server each time the fragment starts. The match
 * id set through setActivityId is parsed as an int and sent together with the user key. The
 * response is wrapped in one adapter, which goes into a list when fewer than 24 players take part
 * and into a grid otherwise; the unused view is hidden. A failed request shows its message as a
 * tip.
 */
package com.seldanex.billiards.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.seldanex.billiards.R;
import com.seldanex.billiards.adapter.AgainstAllGroupAdapter;
import com.seldanex.billiards.model.AllGroupModel;
import com.seldanex.billiards.model.GroupNeed;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 所有分组
 */
@SuppressLint("ValidFragment")
public class AgainstAllGroupFragment extends BaseFragment{

	// 布局
	private View vLayoutInflater;
    private Context context;
	// 参赛人数不少于24时的网格
	private GridView gvAllGroupEight;
	// 参赛人数少于24时的列表
	private ListView lvAllGroupFour;

	/**
	 * Kept as text and parsed in initData, so it must hold a decimal integer before onStart. A
	 * null value or other text makes Integer.parseInt throw NumberFormatException.
	 */
	private String activityid;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		vLayoutInflater = inflater.inflate(R.layout.home_against_allgroup,
				container, false);
		context = inflater.getContext();
		initView();
		return vLayoutInflater;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The request is sent again on every start, so the groups are refreshed each time this
		// fragment becomes visible.
		if (isAdded())
			
			initData();
	}
	public void setActivityId(String activityid) {
		this.activityid = activityid;
	}
	
	private void initView() {
		gvAllGroupEight = (GridView) vLayoutInflater
				.findViewById(R.id.eight_group_gv);
		lvAllGroupFour = (ListView) vLayoutInflater
				.findViewById(R.id.four_group_lv);
	}

	private void initData() {
		matchQueryAllMatchGroup(getUserKey(), Integer.parseInt(activityid));
	}
	
	/**
	 * Builds a sample GroupNeed for group A. Its map gives groups A to C three image URLs each and
	 * groups D to H four each, 3×3 + 5×4 = 29 URLs in all.
	 */
	private GroupNeed testData(){
		List<String> imgs = new ArrayList<>();
		imgs.add("http://images.example/Images/Friends/PLAYER1/player1.jpg");
		imgs.add("http://images.example/Images/Friends/PLAYER2/player2.jpg");
		imgs.add("http://images.example/Images/Friends/PLAYER3/player3.jpg");
		imgs.add("http://images.example/Images/Friends/PLAYER4/player4.jpg");
		imgs.add("http://images.example/Images/Friends/PLAYER5/player5.jpg");
		imgs.add("http://images.example/Images/Friends/PLAYER6/player6.jpg");
		
		GroupNeed test = new GroupNeed();
		test.setGroup("A");
		Map<String,List<String>> listMap = new HashMap<>();
		String[] xiaozuhaomings = {"A","B","C","D","E","F","G","H"};
		for(int i=0; i<xiaozuhaomings.length; i++){
			List<String> listString = new ArrayList<>();
			// Indices 0 to 2 are groups A, B and C.
			if(i<3){
				for(int j=0;j<3;j++){
					listString.add("http://images.example/Images/Friends/PLAYER6/player6.jpg");
				}
			}else{
				for(int j=0;j<4;j++){
					listString.add("http://images.example/Images/Friends/PLAYER6/player6.jpg");
				}
			}
			listMap.put(xiaozuhaomings[i], listString);
		}
		test.setGroupimage(listMap);

		return test;
	}

	/**
	 * 查询所有小组/所有分组
	 * 参数： userAccount 用户
	 * matchId 赛事id
	 */
	private void matchQueryAllMatchGroup(String userAccount, int matchId){
		baseHttp.api.matchQueryAllMatchGroup(userAccount, matchId).subscribe(newSubscriber(new Consumer<AllGroupModel>() {
			@Override
			public void accept(AllGroupModel allGroupModel) throws Exception {
				AgainstAllGroupAdapter duizhenxinxi_xiaozusai_suoyoufenzu = new AgainstAllGroupAdapter(context, allGroupModel);

				// For example, a count of 23 uses the list, while 24 or more uses the grid. Only
				// the chosen view gets the adapter, and the other is set to GONE so it takes up no
				// space.
				if (allGroupModel.getPlayerCount()< 24) {
					lvAllGroupFour.setVisibility(View.VISIBLE);
					gvAllGroupEight.setVisibility(View.GONE);
					lvAllGroupFour.setAdapter(duizhenxinxi_xiaozusai_suoyoufenzu);
				} else {
					lvAllGroupFour.setVisibility(View.GONE);
					gvAllGroupEight.setVisibility(View.VISIBLE);
					gvAllGroupEight.setAdapter(duizhenxinxi_xiaozusai_suoyoufenzu);
				}
			}
		}, new OnError() {
			@Override
			public void onError(Throwable e) {
				// The error's message text is shown as is through the base fragment's tip helper.
				showMsgTipManagerRemind(e.getMessage());
			}
		}));

	}
	

}
