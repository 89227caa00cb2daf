/*
 * Prints, in order, the replies of MainActivity's battery, OpenPdf, FilePicker and encrypt
 * channels, then an Encrypt and Decrypt round trip, then what the Water Scada screen shows. The
 * server and the JVM proxy that points at it must be up before the started screen is built,
 * because building it loads the lists.
 */
package com.app.rmcgov;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.app.rmcgov.WTPStationsProperty.FragESRGSRStations;
import com.app.rmcgov.WTPStationsProperty.FragWTPStations;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here, and plays the Flutter side's part: sends the
 * Dart app's calls on the channels and prints each reply; then the Water Scada screen that
 * OpenWaterScada started loads from the SCADA server's stand-in, and what it shows is printed.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        String pdf = new File(app.getFilesDir(), "order.pdf").getPath();
        print(app, "samples.flutter.dev/battery", "getBatteryLevel", null);
        print(app, "samples.flutter.io/OpenPdf", "OpenPdf", pdf);
        print(app, "samples.flutter.io/FilePicker", "FilePicker", pdf);
        // The encrypt channel never replies, so this line prints (no reply).
        print(app, "samples.flutter.io/encrypt", "encrypt", null);
        String cipherText = app.Encrypt("work order 67");
        // trim only changes what is printed; Decrypt still gets the untrimmed text.
        System.out.println("Encrypt(work order 67) -> " + cipherText.trim());
        System.out.println("Decrypt(that) -> " + app.Decrypt(cipherText));

        // Serves the stubs/scada-server folder directly, since nothing here changes its files, and
        // points the JVM proxy at the server.
        HttpServer scadaServer = WaterScada.serve(Paths.get("stubs/scada-server"));
        try {
            print(app, "samples.flutter.io/OpenWaterScada", "OpenWaterScada", "");
            // The call above already started the screen, so started only builds it from the
            // recorded intent and waits for the lists to load.
            Activity_WTPStations screen = WaterScada.started(app);
            System.out.println("Title: " + screen.getSupportActionBar().getTitle());
            SmartTabLayout tabs = screen.findViewById(R.id.tabs);
            System.out.println("Tab " + ((TextView) tabs.getTabAt(0)).getText() + ": "
                    + WaterScada.names(screen, FragWTPStations.class));
            System.out.println("Tab " + ((TextView) tabs.getTabAt(1)).getText() + ": "
                    + WaterScada.names(screen, FragESRGSRStations.class));
            // Taps the first WTP row; the dialog it opens gives the title, the reading rows and
            // the update time.
            AlertDialog dialog = WaterScada.tap(screen, FragWTPStations.class, 0);
            System.out.println("Dialog " + shadowOf(dialog).getTitle() + ":");
            for (String reading : WaterScada.readings(dialog)) {
                System.out.println("  " + reading);
            }
            System.out.println("  Updated " + WaterScada.text(dialog.getWindow().getDecorView(), R.id.date_time));
        } finally {
            // Stops the server even when a step above throws.
            scadaServer.stop(0);
        }
    }

    private static void print(MainActivity app, String channel, String method, String filePath) {
        System.out.println(channel + " " + method + " -> " + DartCall.send(app, channel, method, filePath));
    }
}
