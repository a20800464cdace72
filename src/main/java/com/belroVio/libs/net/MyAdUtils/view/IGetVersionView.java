/*
 * Receives the current VersionDataBean on success, or a failure call with no details.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;

public interface IGetVersionView {

    void getVersionSuccess(VersionDataBean bean);

    void getVersionFailure();
}
