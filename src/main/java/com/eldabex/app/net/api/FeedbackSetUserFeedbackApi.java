/*
 * Request object for ApiService.Feedback_setUserFeedback that carries eight text values: app and
 * version identifiers, phone model, os, the feedback content and a contact. The setters fill them
 * and the getters read them back. getFlowable hands the whole object to the base class's
 * object2Map and passes the result to the service method, so every field on the object is involved
 * in building that argument.
 */
package com.eldabex.app.net.api;

import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.net.service.ApiService;

import io.reactivex.Flowable;

import retrofit2.Retrofit;


public class FeedbackSetUserFeedbackApi extends CoobyApi {

    /**
     * All eight fields are null until their setters are called; nothing here checks that any of
     * them is present.
     */
    private String app_application_id;
    private String app_name;
    private String version_name;
    private String version_code;
    private String phone_model;
    private String os;
    private String content;
    private String contact;


    /**
     * Does the same as the Object overload; Java picks it when the argument's static type is
     * VersionDataBean from the library package, not the app's VersionData.DataBean.
     */
    public FeedbackSetUserFeedbackApi(OnHttpListener onHttpListener, VersionDataBean object) {
        super(onHttpListener, object);
    }

    public FeedbackSetUserFeedbackApi(OnHttpListener onHttpListener, Object object) {
        super(onHttpListener, object);
    }

    /**
     * Builds a new ApiService proxy from the given Retrofit on every call, then passes
     * object2Map(this) to Feedback_setUserFeedback.
     */
    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).Feedback_setUserFeedback(object2Map(this));

    }

    public String getApp_application_id() {
        return app_application_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getContact() {
        return contact;
    }

    public String getContent() {
        return content;
    }


    public String getOs() {
        return os;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setApp_application_id(String app_application_id) {
        this.app_application_id = app_application_id;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public void setOs(String os) {
        this.os = os;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
