/*
 * Unit tests under Robolectric for BundleValues, StringArrayLookup, EventParcelCreator and
 * MeasurementServiceStub. The stub tests subclass MeasurementServiceStub with methods that only
 * append a line to calls, then send one Binder transaction per code through transact and check the
 * recorded lines and any typed reply. calls is an instance field and JUnit makes a new instance
 * for each test, so each test starts with it empty.
 */
package measurement.service;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.measurement.internal.f9;
import com.google.android.gms.measurement.internal.j9;
import com.google.android.gms.measurement.internal.n_2;
import com.google.android.gms.measurement.internal.o_2;
import com.google.android.gms.measurement.internal.s9;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementLibraryTest {
    @Test
    public void bundleValuesGiveTheTypedValueOrTheDefault() {
        Bundle bundle = new Bundle();
        bundle.putString("origin", "app");
        // A key that is present with the requested class gives its value; a missing key gives the
        // default.
        assertEquals("app", BundleValues.getBundleValue(bundle, "origin", String.class, "none"));
        assertEquals("none", BundleValues.getBundleValue(bundle, "name", String.class, "none"));
        // A present key of another class is not converted: getBundleValue throws
        // IllegalStateException, and its message names the key, the expected class and the actual
        // class.
        try {
            BundleValues.getBundleValue(bundle, "origin", Long.class, 0L);
            fail("a wrong type must throw");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("'origin' expected [java.lang.Long] but was [java.lang.String]"));
        }
    }

    @Test
    public void putValueKeepsDoubleAndLongAndStoresOthersAsString() {
        Bundle bundle = new Bundle();
        // Each putValue writes the key value and replaces the previous one. A Double or a Long
        // keeps its type, while an Integer such as 3 is stored as the string 3.
        BundleValues.putValue(bundle, 2.5d);
        assertEquals(2.5d, bundle.get("value"));
        BundleValues.putValue(bundle, 7L);
        assertEquals(7L, bundle.get("value"));
        BundleValues.putValue(bundle, 3);
        assertEquals("3", bundle.get("value"));
    }

    @Test
    public void lookupMappedValueGivesTheValueOfTheMatchingKey() {
        String[] keys = {"a", null, "b", "c"};
        String[] values = {"1", "2", "3"};
        // keys and values pair up by index: b is at index 2, so the answer is values[2], which is
        // 3.
        assertEquals("3", StringArrayLookup.lookupMappedValue("b", keys, values));
        // A null key matches the null entry at index 1, which gives 2.
        assertEquals("2", StringArrayLookup.lookupMappedValue(null, keys, values));
        // c is at index 3, past the end of the three values, so the answer is null, the same as
        // for z, which is absent.
        assertNull(StringArrayLookup.lookupMappedValue("c", keys, values));
        assertNull(StringArrayLookup.lookupMappedValue("z", keys, values));
        try {
            // With a null values array, the lookup throws NullPointerException.
            StringArrayLookup.lookupMappedValue("a", keys, null);
            fail("a null array must be refused");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void eventParcelCreatorReadsASafeParcelEvent() {
        Bundle params = new Bundle();
        params.putString("item", "book");
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns the header position, which finishObjectHeader later fills with
        // the object's length.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, "purchase", false);
        SafeParcelWriter.writeParcelable(parcel, 3, new n_2(params), 0, false);
        // Field ids can come in any order. Id 9 is written between ids 3 and 4 and nothing is
        // asserted about it; the reads below show that fields 2, 3, 4 and 5 still land in name,
        // params, origin and timestamp.
        SafeParcelWriter.writeInt(parcel, 9, 42);
        SafeParcelWriter.writeString(parcel, 4, "app", false);
        SafeParcelWriter.writeLong(parcel, 5, 1234L);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Rewinding to position 0 lets createFromParcel start reading at the header.
        parcel.setDataPosition(0);

        o_2 event = o_2.CREATOR.createFromParcel(parcel);
        assertEquals("purchase", event.name);
        assertEquals("book", event.params.bundle.getString("item"));
        assertEquals("app", event.origin);
        assertEquals(1234L, event.timestamp);
        // newArray only sizes an array: 3 gives length 3.
        assertEquals(3, new EventParcelCreator().newArray(3).length);
    }

    private final List<String> calls = new ArrayList<>();

    /**
     * Each override records its name and arguments and returns a fixed value (bytes 1 and 2,
     * instance-1, or a one-element list), so each transaction's reply can be checked against known
     * data.
     */
    private final MeasurementServiceStub service = new MeasurementServiceStub() {
        @Override public void beginMeasurement(j9 app) { record("beginMeasurement", app); }
        @Override public byte[] computeEventBytes(o_2 event, String appId) { record("computeEventBytes", event, appId); return new byte[] {1, 2}; }
        @Override public void clearConditionalUserProperty(s9 property) { record("clearConditionalUserProperty", property); }
        @Override public List<s9> getConditionalUserProperties(String origin, String name, j9 app) { record("getConditionalUserProperties", origin, name, app); return asList(new s9("condition")); }
        @Override public List<s9> getConditionalUserPropertiesForApp(String appId, String origin, String name) { record("getConditionalUserPropertiesForApp", appId, origin, name); return asList(new s9("condition")); }
        @Override public String getAppInstanceId(j9 app) { record("getAppInstanceId", app); return "instance-1"; }
        @Override public List<f9> getUserProperties(j9 app, boolean includeInternal) { record("getUserProperties", app, includeInternal); return asList(new f9("property")); }
        @Override public List<f9> getUserPropertiesForOrigin(String appId, String origin, String name, boolean includeInternal) { record("getUserPropertiesForOrigin", appId, origin, name, includeInternal); return asList(new f9("property")); }
        @Override public List<f9> getUserPropertiesForApp(String origin, String name, boolean includeInternal, j9 app) { record("getUserPropertiesForApp", origin, name, includeInternal, app); return asList(new f9("property")); }
        @Override public void logEventAtTime(long timestamp, String name, String origin, String appId) { record("logEventAtTime", timestamp, name, origin, appId); }
        @Override public void logEventForApp(o_2 event, String appId, String origin) { record("logEventForApp", event, appId, origin); }
        @Override public void logEvent(o_2 event, j9 app) { record("logEvent", event, app); }
        @Override public void recordAppMetadata(j9 app) { record("recordAppMetadata", app); }
        @Override public void resetAnalyticsData(j9 app) { record("resetAnalyticsData", app); }
        @Override public void setConditionalUserProperty(s9 property, j9 app) { record("setConditionalUserProperty", property, app); }
        @Override public void setUserPropertyValue(f9 property, j9 app) { record("setUserPropertyValue", property, app); }
    };

    /**
     * Writes the method name, then each argument after a space. An o_2, j9, f9 or s9 argument
     * prints its name field; anything else goes through string concatenation, so a null argument
     * shows as null.
     */
    private void record(String method, Object... args) {
        StringBuilder call = new StringBuilder(method);
        for (Object arg : args) {
            call.append(' ').append(arg instanceof o_2 ? ((o_2) arg).name : arg instanceof j9 ? ((j9) arg).name
                    : arg instanceof f9 ? ((f9) arg).name : arg instanceof s9 ? ((s9) arg).name : arg);
        }
        calls.add(call.toString());
    }

    /**
     * Fixed arguments shared by the tests; record prints EVENT as purchase and APP as app-1.
     */
    private static final o_2 EVENT = new o_2("purchase", new n_2(new Bundle()), "app", 1234L);
    private static final j9 APP = new j9("app-1");

    /** Sends one transaction with the service's interface token; the reply, past its no-exception header. */
    private Parcel transact(int code, Consumer<Parcel> arguments) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The token is written before the arguments, so the stub reads it first.
        data.writeInterfaceToken("com.google.android.gms.measurement.internal.IMeasurementService");
        arguments.accept(data);
        // transact must return true, which means the stub knew the code.
        assertTrue(service.transact(code, data, reply, 0));
        // readException throws when the reply carries an exception header, so a failing call fails
        // the test here.
        reply.readException();
        return reply;
    }

    @Test
    public void measurementServiceStubDispatchesEachCodeToItsMethod() throws RemoteException {
        // Each lambda writes its arguments in the order that code's method reads them, and that
        // order differs from code to code: code 10 starts with a long, and code 14 puts the typed
        // j9 after two strings and an int.
        transact(1, p -> { p.writeTypedObject(EVENT, 0); p.writeTypedObject(APP, 0); });
        transact(2, p -> { p.writeTypedObject(new f9("property"), 0); p.writeTypedObject(APP, 0); });
        // A null typed object reaches recordAppMetadata as null, and record prints it as null.
        transact(4, p -> p.writeTypedObject(null, 0));
        transact(5, p -> { p.writeTypedObject(EVENT, 0); p.writeString("app-1"); p.writeString("app"); });
        transact(6, p -> p.writeTypedObject(APP, 0));
        // The int 1 becomes includeInternal true; code 14 below writes 0 and records false.
        assertEquals("property", transact(7, p -> { p.writeTypedObject(APP, 0); p.writeInt(1); })
                .createTypedArrayList(f9.CREATOR).get(0).name);
        // Code 9's reply is the byte array that computeEventBytes returned.
        assertArrayEquals(new byte[] {1, 2}, transact(9, p -> { p.writeTypedObject(EVENT, 0); p.writeString("app-1"); }).createByteArray());
        transact(10, p -> { p.writeLong(99L); p.writeString("purchase"); p.writeString("app"); p.writeString("app-1"); });
        assertEquals("instance-1", transact(11, p -> p.writeTypedObject(APP, 0)).readString());
        transact(12, p -> { p.writeTypedObject(new s9("condition"), 0); p.writeTypedObject(APP, 0); });
        transact(13, p -> p.writeTypedObject(new s9("condition"), 0));
        assertEquals(1, transact(14, p -> { p.writeString("app"); p.writeString("level"); p.writeInt(0); p.writeTypedObject(APP, 0); })
                .createTypedArrayList(f9.CREATOR).size());
        transact(15, p -> { p.writeString("app-1"); p.writeString("app"); p.writeString("level"); p.writeInt(1); });
        assertEquals("condition", transact(16, p -> { p.writeString("app"); p.writeString("level"); p.writeTypedObject(APP, 0); })
                .createTypedArrayList(s9.CREATOR).get(0).name);
        transact(17, p -> { p.writeString("app-1"); p.writeString("app"); p.writeString("level"); });
        transact(18, p -> p.writeTypedObject(APP, 0));

        // The lines follow the order of the transactions, one line per code, so each line shows
        // which method a code reached and the arguments as that method received them.
        assertEquals(asList(
                "logEvent purchase app-1",
                "setUserPropertyValue property app-1",
                "recordAppMetadata null",
                "logEventForApp purchase app-1 app",
                "beginMeasurement app-1",
                "getUserProperties app-1 true",
                "computeEventBytes purchase app-1",
                "logEventAtTime 99 purchase app app-1",
                "getAppInstanceId app-1",
                "setConditionalUserProperty condition app-1",
                "clearConditionalUserProperty condition",
                "getUserPropertiesForApp app level false app-1",
                "getUserPropertiesForOrigin app-1 app level true",
                "getConditionalUserProperties app level app-1",
                "getConditionalUserPropertiesForApp app-1 app level",
                "resetAnalyticsData app-1"), calls);
    }

    @Test
    public void measurementServiceStubRefusesAnUnknownCode() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.measurement.internal.IMeasurementService");
        // Code 3 makes transact return false, and no method is called.
        assertFalse(service.transact(3, data, Parcel.obtain(), 0));
        assertEquals(Collections.emptyList(), calls);
    }
}
