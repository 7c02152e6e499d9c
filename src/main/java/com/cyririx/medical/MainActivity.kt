/*
 * Hosts the Flutter UI and, once the engine is configured, registers three native handlers on the
 * Dart executor's messenger, each opening its own method channel, so that Dart calls on those
 * channels reach native code from then on.
 */
package com.cyririx.medical

import com.cyririx.medical.bluetooth.BlueToothPlugin
import com.cyririx.medical.crypto.EncryptPlugin
import com.cyririx.medical.pay.PayPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

class MainActivity : FlutterActivity() {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)

        // The plugin objects are not stored here; each one registers itself as its channel's call
        // handler in its constructor.
        BlueToothPlugin(this, flutterEngine.dartExecutor.binaryMessenger)
        EncryptPlugin(this, flutterEngine.dartExecutor.binaryMessenger)
        PayPlugin(this,flutterEngine.dartExecutor.binaryMessenger)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
