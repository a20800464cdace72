/*
 * Sends a static popup report for an app id and spopId through StaticPopModel. Certain spopId
 * values are dropped when CopyContent.APPID equals Constants.APPID. The success and failure
 * handlers only defer to BasePresenter, so the view is not notified.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.CopyContent;
import com.belroVio.libs.net.MyAdUtils.model.StaticPopModel;
import com.belroVio.libs.net.MyAdUtils.view.GetLinkView;

public class StaticPopPresenter extends BasePresenter<GetLinkView, StaticPopModel, String> {
    public StaticPopPresenter(Object context) {
        super(context);
    }

    public void addstaticPop(String appId, String spopId) {

        //APPID与CopyContent一致时，这些spopId不上报
        if (CopyContent.APPID.equals(Constants.APPID)) {
            // The skipped ids are 1, 4, 7, 10, 11, 12, 13, 14 and 21, compared as strings. For
            // example, "7" returns early, while "07" or "2" is still sent.
            if ("1".equals(spopId) || "4".equals(spopId) || "7".equals(spopId) || "10".equals(spopId) || "11".equals(spopId) || "12".equals(spopId) || "13".equals(spopId) || "14".equals(spopId) || "21".equals(spopId)) {
                return;
            }
        }

        // Reached for every spopId when the two app ids differ.
        mModel.addstaticPop(appId, spopId);
    }


    @Override
    public void onFailure(Throwable errorMsg) {
        super.onFailure(errorMsg);
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
    }
}
