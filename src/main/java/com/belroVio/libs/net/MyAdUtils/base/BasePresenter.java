/*
 * Base for presenters that build their model by reflection. The constructor keeps the context,
 * casts it to the view type, and then createModel reads the model class from the subclass's type
 * arguments. createModel constructs the model with an HTTP listener that forwards onNext to
 * onSuccess and onError to onFailure. The model therefore reports back into the same presenter,
 * whose default handlers only log.
 */
package com.belroVio.libs.net.MyAdUtils.base;

import android.util.Log;

import com.belroVio.libs.net.listeners.OnHttpListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Presenter 基类。
 * V 视图接口，M 模型（按第二个类型参数反射创建），B 请求结果。
 * context 可以是任意对象，只在回调时当作 V 使用。
 */
@SuppressWarnings("unchecked")
public abstract class BasePresenter<V, M, B> implements OnResultListener<B> {

    private static final String TAG = "BasePresenter";

    protected V mIview;
    protected M mModel;
    protected Object mContext;

    public BasePresenter(Object context) {
        this.mContext = context;
        this.mIview = (V) context;
        // mContext must be assigned before this call, because createModel passes it to the model
        // constructor.
        this.mModel = createModel();
    }

    private M createModel() {
        Type type = getClass().getGenericSuperclass();
        Class<?> clazz = getClass();
        //子类的子类也能找到 BasePresenter 的类型参数
        while (!(type instanceof ParameterizedType) && clazz.getSuperclass() != null) {
            clazz = clazz.getSuperclass();
            type = clazz.getGenericSuperclass();
        }
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        // Index 1 is the model type: for a subclass declared as extending BasePresenter<IView,
        // VersionModel, VersionDataBean>, the arguments are [IView, VersionModel,
        // VersionDataBean], and VersionModel is the one built.
        Type modelType = ((ParameterizedType) type).getActualTypeArguments()[1];
        // A type variable or other non-class argument gives no model.
        if (!(modelType instanceof Class)) {
            return null;
        }
        try {
            // The model class needs a public constructor taking exactly (Object, OnHttpListener,
            // OnResultListener), as the BaseModel subclasses have; any lookup or construction
            // failure is logged and leaves mModel null.
            return (M) ((Class<?>) modelType)
                    .getConstructor(Object.class, OnHttpListener.class, OnResultListener.class)
                    .newInstance(mContext, new OnHttpListener<Object>() {
                        @Override
                        public void onNext(Object o) {
                            // The response is cast to B without a check.
                            onSuccess((B) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            onFailure(e);
                        }
                    }, this);
        } catch (Exception e) {
            Log.e(TAG, "createModel: " + modelType, e);
            return null;
        }
    }

    @Override
    public void onSuccess(B b) {
        Log.d(TAG, "onSuccess: " + b);
    }

    @Override
    public void onFailure(Throwable e) {
        Log.e(TAG, "onFailure: " + e);
    }
}
