package com.zenvenor.foxgrocery.store.models.logout;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the logout call. Any key missing from the JSON leaves its int at 0.
 */
public class LogoutPojo{

	@SerializedName("status")
	private int status;

	@SerializedName("message_code")
	private int messageCode;

	public int getStatus(){
		return status;
	}

	public int getMessageCode(){
		return messageCode;
	}

	@Override
 	public String toString(){
		return 
			"LogoutPojo{" + 
			"status = '" + status + '\'' + 
			",message_code = '" + messageCode + '\'' + 
			"}";
		}
}
