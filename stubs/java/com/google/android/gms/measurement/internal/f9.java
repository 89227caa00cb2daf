// Stand-in for a Google Play services measurement internal that no served artifact holds under
// this name: a user property, a Parcelable known here by its name alone.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class f9 implements Parcelable {
    public static final Creator<f9> CREATOR = new Creator<f9>() {
        @Override
        public f9 createFromParcel(Parcel parcel) {
            return new f9(parcel.readString());
        }

        @Override
        public f9[] newArray(int size) {
            return new f9[size];
        }
    };

    public final String name;

    public f9(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
    }
}
