/*
 * Shows the user's SMS templates in a paged, pull-to-refresh list and lets the user pick one,
 * delete it, edit a type "1" template, or start adding a new one. getUseSmsTemplate fetches the
 * page held in currentPage. refreshData replaces mList on page 1 and appends on later pages, and
 * restoreAfterFailedLoad rolls the page back when a fetch fails. currentPage, maxSize and mList
 * are shared by the event handler, onResume, the refresh listener and the delete callback, and
 * each of these resets to page 1 before reloading. Picking a template either returns it to the
 * caller at once or first opens a variable-filling screen whose result is passed straight back.
 */
package cn.jaldavo.sxz.ui.business.sms;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.android.view.SpannableBuilder;
import cn.jaldavo.android.view.dialog.BottomDialog;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.RespSmsTemplateBean;
import cn.jaldavo.refresh.SmartRefreshLayout;
import cn.jaldavo.refresh.api.RefreshLayout;
import cn.jaldavo.refresh.listener.OnRefreshLoadMoreListener;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.SmsAndCallRemoteRequest;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.sms.handler.SmsVariateEnum;
import cn.jaldavo.sxz.ui.business.sms.handler.VariateTemplateBean;
import cn.jaldavo.sxz.ui.business.sms.utils.SmsTemplateUtils;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 短信模板列表
 */
@Route(path = "/business/sms/SmsTemplateList")
public class SmsTemplateListActivity extends FBusinessActivity {

  /**
   * Request code for the variable-filling screen; onActivityResult forwards only results that
   * carry this code.
   */
  public static final int REQUEST_CODE_SMS = 12;

  /**
   * Event code that onReciverEvent answers by reloading the list from page 1.
   */
  public static final int REFRESH_SMS_TEMPLATE_LIST = 10;

  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  /**
   * Backing list handed to the adapter at construction; refresh clears it and load appends to it,
   * so the adapter keeps seeing the same instance.
   */
  private ArrayList<RespSmsTemplateBean.SmsTemplateBean> mList = null;
  private BaseQuickAdapter<RespSmsTemplateBean.SmsTemplateBean, BaseViewHolder> mAdapter = null;
  /**
   * Template passed in by the caller, if any; the row with the same id is drawn checked. Stays
   * null when the intent is null or lacks the extra.
   */
  private RespSmsTemplateBean.SmsTemplateBean mSmsTemplateBean = null;
  private BottomDialog mDialog;
  private SmsTemplateUtils smsTemplateUtil = null;

  /**
   * 1-based number of the last page requested. It is reset to 1 before every full reload and
   * rolled back by restoreAfterFailedLoad when a fetch fails.
   */
  private int currentPage = 1;
  /**
   * Page count worked out from the last successful response in getUseSmsTemplate; onLoadMore
   * compares against it.
   */
  private int maxSize = 0;
  private int pageSize = 20;

  @Override public int getLayoutId() {
    return R.layout.activity_sms_template_list;
  }

  @Override public boolean useEventBus() {
    return true;
  }

  @Override public void onReciverEvent(Event event) {
    if (event != null) {
      switch (event.getCode()) {
        case REFRESH_SMS_TEMPLATE_LIST:
          currentPage = 1;
          // Clears the no-more-data flag so load-more works again after a list that had already
          // reached its end.
          refreshLayout.setNoMoreData(false);
          getUseSmsTemplate();
          break;
        default:
          break;
      }
    }
  }

