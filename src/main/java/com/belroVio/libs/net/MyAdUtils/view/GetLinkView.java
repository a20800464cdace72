/*
 * Callbacks for a loader of link entries: the list on success, or a failure call with no details.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import java.util.List;
import com.belroVio.libs.net.MyAdUtils.bean.GetLinkBean;

public interface GetLinkView {

    void showGetLink(List<GetLinkBean.DataBean> list);

    void getRandomInfoFailure();
}
