/*
 * Shows a paged list of agreement customers loaded from the server, with pull-to-refresh,
 * load-more, a toolbar button that opens the add-customer screen, and row taps that open the same
 * screen with the tapped customer. pageNum is the shared page cursor: refresh and the reload event
 * reset it to 1, load-more increments it, and getDeliveryList sends it together with pageSize and
 * type. On a response, page 1 replaces the adapter contents and any later page is appended. A
 * failed or rejected load steps the cursor back, so the next load-more asks for the same page
 * again.
 */
package cn.jaldavo.sxz.ui.home.customer;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.image.ImageLoadUtil;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.home.entity.res.AgreementCustomersRes;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.StoSpUtils;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.WeakHashMap;

/**
 * 协议客户
 */
@Route(path = "/home/AgreementCustomers")
public class AgreementCustomersActivity extends MineBusinessActivity  {

  @BindView(R.id.iv_rightIcon)
  ImageView ivRightIcon;
  @BindView(R.id.toolbar_back)
  RelativeLayout toolbarBack;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.tv_rightBtn)
  TextView tvRightBtn;
  @BindView(R.id.toolbar_right)
  RelativeLayout toolbarRight;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  /**
   * Created in initRecyclerView; the response callback uses it, so it must exist before the first
   * request returns.
   */
  private BaseQuickAdapter<AgreementCustomersRes.AgreementCustomers, BaseViewHolder> adapter;
  /**
   * One-based page cursor sent with every request.
   */
  private int pageNum = 1;
  /**
   * Also serves as the end-of-list threshold: any page with fewer items than this turns off
   * load-more.
   */
  private int pageSize = 20;
  /**
   * Fixed filter value sent as the type parameter on every request; nothing in this class changes
   * it.
   */
  private String type = "all";

  @Override
  public int getLayoutId() {
    return R.layout.activity_agreement_customers;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    tvRightBtn.setVisibility(View.VISIBLE);
    tvRightBtn.setText("添加客户");
    // The refresh listener and the adapter are set up before the first load, so the callback never
    // finds the adapter null.
    initRefreshLayout();
    initRecyclerView();
    getDeliveryList();
  }

  @Override
  public void setListener() {

  }

  /**
   * Opens the add/details route without a data extra, which is how that screen is started for a
   * new customer rather than for an existing one.
   */
  @OnClick({
      R.id.tv_rightBtn
  })
  public void bindView(View view) {
    switch (view.getId()) {
      case R.id.tv_rightBtn: //添加客户
        ARouter.getInstance().build("/home/AddAgreementCustomersOrDetails").navigation();
        break;
    }
  }

  private void initRefreshLayout() {
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request is sent and rolled back in the callbacks if the load
        // fails or is rejected.
        pageNum++;
        getDeliveryList();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        // Clears the end-of-list state left by an earlier short page, so load-more works again
        // after the list is reset.
        refreshLayout.setNoMoreData(false);
        getDeliveryList();
      }
    });
  }

  private void getDeliveryList() {
    showLoadingProgress("");
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    params.put("type", type);
    params.put("pageNum", pageNum);
    params.put("pageSize", pageSize);
    HomeRemoteRequest.getProtocol(getRequestId(), params,
        new BaseResultCallBack<HttpResult<AgreementCustomersRes>>() {

          @Override
          public void onSuccess(HttpResult<AgreementCustomersRes> result) {
            hideLoadingProgress();
            refreshLayout.finishRefresh();
            if (HttpResultHandler.handler(AgreementCustomersActivity.this.getContext(), result) && result.data != null) {
              if (result.data.getList() != null) {
                // Page 1 replaces the whole list, which also clears old rows after a refresh or a
                // reload event.
                if(pageNum == 1) {
                  adapter.setNewData(result.data.getList());
                } else {
                  adapter.addData(result.data.getList());
                }

                // With pageSize 20, a page of 7 items ends the list, and an empty page of 0 items
                // does too. A page of exactly 20 keeps load-more enabled, so the next request may
                // come back empty.
                if(result.data.getList().size() < pageSize){
                  refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                  refreshLayout.finishLoadMore();
                }
              }else{
                // A null list is treated as the end of the data, and the adapter keeps whatever
                // rows it already shows.
                refreshLayout.finishLoadMoreWithNoMoreData();
              }
            } else {
              // Reached when HttpResultHandler rejects the result or data is null. For example, if
              // page 3 is rejected, pageNum drops back to 2 and the next load-more asks for page 3
              // again; on page 1 the cursor stays at 1.
              if (pageNum > 1) {
                pageNum--;
              }
              refreshLayout.finishLoadMore();
            }
          }

          @Override
          public void onFailure(int errorCode, String msg) {
            hideLoadingProgress();
            // Same rollback as a rejected result; here the refresh is also finished and the error
            // message is shown as a toast.
            if (pageNum > 1) {
              pageNum--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            MyToastUtils.showErrorToast(msg);
          }
        });
  }

  private void initRecyclerView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addItemDecoration(new RecyclerSpace(CommonUtils.dp2px(1)));
    // Starts with no data; rows appear only through setNewData or addData in the load callback.
    adapter = new BaseQuickAdapter<AgreementCustomersRes.AgreementCustomers, BaseViewHolder>(R.layout.item_agreement_customer, null) {
      @Override
      protected void convert(BaseViewHolder helper, AgreementCustomersRes.AgreementCustomers item) {
        // The title uses the short name when it is non-empty and the full name otherwise, laid out
        // as name-contacts(code).
        if(!TextUtils.isEmpty(item.getCustomerShortName()))
          helper.setText(R.id.tv_company_name, CommonUtils.checkIsEmpty(item.getCustomerShortName()) +"-"+CommonUtils.checkIsEmpty(item.getContacts()) +"("+CommonUtils.checkIsEmpty(item.getCustomerCode())+")" );
        else
          helper.setText(R.id.tv_company_name, CommonUtils.checkIsEmpty(item.getCustomerName()) +"-"+CommonUtils.checkIsEmpty(item.getContacts()) +"("+CommonUtils.checkIsEmpty(item.getCustomerCode())+")" );
        helper.setText(R.id.tv_phone, CommonUtils.checkIsEmpty(item.getContactsPhone()));
        // The site name is set as returned, without the checkIsEmpty wrapper used on the other
        // fields.
        helper.setText(R.id.tv_branch, item.getSiteName());
        // The photo path is turned into a full URL and shown as a circle, with the same default
        // logo passed for both drawable arguments.
        ImageLoadUtil.loadCircleImage(AgreementCustomersActivity.this.getContext(), StoSpUtils.getStoImageUrl(item.getPhoto()),  R.mipmap.text_sto_logo_default3x, R.mipmap.text_sto_logo_default3x, (ImageView) helper.getView(R.id.iv));

      }
    };

    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped customer as the parcelable extra "data" to the same route the add
        // button opens without it.
        ARouter.getInstance().build("/home/AddAgreementCustomersOrDetails")
            .withParcelable("data", (AgreementCustomersRes.AgreementCustomers) adapter.getItem(position))
            .navigation();
      }
    });

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the annotated fields and the @OnClick method to this activity's views after the base
    // onCreate has run.
    ButterKnife.bind(this);
  }

  /**
   * Returning true makes the base class deliver events to onEventBusCome.
   */
  @Override protected boolean useEventBus() {
    return true;
  }

  @Override public void onEventBusCome(Event event) {
    if (event != null) {
      switch (event.getCode()) {
        // Event code 12 reloads the list from the first page.
        case TypeConstant.REFRESH_AGREEMENTCUSTOMERSACTIVITY:
          // Performs the same reset as pull-to-refresh, so another screen can force the list to
          // reload from page 1 without any user gesture.
          pageNum = 1;
          refreshLayout.setNoMoreData(false);
          getDeliveryList();
          break;
      }
    }
  }
}
