// Part of the stand-ins for Google Play services measurement internals (f9, j9, s9): a Parcelable
// known here by its name alone.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;
import java.util.function.IntFunction;

abstract class NamedParcel implements Parcelable {
    public final String name;

    NamedParcel(String name) {
        this.name = name;
    }

    static <T> Creator<T> creator(Function<String, T> create, IntFunction<T[]> array) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                return create.apply(parcel.readString());
            }

            @Override
            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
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
