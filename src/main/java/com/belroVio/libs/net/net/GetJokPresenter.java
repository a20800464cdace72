/*
 * Requests a riddle page through its JokModel and always reports to the IGetJokView: the bean on
 * success, or null on failure or when showapi_res_code is nonzero.
 */
package com.belroVio.libs.net.net;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.model.JokModel;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.belroVio.libs.net.iViews.IGetJokView;

/**
 * 按页取脑筋急转弯。失败时回调 getJokSuccess(null)，视图按“没有数据”处理
 */
public class GetJokPresenter extends BasePresenter<IGetJokView, JokModel, BeainTeasersBean> {

    public GetJokPresenter(Object context) {
        super(context);
    }

    public void getJok(String page) {
        mModel.getJok(page);
    }

    @Override
    public void onFailure(Throwable e) {
        // super.onFailure runs first; the view then gets null, so its no-data handling also covers
        // network errors.
        super.onFailure(e);
        mIview.getJokSuccess(null);
    }

    @Override
    public void onSuccess(BeainTeasersBean beainTeasersBean) {
        //showapi_res_code 不为 0 表示接口出错
        if (beainTeasersBean != null && beainTeasersBean.getShowapi_res_code() != 0) {
            beainTeasersBean = null;
        }
        mIview.getJokSuccess(beainTeasersBean);
    }
}
