/*
 * Receives changes to the app's own ad entries: one call for each entry that appeared, was removed
 * or was replaced.
 */
package com.eldabex.app.callback;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;

/**
 * 自家广告的变化：新出现、被撤下、换成另一条
 */
public interface AdRandomInfoCallback {

    void onRandomInfoAdded(AdRandomInfoBean adRandomInfoBean);

    void onRandomInfoRemoved(AdRandomInfoBean adRandomInfoBean);

    void onRandomInfoChanged(AdRandomInfoBean adRandomInfoBean);
}
