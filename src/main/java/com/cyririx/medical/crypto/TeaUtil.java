/*
 * Encrypts text with TEA: getKeys packs a key string into the four-int key, and encryptByTea runs
 * 32 rounds over each 8-byte block of the zero-padded text, then hex-encodes the whole buffer.
 */
package com.cyririx.medical.crypto;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class TeaUtil {
    private static final int DELTA = 0x9E3779B9;

    /**
     * TEA 密钥：key 的 UTF-8 字节按大端取四个 int，不足16字节补0，超出部分截断
     */
    public static int[] getKeys(String key) {
        byte[] raw = key == null ? new byte[0] : key.getBytes(StandardCharsets.UTF_8);
        int[] keys = new int[4];
        ByteBuffer.wrap(Arrays.copyOf(raw, 16)).asIntBuffer().get(keys);
        return keys;
    }

    /**
     * TEA 加密（32轮）：info 的 UTF-8 字节补0到8字节整块，每块按大端取两个 int
     *
     * @return 十六进制密文
     */
    public static String encryptByTea(String info, int[] keys) {
        byte[] raw = info.getBytes(StandardCharsets.UTF_8);
        // Rounds up to whole blocks: 9 bytes become 16, two blocks, and 0 bytes give none.
        ByteBuffer data = ByteBuffer.wrap(Arrays.copyOf(raw, (raw.length + 7) / 8 * 8));
        for (int i = 0; i < data.capacity(); i += 8) {
            int v0 = data.getInt(i);
            int v1 = data.getInt(i + 4);
            int sum = 0;
            for (int n = 0; n < 32; n++) {
                sum += DELTA;
                // The >>> shift brings in zeros, so a negative word's sign bit is not spread.
                v0 += ((v1 << 4) + keys[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + keys[1]);
                v1 += ((v0 << 4) + keys[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + keys[3]);
            }
            data.putInt(i, v0).putInt(i + 4, v1);
        }
        return HexUtil.byteArrayToHexString(data.array());
    }
}
