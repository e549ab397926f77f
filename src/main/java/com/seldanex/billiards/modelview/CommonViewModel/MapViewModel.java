/*
 * Shows one location on an AMap 2D map held in the PublicMapBinding. initData sets up the map,
 * centres the camera on the given coordinates and pins a titled marker there. The buttons then
 * move the camera between the device position kept by LocationHelper and that marker. The hosting
 * activity must pass its pause, resume, destroy and save-state calls on, and these go straight to
 * the map view. initData must run before any button handler, since those use the map and marker it
 * creates.
 */
package com.seldanex.billiards.modelview.CommonViewModel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.seldanex.billiards.R;
import com.seldanex.billiards.databinding.PublicMapBinding;
import com.seldanex.billiards.modelview.IActivityLifeCycle;
import com.seldanex.billiards.modelview.MyBaseViewModel;
import com.seldanex.billiards.tools.LocationHelper;
import com.seldanex.billiards.tools.NetworkChangeReceiver;

public class MapViewModel extends MyBaseViewModel implements 
IActivityLifeCycle.OnPause ,IActivityLifeCycle.OnResume ,IActivityLifeCycle.OnDestroy,IActivityLifeCycle.OnSaveInstanceStateBundle
{
	private AMap aMap;
	private Marker marker;
	private MyLocationStyle myLocationStyle;
	public final ObservableField<String> title = new ObservableField<>();
	
	public MapViewModel(Context context) {
        super(context);
    }

    @Override
    protected PublicMapBinding getViewBinding() {
        // The cast assumes the base class inflated a PublicMapBinding; any other binding type
        // fails here with a ClassCastException.
        return (PublicMapBinding) viewBinding;
    }
    
    public void initData(String longitude, String latitude, String locationTitle,Bundle savedInstanceState) {
    	// The map view gets its onCreate with the saved state before getMap or any other map call
    	// is made on it.
    	getViewBinding().shMap.onCreate(savedInstanceState);
    	title.set(locationTitle);
    	aMap = getViewBinding().shMap.getMap();
    	aMap.getUiSettings().setMyLocationButtonEnabled(false);
    	aMap.getUiSettings().setCompassEnabled(true);
    	aMap.getUiSettings().setZoomControlsEnabled(false);
    	aMap.setMyLocationEnabled(true);
    	setLocationStyle(aMap);
    	
    	// Coordinates arrive as strings in longitude, latitude order, but LatLng takes latitude
    	// first; a null or non-numeric string throws here before any marker is placed.
    	LatLng ll = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
    	// Zoom 15, tilt 22 degrees and bearing 180 degrees around the target point.
    	CameraPosition cp = new CameraPosition(ll, 15f, 22f, 180f);
    	MarkerOptions markerOptions = new MarkerOptions();
    	markerOptions.position(ll);
    	markerOptions.title(locationTitle);
    	
    	  aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cp));
    	 marker = aMap.addMarker(markerOptions);
    	 marker.showInfoWindow();
    	// The map is set up either way; with no network the user is also shown the network confirm
    	// dialog.
    	if(!NetworkChangeReceiver.isNetworkAvailable(mContext)) {
    		mDialogFactory.showConfirmDialogNetwork();
    	}
	}
	
	private void setLocationStyle(AMap aMap) {
		myLocationStyle = new MyLocationStyle();
		myLocationStyle.interval(2000);
		myLocationStyle.myLocationType(6);
		myLocationStyle.showMyLocation(true);
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_me));
		aMap.setMyLocationStyle(myLocationStyle);
		aMap.setMyLocationEnabled(true);
	}
	
	@Override
	public final void onClickBack(View view) {
		((Activity) mContext).finish();
	}
	
	public final void onClickLocationMe(View view){
		// Uses the last position stored in LocationHelper rather than the map's own location
		// layer, animating to zoom 15.5 over 1000 ms.
		aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(LocationHelper.latitude,LocationHelper.longitude), 15.5f),1000,null);
	}
	
	public final void onClickLocationMatch(View view){
		// Returns the camera to the marker that initData placed.
		aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(marker.getPosition().latitude,marker.getPosition().longitude), 15.5f),1000,null);
	}

	@Override
	public void onDestroy() {
		getViewBinding().shMap.onDestroy();
	}

	@Override
	public void onPause() {
		getViewBinding().shMap.onPause();
	}

	@Override
	public void onResume() {
		getViewBinding().shMap.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		getViewBinding().shMap.onSaveInstanceState(outState);
	}
}
