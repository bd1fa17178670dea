package com.zenvenor.foxgrocery.store.models.resendOtp;

import com.zenvenor.foxgrocery.store.models.BaseModel;

/**
 * Reply to the OTP resend: status, message and message_code, as BaseModel holds them.
 */
public class ResendOtpPojo extends BaseModel {
}
