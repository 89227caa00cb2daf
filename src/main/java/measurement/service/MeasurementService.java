/*
 * Declares the operations that MeasurementServiceStub dispatches incoming transactions to: logging
 * events, setting and reading user properties and conditional user properties, recording metadata,
 * resetting data and fetching an instance id. Extending IInterface lets an implementation be
 * returned through asBinder. Arguments typed j9, o_2, s9 and f9 are taken from parcels by the stub
 * using their CREATOR fields.
 */
package measurement.service;

import android.os.IInterface;

import com.google.android.gms.measurement.internal.f9;
import com.google.android.gms.measurement.internal.j9;
import com.google.android.gms.measurement.internal.o_2;
import com.google.android.gms.measurement.internal.s9;

import java.util.List;

public interface MeasurementService extends IInterface {
    void beginMeasurement(j9 app);

    byte[] computeEventBytes(o_2 event, String appId);

    void clearConditionalUserProperty(s9 conditionalProperty);

    List<s9> getConditionalUserProperties(String origin, String name, j9 app);

    List<s9> getConditionalUserPropertiesForApp(String appId, String origin, String name);

    String getAppInstanceId(j9 app);

    List<f9> getUserProperties(j9 app, boolean includeInternal);

    List<f9> getUserPropertiesForOrigin(String appId, String origin, String name, boolean includeInternal);

    List<f9> getUserPropertiesForApp(String origin, String name, boolean includeInternal, j9 app);

    void logEventAtTime(long timestamp, String name, String origin, String appId);

    void logEventForApp(o_2 event, String appId, String origin);

    void logEvent(o_2 event, j9 app);

    void recordAppMetadata(j9 app);

    void resetAnalyticsData(j9 app);

    void setConditionalUserProperty(s9 conditionalProperty, j9 app);

    void setUserPropertyValue(f9 property, j9 app);
}
