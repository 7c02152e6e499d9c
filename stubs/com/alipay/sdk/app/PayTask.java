/*
 * Stand-in for Alipay's PayTask: a payment service, which is not rebuilt here. It takes no
 * payment: every payV2 answers unpaid, resultStatus 6001 (the user did not complete the payment).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Both arguments are ignored, and Alipay's payV2 also returns result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }
}
