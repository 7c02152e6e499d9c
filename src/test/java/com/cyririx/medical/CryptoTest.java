/*
 * Pins HexUtil's hex and MD5 output, its handling of bad hex and one TEA result, under Robolectric
 * so that the toast shown on bad hex can be read back.
 */
package com.cyririx.medical;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cyririx.medical.crypto.HexUtil;
import com.cyririx.medical.crypto.TeaUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** HexUtil and TeaUtil, the rules that the crypto jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CryptoTest {
    @Test
    public void hexBothWays() {
        // 0x7f, 0x80 and 0xff cover the top positive byte and the negative bytes; encoding gives
        // upper case, while decoding takes lower case.
        byte[] bytes = {0, 0x7f, (byte) 0x80, (byte) 0xff};
        assertEquals("007F80FF", HexUtil.byteArrayToHexString(bytes));
        assertArrayEquals(bytes, HexUtil.hexStringToByteArray("007f80ff"));
        assertEquals("4d6564", HexUtil.INSTANCE.convertStringToHex("Med"));
        assertEquals("Med", HexUtil.INSTANCE.convertHexToString("4d6564"));
    }

    @Test
    public void badHexShowsTheToastAndReturnsTheBytesSoFar() {
        // Four characters size the array to two bytes, and the bad second pair leaves its byte at
        // zero.
        assertArrayEquals(new byte[] {0x0a, 0}, HexUtil.hexStringToByteArray("0azz"));
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("数据异常！", message.getText().toString());
    }

    @Test
    public void md5TextAt16And32And64Bits() {
        // The 16-character form is characters 8 to 24 of the 32-character digest, in upper case.
        assertEquals("BC4B2A76B9719D91", HexUtil.INSTANCE.encoderByMd5("hello", true, 16));
        assertEquals("5d41402abc4b2a76b9719d911017c592", HexUtil.INSTANCE.encoderByMd5("hello", false, 32));
        // Base64 of the raw digest, ending in a newline.
        assertEquals("XUFAKrxLKna5cZ2REBfFkg==\n", HexUtil.INSTANCE.encoderByMd5("hello", false, 64));
    }

    @Test
    public void teaGivesItsPublishedCheckValue() {
        assertEquals("41EA3A0A94BAA940", TeaUtil.encryptByTea("\0\0\0\0\0\0\0\0", new int[4]));
    }
}
