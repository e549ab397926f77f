/*
 * Observable data-binding model for a billiards hall: its id, codes, location, contact, opening
 * hours, price and image fields. Every getter is marked @Bindable, and every setter stores the
 * value and then calls notifyChange with a fixed integer id, which the PropertyChangeRegistry
 * hands to each registered callback so bound views can refresh. A few getters replace null or
 * empty values with numeric-looking defaults and write them back into the field without notifying.
 * Callbacks must be added through addOnPropertyChangedCallback to hear later setter calls.
 */
package com.seldanex.billiards.model;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

public class HallInformation implements Observable {

	private Integer hallid;
	/**
	 * All values, including latitude, longitude, price and times, are kept as strings; parsing
	 * them into numbers is left to callers, which is why several getters supply "0" or "0.0"
	 * instead of null.
	 */
	private String hallcode, registerdate, countrycode, provincecode, citycode,
			towncode, address, ballroom_icon, hallname, phone, managerid,
			createtime, shortname, latitude, longitude, hallimg, xikeCode,
			closetime, opentime, avgprice, units;
	
	@Bindable
	public Integer getHallid() {
		return hallid;
	}

	public void setHallid(Integer hallid) {
		this.hallid = hallid;
		// The id is passed unchanged to every callback along with this object; editing it alters
		// what callbacks receive for this property.
		notifyChange(19);
	}

	@Bindable
	public String getHallcode() {
		return hallcode;
	}

	public void setHallcode(String hallcode) {
		this.hallcode = hallcode;
		notifyChange(18);
	}

	@Bindable
	public String getRegisterdate() {
		return registerdate;
	}

	public void setRegisterdate(String registerdate) {
		this.registerdate = registerdate;
		notifyChange(38);
	}

	@Bindable
	public String getCountrycode() {
		return countrycode;
	}

	public void setCountrycode(String countrycode) {
		this.countrycode = countrycode;
		notifyChange(12);
	}

	@Bindable
	public String getProvincecode() {
		return provincecode;
	}

	public void setProvincecode(String provincecode) {
		this.provincecode = provincecode;
		notifyChange(37);
	}

	@Bindable
	public String getCitycode() {
		return citycode;
	}

	public void setCitycode(String citycode) {
		this.citycode = citycode;
		notifyChange(9);
	}

	@Bindable
	public String getTowncode() {
		return towncode;
	}

	public void setTowncode(String towncode) {
		this.towncode = towncode;
		notifyChange(45);
	}

	@Bindable
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
		notifyChange(3);
	}

	@Bindable
	public String getBallroom_icon() {
		return ballroom_icon;
	}

	public void setBallroom_icon(String ballroom_icon) {
		this.ballroom_icon = ballroom_icon;
		notifyChange(6);
	}

	@Bindable
	public String getHallname() {
		return hallname;
	}

	public void setHallname(String hallname) {
		this.hallname = hallname;
		notifyChange(21);
	}

	@Bindable
	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
		notifyChange(36);
	}

	@Bindable
	public String getManagerid() {
		return managerid;
	}

	public void setManagerid(String managerid) {
		this.managerid = managerid;
		notifyChange(28);
	}

	@Bindable
	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
		notifyChange(13);
	}

	@Bindable
	public String getShortname() {
		return shortname;
	}

	public void setShortname(String shortname) {
		this.shortname = shortname;
		notifyChange(42);
	}

	@Bindable
	public String getLatitude() {
		// Lazily defaults a missing latitude to "0.0" so a caller parsing it as a double gets 0.0
		// instead of failing on null; the default is written into the field but no change is
		// notified.
		if(latitude == null) {
			latitude = "0.0";
		}
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
		notifyChange(24);
	}

	@Bindable
	public String getLongitude() {
		if(longitude == null) {
			longitude = "0.0";
		}
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
		notifyChange(26);
	}

	@Bindable
	public String getHallimg() {
		return hallimg;
	}

	public void setHallimg(String hallimg) {
		this.hallimg = hallimg;
		notifyChange(20);
	}

	@Bindable
	public String getXikeCode() {
		// Both null and the empty string become "0", so this getter never returns null or ""; a
		// blank value such as " " is returned as it is.
		if(xikeCode == null) {
			xikeCode = "0";
		}
		if("".equals(xikeCode)) {
			xikeCode = "0";
		}
		return xikeCode;
	}

	public void setXikeCode(String xikeCode) {
		this.xikeCode = xikeCode;
		notifyChange(50);
	}

	@Bindable
	public String getClosetime() {
		return closetime;
	}

	public void setClosetime(String closetime) {
		this.closetime = closetime;
		notifyChange(10);
	}

	@Bindable
	public String getOpentime() {
		return opentime;
	}

	public void setOpentime(String opentime) {
		this.opentime = opentime;
		notifyChange(34);
	}

	@Bindable
	public String getAvgprice() {
		// Same defaulting as getXikeCode: a null or empty price reads as "0" and stays "0" in the
		// field afterwards.
		if(avgprice == null) {
			avgprice = "0";
		}
		if("".equals(avgprice)) {
			avgprice = "0";
		}
		return avgprice;
	}

	public void setAvgprice(String avgprice) {
		this.avgprice = avgprice;
		notifyChange(5);
	}

	@Bindable
	public String getUnits() {
		if(units == null) {
			units = "0";
		}
		if("".equals(units)) {
			units = "0";
		}
		return units;
	}

	public void setUnits(String units) {
		this.units = units;
		notifyChange(46);
	}

	/**
	 * Transient so it is left out of serialization; the null checks below recreate it whenever the
	 * field is found null.
	 */
	private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

	/**
	 * Sends this object and the property id to each callback registered so far; with none
	 * registered, no callback runs.
	 */
	protected void notifyChange(int propertyId) {
		if (propertyChangeRegistry == null) {
			propertyChangeRegistry = new PropertyChangeRegistry();
		}
		propertyChangeRegistry.notifyChange(this, propertyId);
	}

	@Override
	public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
		if (propertyChangeRegistry == null) {
			propertyChangeRegistry = new PropertyChangeRegistry();
		}
		propertyChangeRegistry.add(callback);
	}

	@Override
	public void removeOnPropertyChangedCallback(
			OnPropertyChangedCallback callback) {
		// Does not create a registry just to remove from it; when none exists there is nothing
		// registered to remove.
		if (propertyChangeRegistry != null) {
			propertyChangeRegistry.remove(callback);
		}
	}

}
