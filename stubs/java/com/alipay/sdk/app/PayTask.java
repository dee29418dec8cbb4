// Stand-in for PayTask of com.alipay.sdk.app (Alipay billing): no payment service is reachable
// here, so every order stays unpaid (resultStatus 6001, with the keys util.PayResult reads).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "no payment service is reachable");
        return result;
    }
}
