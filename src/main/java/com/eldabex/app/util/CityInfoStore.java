/*
 * Keeps a list of CityBean as one JSON string under a single prefs key, written and read with
 * Gson. Each save overwrites the whole earlier list.
 */
package com.eldabex.app.util;

import android.content.Context;

import com.belroVio.libs.utils.PreferenceHelper;
import com.eldabex.app.entities.CityBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Caches the juhe city list as JSON in the prefs file, so later launches skip the request.
 */
public class CityInfoStore {

    private static final String KEY_CITIES = "city_info_list";

    public static void saveCities(Context context, List<CityBean> cities) {
        PreferenceHelper.setString(context, KEY_CITIES, new Gson().toJson(cities));
    }

    /**
     * An empty list when nothing was cached.
     */
    public static List<CityBean> getCities(Context context) {
        // The default "[]" makes a missing key parse to an empty list instead of null. The
        // anonymous TypeToken subclass keeps the List<CityBean> element type that erasure would
        // otherwise lose.
        return new Gson().fromJson(PreferenceHelper.getString(context, KEY_CITIES, "[]"),
                new TypeToken<List<CityBean>>() {
                }.getType());
    }
}
