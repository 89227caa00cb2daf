// Stand-in for a Google Play services measurement internal that no served artifact holds under
// this name: an app's metadata, a Parcelable known here by its name alone.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class j9 implements Parcelable {
    public static final Creator<j9> CREATOR = new Creator<j9>() {
        @Override
        public j9 createFromParcel(Parcel parcel) {
            return new j9(parcel.readString());
        }

        @Override
        public j9[] newArray(int size) {
            return new j9[size];
        }
    };

    public final String name;

    public j9(String name) {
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
