/*
 * Converts between bytes, hex text and strings, and formats MD5 digests. The byte helpers write
 * uppercase hex from a lookup table, while convertStringToHex and the MD5 path write lowercase.
 * The string helpers work one char at a time, so a round trip through them only holds for char
 * codes below 256.
 */
package com.cyririx.medical.crypto

import android.util.Base64
import com.blankj.utilcode.util.ToastUtils
import java.security.MessageDigest
import java.util.Locale

object HexUtil {
    private val HexCode = arrayOf(
        "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"
    )

    /**
     * 将一个字节转化成十六进制形式的字符串
     */
    fun byteToHexString(b: Byte): String {
        // Maps the signed byte onto 0..255, e.g. -1 becomes 255, which splits into 15 and 15 and
        // gives FF.
        var ret: Int = b.toInt()
        if (ret < 0) {
            ret += 256
        }
        val m = ret / 16
        val n = ret % 16
        return HexCode[m] + HexCode[n]
    }

    /**
     * 转化字节数组为十六进制字符串
     *
     * @param b     字节数组
     * @param start 起始位置
     * @param len   长度
     * @return 十六进制字符串
     */
    fun byteArrayToHexString(b: ByteArray?, start: Int, len: Int): String? {
        if (b == null) {
            return null
        }
        var ret = ""
        // Reads indices start until start+len; the caller must keep this range inside the array.
        val end = start + len
        for (i in start until end) {
            ret += byteToHexString(b[i])
        }
        return ret
    }

    /**
     * 将字节数组转化成十六进制形式的字符串
     */
    @JvmStatic
    fun byteArrayToHexString(b: ByteArray?): String? {
        return if (b == null) {
            null
        } else byteArrayToHexString(b, 0, b.size)
    }

    /**
     * 16进制形式字符串转化成字节数组
     */
    @JvmStatic
    fun hexStringToByteArray(hexString: String?): ByteArray {
        if (hexString == null) {
            return ByteArray(0)
        }
        var ret: ByteArray? = null
        // 按照每次两个字符，所以字符串长度除以二
        try {
            // The length is halved with truncation, so an odd trailing digit is dropped; e.g. ABC
            // yields one byte, where AB is 171 and minus 256 gives -85.
            ret = ByteArray(hexString.length / 2)
            for (i in ret.indices) {
                val tmpHex = hexString.substring(2 * i, 2 * i + 2)
                var byteValue = tmpHex.toInt(16)
                // 大于127的值转为有符号字节
                if (byteValue > 127) {
                    byteValue = byteValue - 256
                }
                ret[i] = byteValue.toByte()
            }
            return ret
        } catch (e: Exception) {
            // On a non-hex pair the toast is shown and the partly filled array is returned, with
            // zeros after the failing position.
            ToastUtils.showShort("数据异常！")
        }
        return ret ?: ByteArray(0)
    }


    /**
     * 将十六进制转换为字符串
     *
     * @param hex 待转换的十六进制字符串
     */
    fun convertHexToString(hex: String): String {
        val sb = StringBuilder()
        var i = 0

        //49204c6f7665204a617661 split into two characters 49, 20, 4c...
        while (i < hex.length - 1) {

            //grab the hex in pairs
            val output = hex.substring(i, i + 2)
            //convert hex to decimal
            val decimal = output.toInt(16)
            //convert the decimal to character
            sb.append(decimal.toChar())
            i += 2
        }
        return sb.toString()
    }

    //字符串转换为十六进制
    fun convertStringToHex(str: String): String {
        val chars = str.toCharArray()
        val hex = StringBuffer()
        for (i in chars.indices) {
            // Each char is written as its code in at least two lowercase hex digits, e.g. J (74)
            // gives 4a.
            hex.append(String.format("%02x", chars[i].code))
        }
        return hex.toString()
    }

    //每两位插入一个空格
    fun change(content: String): String {
        var s = content
        val len = s.length
        var spaced = ""
        for (i in 0 until len) {
            // Even indices get a leading space, so abcd becomes " ab cd" before it is trimmed to
            // "ab cd".
            spaced += if (i % 2 == 0) {
                " " + s.substring(i, i + 1)
            } else {
                s.substring(i, i + 1)
            }
        }
        s = spaced
        return s.trim { it <= ' ' }
    }

    //颠倒以逗号分隔的字符串的顺序
    fun reverseString(s: String): String {
        var s = s
        if (s.length == 0) {
            return s
        }
        s = s.replace("[", "")
        s = s.replace("]", "")
        // Parts are not trimmed after splitting, so "[1, 2]" returns "[ 2, 1]", because
        // List.toString puts ", " between the items.
        val parts = s.split(",").toTypedArray()
        val list = parts.asList()
        return list.reversed().toString()
    }

    fun encoderByMd5(str: String, isUpper: Boolean, bit: Int): String? {
        var strTemp: String? = null
        try {
            val md: MessageDigest = MessageDigest.getInstance("md5")

            //加密类型 base64
            if (bit == 64) {
                // The 64 mode returns Base64 of the raw digest, and with the DEFAULT flag the text
                // ends in a newline.
                strTemp = Base64.encodeToString(md.digest(str.toByteArray(charset("utf-8"))), Base64.DEFAULT)
            } else {
                md.update(str.toByteArray())
                val b: ByteArray = md.digest()
                var i: Int
                val buf = StringBuilder()
                for (offset in b.indices) {
                    i = b[offset].toInt()
                    // Each byte becomes two lowercase hex digits, zero-padded below 16, which
                    // gives a 32-char string.
                    if (i < 0) i += 256
                    if (i < 16) buf.append("0")
                    buf.append(Integer.toHexString(i))
                }
                strTemp = buf.toString()

                //加密 16 位
                if (bit == 16) {
                    // The 16 mode keeps chars 8 to 23, the middle half of the 32-char hex.
                    strTemp = strTemp.substring(8, 24)
                }
            }
            return if (isUpper) strTemp!!.uppercase(Locale.getDefault()) else strTemp
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If the digest step throws, the stack trace is printed and whatever was built so far is
        // returned, often null.
        return strTemp
    }
}
