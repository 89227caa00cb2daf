// Stand-in for a Google Play services measurement internal that no served artifact holds under
// this name: a conditional user property, a Parcelable known here by its name alone.
package com.google.android.gms.measurement.internal;

public final class s9 extends NamedParcel {
    public static final Creator<s9> CREATOR = creator(s9::new, s9[]::new);

    public s9(String name) {
        super(name);
    }
}
