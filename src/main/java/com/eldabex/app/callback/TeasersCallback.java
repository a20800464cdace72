/*
 * Single-method listener through which a BeainTeasersBean result reaches its requester.
 */
package com.eldabex.app.callback;

import com.belroVio.libs.net.bean.BeainTeasersBean;

/**
 * 脑筋急转弯结果，失败时为 null
 */
public interface TeasersCallback {

    void onTeasersLoaded(BeainTeasersBean beainTeasersBean);
}
