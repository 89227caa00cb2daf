/*
 * Declares a measurement API covering app and screen identity, event ids and event logging, user
 * properties and conditional user properties keyed by origin and name, exposure start and end per
 * unit id, and a collection switch. No behavior is defined here.
 */
package measurement.service;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementApi {
    String getScreenName();

    String getScreenClass();

    String getAppId();

    String getInstanceId();

    long generateEventId();

    void setConditionalUserProperty(Bundle properties);

    List<Bundle> getConditionalUserProperties(String origin, String name);

    void beginExposure(String unitId);

    void setCollectionEnabled(boolean enabled);

    int getMaxUserProperties(String origin);

    void endExposure(String unitId);

    Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal);

    void setUserProperty(String origin, String name, Object value);

    void logEvent(String origin, String name, Bundle params);

    void clearConditionalUserProperty(String origin, String name, Bundle params);
}
