/*
 * Lets the user search unsent or failed upload drafts by waybill number and keeps a list of recent
 * search terms. Setup in init runs only when a user is logged in. It loads the saved history,
 * builds the history list and the result list, and picks which one is visible. A search first puts
 * the term at the head of the history and saves it, then queries the drafts off the main thread.
 * Showing results hides the history. Clearing the input shows the history again. The history is
 * saved once more in onDestroy, so deletions made from the list are kept.
 */
package cn.jaldavo.sxz.ui.business.uploads.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.appbase.data.upload.UploadFactory;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.utils.SearchCacheUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 草稿箱搜索界面
 */
@Route(path = "/business/scan/drafts/search")
public class SearchDraftsActivity extends FBusinessActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_title)
    TextView tvSearchTitle;
    @BindView(R.id.rl_history_clear)
    RelativeLayout rlHistoryClear;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;

    /**
     * Upper bound on stored history entries; doCacheLocal drops the last entry once the list holds
     * this many.
     */
    private static final int HISTORY_SIZE = 10;
    /**
     * Stays null unless a user is logged in at init; it is also the backing list of historyAdp, so
     * changes here show up after a notify.
     */
    private ArrayList<String> historyList = null;
    private BaseQuickAdapter<String, BaseViewHolder> historyAdp = null;
    private BaseQuickAdapter<Map<String, String>, BaseViewHolder> searchAdp;
    /**
     * Operation codes passed to UploadFactory.searchByWaybillNo to limit which kinds of scan
     * drafts are searched.
     */
    private String[] opCode = new String[]{"110", "210", "520", "710", "790", "795", "410","q_g_l_j"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_drafts;
    }

    @Override
    public void setListener() {
        // Acts only on the key-up of Enter and returns true only then, so other keys still reach
        // the EditText.
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            boolean res = false;
            if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                String searchInfo = etSearch.getText().toString();
                // Input shorter than 4 characters, including empty input, is rejected with a
                // warning toast and is neither searched nor saved.
                if (!TextUtils.isEmpty(searchInfo) && searchInfo.length() >= 4) {
                    doCacheLocal(searchInfo);
                } else {
                    MyToastUtils.showWarnToast(getString(R.string.pda_please_input_wayBillNo));
                }
                res = true;
            }
            return res;
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the field is emptied, the view switches back from results to history.
                if (TextUtils.isEmpty(s.toString())) {
                    isVisibleStatus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        User user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
        if (user != null) {
            historyList = new ArrayList<>();
            // Loads the history saved under the same key that doCacheLocal, the clear action and
            // onDestroy write to.
            List<String> dataList = SearchCacheUtils.getList("drafts_history_data");
            if (dataList != null && dataList.size() > 0) {
                historyList.addAll(dataList);
            }
            setHistoryRV();
            isVisibleStatus();
            initSearchRv();
        }

    }

    @OnClick({R.id.rl_history_clear, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.rl_history_clear:
                // Clears the stored history as well as the in-memory list; isVisibleStatus then
                // hides the empty history view.
                SearchCacheUtils.reset("drafts_history_data");
                historyList.clear();
                isVisibleStatus();
                break;
        }
    }

    /**
     * Adds the term to the front of the history, with the newest first and duplicates allowed. For
     * example, with 10 entries, the one at index 9 is removed before the new term goes in at 0, so
     * the count stays 10. Then it runs the search.
     */
    private void doCacheLocal(String wayBillNo) {
        if (historyList.size() < HISTORY_SIZE) {
            historyList.add(0, wayBillNo);
            //存储
            SearchCacheUtils.save(historyList, "drafts_history_data");
        } else {
            historyList.remove(HISTORY_SIZE - 1);
            historyList.add(0, wayBillNo);
            //存储
            SearchCacheUtils.save(historyList, "drafts_history_data");
        }
        searchResult(wayBillNo);
    }

    private void searchResult(String wayBillNo) {
        tvSearchTitle.setText(R.string.pda_search_result);
        // fromCallable runs the database query on the io scheduler named by subscribeOn, and the
        // result is delivered on the main thread. The lifecycle binding drops the result if the
        // screen is gone.
        Observable.fromCallable(() -> UploadFactory.searchByWaybillNo(getApplicationContext(),opCode, wayBillNo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(result -> {
                    // The result is turned into JSON and back into a list of string maps, so the
                    // adapter can read each field by key, such as waybillNo or uuid.
                    String json = GsonUtils.toJson(result);
                    List<Map<String, String>> value = GsonUtils.getGson().fromJson(json,
                            new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                    searchAdp.setNewData(value);
                });

        // These visibility changes happen right away, before the query returns; the list fills in
        // once the result arrives.
        rvSearch.setVisibility(View.VISIBLE);
        rvHistory.setVisibility(View.GONE);
        rlHistoryClear.setVisibility(View.GONE);
    }

    private void isVisibleStatus() {
        // The title changes back to history only while the trimmed input is empty, so a result
        // title stays while text is present.
        String inputString = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(inputString)) {
            tvSearchTitle.setText(R.string.pda_search_history);
        }
        if (historyList != null && historyList.size() > 0) {
            rvHistory.setVisibility(View.VISIBLE);
            rlHistoryClear.setVisibility(View.VISIBLE);
            rvSearch.setVisibility(View.GONE);
        } else {
            rvHistory.setVisibility(View.GONE);
            rlHistoryClear.setVisibility(View.GONE);
        }
        if (historyAdp != null)
            historyAdp.notifyDataSetChanged();
    }

    /**
     * 设置历史搜索记录的RecyclerView
     */
    private void setHistoryRV() {
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHistory.addItemDecoration(new RecyclerSpace(1));
        historyAdp = new BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.item_pda_history_search, historyList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView tv_content = helper.getView(R.id.tv_content);
                tv_content.setText(item);
                //删除
                helper.getView(R.id.tv_del).setOnClickListener(v -> {
                    // Removes the tapped entry only from memory; it is written to storage on the
                    // next search or in onDestroy.
                    historyList.remove(helper.getLayoutPosition());
                    isVisibleStatus();
                    notifyDataSetChanged();
                });
                //根据历史记录进行查询
                tv_content.setOnClickListener(v -> {
                    // The text is cleared and then set, so the field always gets the tapped term.
                    // The cursor is then moved to its end. Searching from history does not move
                    // the entry to the front.
                    etSearch.setText("");
                    etSearch.setText(item);
                    etSearch.setSelection(item.length());
                    searchResult(item);
                });
            }
        };
        rvHistory.setAdapter(historyAdp);
    }

    private void initSearchRv() {
        rvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSearch.addItemDecoration(new RecyclerSpace(1));
        searchAdp = new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(
                R.layout.item_pda_drafts_search) {
            @Override
            protected void convert(BaseViewHolder helper, final Map<String, String> item) {
                LinearLayout llUploadFailedReason = helper.getView(R.id.llUploadFailedReason);
                helper.setText(R.id.tvOrderNum, "运单号：" + item.get("waybillNo"));
                helper.setText(R.id.tvTime, item.get("opTime"));
                helper.setText(R.id.tvName, "扫描员：" + item.get("userName"));
                String sendStatus = item.get("sendStatus");
                //2 上传失败
                if ("2".equals(sendStatus)) {
                    llUploadFailedReason.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvReason, item.get("errorDescription"));
                    helper.setText(R.id.tvStatus, "上传失败");
                } else {
                    llUploadFailedReason.setVisibility(View.GONE);
                    helper.setText(R.id.tvStatus, "未上传");
                }
                helper.getView(R.id.ivDelete).setOnClickListener(v -> {
                    // Deletes the draft record for this uuid from the engine that matches its
                    // opCode, then removes the row from the list.
                    UploadFactory.getScanDataEngine(getContext(), item.get("opCode")).deleteByKey(item.get("uuid"));
                    searchAdp.remove(helper.getLayoutPosition());

                });
                helper.getView(R.id.llDrafts).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen and passes opCode and uuid, which together
                        // identify the draft.
                        ARouter.getInstance().build("/business/upload/UploadRecordsDetails")
                                .withString("opCode",item.get("opCode")).withString("uuid", item.get("uuid")).navigation();
                    }
                });
            }
        };
        rvSearch.setAdapter(searchAdp);
    }

    @Override
    protected void onDestroy() {
        SearchCacheUtils.save(historyList, "drafts_history_data");
        super.onDestroy();
    }
}
