/*
 * Bridges the Flutter method channel "pay" to the Alipay flow. An "alipay" call passes its
 * "content" argument to PayUtil.payByAli and is answered at once. The payment status is pushed
 * back later by invoking "alipayResp" on the same channel.
 */
package com.cyririx.medical.pay

import android.app.Activity

import com.blankj.utilcode.util.LogUtils

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class PayPlugin constructor(activity: Activity, messenger: BinaryMessenger) :
    MethodChannel.MethodCallHandler {

    /**
     * This must stay declared above channel, because property initializers run in order and
     * channel reads it during construction.
     */
    var CHANNEL = "pay"
    var channel: MethodChannel? =
        MethodChannel(messenger, CHANNEL).also { it.setMethodCallHandler(this) }
    private val context = activity

    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result
    ) {

        LogUtils.d("onMethodCall", "${call.method}  - --  ${call.argument<Any>("content")}")
        val map = HashMap<String, String>()
        when (call.method) {
            "alipay" -> {
                // If the content is null, payByAli returns without calling this listener, so Dart
                // never receives "alipayResp".
                PayUtil.payByAli(context, call.argument("content"), object : PayUtil.Companion.AliPayListener {
                    override fun onStatus(resultStatus: String?) {
                        LogUtils.d("onMethodCall", "resultStatus $resultStatus")
                        // When the status is null, nothing is sent back to Dart.
                        resultStatus?.let {
                            map["resultStatus"] = it
                            channel?.invokeMethod("alipayResp", map)
                        }
                    }

                })
                // This answers the call before payment finishes, so Dart learns the outcome only
                // through the later "alipayResp" callback.
                result.success(null)
            }
            else -> {
                result.notImplemented()
            }
        }
    }

}
