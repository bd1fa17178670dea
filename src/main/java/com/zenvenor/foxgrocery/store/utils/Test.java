/*
 * Holds two standalone helpers: one prints the digest of each app signing certificate, and main
 * checks array membership.
 */
package com.zenvenor.foxgrocery.store.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.google.android.gms.common.util.ArrayUtils;

import java.security.MessageDigest;

public class Test {

    /**
     * Prints the Base64 of the SHA digest of each signing certificate; any exception is swallowed,
     * so nothing is printed when a step fails.
     */
    public static void printHashKey(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT wraps lines, so each printed hash ends with a newline.
                final String keyHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                System.out.println("Hash=>> " + keyHash);
            }
        } catch (Exception e) {
        }
    }

    public static void main(String args[]) {
        Integer bt[] = {10, 15, 20, 30, 45, 60};
        float hours[] = {0.5f, 1, 5, 10, 15, 20, 25, 30};

        // ArrayUtils.contains compares with equals, so the boxed 60 matches the last element and
        // this prints "==> true".
        System.out.println("==> " + ArrayUtils.contains(bt, 60));
    }
}
