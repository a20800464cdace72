/*
 * Requests the city list and hands it to CityCallback. An error calls the same method with null,
 * so the callback must handle null.
 */
package com.eldabex.app.presenter;

import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.callback.CityCallback;
import com.eldabex.app.entities.City;
import com.eldabex.app.net.api.GetCityApi;

/**
 * 全部城市（聚合 weather/citys），失败时回调 null
 */
public class CityPresenter {

    private final CityCallback callback;

    public CityPresenter(CityCallback callback) {
        this.callback = callback;
    }

    public void requestCity() {
        HttpManager.getInstance().postAction(new GetCityApi(new OnHttpListener<City>() {
            @Override
            public void onNext(City city) {
                // A null body on success is passed on as-is, just like a failure.
                callback.onCityLoaded(city);
            }

            @Override
            public void onError(Throwable e) {
                callback.onCityLoaded(null);
            }
        }, callback));
    }
}
