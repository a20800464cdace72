/*
 * Receives one riddle page, or null when the request failed or came back with a nonzero code.
 */
package com.belroVio.libs.net.iViews;

import com.belroVio.libs.net.bean.BeainTeasersBean;

public interface IGetJokView {

    void getJokSuccess(BeainTeasersBean bean);
}
