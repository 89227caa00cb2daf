// Stand-in for the Flutter engine's MethodChannel, which no package registry serves.
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The reply to one call; a handler may also never answer. */
    public interface Result {
        /**
         * Flutter's Result also has error(); this stub has none.
         */
        void success(Object result);

        void notImplemented();
    }
}
