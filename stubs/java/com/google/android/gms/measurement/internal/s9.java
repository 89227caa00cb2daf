// Stand-in for a Google Play services measurement internal that no served artifact holds under
// this name: a conditional user property, a Parcelable known here by its name alone.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class s9 implements Parcelable {
    public static final Creator<s9> CREATOR = new Creator<s9>() {
        @Override
        public s9 createFromParcel(Parcel parcel) {
            return new s9(parcel.readString());
        }

        @Override
        public s9[] newArray(int size) {
            return new s9[size];
        }
    };

    public final String name;

    public s9(String name) {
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
