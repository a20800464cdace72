/*
 * Callback pair ConfigPresenter uses to report the configuration fetch result.
 */
package com.eldabex.app.net.net.NetSpeedConfig.iView;

import com.eldabex.app.net.net.NetSpeedConfig.net.ConfigBean;

public interface IConfig {
    void getConfigSuccess(ConfigBean configBean);

    void getConfigFailure();
}
