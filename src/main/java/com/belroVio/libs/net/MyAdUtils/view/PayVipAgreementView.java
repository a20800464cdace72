/*
 * Receives the PayVipAgreementBean on success; failure goes to getShowMemberPayVipFailure.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.PayVipAgreementBean;

public interface PayVipAgreementView {

    void getPayVipAgreementViewSuccess(PayVipAgreementBean bean);

    void getShowMemberPayVipFailure();
}
