package com.milavan.sdk.common.base.MTSimpleAdapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milavan.sdk.common.base.MTSimpleAdapter.bean.EmptyBean;
import com.milavan.sdk.common.base.MTSimpleAdapter.bean.IItemBean;
import com.milavan.sdk.common.base.MTSimpleAdapter.provider.ViewProvider;
import com.milavan.sdk.common.base.MTSimpleAdapter.viewholder.ViewHolder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a shared list of beans. Each bean class is drawn by the provider registered for
 * it; a loading row shows while loading, an empty row when the list is empty.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class RecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int TYPE_LOADING = -1;
    private static final int TYPE_EMPTY = -2;

    private final Context mContext;
    private final List<? extends IItemBean> mList;
    private final List<Class<?>> mBeanClasses = new ArrayList<>();
    private final List<ViewProvider> mProviders = new ArrayList<>();
    private ViewProvider mEmptyProvider;
    private ViewProvider mLoadingProvider;
    private final EmptyBean mEmptyBean = new EmptyBean();
    private boolean mLoading;
    private OnItemClickListener mOnItemClickListener;

    public RecyclerAdapter(Context context, List<? extends IItemBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * The provider's class is instantiated; it draws the beans of the type it is declared for.
     */
    public void addProvider(Class<? extends ViewProvider> providerClass) {
        mBeanClasses.add(beanClassOf(providerClass));
        mProviders.add(newInstance(providerClass));
    }

    public void setEmptyProvider(Class<? extends ViewProvider> providerClass) {
        mEmptyProvider = newInstance(providerClass);
    }

    public void setLoadingProvider(Class<? extends ViewProvider> providerClass) {
        mLoadingProvider = newInstance(providerClass);
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        notifyDataSetChanged();
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private boolean showsStatusRow() {
        return mList.isEmpty() && (mLoading ? mLoadingProvider != null : mEmptyProvider != null);
    }

    @Override
    public int getItemCount() {
        return showsStatusRow() ? 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsStatusRow()) {
            return mLoading ? TYPE_LOADING : TYPE_EMPTY;
        }
        Class<?> beanClass = mList.get(position).getClass();
        for (int i = 0; i < mBeanClasses.size(); i++) {
            if (mBeanClasses.get(i).isAssignableFrom(beanClass)) {
                return i;
            }
        }
        throw new IllegalStateException("No ViewProvider for " + beanClass.getName());
    }

    private ViewProvider providerOf(int viewType) {
        if (viewType == TYPE_LOADING) {
            return mLoadingProvider;
        }
        if (viewType == TYPE_EMPTY) {
            return mEmptyProvider;
        }
        return mProviders.get(viewType);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(providerOf(viewType).getLayoutId(), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_LOADING) {
            mLoadingProvider.bindView(mContext, holder, position, null);
            return;
        }
        if (viewType == TYPE_EMPTY) {
            mEmptyProvider.bindView(mContext, holder, position, mEmptyBean);
            return;
        }
        providerOf(viewType).bindView(mContext, holder, position, mList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (mOnItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(adapterPosition);
                }
            }
        });
    }

    private static ViewProvider newInstance(Class<? extends ViewProvider> providerClass) {
        try {
            return providerClass.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + providerClass.getName(), e);
        }
    }

    private static Class<?> beanClassOf(Class<?> providerClass) {
        for (Class<?> c = providerClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == ViewProvider.class) {
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (arg instanceof Class) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        throw new IllegalArgumentException(providerClass.getName() + " does not name its bean type");
    }
}
