/*
 * Stand-in for zzej of the ad SDK internals (an ad service, not rebuilt): the base of a
 * binder proxy, as ConcatUtil.transactVoidWithInterface uses it. It keeps the remote binder and
 * its interface descriptor, hands out a Parcel that already holds the interface token, and sends a
 * Parcel as a transaction whose reply carries only a possible exception.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class zzej {
    public final IBinder remote;
    public final String descriptor;

    public zzej(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends data with the given code, rethrows an exception written into the reply, and recycles
     * both parcels.
     */
    public void transactAndReadExceptionReturnVoid(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
