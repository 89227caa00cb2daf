package com.app.rmcgov;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here, and plays the Flutter side's part: sends the
 * Dart app's calls on the channels and prints each reply. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        String pdf = new File(app.getFilesDir(), "order.pdf").getPath();
        print(app, "samples.flutter.dev/battery", "getBatteryLevel", null);
        print(app, "samples.flutter.io/OpenPdf", "OpenPdf", pdf);
        print(app, "samples.flutter.io/FilePicker", "FilePicker", pdf);
        print(app, "samples.flutter.io/encrypt", "encrypt", null);
        String cipherText = app.Encrypt("work order 67");
        System.out.println("Encrypt(work order 67) -> " + cipherText.trim());
        System.out.println("Decrypt(that) -> " + app.Decrypt(cipherText));
    }

    private static void print(MainActivity app, String channel, String method, String filePath) {
        System.out.println(channel + " " + method + " -> " + DartCall.send(app, channel, method, filePath));
    }
}
