/*
 * Receives a fetched random ad, shown through either showMyAdHP or showGdtAdHP, or a failure call.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;

public interface IAdInfoHPView {

    void showMyAdHP(AdRandomInfoBean bean);

    void showGdtAdHP(AdRandomInfoBean bean);

    void getRandomInfoFailureHp();
}
