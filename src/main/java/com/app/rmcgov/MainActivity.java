/*
 * Bridges a Flutter screen to native Android features through method channels registered when the
 * engine is configured. The four active handlers each check the method name, call a helper on this
 * activity and reply with success or notImplemented; file paths arrive as call arguments and are
 * passed along as strings. The helpers open a file in an external viewer through a content URI,
 * start the Activity_WTPStations screen, report the Android API level and return a fixed
 * file-picking message. Encrypt and Decrypt share one AES/CBC format: a 16-byte random IV followed
 * by the cipher text, all Base64-encoded.
 */
package com.app.rmcgov;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.io.File;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MainActivity extends FlutterActivity {
    private static final String CHANNEL_FILE_PICKER = "samples.flutter.io/FilePicker";
    private static final String CHANNEL_SDK_VERSION = "samples.flutter.dev/battery";
    private static final String CHANNEL_OPEN_PDF = "samples.flutter.io/OpenPdf";
    private static final String CHANNEL_OPEN_WATER_SCADA = "samples.flutter.io/OpenWaterScada";

    private static final String CHANNEL_ENCRYPT = "samples.flutter.io/encrypt";
    private static final String CHANNEL_DECRYPT = "samples.flutter.io/Decrypt";
    // Encrypt sends a random IV of this length ahead of the cipher text.
    private static final int IV_LENGTH = 16;


    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // Plugins are registered first; channel handlers set below are invoked on the platform
        // thread, so they can start activities directly.
        GeneratedPluginRegistrant.registerWith(flutterEngine);

        // Calls on this channel are accepted without any reply
        new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL_ENCRYPT
        ).setMethodCallHandler(
                (call, result) -> {
                }
        );

        // The log line runs for every call on this channel, before the method name is checked.
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL_SDK_VERSION)
                .setMethodCallHandler(
                        (call, result) -> {
                            Log.d("WebCall", "Method Channel: getBatteryLevel: " + Build.VERSION.SDK_INT);
                            // getBatteryLevel is answered with Build.VERSION.SDK_INT, the device
                            // API level (for example 33), not a battery reading.
                            if (call.method.equals("getBatteryLevel")) {
                                int sdkVersion = getSdkVersion();
                                Log.d("WebCall", "AFter method call: getBatteryLevel: " + sdkVersion);
                                result.success(sdkVersion);
                            } else {
                                result.notImplemented();
                            }
                        }
                );
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL_OPEN_PDF)
                .setMethodCallHandler(
                        new MethodChannel.MethodCallHandler() {


                            @Override
                            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                                Log.d("Webcall", "OpenPdf:onMethodCall ");
                                if (call.method.equals("OpenPdf")) {

                                    // The call must carry a non-null filePath argument, because
                                    // toString is invoked on it directly; the status string from
                                    // OpenPdf goes back to Dart unchanged.
                                    String filePath = call.argument("filePath").toString();

                                    String status = OpenPdf(filePath);
                                    result.success(status);

                                } else {
                                    result.notImplemented();
                                }
                            }
                        }
                );
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL_OPEN_WATER_SCADA)
                .setMethodCallHandler(
                        new MethodChannel.MethodCallHandler() {


                            @Override
                            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                                if (call.method.equals("OpenWaterScada")) {
                                    // filePath must be present but is not used by OpenWaterScada;
                                    // the reply is an empty string once the activity start has
                                    // been requested.
                                    String filePath = call.argument("filePath").toString();
                                    OpenWaterScada(filePath);
                                    result.success("");
                                } else {
                                    result.notImplemented();
                                }
                            }
                        }
                );
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL_FILE_PICKER)
                .setMethodCallHandler(
                        new MethodChannel.MethodCallHandler() {


                            @Override
                            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                                Log.d("Webcall", "CHANNEL_FILE_PICKER:onMethodCall ");
                                if (call.method.equals("FilePicker")) {
                                    // FilePicker returns the same message for every path, so this
                                    // channel answers success with that Error_ text.
                                    String filePath = call.argument("filePath").toString();
                                    String status = FilePicker(filePath);
                                    result.success(status);

                                } else {
                                    result.notImplemented();
                                }
                            }
                        }
                );

    }


    private int getSdkVersion() {
        int version = Build.VERSION.SDK_INT;

        Log.d("WebCall", "getBatteryLevel Method: " + version);

        return version;
    }

    /**
     * Uses the same Error_ prefix that OpenPdf puts on its failure status.
     */
    public String FilePicker(String filePath) {
        return "Error_Please contact admin.Kindly use version 67 to uplaod work order.";
    }

    /**
     * For a path ending in report.pdf the extension is pdf and the type application/pdf; with no
     * recognised extension getFileExtensionFromUrl gives an empty string, the lookup yields null,
     * and null is returned.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Starts Activity_WTPStations with no extras attached.
     */
    public void OpenWaterScada(String filePath) {
        Intent intent = new Intent(MainActivity.this, Activity_WTPStations.class);
        startActivity(intent);
    }

    /**
     * Returns success once an ACTION_VIEW intent for the file's content URI is dispatched, or
     * Error_ plus the exception message if startActivity throws, for example when no app handles
     * the MIME type.
     */
    public String OpenPdf(String filePath) {
        String status = "";

        File file = new File(filePath);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // getUriForFile sits outside the try block, so a file outside the provider's configured
        // paths throws IllegalArgumentException out of this method instead of producing an Error_
        // status.
        Uri fileUri = FileProvider.getUriForFile(MainActivity.this, "com.app.rmcgov.provider", file);
        intent.setDataAndType(fileUri, getMimeType(file.getAbsolutePath()));
        // setFlags replaces every flag set so far, dropping the read grant added above; the next
        // line adds it back with CLEAR_TOP, and without it the viewer could not read the content
        // URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
            status = "success";
        } catch (Exception ex) {
            status = "Error_" + ex.getMessage();
        }
        return status;
    }

    /**
     * Reverses Encrypt: the Base64 text is decoded, its first IV_LENGTH bytes become the IV and
     * the rest is deciphered with the same derived key. Any failure, such as fewer than 16 decoded
     * bytes, a different key or bad padding, returns the string Error.
     */
    public String Decrypt(String input) {
        try {

            final String SecretKey = "YOUR_AES_SECRET_KEY";
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            // The key is always 16 bytes, so AES-128: a longer UTF-8 secret is cut to its first 16
            // bytes and a shorter one is left zero-filled at the end.
            byte[] key = new byte[16];
            byte[] keyBytes = SecretKey.getBytes("UTF-8");
            int copyLength = 0;
            if (keyBytes.length > key.length) {
                copyLength = key.length;
            } else {
                copyLength = keyBytes.length;
            }
            // This generates a weak key by simply taking the first 16 bytes of
            // the original password.
            System.arraycopy(keyBytes, 0, key, 0, copyLength);
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            byte[] message = Base64.decode(input, Base64.DEFAULT);
            IvParameterSpec ivSpec = new IvParameterSpec(message, 0, IV_LENGTH);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            // Only bytes from IV_LENGTH onward are deciphered; for a 48-byte message that is 32
            // bytes of cipher text, which unpad to 16 to 31 bytes of plain text.
            byte[] original = cipher.doFinal(message, IV_LENGTH, message.length - IV_LENGTH);
            String originalString = new String(original, "UTF-8");

            return originalString;
        } catch (Exception e) {

            return "Error";
        }
    }

    /**
     * Builds Base64 of the IV followed by the cipher text, with a new random IV per call so equal
     * inputs encrypt differently; any exception is printed and the string Error returned.
     */
    public String Encrypt(String input) {
        try {

            final String SecretKey = "YOUR_AES_SECRET_KEY";
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            byte[] key = new byte[16];
            byte[] keyBytes = SecretKey.getBytes("UTF-8");
            int copyLength = 0;
            if (keyBytes.length > key.length) {
                copyLength = key.length;
            } else {
                copyLength = keyBytes.length;
            }
            // This generates a weak key by simply taking the first 16 bytes of
            // the original password.
            System.arraycopy(keyBytes, 0, key, 0, copyLength);
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            // PKCS5 padding always adds 1 to 16 bytes: a 5-byte input becomes one 16-byte block
            // and a 16-byte input becomes two, so the message with its IV is 32 or 48 bytes.
            byte[] cipherText = cipher.doFinal(input.getBytes("UTF-8"));
            byte[] message = new byte[iv.length + cipherText.length];
            System.arraycopy(iv, 0, message, 0, iv.length);
            System.arraycopy(cipherText, 0, message, iv.length, cipherText.length);
            // Base64.DEFAULT wraps longer output across lines at 76 characters.
            String Encrypted = Base64.encodeToString(message, Base64.DEFAULT);

            return Encrypted;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "Error";
        }
    }
}
