/*
 * Base for one request. A subclass declares plain fields, which object2Map turns into form
 * parameters, and picks its endpoint in getFlowable. This class carries the result listener, the
 * caller used for a progress dialog, a progress flag and an optional per-request base URL, all of
 * which HttpManager.postAction reads once when it sends. Fields and the base URL must therefore be
 * set before postAction is called.
 */
package com.belroVio.libs.net.basehttp;

import com.belroVio.libs.net.listeners.OnHttpListener;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.Retrofit;

/**
 * 一个请求：子类的字段就是表单参数，getFlowable 选出接口
 */
public abstract class CoobyApi {

    private OnHttpListener onHttpListener;
    //发起请求的对象（Activity、Fragment 或 Presenter），显示加载框时用
    private Object rxObject;
    /**
     * False by default. When set, HttpManager shows a dialog only if rxObject is an Activity, or a
     * support Fragment whose activity is present and not finishing.
     */
    private boolean showProgress;
    /**
     * Null means HttpManager falls back to RxApp's default base URL.
     */
    private String baseUrl;

    public CoobyApi(OnHttpListener onHttpListener, Object rxObject) {
        this.onHttpListener = onHttpListener;
        this.rxObject = rxObject;
    }

    public abstract Flowable getFlowable(Retrofit retrofit);

    /**
     * 子类声明的非空字段 -> 表单参数（字段名即参数名；static、transient 字段不发送）
     */
    public Map<String, Object> object2Map(Object object) {
        Map<String, Object> map = new LinkedHashMap<>();
        Class<?> clazz = object.getClass();
        // Walks up from the concrete class and stops at CoobyApi, so this class's own private
        // fields (listener, caller, flags, URL) are never sent as parameters.
        while (clazz != null && clazz != CoobyApi.class && clazz != Object.class) {
            for (Field field : clazz.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(object);
                    // Subclass fields are visited first, so if a superclass declares the same
                    // name, the subclass value wins. A null field is skipped rather than sent
                    // empty: with star set and needWeek null, only star is put.
                    if (value != null && !map.containsKey(field.getName())) {
                        map.put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            clazz = clazz.getSuperclass();
        }
        return map;
    }

    public OnHttpListener getOnHttpListener() {
        return onHttpListener;
    }

    public Object getRxObject() {
        return rxObject;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
