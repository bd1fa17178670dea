package com.zenvenor.foxgrocery.store.models;

import com.google.gson.annotations.SerializedName;

/**
 * Plain status reply. Any key missing from the JSON leaves its int at 0 and the message null.
 */
public class BaseModel{

	@SerializedName("status")
	private int status;

	@SerializedName("message")
	private String message;

	@SerializedName("message_code")
	private int messageCode;

	public int getStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public int getMessageCode(){
		return messageCode;
	}

	@Override
 	public String toString(){
		return 
			"BaseModel{" + 
			"status = '" + status + '\'' + 
			",message = '" + message + '\'' + 
			",message_code = '" + messageCode + '\'' + 
			"}";
		}
}
