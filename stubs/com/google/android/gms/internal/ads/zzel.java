/*
 * Stand-in for zzel of the ad SDK internals (an ad service, not rebuilt): zza writes an
 * interface into a Parcel as its binder (a null interface as a null binder), as
 * ConcatUtil.transactVoidWithInterface needs.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

public class zzel {

    public static void zza(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongInterface(iInterface);
    }
}
