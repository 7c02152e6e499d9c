/*
 * Runs an Alipay order string through the SDK's PayTask on a background thread. It then hands the
 * "resultStatus" entry of the returned map to a caller-supplied listener on the main thread. A
 * null order string returns early without touching the listener.
 */
package com.cyririx.medical.pay

import android.app.Activity

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PayUtil {
    companion object {

        fun payByAli(activity: Activity?, sign: String?, payListener: PayUtil.Companion.AliPayListener) {
            if (sign==null) {
                LogUtils.d("payByAli------签名为空")
                return
            }
            val alipay = PayTask(activity)
            // payV2 blocks until the payment ends, so subscribeOn moves it to a new thread.
            // observeOn brings the result back to the main thread, where the listener runs.
            Single.create(SingleOnSubscribe<Map<String, String>> { emitter ->
                emitter.onSuccess(alipay.payV2(sign, true))
            })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Map<String, String>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onSuccess(stringStringMap: Map<String, String>) {
                        // If the map has no "resultStatus" key, the listener receives null.
                        val resultStatus = stringStringMap["resultStatus"]
                        payListener.onStatus(resultStatus)
                    }
                })
        }

        /**
         * This is nested in the companion, so callers write it as
         * PayUtil.Companion.AliPayListener.
         */
        interface AliPayListener {
            fun onStatus(resultStatus: String?)
        }
    }
}
