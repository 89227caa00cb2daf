// Stand-in for the Flutter engine, which no package registry serves: it runs no Dart code and
// only holds the DartExecutor that carries the channels' calls.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
