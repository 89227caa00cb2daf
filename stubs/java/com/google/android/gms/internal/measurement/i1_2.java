// Stand-in for a Google Play services measurement internal that no served artifact holds under
// this name: the base of a local Binder service. It checks the caller's interface token and hands
// each call transaction to z0.
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class i1_2 extends Binder implements IInterface {
    protected i1_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return z0(code, data, reply, flags);
    }

    protected abstract boolean z0(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
