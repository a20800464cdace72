/*
 * Fetches version data through VersionModel. On success it first copies every switch into PublicSp
 * through saveVersionData and then calls getVersionSuccess. Errors and a null result call
 * getVersionFailure. saveVersionData is static, so other code can store a VersionDataBean without
 * a presenter.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.model.VersionModel;
import com.belroVio.libs.net.MyAdUtils.view.IGetVersionView;

/**
 * 版本信息：开关先存进 PublicSp（广告与 VIP 入口都读它们），再交给视图
 */
public class VersionUpdatePresenter extends BasePresenter<IGetVersionView, VersionModel, VersionDataBean> {

    public VersionUpdatePresenter(Object context) {
        super(context);
    }

    public void getVersion() {
        mModel.getVersion();
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        mIview.getVersionFailure();
    }

    @Override
    public void onSuccess(VersionDataBean versionDataBean) {
        if (versionDataBean == null) {
            mIview.getVersionFailure();
            return;
        }
        // Saving comes first, so by the time the view reacts the stored switches already match
        // this response.
        saveVersionData(versionDataBean);
        mIview.getVersionSuccess(versionDataBean);
    }

    /**
     * 保存版本接口里的各个开关
     */
    public static void saveVersionData(VersionDataBean data) {
        // Each value is written as received, with no defaults applied here.
        PublicSp.setIsOpenAd(data.getAd_switch());
        PublicSp.setIsOpenGame(data.getGame_switch());
        PublicSp.setad_table_on(data.getAd_table_on());
        PublicSp.setad_hp_on(data.getAd_hp_on());
        PublicSp.setad_center_on(data.getAd_center_no());
        PublicSp.setad_gn2_on(data.getAd_gn2_on());
        PublicSp.setad_gn3_on(data.getAd_gn3_on());
        PublicSp.setad_left_on(data.getAd_left_on());
        PublicSp.setad_cp_on(data.getAd_cp_on());
        PublicSp.setad_tc_on(data.getAd_tc_on());
        PublicSp.setad_jcms_on(data.getAd_jcms_on());
        PublicSp.setad_zgn_on(data.getAd_zgn_on());
        PublicSp.setOpen_vip(data.getOpen_vip());
        PublicSp.setAppName(data.getApp_name());
        // The ad kind list is optional. When it is null, the stored csj, gdt and qs flags keep
        // their earlier values instead of being reset.
        if (data.getAd_kind_list() != null) {
            PublicSp.setad_is_open_csj_on(data.getAd_kind_list().getCsj());
            PublicSp.setad_is_open_gdt_on(data.getAd_kind_list().getGdt());
            PublicSp.setad_is_open_qs_on(data.getAd_kind_list().getQs());
        }
    }
}
