/*
 * Retrofit interface declaring form-encoded POST endpoints for version info, weather and
 * forecasts, almanac, cities, constellations, history, jokes, ad statistics, feedback, agreement
 * links and the speed-test configuration. Each method sends its map as url-encoded form fields and
 * returns an RxJava Flowable. Paths are relative, so the full URL depends on the base URL set on
 * each request object, as ConfigModel does for the speed-test call.
 */
package com.eldabex.app.net.service;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.basehttp.BaseResultBean;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.eldabex.app.entities.ChinaCalendar;
import com.eldabex.app.entities.City;
import com.eldabex.app.entities.Forecast3h;
import com.eldabex.app.entities.HistoryToday;
import com.eldabex.app.entities.WeatherBean;
import com.eldabex.app.entities.constellation.DayConstellation;
import com.eldabex.app.entities.constellation.YearConstellation;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    //获取版本信息
    @FormUrlEncoded
    @POST("Version/getCurrent")
    Flowable<BaseResultBean<VersionDataBean>> getVersionCurrent(@FieldMap Map<String, Object> parmes);


    //天气
    @FormUrlEncoded
    @POST("simpleWeather/query")
    Flowable<WeatherBean> getWeather(@FieldMap Map<String, Object> map);


    //老黄历
    @FormUrlEncoded
    @POST("laohuangli/d")
    Flowable<ChinaCalendar> getCalendar(@FieldMap Map<String, Object> map);

    //城市
    @FormUrlEncoded
    @POST("weather/citys")
    Flowable<City> getCity(@FieldMap Map<String, Object> map);

    //24小时
    @FormUrlEncoded
    @POST("weather/forecast3h")
    Flowable<Forecast3h> getWeatherForecast3h(@FieldMap Map<String, Object> map);

    //星座数据接口
    @FormUrlEncoded
    @POST("constellation/getAll")
    Flowable<DayConstellation> getConstellation(@FieldMap Map<String, Object> map);

    /**
     * Uses the same constellation/getAll path as getConstellation but parses the reply into
     * YearConstellation; which shape the server returns depends on the fields sent in the map.
     */
    @FormUrlEncoded
    @POST("constellation/getAll")
    Flowable<YearConstellation> getConstellationYear(@FieldMap Map<String, Object> map);


    //历史上的今天
    @FormUrlEncoded
    @POST("japi/toh")
    Flowable<HistoryToday> getHistory(@FieldMap Map<String, Object> map);


    //冷笑话
    @FormUrlEncoded
    @POST("1618-2")
    Flowable<BeainTeasersBean> getJok(@FieldMap Map<String, Object> map);


    /**
     * 获取广告信息
     */
    @FormUrlEncoded
    @POST("Ad/getRandomInfo")
    Flowable<BaseResultBean<AdRandomInfoBean>> getRandomInfo(@FieldMap Map<String, Object> map);

    /**
     * 统计广告点击数
     */
    @FormUrlEncoded
    @POST("Ad/incClickNum")
    Flowable<BaseResultBean<String>> Ad_incClickNum(@FieldMap Map<String, Object> map);

    /**
     * 统计广告展示数
     */
    @FormUrlEncoded
    @POST("Ad/incPopNum")
    Flowable<BaseResultBean<String>> Ad_incPopNum(@FieldMap Map<String, Object> map);

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST("Feedback/setUserFeedback")
    Flowable<BaseResultBean<String>> Feedback_setUserFeedback(@FieldMap Map<String, Object> map);

    /**
     * 获取协议链接
     */
    @FormUrlEncoded
    @POST("Agreement/getlink")
    Flowable<BaseResultBean<String>> Agreement_getlink(@FieldMap Map<String, Object> map);


    /**
     * 测速的配置文件
     */
    @FormUrlEncoded
    @POST("Config/getNetworkSpeedtest")
    Flowable<BaseResultBean<String>> Config_getNetworkSpeedtest(@FieldMap Map<String, Object> map);



}