  @Override public void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    Intent data = getIntent();
    if (data != null) {
      mSmsTemplateBean = data.getParcelableExtra("VariateTemplateBean");
    }
    mList = new ArrayList<>();
    smsTemplateUtil = new SmsTemplateUtils(getContext());
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.addItemDecoration(
        new RecyclerSpace(SizeUtils.dp2px(5), SendUtils.getColor(R.color.color_D8D8D8)));
    mAdapter = new BaseQuickAdapter<RespSmsTemplateBean.SmsTemplateBean, BaseViewHolder>(
        R.layout.item_sms_template_list, mList) {
      @Override
      protected void convert(BaseViewHolder helper, final RespSmsTemplateBean.SmsTemplateBean item) {
        helper.setText(R.id.tvTitle,
            SpannableBuilder.create(SmsTemplateListActivity.this.getContext())
                .append(item.getTitle(), R.dimen.sp_12, R.color.color_333333)
                .append("1".equals(item.getTemplateType()) ? "（自定义）" : "（系统）", R.dimen.sp_12,
                    R.color.color_999999)
                .build());
        // The content is parsed for variable placeholders here so that processImageAndText can
        // swap them for icons.
        List<VariateTemplateBean> variateList = smsTemplateUtil.initVariateTemplate(item.getContent());
        processImageAndText(variateList, helper, item.getContent());
        // Marks the row whose id matches the template the caller passed in; every other row is
        // explicitly unchecked because row views are recycled.
        if (mSmsTemplateBean != null && mSmsTemplateBean.getId().equals(item.getId())) {
          helper.setChecked(R.id.cb_item, true);
        } else {
          helper.setChecked(R.id.cb_item, false);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            jumpActivity(item);
          }
        });
        helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            if (mCustomDialogHelper != null) {
              mCustomDialogHelper.showCustomDialog("", "是否确认删除该条短信模板", "", "",
                  new ScanDialog.OnFinishListener() {
                    @Override public void onClick() {
                      // The row's layout position is read when the dialog is confirmed and is used
                      // to drop that row locally before the reload.
                      deleteSmsTemplate(item.getId(), helper.getLayoutPosition());
                    }
                  });
            }
          }
        });

        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Only type "1" templates, the ones given the custom suffix in the title, open the add
            // screen with the item for editing; all others just show a toast.
            if ("1".equals(item.getTemplateType())) {
              ARouter.getInstance()
                  .build("/business/sms/SmsTemplateAdd")
                  .withParcelable("VariateTemplateBean", item)
                  .navigation();
            } else {
              MyToastUtils.showInfoToast("系统模板不可以编辑哦");
            }
          }
        });
      }
    };

    mRecyclerView.setAdapter(mAdapter);
    // Binding the adapter to the RecyclerView lets setEmptyView inflate the empty layout into that
    // RecyclerView.
    mAdapter.bindToRecyclerView(mRecyclerView);
    mAdapter.setEmptyView(R.layout.no_view_data_layout);

    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increments the page and fetches only while currentPage is not past maxSize; otherwise
        // the call does nothing.
        if (currentPage <= maxSize) {
          currentPage++;
          getUseSmsTemplate();
        }
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        refreshLayout.setNoMoreData(false);
        getUseSmsTemplate();
      }
    });
  }

  /**
   * Returns the chosen template to the caller, unless its content holds one of the two
   * placeholders checked here. In that case the variable screen is opened for a result first.
   * Empty or null content always returns directly.
   */
  private void jumpActivity(RespSmsTemplateBean.SmsTemplateBean item) {
    String content = item.getContent();
    if (!TextUtils.isEmpty(content) && (content.contains(SmsVariateEnum.SMS_ZDYADDRESS.getName())
        || content.contains(SmsVariateEnum.SMS_ZDYCONTENT.getName()))) {
      ARouter.getInstance()
          .build("/business/sms/SmsVariate")
          .withParcelable("VariateTemplateBean", item)
          .navigation(this, REQUEST_CODE_SMS);
    } else {
      Intent intent = new Intent();
      intent.putExtra("VariateTemplateBean", item);
      setResult(Activity.RESULT_OK, intent);
      finish();
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case REQUEST_CODE_SMS:
          // Passes the variable screen's result data through unchanged as this screen's own
          // result, then closes.
          setResult(Activity.RESULT_OK, data);
          finish();
          break;
        default:
          break;
      }
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // Reloads from page 1 on every resume, so changes made on the add and edit screens opened from
    // here appear on return.
    currentPage = 1;
    refreshLayout.setNoMoreData(false);
    getUseSmsTemplate();
  }

  @Override public void setListener() {

  }

  @OnClick({ R.id.btn_add_template }) public void clickListener(View view) {
    switch (view.getId()) {
      case R.id.btn_add_template:
        showBottomDialog();
        break;
      default:
        break;
    }
  }

  /**
   * 选择新增模板类型（系统模板&自定义模板）
   */
  private void showBottomDialog() {
    // The dialog is built on the first tap and reused on later taps.
    if (mDialog == null) {
      mDialog = new BottomDialog.Builder(this).setItemHeight(49)
          .addOption("自定义模板", () -> {
            ARouter.getInstance().build("/business/sms/SmsTemplateAdd").navigation();
            // Each option also records an analytics event through MobclickAgent after starting
            // navigation.
            MobclickAgent.onEvent(getContext(), "c1_sa_034");
          })
          .addOption("系统模板", () -> {
            ARouter.getInstance().build("/business/sms/SmsTemplateSystem").navigation();
            MobclickAgent.onEvent(getContext(), "c1_sa_035");
          })
          .create();
    }
    mDialog.show();
  }

  /**
   * 富文本处理
   */
  private void processImageAndText(List<VariateTemplateBean> variateList, BaseViewHolder helper,
      String content) {
    TextView tv_content = helper.getView(R.id.tvContent);
    // With no placeholders found, the content is shown as plain text, and null content becomes an
    // empty string.
    if (variateList == null || variateList.isEmpty()) {
      tv_content.setText(TextUtils.isEmpty(content) ? "" : content);
      return;
    }
    // HTML-escapes the content and turns line breaks into <br> so that Html.fromHtml keeps the
    // text and the line layout as typed; placeholder names are then searched for in this escaped
    // form.
    content = TextUtils.htmlEncode(content).replace("\n", "<br>");
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
    for (VariateTemplateBean extendBean : variateList) {
      String name = extendBean.getName();
      String resId = extendBean.getResId();
      if (TextUtils.isEmpty(name) || TextUtils.isEmpty(resId)) {
        continue;
      }
      // Only the first occurrence of each placeholder name is replaced. content is refreshed from
      // the builder after each replacement, so the next indexOf offsets line up with the builder.
      int keywordStart = content.indexOf(name);
      int keywordEnd = keywordStart + name.length();
      if (keywordStart >= 0) {
        content =
            stringBuilder.replace(keywordStart, keywordEnd, "<img src='" + resId + "'>").toString();
      }
    }
    // Each img tag's src is a resource id stored as a string; the ImageGetter parses it back to an
    // int and loads that drawable at its intrinsic size.
    tv_content.setText(Html.fromHtml(stringBuilder.toString(), new Html.ImageGetter() {
      @Override public Drawable getDrawable(String source) {
        int id = Integer.parseInt(source);
        Drawable drawable = getResources().getDrawable(id);
        //设置显示的宽度和高度
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
      }
    }, null));
  }

  /**
   * 删除短信模板
   */
  private void deleteSmsTemplate(String id, final int position) {
    showLoadingProgress("");
    SmsAndCallRemoteRequest.deleteSmsTemplate(getRequestId(), id,
        new BaseResultCallBack<HttpResult<Object>>() {
          @Override public void onSuccess(HttpResult<Object> result) {
            hideLoadingProgress();
            if (HttpResultHandler.handler(getContext(), result)) {
              // Removes the row at once for immediate feedback, then reloads from page 1 so the
              // list and the paging match the server.
              mList.remove(position);
              mAdapter.notifyDataSetChanged();
              MyToastUtils.showSuccessToast(result.resMessage);
              currentPage = 1;
              refreshLayout.setNoMoreData(false);
              getUseSmsTemplate();
            } else {
              MyToastUtils.showErrorToast(result.resMessage);
            }
          }

          @Override public void onFailure(int errorCode, String msg) {
            hideLoadingProgress();
            MyToastUtils.showErrorToast(msg);
          }
        });
  }

  /**
   * 短信模板列表（用户）
   */
  private void getUseSmsTemplate() {
    showLoadingProgress("正在加载");
    SmsAndCallRemoteRequest.getUserTemplate(getRequestId(), currentPage, pageSize,
        new BaseResultCallBack<HttpResult<RespSmsTemplateBean>>() {
          @Override public void onSuccess(HttpResult<RespSmsTemplateBean> result) {
            hideLoadingProgress();
            if (HttpResultHandler.handler(getApplicationContext(), result)) {
              RespSmsTemplateBean smsTemplateBean = result.data;
              if (smsTemplateBean != null) {
                int total = smsTemplateBean.getTotal();
                // Ceiling division of total by pageSize. With total 45, 44 / 20 + 1 gives 3 pages;
                // with total 0, Java's integer division gives -1 / 20 = 0, plus 1, so 1.
                maxSize = ((total - 1) / pageSize + 1);
                List<RespSmsTemplateBean.SmsTemplateBean> list = smsTemplateBean.getList();
                refreshData(list);
              }
            } else {
              // When the handler rejects the result, the page counter is rolled back and both
              // spinners are stopped.
              restoreAfterFailedLoad();
            }
          }

          @Override public void onFailure(int errorCode, String msg) {
            hideLoadingProgress();
            MyToastUtils.showErrorToast(msg);
            restoreAfterFailedLoad();
          }
        });
  }

  /**
   * Undoes the increment made by onLoadMore so the next load-more asks for the same page again;
   * page 1 is never decremented. Both finish calls are made so whichever spinner is running stops.
   */
  private void restoreAfterFailedLoad() {
    if (currentPage > 1) {
      currentPage--;
    }
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
  }

  /**
   * Page 1 replaces the list and later pages append to it; the whole adapter is then redrawn.
   */
  private void refreshData(List<RespSmsTemplateBean.SmsTemplateBean> list) {
    if (currentPage == 1) {
      refresh(list);
    } else {
      load(list);
    }
    if (mAdapter != null) {
      mAdapter.notifyDataSetChanged();
    }
  }

  /**
   * 刷新
   */
  private void refresh(List<RespSmsTemplateBean.SmsTemplateBean> list) {
    // An empty first page, or one shorter than pageSize, sets no-more-data, since only a full page
    // is taken to mean more may follow.
    mList.clear();
    if (list == null || list.isEmpty()) {
      refreshLayout.setNoMoreData(true);
    } else {
      if (list.size() < pageSize) {
        refreshLayout.setNoMoreData(true);
      }
      mList.addAll(list);
    }
    refreshLayout.finishRefresh();
  }

  /**
   * 加载
   */
  private void load(List<RespSmsTemplateBean.SmsTemplateBean> list) {
    // Ends load-more and disables further loads when the page is empty or shorter than pageSize; a
    // full page leaves load-more enabled.
    if (list == null || list.isEmpty()) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      mList.addAll(list);
      if (list.size() < pageSize) {
        refreshLayout.finishLoadMoreWithNoMoreData();
      } else {
        refreshLayout.finishLoadMore();
      }
    }
  }
}
