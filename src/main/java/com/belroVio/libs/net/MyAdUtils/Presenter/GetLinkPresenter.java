/*
 * Reads the agreement.json asset into a list of link beans on a new background thread. Then, on
 * the UI thread, it keeps only the beans whose application id matches this app and passes them to
 * a GetLinkView. getlink matches the package name itself, and getLinkAliPay matches the package
 * name plus ".alipay". onSuccess and onFailure forward model results to the same view.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.GetLinkBean;
import com.belroVio.libs.net.MyAdUtils.model.GetLinkModel;
import com.belroVio.libs.net.MyAdUtils.tencent.UIHandlerUtil;
import com.belroVio.libs.net.MyAdUtils.view.GetLinkView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取链接的Presenter层
 */

@SuppressWarnings("all")
public class GetLinkPresenter extends BasePresenter<GetLinkView, GetLinkModel, List<GetLinkBean.DataBean>> {

    public GetLinkPresenter(Object context) {
        super(context);
    }

    public void getlink(String appId) {

        // Asset reading and JSON parsing run off the main thread. Each call starts its own thread,
        // so repeated calls read the file again and may deliver results in any order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //判断application是否为null
                    if (RxApp.application == null) {
                        // Without an application there is no context to read assets from and no
                        // package name to match, so the method returns silently and the view is
                        // never called.
                        return;
                    }
                    String readFileFromAssets = FileUtils.readFileFromAssets(RxApp.application, "agreement.json");
                    // fastjson maps each element of the JSON array onto a DataBean; malformed JSON
                    // throws and is caught below.
                    final List<GetLinkBean.DataBean> list = JSON.parseArray(readFileFromAssets, GetLinkBean.DataBean.class);

                    // 文件缺失或为空时 list 为 null，不回调
                    if (list != null && list.size() != 0) {
                        // The filtering and the view callback run on the UI thread.
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                List<GetLinkBean.DataBean> appLinks = new ArrayList<>();
                                for (GetLinkBean.DataBean bean : list) {
                                    // For example, package a.b keeps only beans whose
                                    // app_application_id is exactly a.b; if none match, the view
                                    // still receives an empty list.
                                    if (RxApp.application.getPackageName().equals(bean.getApp_application_id())) {
                                        appLinks.add(bean);
                                    }
                                }
                                mIview.showGetLink(appLinks);
                                // Clears the parsed list after the filtered copy was handed over;
                                // appLinks is a separate list, so the view's data is not emptied.
                                list.clear();
                            }
                        });
                    }

                } catch (Exception e) {
                    // Exceptions from reading or parsing are only printed, and no failure reaches
                    // the view.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void getLinkAliPay() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //判断application是否为null
                    if (RxApp.application == null) {
                        return;
                    }
                    String readFileFromAssets = FileUtils.readFileFromAssets(RxApp.application, "agreement.json");
                    final List<GetLinkBean.DataBean> list = JSON.parseArray(readFileFromAssets, GetLinkBean.DataBean.class);

                    // 文件缺失或为空时 list 为 null，不回调
                    if (list != null && list.size() != 0) {
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // For example, package a.b matches entries whose
                                // app_application_id is a.b.alipay, so this method and getlink
                                // select disjoint entries from the same file.
                                String packgeName = RxApp.application.getPackageName() + ".alipay";
                                List<GetLinkBean.DataBean> appLinks = new ArrayList<>();
                                for (GetLinkBean.DataBean bean : list) {
                                    if (packgeName.equals(bean.getApp_application_id())) {
                                        appLinks.add(bean);
                                    }
                                }
                                mIview.showGetLink(appLinks);
                                list.clear();
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        // Model failures are reported through the view's random-info failure callback.
        mIview.getRandomInfoFailure();
    }

    @Override
    public void onSuccess(List<GetLinkBean.DataBean> dataBeans) {
        // Model results go straight to the view, without the package filter or the emptiness check
        // used by the asset readers.
        mIview.showGetLink(dataBeans);
    }
}
