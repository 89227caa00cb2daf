// Stand-in for a Google Play services measurement internal that no served artifact holds under
// this name: an event, written as a SafeParcel and read back by the app's EventParcelCreator.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import measurement.service.EventParcelCreator;

public final class o_2 implements Parcelable {
    public static final Creator<o_2> CREATOR = new EventParcelCreator();

    public final String name;
    public final n_2 params;
    public final String origin;
    public final long timestamp;

    public o_2(String name, n_2 params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, name, false);
        SafeParcelWriter.writeParcelable(parcel, 3, params, flags, false);
        SafeParcelWriter.writeString(parcel, 4, origin, false);
        SafeParcelWriter.writeLong(parcel, 5, timestamp);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
