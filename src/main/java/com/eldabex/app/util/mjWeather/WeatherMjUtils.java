/*
 * Sends form-encoded POST requests to a weather API by latitude and longitude and hands each
 * parsed result to a view interface. Each public method builds an MjApi with an endpoint name and
 * an anonymous MjListener, and HttpManager posts it. MjApi.getFlowable picks the Retrofit method
 * for that name, and MjListener turns the response into one success or one failure call based on
 * its code. The endpoint name is used twice: as the URL path segment and as the switch key that
 * selects the response bean type.
 */
package com.eldabex.app.util.mjWeather;

import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.R;
import com.eldabex.app.util.mjWeather.bean.AlertBean;
import com.eldabex.app.util.mjWeather.bean.ApiBean;
import com.eldabex.app.util.mjWeather.bean.CondiBean;
import com.eldabex.app.util.mjWeather.bean.Forecast15daysBean;
import com.eldabex.app.util.mjWeather.bean.Forecast24hoursBean;
import com.eldabex.app.util.mjWeather.bean.IndexBean;
import com.eldabex.app.util.mjWeather.view.IAlertView;
import com.eldabex.app.util.mjWeather.view.IApiView;
import com.eldabex.app.util.mjWeather.view.ICondiView;
import com.eldabex.app.util.mjWeather.view.IForecast15daysView;
import com.eldabex.app.util.mjWeather.view.IForecast24HoursView;
import com.eldabex.app.util.mjWeather.view.IIndexView;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 墨迹天气接口（按经纬度查询），结果在主线程回调给各自的 V 层接口。
 * code 不为 0 或请求失败时回调 getXxxFailure。
 */
public class WeatherMjUtils {

    public static final String BASE_URL = "http://aliv8.data.moji.com/whapi/json/aliweather/";
    public static final String TOKEN = "YOUR_MOJI_TOKEN";

