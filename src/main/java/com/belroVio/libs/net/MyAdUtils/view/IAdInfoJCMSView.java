/*
 * Callbacks for one ad slot: a no-argument showMyAdJCMS, and two success callbacks that each carry
 * the fetched AdRandomInfoBean.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;

public interface IAdInfoJCMSView {

    void showMyAdJCMS();

    void showMyAdJCMSSuccess(AdRandomInfoBean bean);

    void showMyAdGNGG2Success(AdRandomInfoBean bean);
}
