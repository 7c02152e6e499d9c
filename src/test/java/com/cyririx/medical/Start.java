/*
 * Works strictly in order: each call is answered before the next starts, and any activity it
 * opened is printed under it. The wait for calls toward Dart comes last.
 */
package com.cyririx.medical;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * The start, not a test: launches MainActivity under Robolectric and plays the Dart side. Each call
 * of -Dcalls ("channel method [content]", calls split by ';') goes through the activity's engine and
 * its reply is printed; then each call that the app made back to Dart. README.md gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BinaryMessenger messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        // Every entry needs at least a channel and a method; an empty one, as when -Dcalls is
        // unset, leaves call[1] out of range.
        for (String line : System.getProperty("calls", "").split(";")) {
            // A limit of 3 keeps content with spaces whole, so "pay alipay signed order" gives the
            // content "signed order".
            String[] call = line.trim().split(" ", 3);
            Map<String, String> arguments = new HashMap<>();
            if (call.length > 2) {
                arguments.put("content", call[2]);
            }
            System.out.println(line.trim() + " -> " + messenger.send(call[0], call[1], arguments));
            // Taking one started intent per call ties each intent to the call that opened it.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                System.out.println("  opened " + started.getAction());
            }
        }
        System.out.println("Bluetooth adapter state: " + BluetoothAdapter.getDefaultAdapter().getState());
        // This is the tests' wait: up to 200 polls of 10 ms, idling the main looper.
        for (int i = 0; i < 200 && messenger.getToDart().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (String call : messenger.getToDart()) {
            System.out.println("to Dart: " + call);
        }
    }
}
