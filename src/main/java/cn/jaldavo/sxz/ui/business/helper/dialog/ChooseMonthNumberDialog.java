/*
 * Full-screen dialog for choosing a monthly-account customer. During onCreate it sends one request
 * for the logged-in user's customers (page 1, size 1000) and lists each entry's code and name. A
 * tap passes the item to IRequestDataResult and closes the dialog. The adapter is handed the same
 * list instance that the response fills, so refilling that list and calling notifyDataSetChanged
 * is how the rows get updated. The callback also shows the loading state before the request and
 * hides it on success or failure.
 */
package cn.jaldavo.sxz.ui.business.helper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.RespMonthCustomerListBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择月结卡号弹框
 * */
public class ChooseMonthNumberDialog extends Dialog {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Context mContext;

    private BaseQuickAdapter<RespMonthCustomerListBean.CustomerListBean, BaseViewHolder> mAdapter = null;
    /**
     * Shared with the adapter: it is cleared and refilled in place, never replaced, so the adapter
     * keeps seeing the current data.
     */
    private List<RespMonthCustomerListBean.CustomerListBean> mCustomerList = new ArrayList<>();

    /**
     * Only one request is sent, for page 1 with pageSize 1000; nothing in this class asks for
     * further pages.
     */
    private int pageNum = 1;
    private int maxSize = 0;
    private int pageSize = 1000;

    /**
     * Taken once in the constructor. getMonthCustomers reads its code and company id, so a
     * logged-in user is required before the dialog is shown.
     */
    private User mUser = null;
    private String requestId;

    private IRequestDataResult mIRequestDataResult;

    public ChooseMonthNumberDialog(@NonNull Context context,String requestId,IRequestDataResult iRequestDataResult) {
        super(context, R.style.ActDialogStyle2);
        this.mContext = context;
        this.requestId = requestId;
        this.mIRequestDataResult = iRequestDataResult;
        mUser = LoginUserManager.getInstance().getUser();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dialog_month_number);

        ButterKnife.bind(this);

        // The request is sent before initRcv builds the adapter, which is why the success path
        // checks mAdapter for null before refreshing.
        getMonthCustomers();// 获取月结卡号

        initRcv();

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(layoutParams);
        // MATCH_PARENT in both directions lets the layout cover the whole screen. The shade view
        // dismisses the dialog when it is tapped.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    private void initRcv(){

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<RespMonthCustomerListBean.CustomerListBean, BaseViewHolder>(R.layout.rcv_dialog_month_customers_item,mCustomerList) {
            @Override
            protected void convert(BaseViewHolder helper, final RespMonthCustomerListBean.CustomerListBean item) {
                // The labels are fixed Chinese prefixes; a null code or name is rendered as the
                // text "null" by String.format.
                helper.setText(R.id.tv_month_number,String.format("月结卡号：%s",item.getCustomerCode()));
                helper.setText(R.id.tv_customer_name,String.format("客户名称：%s",item.getCustomerName()));

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a callback, taps do nothing and the dialog stays open.
                        if(mIRequestDataResult != null){
                            mIRequestDataResult.onResult(item);
                            dismiss();
                        }
                    }
                });

            }
        };
        recyclerView.setAdapter(mAdapter);

    }

    //获取月结卡号列表
    private void getMonthCustomers(){

        // A null callback skips the request entirely, leaving an empty list.
        if(mIRequestDataResult != null){
            mIRequestDataResult.showLoading();

            String employeeCode = mUser.getCode();
            String siteId = mUser.getCompanyId();

            BusinessRemoteRequest.getMonthCustomerList(requestId, siteId, employeeCode, pageNum, pageSize, new BaseResultCallBack<HttpResult<RespMonthCustomerListBean>>() {
                @Override
                public void onSuccess(HttpResult<RespMonthCustomerListBean> result) {
                    mIRequestDataResult.hideLoading();
                    // Data is used only when the shared handler accepts the result; otherwise the
                    // loading state is hidden and the list stays untouched.
                    if(HttpResultHandler.handler(ChooseMonthNumberDialog.this.getContext(),result)){
                        RespMonthCustomerListBean respMonthCustomerListBean = result.data;
                        if(respMonthCustomerListBean != null){

                            List<RespMonthCustomerListBean.CustomerListBean> customerList = respMonthCustomerListBean.getCustomerList();
                            // A null or empty customer list leaves the existing entries in place
                            // rather than clearing them.
                            if(customerList != null && customerList.size() > 0){
                                mCustomerList.clear();
                                mCustomerList.addAll(customerList);
                            }

                        }

                        // Called even when nothing changed, which is harmless.
                        if(mAdapter != null){
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // A failure only hides the loading state; the list keeps whatever it had.
                    mIRequestDataResult.hideLoading();

                }
            });
        }
    }

    @OnClick({R.id.closeAction, R.id.shadeView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeAction:
                dismiss();
                break;
            case R.id.shadeView:
                dismiss();
                break;
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The caller receives showLoading once per request, then hideLoading on success or failure,
     * and onResult with the tapped item just before the dialog dismisses.
     */
    public interface IRequestDataResult{

        void showLoading();

        void hideLoading();

        void onResult(RespMonthCustomerListBean.CustomerListBean customerListBean);

    }
}