    /**
     * Each method posts a form to BASE_URL plus the {api} path segment. The methods differ only in
     * the bean type the response is parsed into, which is why there is one method per endpoint.
     */
    interface MjService {
        @FormUrlEncoded
        @POST("{api}")
        Flowable<AlertBean> alert(@Path("api") String api, @FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("{api}")
        Flowable<ApiBean> aqi(@Path("api") String api, @FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("{api}")
        Flowable<CondiBean> condition(@Path("api") String api, @FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("{api}")
        Flowable<Forecast15daysBean> forecast15days(@Path("api") String api, @FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("{api}")
        Flowable<Forecast24hoursBean> forecast24hours(@Path("api") String api, @FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("{api}")
        Flowable<IndexBean> index(@Path("api") String api, @FieldMap Map<String, Object> map);
    }

    /**
     * 一个墨迹请求：api 是接口名，lat/lon/token 是表单参数
     */
    static class MjApi extends CoobyApi {
        /**
         * Form data of the request: getFlowable hands this whole object to object2Map to build the
         * field map. lon takes the constructor's lng argument.
         */
        String lat;
        String lon;
        String token = TOKEN;
        /**
         * Selects the MjService method in getFlowable and fills the {api} path. Unlike the form
         * fields above, it is marked transient.
         */
        private transient String api;

        MjApi(String api, String lat, String lng, OnHttpListener listener) {
            super(listener, null);
            this.api = api;
            this.lat = lat;
            this.lon = lng;
            // Sets the base URL for this request; MjService appends the endpoint name as the path.
            setBaseUrl(BASE_URL);
        }

        @Override
        public Flowable getFlowable(Retrofit retrofit) {
            MjService service = retrofit.create(MjService.class);
            Map<String, Object> map = object2Map(this);
            // These cases must match the names the public methods pass. Any other name falls
            // through to index, so a misspelt name would be parsed as IndexBean.
            switch (api) {
                case "alert":
                    return service.alert(api, map);
                case "aqi":
                    return service.aqi(api, map);
                case "condition":
                    return service.condition(api, map);
                case "forecast15days":
                    return service.forecast15days(api, map);
                case "forecast24hours":
                    return service.forecast24hours(api, map);
                default:
                    return service.index(api, map);
            }
        }
    }

    /**
     * 成功且 code 为 0 时交出结果，否则走失败
     */
    abstract static class MjListener<T> implements OnHttpListener<T> {
        /**
         * Template for the six callbacks: subclasses say how to read the code and where success
         * and failure go. onNext and onError pick which one runs, so each response ends in exactly
         * one of them.
         */
        abstract int code(T t);

        abstract void success(T t);

        abstract void failure();

        @Override
        public void onNext(T t) {
            // The null check comes first so a null body never reaches code(t). Only code 0 counts
            // as success; any other code calls failure.
            if (t == null || code(t) != 0) {
                failure();
            } else {
                success(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Network and parse errors end in the same failure call as a bad code, so views cannot
            // tell them apart.
            failure();
        }
    }

    //24小时预报
    public static void forecast24hours(String lat, String lng, final IForecast24HoursView view) {
        // All six request methods share this shape: a new MjApi and a new anonymous MjListener on
        // every call, with nothing cached or deduplicated, so two calls send two requests. The
        // view is captured and called when the response arrives.
        HttpManager.getInstance().postAction(new MjApi("forecast24hours", lat, lng, new MjListener<Forecast24hoursBean>() {
            int code(Forecast24hoursBean bean) {
                return bean.getCode();
            }

            void success(Forecast24hoursBean bean) {
                view.showForecast24Hours(bean);
            }

            void failure() {
                view.getForecast24HoursFailure();
            }
        }));
    }

    //生活指数
    public static void index(String lat, String lng, final IIndexView view) {
        HttpManager.getInstance().postAction(new MjApi("index", lat, lng, new MjListener<IndexBean>() {
            int code(IndexBean bean) {
                return bean.getCode();
            }

            void success(IndexBean bean) {
                view.showIndex(bean);
            }

            void failure() {
                view.getIndexFailure();
            }
        }));
    }

    //实况天气
    public static void condition(String lat, String lng, final ICondiView view) {
        HttpManager.getInstance().postAction(new MjApi("condition", lat, lng, new MjListener<CondiBean>() {
            int code(CondiBean bean) {
                return bean.getCode();
            }

            void success(CondiBean bean) {
                view.showCondition(bean);
            }

            void failure() {
                view.getConditionFailure();
            }
        }));
    }

    //空气质量
    public static void aliweatherApi(String lat, String lng, final IApiView view) {
        // The endpoint string is aqi even though the method and bean are named Api; it must match
        // the aqi case in getFlowable.
        HttpManager.getInstance().postAction(new MjApi("aqi", lat, lng, new MjListener<ApiBean>() {
            int code(ApiBean bean) {
                return bean.getCode();
            }

            void success(ApiBean bean) {
                view.showApi(bean);
            }

            void failure() {
                view.getApiFailure();
            }
        }));
    }

    //15天预报
    public static void forecast15days(String lat, String lng, final IForecast15daysView view) {
        HttpManager.getInstance().postAction(new MjApi("forecast15days", lat, lng, new MjListener<Forecast15daysBean>() {
            int code(Forecast15daysBean bean) {
                return bean.getCode();
            }

            void success(Forecast15daysBean bean) {
                view.showForecast15days(bean);
            }

            void failure() {
                view.getForecast15daysFailure();
            }
        }));
    }

    //天气预警
    public static void alert(String lat, String lng, final IAlertView view) {
        HttpManager.getInstance().postAction(new MjApi("alert", lat, lng, new MjListener<AlertBean>() {
            int code(AlertBean bean) {
                return bean.getCode();
            }

            void success(AlertBean bean) {
                view.showAlert(bean);
            }

            void failure() {
                view.getAlertFailure();
            }
        }));
    }

    /**
     * 天气现象 -> 图标（“晴转多云”按第一个现象）
     */
    public static int getImg(String condition) {
        if (condition == null) {
            return R.drawable.mj_weather_cloudy;
        }
        // The startsWith checks look only at the first phenomenon, so 晴转雷阵雨 gives sunny. The later
        // checks use contains, and their order decides mixed phenomena: 雷 comes before 雨, so 雷阵雨
        // gives thunder, and 雪/冰 come before 雨, so 雨夹雪 gives snow.
        if (condition.startsWith("晴")) {
            return R.drawable.mj_weather_sunny;
        } else if (condition.startsWith("多云") || condition.startsWith("少云")) {
            return R.drawable.mj_weather_cloudy;
        } else if (condition.startsWith("阴")) {
            return R.drawable.mj_weather_overcast;
        } else if (condition.contains("雷")) {
            return R.drawable.mj_weather_thunder;
        } else if (condition.contains("雪") || condition.contains("冰")) {
            return R.drawable.mj_weather_snow;
        } else if (condition.contains("雨")) {
            return R.drawable.mj_weather_rain;
        } else if (condition.contains("雾") || condition.contains("霾") || condition.contains("沙") || condition.contains("尘")) {
            return R.drawable.mj_weather_fog;
        }
        return R.drawable.mj_weather_cloudy;
    }

    /**
     * 生活指数名 -> 图标
     */
    public static int getImgIndex(String name) {
        if (name == null) {
            return R.drawable.mj_index_default;
        }
        // Substrings are matched in this order, so a name containing both 穿衣 and 运动 gets the
        // clothes icon. Null and unmatched names get the default icon.
        if (name.contains("穿衣")) {
            return R.drawable.mj_index_clothes;
        } else if (name.contains("紫外线")) {
            return R.drawable.mj_index_uv;
        } else if (name.contains("运动")) {
            return R.drawable.mj_index_sport;
        } else if (name.contains("洗车")) {
            return R.drawable.mj_index_car_wash;
        } else if (name.contains("感冒")) {
            return R.drawable.mj_index_cold;
        }
        return R.drawable.mj_index_default;
    }
}
