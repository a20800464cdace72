/*
 * Requests contact details for an app id through ContactModel and reports to an IContactView. A
 * non-null ContactBean goes to getContactSuccess, while a null bean or a failed request both go to
 * getContactFailure.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.ContactBean;
import com.belroVio.libs.net.MyAdUtils.model.ContactModel;
import com.belroVio.libs.net.MyAdUtils.view.IContactView;

/**
 * 获取联系方式的Presenter层
 */
@SuppressWarnings("all")
public class ContactPresenter extends BasePresenter<IContactView, ContactModel, ContactBean> {

    public ContactPresenter(Object context) {
        super(context);

    }

    //获取联系方式
    public void getContact(String appId) {
        mModel.getContact(appId);
    }


    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        mIview.getContactFailure();
    }

    @Override
    public void onSuccess(ContactBean contactBean) {
        // A null result is handled like a failure, so the view never receives a null bean.
        if (contactBean == null) {
            mIview.getContactFailure();
            return;
        }
        mIview.getContactSuccess(contactBean);

    }
}
