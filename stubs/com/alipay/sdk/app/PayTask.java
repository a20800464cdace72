// Stand-in for the Alipay SDK's PayTask: no Alipay here, so every payment answers "cancelled by
// the user" (resultStatus 6001) and no membership is paid. Only a test's own call to
// setResultStatusForTest may make it answer otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static String resultStatusForTest;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the status the next payments answer (e.g. "9000" = paid); null = cancelled.
     */
    public static void setResultStatusForTest(String resultStatus) {
        resultStatusForTest = resultStatus;
    }

    /**
     * Returns at once and ignores isShowPayLoading; Alipay's own pay blocks while the payment
     * runs.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (resultStatusForTest != null) {
            return "resultStatus={" + resultStatusForTest + "};result={" + orderInfo + "};memo={}";
        }
        return "resultStatus={6001};result={};memo={用户取消}";
    }
}
