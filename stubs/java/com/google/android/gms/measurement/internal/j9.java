// Stand-in for a Google Play services measurement internal that no served artifact holds under
// this name: an app's metadata, a Parcelable known here by its name alone.
package com.google.android.gms.measurement.internal;

public final class j9 extends NamedParcel {
    public static final Creator<j9> CREATOR = creator(j9::new, j9[]::new);

    public j9(String name) {
        super(name);
    }
}
