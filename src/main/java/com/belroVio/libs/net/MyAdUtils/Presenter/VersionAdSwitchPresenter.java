/*
 * Fetches ad placement switches for a package name and version code. A non-null result is stored
 * with VersionAdSwitchBean.saveVersionAdSwitchBean; failures get only the parent's handling.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.model.VersionModel;

/**
 * 广告位开关：保存下来，之后由 VersionAdSwitchBean.getVersionAdSwitchBean 读取（不回调视图）
 */
public class VersionAdSwitchPresenter extends BasePresenter<Object, VersionModel, VersionAdSwitchBean> {

    public VersionAdSwitchPresenter(Object context) {
        super(context);
    }

    public void getVersionAdSwitch(String packageName, int versionCode) {
        mModel.getVersionAdSwitch(packageName, versionCode);
    }

    @Override
    public void onSuccess(VersionAdSwitchBean versionAdSwitchBean) {
        super.onSuccess(versionAdSwitchBean);
        // A null result is not saved, so the switches stored earlier stay in effect.
        if (versionAdSwitchBean != null) {
            VersionAdSwitchBean.saveVersionAdSwitchBean(versionAdSwitchBean);
        }
    }
}
