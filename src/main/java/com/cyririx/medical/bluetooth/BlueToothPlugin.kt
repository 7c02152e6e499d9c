/*
 * Listens on a Flutter method channel and, for the one method name it recognises, asks
 * BluetoothHelper to switch the adapter state to on.
 */
package com.cyririx.medical.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class BlueToothPlugin(activity: Activity, messenger: BinaryMessenger) :
    MethodChannel.MethodCallHandler {

    var CHANNEL: String = "com.flutter.io/bluetooth";
    var channel: MethodChannel?
    private var context: Activity?

    init {
        context = activity
        channel = MethodChannel(messenger, CHANNEL)
        channel?.setMethodCallHandler(this)
    }

    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        // Other method names are ignored, and no branch here calls result, so the Dart side gets
        // no reply from this handler.
        when (call.method) {
            "openBuleTooth" -> {
                BluetoothHelper.changeBluetoothState(BluetoothAdapter.STATE_ON)
            }
        }
    }
}
