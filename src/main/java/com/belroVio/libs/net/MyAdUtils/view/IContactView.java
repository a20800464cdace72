/*
 * Receives the fetched ContactBean on success, or a failure call with no details.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.ContactBean;

public interface IContactView {

    void getContactSuccess(ContactBean bean);

    void getContactFailure();
}
