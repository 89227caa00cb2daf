/*
 * Sends one MethodCall, with filePath as its only argument, over a running activity's Flutter
 * binary messenger and records how the handler answered. The tests read these fields as soon as
 * send returns, so they rely on the handler replying during send.
 */
package com.app.rmcgov;

import java.util.Collections;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** Plays the Dart side: sends one call on a channel of a running FlutterActivity and keeps its reply. */
final class DartCall implements MethodChannel.Result {
    /**
     * Both success and notImplemented set this; it stays false when the handler never answers.
     */
    boolean answered;
    boolean notImplemented;
    Object reply;

    static DartCall send(FlutterActivity activity, String channel, String method, String filePath) {
        DartCall call = new DartCall();
        activity.getFlutterEngine().getDartExecutor().getBinaryMessenger().send(channel,
                new MethodCall(method, Collections.singletonMap("filePath", filePath)), call);
        return call;
    }

    @Override
    public void success(Object result) {
        answered = true;
        reply = result;
    }

    @Override
    public void notImplemented() {
        answered = true;
        notImplemented = true;
    }

    @Override
    public String toString() {
        return !answered ? "(no reply)" : notImplemented ? "(not implemented)" : String.valueOf(reply);
    }
}
