// Stand-in for a Google Play services measurement internal that no served artifact holds under
// this name: reads a binder call's arguments from its parcel.
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class q_2 {
    /** An object behind a leading int: null where that int is 0, else the creator's object. */
    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** A boolean written as an int. */
    public static boolean e(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
