// Stand-in for a Google Play services measurement internal that no served artifact holds under
// this name: a user property, a Parcelable known here by its name alone.
package com.google.android.gms.measurement.internal;

public final class f9 extends NamedParcel {
    public static final Creator<f9> CREATOR = creator(f9::new, f9[]::new);

    public f9(String name) {
        super(name);
    }
}
