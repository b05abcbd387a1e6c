/*
 * Stand-in for zzane of the ad SDK internals (an ad service, not rebuilt): zzb logs an
 * error message with its cause, as ConcatUtil.newRemoteExceptionLogged does before returning its
 * exception.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzane {
    public static final String TAG = "Ads";

    public static void zzb(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }
}
