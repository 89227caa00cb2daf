/*
 * Turns incoming binder transactions into calls on the MeasurementService methods a subclass
 * implements. z0 picks the method by transaction code, takes its arguments from the parcel in the
 * call's argument order and invokes it. It then writes a no-exception marker followed by any
 * return value into the reply. Codes 1, 2, 4 to 7 and 9 to 18 are handled; 3, 8 and any other code
 * return false.
 */
package measurement.service;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.measurement.internal.f9;
import com.google.android.gms.measurement.internal.j9;
import com.google.android.gms.measurement.internal.o_2;
import com.google.android.gms.measurement.internal.s9;

import java.util.List;

public abstract class MeasurementServiceStub extends i1_2 implements MeasurementService {
    public MeasurementServiceStub() {
        // Binder interface descriptor for this service; callers name the interface by this exact
        // string.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    protected final boolean z0(int code, Parcel parcel, Parcel reply, int flags) {
        switch (code) {
            case 1:
                // Java evaluates arguments left to right, so the parcel is consumed in parameter
                // order; the sender must write fields in that same order or later reads shift.
                logEvent(q_2.a(parcel, o_2.CREATOR), q_2.a(parcel, j9.CREATOR));
                // The no-exception marker must come before any result so the reading side finds
                // the status first.
                reply.writeNoException();
                break;
            case 2:
                setUserPropertyValue(q_2.a(parcel, f9.CREATOR), q_2.a(parcel, j9.CREATOR));
                reply.writeNoException();
                break;
            case 4:
                recordAppMetadata(q_2.a(parcel, j9.CREATOR));
                reply.writeNoException();
                break;
            case 5:
                // The two strings are read as appId then origin, matching logEventForApp's
                // parameter order.
                logEventForApp(q_2.a(parcel, o_2.CREATOR), parcel.readString(), parcel.readString());
                reply.writeNoException();
                break;
            case 6:
                beginMeasurement(q_2.a(parcel, j9.CREATOR));
                reply.writeNoException();
                break;
            case 7:
                // The value from q_2.e becomes includeInternal, read after the j9 argument; the
                // list is written with writeTypedList.
                List<f9> userProperties = getUserProperties(q_2.a(parcel, j9.CREATOR), q_2.e(parcel));
                reply.writeNoException();
                reply.writeTypedList(userProperties);
                break;
            case 9:
                byte[] computeEventBytes = computeEventBytes(q_2.a(parcel, o_2.CREATOR), parcel.readString());
                reply.writeNoException();
                reply.writeByteArray(computeEventBytes);
                break;
            case 10:
                // Reads a long timestamp, then name, origin and appId strings, four values in all.
                logEventAtTime(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString());
                reply.writeNoException();
                break;
            case 11:
                String appInstanceId = getAppInstanceId(q_2.a(parcel, j9.CREATOR));
                reply.writeNoException();
                reply.writeString(appInstanceId);
                break;
            case 12:
                setConditionalUserProperty(q_2.a(parcel, s9.CREATOR), q_2.a(parcel, j9.CREATOR));
                reply.writeNoException();
                break;
            case 13:
                clearConditionalUserProperty(q_2.a(parcel, s9.CREATOR));
                reply.writeNoException();
                break;
            case 14:
                // Here the two strings come first, as origin and name, then the flag, and the j9
                // argument is read last.
                List<f9> userPropertiesForApp = getUserPropertiesForApp(parcel.readString(), parcel.readString(), q_2.e(parcel), q_2.a(parcel, j9.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(userPropertiesForApp);
                break;
            case 15:
                // Three strings, read as appId, origin and name, precede the flag.
                List<f9> userPropertiesForOrigin = getUserPropertiesForOrigin(parcel.readString(), parcel.readString(), parcel.readString(), q_2.e(parcel));
                reply.writeNoException();
                reply.writeTypedList(userPropertiesForOrigin);
                break;
            case 16:
                List<s9> conditionalUserProperties = getConditionalUserProperties(parcel.readString(), parcel.readString(), q_2.a(parcel, j9.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(conditionalUserProperties);
                break;
            case 17:
                List<s9> conditionalUserPropertiesForApp = getConditionalUserPropertiesForApp(parcel.readString(), parcel.readString(), parcel.readString());
                reply.writeNoException();
                reply.writeTypedList(conditionalUserPropertiesForApp);
                break;
            case 18:
                resetAnalyticsData(q_2.a(parcel, j9.CREATOR));
                reply.writeNoException();
                break;
            // Unknown codes leave the parcel untouched and return false rather than throwing.
            default:
                return false;
        }
        return true;
    }
}
