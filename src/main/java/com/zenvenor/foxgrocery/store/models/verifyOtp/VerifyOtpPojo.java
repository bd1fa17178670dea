package com.zenvenor.foxgrocery.store.models.verifyOtp;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the OTP call. Any key missing from the JSON leaves its int at 0 and the message null.
 */
public class VerifyOtpPojo{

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
			"VerifyOtpPojo{" + 
			"status = '" + status + '\'' + 
			",message = '" + message + '\'' + 
			",message_code = '" + messageCode + '\'' + 
			"}";
		}
}
