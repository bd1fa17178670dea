/*
 * Holds a reply with a message code, a store id, a text message and a status. Gson fills each
 * field from its snake_case JSON key, and the getters and setters only copy values without
 * checking them.
 */
package com.zenvenor.foxgrocery.store.models.forgotPassReq;

import com.google.gson.annotations.SerializedName;

public class ForgotPassReqPojo{

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("store_id")
	private int storeId;

	public void setMessageCode(int messageCode){
		this.messageCode = messageCode;
	}

	public int getMessageCode(){
		return messageCode;
	}

	@SerializedName("message")
	private String message;

	public void setStoreId(int storeId){
		this.storeId = storeId;
	}

	public int getStoreId(){
		return storeId;
	}

	@SerializedName("status")
	private int status;

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	/**
	 * Prints storeId under the label user_id, then message and status; messageCode is not printed,
	 * and a null message shows as the text null.
	 */
	@Override
 	public String toString(){
		return 
			"ForgotPassReqPojo{" +
			"user_id = '" + storeId + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
