/*
 * Serves Dart requests on a method channel for string encryption, signing, decryption and two
 * location actions. Each call is dispatched by method name: the crypto branches read a content
 * argument, pass it to EncryptionUtil or to HexUtil and TeaUtil, and reply with a map holding a
 * single result entry. The location branches need the Activity captured at construction, and
 * unknown names get notImplemented.
 */
package com.cyririx.medical.crypto

import android.app.Activity
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.cyririx.encryptlib.EncryptionUtil
import com.cyririx.medical.bluetooth.BluetoothHelper
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class EncryptPlugin(activity: Activity, messenger: BinaryMessenger) :
    MethodChannel.MethodCallHandler {

    var CHANNEL: String = "string_encryption";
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

        LogUtils.d("onMethodCall", "${call.method}")
        // A fresh map is built for every call, so each reply carries only the one result key set
        // by its branch.
        var map = HashMap<String, String>()
        when (call.method) {
            "encryption_aes" -> {

                val contentStr = call.argument<String>("content")
                val encryptStr = EncryptionUtil.encrypt(contentStr)
                Log.e("onMethodCall", "  encryptStr- --  $encryptStr")

                map.put("result", encryptStr)
                result.success(map)
            }
            "encrypt_tea" -> {
                val contentStr = call.argument<String>("content")
                // The TEA key material is the uppercase 16-character middle slice of the content's
                // MD5 hex; a missing content argument gives null here instead.
                val md5Str = if (contentStr != null) {
                    HexUtil.encoderByMd5(contentStr, true, 16)
                } else {
                    null
                }
                val teaEncyrptStr = TeaUtil.encryptByTea("[LINK*1]", TeaUtil.getKeys(md5Str))
                Log.e("encode ", " encryptByTea -- $teaEncyrptStr")

                map.put("result", teaEncyrptStr)
                result.success(map)
            }
            "encryption_sign" -> {
                val contentStr = call.argument<String>("content")
                val encryptStr = EncryptionUtil.encryptSgin(contentStr)
                map.put("result", encryptStr)
                result.success(map)
            }
            "decrypt" -> {
                val contentStr = call.argument<String>("content")
                val decryptStr = EncryptionUtil.decrypt(contentStr)

                map.put("result", decryptStr)
                result.success(map)
            }
            "openLocation" -> {
                // The boolean is sent as the string 1 or 0, because the reply map only holds
                // string values.
                val locationOpen = BluetoothHelper.isOpenLocation(context!!)
                LogUtils.d(" GobalBlueOpenLock locationOpen $locationOpen")
                map.put("result", if (locationOpen) "1" else "0")
                result.success(map)
            }
            "location_permission" -> {
                LogUtils.d("-----location_permission---")
                BluetoothHelper.toGpsSetting(context!!)
                // Replies with null as soon as toGpsSetting returns, so no value comes back to
                // Dart.
                result.success(null)
            }
            else -> {
                result.notImplemented()
            }
        }
    }
}
