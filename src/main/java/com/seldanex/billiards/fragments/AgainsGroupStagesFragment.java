/*
 * Group-stage screen with a my-groups tab and an all-groups tab, which swap child fragments inside
 * the group_fragment container. Every onStart resets to the all-groups tab: it replaces the
 * container's content and drops the my-groups reference. Later tab clicks add a child the first
 * time it is needed and afterwards only hide one child and show the other, so children keep their
 * state between switches. setActivityId must be called before the screen starts, because the id is
 * handed to each child when it is created.
 */
package com.seldanex.billiards.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seldanex.billiards.R;

/**
 * 
 * 小组赛Fragment
 */
@SuppressLint("ValidFragment")
public class AgainsGroupStagesFragment extends Fragment implements View.OnClickListener {
	// 布局
	private View vLayoutInflater;
	// vp
	private ViewPager vp_against;
	// 布局
	private RelativeLayout rlMyGroup, rlAllGroup;
	// 视图
	private ImageView ivMyGroup, ivAllGroup;
	// fragment
	private AgainstMyGroupFragment againstMyGroupFragment = null;
	private AgainstAllGroupFragment againstAllGroupFragment = null;

	/**
	 * Match id passed on to the children; null until setActivityId is called.
	 */
	private String activityId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The tab views are looked up from this inflated root in initView, so it must be assigned
		// first.
		vLayoutInflater = inflater.inflate(R.layout.home_against_groupstage,
				container, false);
		initView();
		return vLayoutInflater;
	}

	@Override
	public void onStart() {
		super.onStart();
		// This runs on every start, not only the first one, so coming back to this screen always
		// shows the all-groups tab again.
		if (isAdded())
			initData();
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	private void initView() {
		vp_against = (ViewPager) vLayoutInflater.findViewById(R.id.vp_against);
		rlMyGroup = (RelativeLayout) vLayoutInflater
				.findViewById(R.id.mygroup_rl);
		ivMyGroup = (ImageView) vLayoutInflater.findViewById(R.id.mygroup_iv);
		ivAllGroup = (ImageView) vLayoutInflater.findViewById(R.id.allgroup_iv);
		rlAllGroup = (RelativeLayout) vLayoutInflater
				.findViewById(R.id.allgroup_rl);

		rlMyGroup.setOnClickListener(this);
		rlAllGroup.setOnClickListener(this);
	}

	private void initData() {
		setDefaultFragment();
	}

	private void setDefaultFragment() {
		ivMyGroup.setImageResource(R.drawable.home_against_group_tab_noselect);
		ivAllGroup.setImageResource(R.drawable.home_against_group_tab_select);

		// replace clears every fragment from the container, so the old my-groups child is gone;
		// nulling it makes the next my-groups click build and add a new one.
		againstMyGroupFragment = null;
		againstAllGroupFragment = new AgainstAllGroupFragment();
		againstAllGroupFragment.setActivityId(activityId);

		FragmentManager fm = this.getFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(R.id.group_fragment, againstAllGroupFragment);
		transaction.commit();

	}

	/**
	 * 我的小组
	 */
	private void mygroup() {
		FragmentManager fm = this.getFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		
		ivMyGroup.setImageResource(R.drawable.home_against_group_tab_select);
		ivAllGroup
				.setImageResource(R.drawable.home_against_group_tab_noselect);
		
		// The first click creates and adds the child. Later clicks reuse it and only refresh it
		// with the current activity id.
		if (againstMyGroupFragment == null) {
			againstMyGroupFragment = new AgainstMyGroupFragment();
			againstMyGroupFragment.setActivityId(activityId);
			transaction.add(R.id.group_fragment, againstMyGroupFragment);
		} else {
			againstMyGroupFragment.updateData(activityId);
		}
		
		// After setDefaultFragment the all-groups child exists, so it is hidden rather than
		// removed and keeps its loaded list.
		if (againstAllGroupFragment != null) {

			transaction.hide(againstAllGroupFragment);
		
		}

		transaction.show(againstMyGroupFragment);
		
		transaction.commit();
	}

	/**
	 * 所有小组
	 */
	private void allGroup() {
		FragmentManager fm = this.getFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		ivMyGroup.setImageResource(R.drawable.home_against_group_tab_noselect);
		ivAllGroup.setImageResource(R.drawable.home_against_group_tab_select);

		// A child is built here only if none exists yet. After onStart one always exists, so it is
		// just shown again, without the refresh the my-groups tab gets.
		if (againstAllGroupFragment == null) {
			againstAllGroupFragment = new AgainstAllGroupFragment();
			againstAllGroupFragment.setActivityId(activityId);
			transaction.add(R.id.group_fragment, againstAllGroupFragment);
		}

		if (againstMyGroupFragment != null) {
		
			transaction.hide(againstMyGroupFragment);
		}
		
		transaction.show(againstAllGroupFragment);
		
		transaction.commit();
	}

	@Override
	public void onClick(View v) {
		// Clicks from any other view id are ignored.
		switch (v.getId()) {
		// 点击我的小组
		case R.id.mygroup_rl:
			mygroup();
			break;
		// 点击所有小组
		case R.id.allgroup_rl:
			allGroup();
			break;
		}
	}
}
