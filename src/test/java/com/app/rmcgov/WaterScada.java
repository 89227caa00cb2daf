package com.app.rmcgov;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import scada.ScadaServer;

/** Runs the Water Scada screen as the app does, against the SCADA server's stand-in, and reads what it shows. */
final class WaterScada {
    /** A copy of the stand-in's data folder, which a test may change. */
    static Path copyOfData(Path folder) throws IOException {
        // DB has to exist before files are copied into it.
        Files.createDirectories(folder.resolve("DB"));
        // The Files.list stream holds an open directory, so try-with-resources closes it.
        try (Stream<Path> files = Files.list(Paths.get("stubs/scada-server/DB"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Files.copy throws if the target already exists, so the folder must not already
                // hold these files.
                Files.copy(file, folder.resolve("DB").resolve(file.getFileName()));
            }
        }
        return folder;
    }

    /** Serves root/DB and points the JVM's HTTP proxy at it, as the app reaches the SCADA server. */
    static HttpServer serve(Path root) throws IOException {
        // Port 0 lets the system pick a free port, which is then read back from the server's
        // address.
        HttpServer server = ScadaServer.start(0, root);
        // Plain HTTP connections in this JVM now go through the proxy, so the app's requests reach
        // this server whatever host they name.
        proxyTo(server.getAddress().getPort());
        return server;
    }

    static void proxyTo(int port) {
        // These properties are JVM-wide and outlive a test unless the caller clears them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** The Dart side's OpenWaterScada call, then the screen that MainActivity started, once loaded. */
    static Activity_WTPStations open(MainActivity main) {
        DartCall.send(main, "samples.flutter.io/OpenWaterScada", "OpenWaterScada", "");
        return started(main);
    }

    /** The screen that MainActivity started, opened as Android would, once loaded. */
    static Activity_WTPStations started(MainActivity main) {
        // Takes the next intent that MainActivity started, and consumes it, so a second call needs
        // a new start.
        Intent started = shadowOf(main).getNextStartedActivity();
        Activity_WTPStations screen = Robolectric.buildActivity(Activity_WTPStations.class, started).setup().get();
        // A previous adapter of null means that any adapter counts as loaded.
        awaitLoad(screen, null);
        return screen;
    }

    /** Waits until the worker thread has handed a new pager adapter to the UI thread. */
    static void awaitLoad(Activity_WTPStations screen, PagerAdapter previous) {
        ViewPager pager = screen.findViewById(R.id.pager);
        // Up to 500 rounds of 10 ms, about 5 s, for the worker to post its adapter. Idling the
        // main looper runs what the worker posted.
        for (int i = 0; i < 500 && (pager.getAdapter() == null || pager.getAdapter() == previous); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs any work posted after the adapter was set.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the lists did not load", pager.getAdapter() != null && pager.getAdapter() != previous);
    }

    /** The rows of the tab that the fragment of this class shows. */
    static List<View> rows(Activity_WTPStations screen, Class<? extends Fragment> tab) {
        List<View> rows = new ArrayList<>();
        // Every fragment of the given class adds its rows, in the fragment manager's order.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                // requireView throws if a fragment of this class has no view yet.
                ViewGroup list = fragment.requireView().findViewById(R.id.lnrList);
                for (int i = 0; i < list.getChildCount(); i++) {
                    rows.add(list.getChildAt(i));
                }
            }
        }
        return rows;
    }

    static List<String> names(Activity_WTPStations screen, Class<? extends Fragment> tab) {
        List<String> names = new ArrayList<>();
        for (View row : rows(screen, tab)) {
            names.add(text(row, R.id.txtTitle));
        }
        return names;
    }

    /** Taps row index of a tab: the latest dialog shown after it (the one it opened, if any). */
    static AlertDialog tap(Activity_WTPStations screen, Class<? extends Fragment> tab, int index) {
        rows(screen, tab).get(index).performClick();
        // If the tap opened no dialog, this is whichever dialog was shown last, or null.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Each reading row of a station's dialog as "title value unit". */
    static List<String> readings(Dialog dialog) {
        ViewGroup table = dialog.findViewById(R.id.main_table);
        List<String> readings = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            View row = table.getChildAt(i);
            readings.add(text(row, R.id.attr_title) + " " + text(row, R.id.attr_value) + " " + text(row, R.id.attr_unit));
        }
        return readings;
    }

    static String text(View parent, int id) {
        // Throws if id is absent from parent or is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
