/*
 * Reads and writes typed Bundle values.
 */
package measurement.service;

import android.os.Bundle;

public final class BundleValues {
    /**
     * Absent or null keys give defaultValue; a value of the wrong type, such as a Long requested
     * as Integer, throws IllegalStateException.
     */
    public static <T> T getBundleValue(Bundle bundle, String key, Class<T> type, T defaultValue) {
        Object obj = bundle.get(key);
        if (obj == null) {
            return defaultValue;
        }
        if (type.isAssignableFrom(obj.getClass())) {
            return type.cast(obj);
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, type.getCanonicalName(), obj.getClass().getCanonicalName()));
    }

    /**
     * Only Double and Long keep their type under key value; an Integer 5 is stored as the string
     * 5, and a null obj throws.
     */
    public static void putValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", (Double) obj);
        } else if (obj instanceof Long) {
            bundle.putLong("value", (Long) obj);
        } else {
            bundle.putString("value", obj.toString());
        }
    }
}
