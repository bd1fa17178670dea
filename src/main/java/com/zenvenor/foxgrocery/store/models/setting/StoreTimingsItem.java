package com.zenvenor.foxgrocery.store.models.setting;

import com.google.gson.annotations.SerializedName;

/**
 * Opening hours of one day. The same keys are used when the edited list is posted back as the
 * store_timing JSON string.
 */
public class StoreTimingsItem{

	@SerializedName("day")
	private String day;

	@SerializedName("open_time")
	private String openTime;

	@SerializedName("close_time")
	private String closeTime;

	/**
	 * True when the store opens on this day.
	 */
	@SerializedName("check")
	private boolean check;

	public String getDay(){
		return day;
	}

	public void setOpenTime(String openTime){
		this.openTime = openTime;
	}

	public String getOpenTime(){
		return openTime;
	}

	public void setCloseTime(String closeTime){
		this.closeTime = closeTime;
	}

	public String getCloseTime(){
		return closeTime;
	}

	public void setCheck(boolean check){
		this.check = check;
	}

	public boolean isCheck(){
		return check;
	}

	@Override
 	public String toString(){
		return 
			"StoreTimingsItem{" + 
			"day = '" + day + '\'' + 
			",open_time = '" + openTime + '\'' + 
			",close_time = '" + closeTime + '\'' + 
			",check = '" + check + '\'' + 
			"}";
		}
}
