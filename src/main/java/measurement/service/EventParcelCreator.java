/*
 * Rebuilds an o_2 from a safe-parcel by reading field headers up to the object's end position,
 * assigning each field by its id, then constructing the object from whatever was found.
 */
package measurement.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.n_2;
import com.google.android.gms.measurement.internal.o_2;

public final class EventParcelCreator implements Parcelable.Creator<o_2> {
    @Override
    public final o_2 createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object's data ends; the loop stops
        // there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        n_2 params = null;
        String origin = null;
        long timestamp = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Field ids are 2 name, 3 params, 4 origin and 5 timestamp; other ids are skipped so
            // extra fields do not stop parsing, and fields never seen keep null or 0.
            if (fieldId != 2) {
                if (fieldId == 3) {
                    params = SafeParcelReader.createParcelable(parcel, header, n_2.CREATOR);
                } else if (fieldId == 4) {
                    origin = SafeParcelReader.createString(parcel, header);
                } else if (fieldId != 5) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    timestamp = SafeParcelReader.readLong(parcel, header);
                }
            } else {
                name = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if reading stopped anywhere other than the end position, for example after
        // overrunning it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new o_2(name, params, origin, timestamp);
    }

    @Override
    public final o_2[] newArray(int size) {
        return new o_2[size];
    }
}
