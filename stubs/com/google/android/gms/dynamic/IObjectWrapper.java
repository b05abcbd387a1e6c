/*
 * Stand-in for IObjectWrapper of the play-services "dynamic" package (part of an ad
 * service, not rebuilt): a binder interface whose Stub.asInterface, the only member called
 * (ConcatUtil.readBinderWrapper), turns a binder read from a Parcel back into the interface.
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {

    class Stub {
        public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        /**
         * Null gives null; a binder living in this process that already holds the interface gives
         * that object; any other binder is wrapped so that asBinder returns it.
         */
        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IObjectWrapper) {
                return (IObjectWrapper) local;
            }
            return () -> binder;
        }
    }
}
