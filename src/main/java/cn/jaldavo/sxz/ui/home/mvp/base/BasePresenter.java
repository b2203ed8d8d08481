package cn.jaldavo.sxz.ui.home.mvp.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Holds the view while attached and the model named by the second type argument.
 */
public abstract class BasePresenter<V extends Contract.IView, M extends Contract.IModel> {
    private V mView;
    private M mModel;

    @SuppressWarnings("unchecked")
    public void attach(V view) {
        mView = view;
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type modelType = ((ParameterizedType) type).getActualTypeArguments()[1];
            try {
                mModel = ((Class<M>) modelType).newInstance();
            } catch (Exception e) {
                throw new RuntimeException("cannot create model " + modelType, e);
            }
        }
    }

    public void detach() {
        mView = null;
        mModel = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public V getView() {
        return mView;
    }

    public M getModel() {
        return mModel;
    }
}
