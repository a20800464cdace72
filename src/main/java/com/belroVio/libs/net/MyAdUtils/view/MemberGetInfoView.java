/*
 * Receives the member's MenberGetInfoBean on success, or a failure call with no details.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;

public interface MemberGetInfoView {

    void showMenberGetInfo(MenberGetInfoBean bean);

    void getMemberGetInfoFailure();
}
