/*
 * Declares the Retrofit endpoints, all of them form-encoded POSTs whose fields come from a
 * CoobyApi's object2Map. Methods returning BaseResultBean target the app server and are unwrapped
 * by HttpManager. getJok, getAlmanac and getConstellation return their own bean types, which reach
 * the listener whole, so callers check showapi_res_code themselves. Paths are relative, so each
 * one resolves against the base URL of the Retrofit instance that created the service.
 */
package com.belroVio.libs.net.basehttp;

import com.belroVio.libs.bean.AlmanacBean;
import com.belroVio.libs.bean.ConstellationBean;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.ContactBean;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.PayVipAgreementBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.bean.VipPayOrder;
import com.belroVio.libs.net.bean.BeainTeasersBean;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 公司服务器的接口（表单 POST，返回 BaseResultBean）以及库里用到的 showapi 接口
 */
public interface CoobyService {

    //版本信息与开关
    @FormUrlEncoded
    @POST("Version/getCurrent")
    Flowable<BaseResultBean<VersionDataBean>> getVersionCurrent(@FieldMap Map<String, Object> map);

    //各广告平台的广告位开关
    @FormUrlEncoded
    @POST("Version/getAdSwitch")
    Flowable<BaseResultBean<VersionAdSwitchBean>> getVersionAdSwitch(@FieldMap Map<String, Object> map);

    /**
     * The envelope's data holds one AdRandomInfoBean, and HttpManager hands the listener only that
     * data.
     */
    @FormUrlEncoded
    @POST("Ad/getRandomInfo")
    Flowable<BaseResultBean<AdRandomInfoBean>> getRandomInfo(@FieldMap Map<String, Object> map);

    /**
     * data is typed String, so Gson expects a JSON string or null in that slot.
     */
    @FormUrlEncoded
    @POST("Ad/incClickNum")
    Flowable<BaseResultBean<String>> incClickNum(@FieldMap Map<String, Object> map);

    /**
     * Same envelope as incClickNum: only errcode decides whether the listener gets onNext or
     * onError.
     */
    @FormUrlEncoded
    @POST("Ad/incPopNum")
    Flowable<BaseResultBean<String>> incPopNum(@FieldMap Map<String, Object> map);

    //统计上报
    @FormUrlEncoded
    @POST("Ad/addStaticPop")
    Flowable<BaseResultBean<String>> addstaticPop(@FieldMap Map<String, Object> map);

    /**
     * Contact details arrive in data as a ContactBean and reach the listener only when errcode is
     * "0".
     */
    @FormUrlEncoded
    @POST("Contact/getContact")
    Flowable<BaseResultBean<ContactBean>> getContact(@FieldMap Map<String, Object> map);

    //会员信息
    @FormUrlEncoded
    @POST("Member/getInfo")
    Flowable<BaseResultBean<MenberGetInfoBean>> getMemberInfo(@FieldMap Map<String, Object> map);

    //下单
    @FormUrlEncoded
    @POST("Member/payVip")
    Flowable<BaseResultBean<VipPayOrder>> payVip(@FieldMap Map<String, Object> map);

    //自动续费签约
    @FormUrlEncoded
    @POST("Member/payVipAgreement")
    Flowable<BaseResultBean<PayVipAgreementBean>> payVipAgreement(@FieldMap Map<String, Object> map);

    //首次支付并签约
    @FormUrlEncoded
    @POST("Member/payVipAgreement1")
    Flowable<BaseResultBean<VipPayOrder>> payVipAgreement1(@FieldMap Map<String, Object> map);

    //解约
    @FormUrlEncoded
    @POST("Member/payVipAgreementBreak")
    Flowable<BaseResultBean<String>> payVipAgreementBreak(@FieldMap Map<String, Object> map);

    //脑筋急转弯（showapi）
    @FormUrlEncoded
    @POST("1618-2")
    Flowable<BeainTeasersBean> getJok(@FieldMap Map<String, Object> map);

    //老黄历（showapi）
    @FormUrlEncoded
    @POST("856-1")
    Flowable<AlmanacBean> getAlmanac(@FieldMap Map<String, Object> map);

    //星座运势（showapi）
    @FormUrlEncoded
    @POST("872-1")
    Flowable<ConstellationBean> getConstellation(@FieldMap Map<String, Object> map);
}
