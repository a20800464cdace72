/*
 * Receives the created VipPayOrder on success, or a failure call.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.VipPayOrder;

public interface MemberPayVipView {

    void showMemberPayVip(VipPayOrder order);

    void getMemberPayVipFailure();
}
