package com.zenvenor.foxgrocery.store.models.verifyOtp;

import com.zenvenor.foxgrocery.store.models.BaseModel;

/**
 * Reply to the OTP check: status, message and message_code, as BaseModel holds them.
 */
public class VerifyOtpPojo extends BaseModel {
}
