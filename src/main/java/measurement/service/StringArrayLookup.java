package measurement.service;

import g2.r_2;

public final class StringArrayLookup {
    public static String lookupMappedValue(String value, String[] keys, String[] values) {
        boolean matches;
        r_2.l(keys);
        r_2.l(values);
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
