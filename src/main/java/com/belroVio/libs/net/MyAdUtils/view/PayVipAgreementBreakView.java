/*
 * Receives the server's message text after the agreement is ended, or a failure call.
 */
package com.belroVio.libs.net.MyAdUtils.view;

public interface PayVipAgreementBreakView {

    void getPayVipAgreementBreakSuccess(String messageInfo);

    void getPayVipAgreementBreakFailure();
}
