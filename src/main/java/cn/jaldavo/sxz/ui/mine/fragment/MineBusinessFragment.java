/*
 * Base class for fragments hosted in MineBusinessActivity. onAttach keeps a typed reference to the
 * host, and the navigation and loading helpers forward to it, doing nothing when the host is of
 * another type or already released. It also owns a loading dialog of its own, which onDestroy
 * dismisses before dropping the host reference. Subclasses that override init should call
 * super.init so that handleArguments receives the fragment's arguments.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import java.util.Map;

public abstract class MineBusinessFragment extends BaseFragment {

    /**
     * Null until onAttach runs with a MineBusinessActivity and again after onDestroy; each helper
     * checks it before use.
     */
    public MineBusinessActivity mContext;

    /**
     * One dialog shared by both show methods and cleared by hideLoadingProgress, so the next show
     * builds a new one.
     */
    protected Dialog mLoadingProgress = null;

    @Override
    public void setListener() {
        
    }

    @Override
    public void init(Bundle savedInstanceState) {

        if (getArguments() != null){
            handleArguments(getArguments());
        }

    }

    /**
     * Hook for subclasses; called from init only when arguments exist.
     */
    public void handleArguments(Bundle arguments) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MineBusinessActivity){
            mContext = (MineBusinessActivity) context;
        }

    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the fragment.
        hideLoadingProgress();
        super.onDestroy();
        if (mContext != null){
            mContext = null;
        }
    }

    protected MineBusinessActivity getHoldActivity(){
        return mContext;
    }

    protected void addFragment(BaseFragment frag){
        if (frag != null && getHoldActivity() != null){
            getHoldActivity().addFragment(frag);
        }
    }

    protected void showFragment(BaseFragment frag){
        if (frag != null && getHoldActivity() != null){
            getHoldActivity().addShowFragment(frag);
        }
    }

    protected void removeFragment(){
        if (getHoldActivity() != null){
            getHoldActivity().removeFragment();
        }
    }

    protected void replFragment(BaseFragment frag){
        if (getHoldActivity() != null){
            getHoldActivity().replFragment(frag);
        }
    }
    
    protected void showLoading(String msg){
        if (getHoldActivity() != null){
            getHoldActivity().showLoadingProgress(msg);
        }
    }

    protected void hideLoading(){
        if (getHoldActivity() != null){
            getHoldActivity().hideLoadingProgress();
        }
    }

    protected void showTouchLoding(String msg){
        if (getHoldActivity() != null){
            getHoldActivity().showLoadingTouchProgress(msg);
        }
    }

    protected void loginRequest(Map<String, Object> param, int type){
        if (getHoldActivity() != null){
            getHoldActivity().loginRequest(param, type);
        }
    }


    public void hideLoadingProgress() {
        if (mLoadingProgress != null && mLoadingProgress.isShowing()) {
            mLoadingProgress.dismiss();
        }
        mLoadingProgress = null;
    }

    public void showLoadingProgress(String message) {
        if (mLoadingProgress == null) {
            // Reuses an existing dialog and only replaces its content and message, calling show
            // only when it is hidden; an empty or null message falls back to the default loading
            // text.
            mLoadingProgress = new Dialog(getContext(), R.style.progress_dialog);
        }
        mLoadingProgress.setContentView(R.layout.dialog_my);
        mLoadingProgress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) mLoadingProgress.findViewById(R.id.id_tv_loadingmsg);
        if (TextUtils.isEmpty(message)) {
            msg.setText("加载中，请稍后...");
        } else {
            msg.setText(message);
        }
        if (!mLoadingProgress.isShowing()) {
            mLoadingProgress.show();
        }
    }

    public void showLoadingTouchProgress(String message) {
        if (mLoadingProgress == null) {
            mLoadingProgress = new Dialog(getContext(), R.style.progress_dialog);
        }
        // Unlike showLoadingProgress, this disables closing on an outside touch and calls show
        // even if the dialog is already visible.
        mLoadingProgress.setCanceledOnTouchOutside(false);
        mLoadingProgress.setContentView(R.layout.dialog_my);
        mLoadingProgress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) mLoadingProgress.findViewById(R.id.id_tv_loadingmsg);
        if (TextUtils.isEmpty(message)) {
            msg.setText("加载中，请稍后...");
        } else {
            msg.setText(message);
        }
        mLoadingProgress.show();
    }

}
