/*
 * Receives a fetched random ad, shown through either showMyAd or showGdtAd, or a failure call.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;

public interface IAdInfoView {

    void showMyAd(AdRandomInfoBean bean);

    void showGdtAd(AdRandomInfoBean bean);

    void getRandomInfoFailure();
}
