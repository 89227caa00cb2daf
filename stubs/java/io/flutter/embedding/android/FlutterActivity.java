// Stand-in for the Flutter embedding's FlutterActivity, which the Flutter engine ships and no
// package registry serves. It only does what the engine's does for this app: on create it makes
// the FlutterEngine and hands it to configureFlutterEngine. It draws no Flutter UI.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine();
        configureFlutterEngine(flutterEngine);
    }

    /**
     * Empty in this stub; Flutter's own registers the generated plugins.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    /** The engine made on create; the Dart side's calls reach the app through it. */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
