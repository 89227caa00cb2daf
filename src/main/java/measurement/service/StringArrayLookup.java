/*
 * Returns values[i] for the first index i whose key equals value, with two nulls counting as
 * equal. Only indices below the shorter array's length are searched, and no match gives null.
 */
package measurement.service;

import com.google.android.gms.common.internal.Preconditions;

public final class StringArrayLookup {
    public static String lookupMappedValue(String value, String[] keys, String[] values) {
        boolean matches;
        Preconditions.checkNotNull(keys);
        Preconditions.checkNotNull(values);
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            if (value == null && keys[i] == null) {
                matches = true;
            } else {
                matches = value != null && value.equals(keys[i]);
            }
            if (matches) {
                return values[i];
            }
        }
        return null;
    }
}
