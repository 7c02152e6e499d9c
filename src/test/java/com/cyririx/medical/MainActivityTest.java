/*
 * Drives MainActivity's channel methods as Dart would: launch builds the activity, whose creation
 * registers the handlers, and send wraps the content into the argument map that the handlers read.
 * Shadows set location and Bluetooth beforehand, and they record what the app started.
 */
package com.cyririx.medical;

import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.cyririx.encryptlib.EncryptionUtil;
import com.cyririx.medical.bluetooth.BluetoothHelper;
import com.cyririx.medical.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import io.flutter.plugin.common.BinaryMessenger;

/** The jobs, each played from the Dart side through the engine of a launched MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Both are set anew by launch before every test.
     */
    private MainActivity activity;
    private BinaryMessenger messenger;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    private Object send(String channel, String method, String content) {
        // Map.of rejects a null value, so a missing content becomes an empty map, where the
        // handler's lookup of content gives null.
        return messenger.send(channel, method, content == null ? new HashMap<>() : Map.of("content", content));
    }

    private Object result(String method, String content) {
        // Only for methods that answer with a map; a null reply would throw here.
        return ((Map<?, ?>) send("string_encryption", method, content)).get("result");
    }

    private void setLocation(boolean gps, boolean network) {
        LocationManager locationManager = activity.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(GPS_PROVIDER, gps);
        shadowOf(locationManager).setProviderEnabled(NETWORK_PROVIDER, network);
    }

    @Test
    public void startRegistersTheThreeChannels() {
        // This is an exact set, so a fourth channel also fails the test.
        assertEquals(Set.of("com.flutter.io/bluetooth", "string_encryption", "pay"), messenger.getHandlers().keySet());
    }

    @Test
    public void openBuleToothSwitchesTheAdapterOnAndSendsNoReply() {
        // The adapter is switched off first, so the state check proves that the call turned it on.
        BluetoothAdapter.getDefaultAdapter().disable();
        assertNull(send("com.flutter.io/bluetooth", "openBuleTooth", null));
        assertEquals(BluetoothAdapter.STATE_ON, BluetoothAdapter.getDefaultAdapter().getState());
    }

    @Test
    public void encryptionAesIsUrlSafeBase64OfAes() throws Exception {
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The expected text comes from the JDK cipher, apart from the app; PRIVATE_KEY's bytes
        // must be 16, 24 or 32 long for AES.
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(EncryptionUtil.PRIVATE_KEY.getBytes(), "AES"));
        String expected = Base64.getUrlEncoder().encodeToString(aes.doFinal("hello?".getBytes()));
        assertEquals(expected, result("encryption_aes", "hello?"));
    }

    @Test
    public void decryptGivesBackThePlainText() {
        assertEquals("你好 hello", result("decrypt", (String) result("encryption_aes", "你好 hello")));
    }

    @Test
    public void encryptionSignIsTheDigitsOfTheMd5Sign() {
        assertEquals("2337939024903889813969285111812652687", result("encryption_sign", "hello"));
    }

    @Test
    public void encryptTeaIsTeaInHexKeyedByTheContentsMd5() {
        // Five bytes pad to one 8-byte block, hence 16 hex digits.
        assertEquals("793C3F751142D930", result("encrypt_tea", "hello"));
        assertEquals("11C72E3F16381BA4", result("encrypt_tea", "world"));
    }

    @Test
    public void openLocationIsOneWhenNetworkLocationIsOn() {
        setLocation(false, true);
        assertEquals("1", result("openLocation", null));
    }

    @Test
    public void locationPermissionOpensTheLocationSettings() {
        send("string_encryption", "location_permission", null);
        // Read from the for-result queue, so the activity must open settings with
        // startActivityForResult.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.getAction());
    }

    @Test
    public void anyOtherMethodIsNotImplemented() {
        assertEquals(BinaryMessenger.NOT_IMPLEMENTED, send("string_encryption", "encryption_des", "hello"));
    }

    @Test
    public void alipayAnswersAlipayRespAfterThePaymentAndNothingWithoutContent() throws InterruptedException {
        // Without content nothing goes toward Dart, so the final list holds exactly one entry.
        send("pay", "alipay", null);
        send("pay", "alipay", "signed order");
        // Polls up to 200 times at 10 ms, about two seconds, idling the main looper each time so
        // that work posted to it can run.
        for (int i = 0; i < 200 && messenger.getToDart().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The entry is the channel name, the method and the stub PayTask's map, as
        // MethodChannel.invokeMethod formats them.
        assertEquals(List.of("pay alipayResp {resultStatus=6001}"), messenger.getToDart());
    }

    @Test
    public void wxPayEntryActivityOpensByItsName() {
        // The activity is named by strings, so renaming its class or package breaks this, and it
        // must stay exported.
        Intent intent = new Intent().setClassName("com.cyririx.medical", "com.cyririx.medical.wxapi.WXPayEntryActivity");
        assertTrue(activity.getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
        // Building it must also make an engine, as a FlutterActivity's onCreate does.
        assertNotNull(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().getFlutterEngine());
    }

    @Test
    public void textThatDoesNotDecryptComesBackAsItWas() {
        assertEquals("not-a-cipher", result("decrypt", "not-a-cipher"));
    }

    @Test
    public void callsWithoutContentStillAnswer() {
        // Without content, AES and decrypt answer null, while TEA still gives a value.
        assertNull(result("encryption_aes", null));
        assertNull(result("decrypt", null));
        assertEquals("57AD38702FA21582", result("encrypt_tea", null));
    }

    @Test
    public void bluetoothSwitchesOffAndAnUnknownStateChangesNothing() {
        BluetoothAdapter.getDefaultAdapter().enable();
        BluetoothHelper.changeBluetoothState(BluetoothAdapter.STATE_OFF);
        assertFalse(BluetoothHelper.isBluetoothOpen());
        // STATE_TURNING_ON is neither on nor off, so the adapter stays off.
        BluetoothHelper.changeBluetoothState(BluetoothAdapter.STATE_TURNING_ON);
        assertFalse(BluetoothHelper.isBluetoothOpen());
    }

    @Test
    public void openLocationIsZeroWhenGpsAndNetworkAreOff() {
        setLocation(false, false);
        assertEquals("0", result("openLocation", null));
    }
}
