// Stand-in for the Flutter engine's BinaryMessenger, which no package registry serves. It carries
// method calls as objects, without the engine's binary codec.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /**
     * The Dart side's call on a channel: the channel's handler answers through reply, and a channel
     * with no handler answers notImplemented.
     */
    void send(String channel, MethodCall call, MethodChannel.Result reply);
}
