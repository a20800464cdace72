/*
 * Receives a fetched random ad, shown through either showMyAdTC or showGdtAdTC, or a failure call.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;

public interface IAdInfoTCView {

    void showMyAdTC(AdRandomInfoBean bean);

    void showGdtAdTC(AdRandomInfoBean bean);

    void getRandomInfoFailure();
}
