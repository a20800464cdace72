/*
 * Delivers version data on success; a failure comes through a separate method that carries no
 * data.
 */
package com.eldabex.app.callback;

import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;

/**
 * 版本检查结果
 */
public interface VersionCallback {

    void onVersionLoaded(VersionDataBean data);

    void onVersionCheckFailed();
}
