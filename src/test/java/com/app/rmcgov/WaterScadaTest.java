/*
 * Checks the Water Scada screen end to end. Before each test, the server's data is copied into a
 * temporary folder and served through the JVM proxy, and MainActivity is launched; most tests then
 * open the screen with the OpenWaterScada call. Some tests edit the copied XML to change what the
 * screen loads, and others cut off the network or the server to see what the screen does without
 * data.
 */
package com.app.rmcgov;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.rmcgov.WTPStationsProperty.FragESRGSRStations;
import com.app.rmcgov.WTPStationsProperty.FragWTPStations;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WaterScadaTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Path data;
    private HttpServer server;
    private MainActivity main;

    @Before
    public void startServerAndApp() throws Exception {
        // The copy lets a test rewrite or delete XML files without touching stubs/scada-server.
        data = WaterScada.copyOfData(folder.getRoot().toPath());
        server = WaterScada.serve(data);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Clearing the proxy keeps later tests from sending HTTP requests to this stopped server's
        // port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void openWaterScadaStartsTheScreen() {
        DartCall call = DartCall.send(main, "samples.flutter.io/OpenWaterScada", "OpenWaterScada", "");
        // OpenWaterScada answers with an empty string and records an intent for
        // Activity_WTPStations; the screen itself is only built later, by WaterScada.started.
        assertEquals("", call.reply);
        assertEquals(Activity_WTPStations.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screenLoadsTheStationsIntoTwoTabs() {
        Activity_WTPStations screen = WaterScada.open(main);

        // A ProgressDialog was shown during the load, and the first dialog shown is no longer
        // showing once the adapter is set.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog));
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        SmartTabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals("WTP Stations", ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("ESRGSR Stations", ((TextView) tabs.getTabAt(1)).getText().toString());
        // Each tab lists three stations, in this order.
        assertEquals(asList("North Dam WTP", "Hill Reservoir WTP", "City WTP"),
                WaterScada.names(screen, FragWTPStations.class));
        assertEquals(asList("Central ESR", "Central GSR Inlet", "East GSR"),
                WaterScada.names(screen, FragESRGSRStations.class));
    }

    @Test
    public void toolbarTitleRefreshAndHome() throws Exception {
        Activity_WTPStations screen = WaterScada.open(main);
        assertEquals("Water Scada", screen.getSupportActionBar().getTitle().toString());

        Path wtp = data.resolve("DB/WTP.xml");
        // Changes one Level1 from 100.00 to 101.00 on the server before the refresh, so the first
        // reading changes from 100.0 to 101.0.
        Files.write(wtp, new String(Files.readAllBytes(wtp), "UTF-8")
                .replace("<Level1>100.00</Level1>", "<Level1>101.00</Level1>").getBytes("UTF-8"));
        PagerAdapter before = ((ViewPager) screen.findViewById(R.id.pager)).getAdapter();
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_refresh));
        // Passing the old adapter makes awaitLoad wait for the refresh's new adapter instead of
        // returning at once.
        WaterScada.awaitLoad(screen, before);
        assertEquals("Dam Level 101.0 Mtr", WaterScada.readings(WaterScada.tap(screen, FragWTPStations.class, 0)).get(0));

        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wtpStationDialogShowsItsReadings() {
        Activity_WTPStations screen = WaterScada.open(main);

        AlertDialog dialog = WaterScada.tap(screen, FragWTPStations.class, 0);
        assertEquals("North Dam WTP", shadowOf(dialog).getTitle().toString());
        // Values are shown as parsed numbers, so 100.00 in the data reads as 100.0; each row joins
        // its title, value and unit.
        assertEquals(asList("Dam Level 100.0 Mtr", "Dam depth 3.15 Mtr", "Dam depth 10.33 Foot",
                "Dam Content 512.4 MCFT", "Outflow 1250.5 M3/HR", "Daily Outflow 30.1 ML", "Chlorine 0.8 PPM"),
                WaterScada.readings(dialog));
        // The update time is read from the dialog's whole window.
        assertEquals("11 Dec 2026 02:05:30 PM", WaterScada.text(dialog.getWindow().getDecorView(), R.id.date_time));
        dialog.findViewById(R.id.btnDone).performClick();
        assertFalse(dialog.isShowing());

        // The third WTP station shows ten readings, and a reading can show NA in place of a
        // number.
        assertEquals(asList("Sump Level 4.25 Mtr", "Sump Content 12.5 ML", "Tank Level 3.9 Mtr", "Tank Content 11.0 ML",
                "Outflow 980.0 M3/HR", "Daily Outflow 0.0 ML", "Tank Outflow 450.0 M3/HR", "Tank Daily Outflow 10.8 ML",
                "Chlorine NA PPM", "Tank Chlorine 0.7 PPM"), WaterScada.readings(WaterScada.tap(screen, FragWTPStations.class, 2)));
    }

    @Test
    public void esrgsrStationDialogShowsItsReadings() {
        Activity_WTPStations screen = WaterScada.open(main);

        AlertDialog dialog = WaterScada.tap(screen, FragESRGSRStations.class, 0);
        assertEquals("Central ESR", shadowOf(dialog).getTitle().toString());
        assertEquals(asList("Level 6.2 Mtr", "Content 2.4 ML", "Outflow 310.0 M3/HR", "Daily Outflow 7.45 ML",
                "Inlet Flow 275.25 M3/HR", "Daily Inlet 6.6 ML", "Chlorine 0.5 PPM"), WaterScada.readings(dialog));

        // tap returns the latest dialog, so getting the same dialog back shows that tapping the
        // second ESRGSR row opens no new dialog.
        assertSame(dialog, WaterScada.tap(screen, FragESRGSRStations.class, 1));

        // The third station shows only four readings, with its level as NA.
        assertEquals(asList("Level NA Mtr", "Content 1.1 ML", "Outflow 120.0 M3/HR", "Daily Outflow 2.9 ML"),
                WaterScada.readings(WaterScada.tap(screen, FragESRGSRStations.class, 2)));
    }

    @Test
    public void withoutNetworkOnlyAToastShows() {
        // With no active network, the screen only shows a toast. It is built directly rather than
        // through WaterScada.started, whose awaitLoad would fail because no adapter is ever set.
        shadowOf((ConnectivityManager) main.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        DartCall.send(main, "samples.flutter.io/OpenWaterScada", "OpenWaterScada", "");
        Activity_WTPStations screen = Robolectric.buildActivity(Activity_WTPStations.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        assertEquals("Internet Not Available", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertNull(((ViewPager) screen.findViewById(R.id.pager)).getAdapter());
    }

    @Test
    public void aServerThatAnswers404OrNothingLeavesTheTabsEmpty() throws Exception {
        // With both XML files gone, the server answers 404 for both lists, and the screen still
        // sets an adapter, but with empty tabs.
        Files.delete(data.resolve("DB/WTP.xml"));
        Files.delete(data.resolve("DB/ESRGSR.xml"));
        Activity_WTPStations screen = WaterScada.open(main);
        assertEquals(Collections.emptyList(), WaterScada.names(screen, FragWTPStations.class));
        assertEquals(Collections.emptyList(), WaterScada.names(screen, FragESRGSRStations.class));

        // Binding port 0 takes a free port, and closing the socket at the end of the block leaves
        // nothing listening there, so the proxy's connections fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            WaterScada.proxyTo(closed.getLocalPort());
        }
        // The same empty tabs follow when the request cannot connect at all.
        screen = WaterScada.open(main);
        assertEquals(Collections.emptyList(), WaterScada.names(screen, FragWTPStations.class));
        assertEquals(Collections.emptyList(), WaterScada.names(screen, FragESRGSRStations.class));
    }

    @Test
    public void aNumberThatFailsToParseDropsThatStationAndTheRest() throws Exception {
        Path wtp = data.resolve("DB/WTP.xml");
        // Makes the Level1 value 140.50 unparseable. Only North Dam WTP remains, so the station
        // holding that value and every station after it are dropped, while the stations before it
        // stay.
        Files.write(wtp, new String(Files.readAllBytes(wtp), "UTF-8")
                .replace("<Level1>140.50</Level1>", "<Level1>high</Level1>").getBytes("UTF-8"));
        Activity_WTPStations screen = WaterScada.open(main);
        assertEquals(asList("North Dam WTP"), WaterScada.names(screen, FragWTPStations.class));
    }
}
