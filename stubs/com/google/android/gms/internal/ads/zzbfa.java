/*
 * Stand-in for zzbfa of the ad SDK internals (an ad service, not rebuilt): the two
 * combining steps that ConcatUtil.combineInteger and combineLong add their third value to. Each
 * adds the boxed value to the int; a null box throws NullPointerException on unboxing.
 */
package com.google.android.gms.internal.ads;

public class zzbfa {

    public static int zzq(int value, Integer other) {
        return value + other;
    }

    public static int zzd(int value, Long other) {
        return (int) (value + other);
    }
}
