/*
 * Launches MainActivity under Robolectric before each test and drives its platform channels
 * through DartCall. The tests check each channel's reply, the intent that OpenPdf starts, and the
 * Encrypt and Decrypt pair; the last test only checks that ActWaterScada starts.
 */
package com.app.rmcgov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void batteryChannelRepliesTheSdkLevel() {
        // getBatteryLevel answers 35, which the test name calls the SDK level; any other method on
        // the same channel answers notImplemented.
        assertEquals(35, DartCall.send(activity, "samples.flutter.dev/battery", "getBatteryLevel", null).reply);
        assertTrue(DartCall.send(activity, "samples.flutter.dev/battery", "other", null).notImplemented);
    }

    // FileProvider keeps its roots in a static cache, which outlives a test's files folder: one
    // test takes both replies.
    @Test
    public void openPdfStartsAViewerThroughTheFileProviderOrRepliesError() throws Exception {
        File pdf = new File(activity.getFilesDir(), "order.pdf");
        Files.write(pdf.toPath(), new byte[] {'%', 'P', 'D', 'F'});

        // With activity checking off, the view intent is only recorded. Its data is the file's
        // content URI under the com.app.rmcgov.provider authority and the files path, and its type
        // is application/pdf.
        assertEquals("success", DartCall.send(activity, "samples.flutter.io/OpenPdf", "OpenPdf", pdf.getPath()).reply);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("content://com.app.rmcgov.provider/files/order.pdf", viewer.getData().toString());
        assertEquals("application/pdf", viewer.getType());

        // checkActivities(true) makes Robolectric throw when no activity resolves an intent, so
        // the same call now fails and its reply carries the Error_ prefix.
        shadowOf(activity.getApplication()).checkActivities(true);
        String reply = (String) DartCall.send(activity, "samples.flutter.io/OpenPdf", "OpenPdf", pdf.getPath()).reply;
        assertTrue(reply, reply.startsWith("Error_"));
    }

    @Test
    public void filePickerRepliesItsFixedMessage() {
        assertEquals("Error_Please contact admin.Kindly use version 67 to uplaod work order.",
                DartCall.send(activity, "samples.flutter.io/FilePicker", "FilePicker", "a.pdf").reply);
    }

    @Test
    public void encryptChannelTakesCallsWithoutReply() {
        // The encrypt handler never calls back, so answered stays false.
        assertFalse(DartCall.send(activity, "samples.flutter.io/encrypt", "encrypt", "text").answered);
    }

    @Test
    public void decryptGivesBackWhatEncryptGave() {
        String cipherText = activity.Encrypt("work order 67");
        assertNotEquals("work order 67", cipherText);
        assertEquals("work order 67", activity.Decrypt(cipherText));
        // Encrypting the same text twice gives two different ciphertexts, yet each one decrypts;
        // for this other input, Decrypt returns the literal Error.
        assertNotEquals(cipherText, activity.Encrypt("work order 67"));
        assertEquals("Error", activity.Decrypt("bm90IGNpcGhlciB0ZXh0"));
    }

    @Test
    public void actWaterScadaOpens() {
        ActWaterScada screen = Robolectric.buildActivity(ActWaterScada.class).setup().get();
        assertFalse(screen.isFinishing());
    }
}
