/*
 * Loads collection points for the logged-in user's company code, grouped by type in an expandable
 * list, and returns the tapped point to the caller. init sizes the search bar and loads the list
 * with an empty keyword. The search field's editor action reloads with the typed keyword, and
 * Cancel clears the field and reloads with an empty one. Each accepted response replaces the
 * contents of the shared datas list that MyAdapter reads, and then the first group is expanded. A
 * tapped point goes back under STAGE_POINT_KEY with RESULT_OK, after a confirm dialog when the
 * caller passed IS_HAS_DATA_KEY as true.
 */
package cn.jaldavo.sxz.ui.business.scan.handover;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.utils.BarUtils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.http.StoResultCallBack;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.service.BusinessApi;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 代收点
 */
@Route(path = "/stage/scan/point")
public class StagePointActivity extends FBusinessActivity {
    /**
     * Intent extra that holds the chosen StagePoint in the returned result. StagePointScanActivity
     * puts its match under this same key, so a caller reads one extra from either screen.
     */
    public static final String STAGE_POINT_KEY = "stage_point_key";
    /**
     * Boolean extra read in init. When it is true, choosing a point first asks the user to
     * confirm, because the choice affects data already scanned.
     */
    public static final String IS_HAS_DATA_KEY = "is_has_data_key";
    private Toolbar toolbar;
    private RelativeLayout rlSearch;
    private LinearLayout llSearch;
    private EditText etSearch;
    private RelativeLayout rlScan;
    private TextView tvCancel;
    private ExpandableListView elv;

    /**
     * Groups from the last accepted response. MyAdapter reads this list directly, so every change
     * to it must be followed by notifyDataSetChanged.
     */
    private List<StageResult> datas = new ArrayList<>();
    private MyAdapter adapter;
    /**
     * Read once when the activity is created. If it is null, getStageResult returns without
     * sending a request and the list stays empty.
     */
    private User user = LoginUserManager.getInstance().getUser();
    private boolean isHasData = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stage_point;
    }

    private void assignViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        rlSearch = (RelativeLayout) findViewById(R.id.rlSearch);
        llSearch = (LinearLayout) findViewById(R.id.ll_search);
        etSearch = (EditText) findViewById(R.id.etSearch);
        rlScan = (RelativeLayout) findViewById(R.id.rlScan);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        elv = (ExpandableListView) findViewById(R.id.elv);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        assignViews();

        // 设置搜索框高度
        int statusBarHeight = BarUtils.getStatusBarHeight();
        // Top padding pushes the search row below the status bar, and the height adds that same
        // amount to 45dp. For example, at density 2 with a 50px status bar the height is 90 + 50 =
        // 140px.
        llSearch.setPadding(0, statusBarHeight, 0, 0);
        llSearch.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics()) + statusBarHeight;

        //设置背景
        elv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        //设置适配器
        adapter = new MyAdapter();
        elv.setAdapter(adapter);

        // Defaults to false, so callers that omit the extra get an immediate result on tap.
        isHasData = getIntent().getBooleanExtra(IS_HAS_DATA_KEY, false);

        // The first load uses an empty keyword, the same call that Cancel repeats.
        getStageResult("");
    }

    @Override
    public void setListener() {
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only swaps the toolbar for the search row. The list is not reloaded until an
                // editor action or Cancel.
                llSearch.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llSearch.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                // Clears the field and reloads with an empty keyword, so the list goes back to
                // what the first load requested.
                etSearch.setText("");
                getStageResult("");
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for any editor action. The text is trimmed, so a field holding only spaces
                // searches the same as an empty one.
                String s = v.getText().toString().trim();
                getStageResult(s);
                return true;
            }
        });
    }

    private void getStageResult(String keyword) {
        if (user == null)
            return;
        Call<HttpResult<List<StageResult>>> call =
                ApiFactory.getApiService(BusinessApi.class).getStageResult(user.getCompanyCode(), keyword);
        HttpManager.getInstance().execute(call, getRequestId(), new StoResultCallBack<HttpResult<List<StageResult>>>() {
            @Override
            public void onSuccess(HttpResult<List<StageResult>> result) {
                // The list changes only when HttpResultHandler.handler accepts the result. A null
                // data field also leaves the previous groups on screen.
                if (HttpResultHandler.handler(getContext(), result)) {
                    List<StageResult> data = result.data;
                    if (data != null) {
                        // Replaces the contents in place and notifies the adapter before
                        // expanding, so that group 0 exists in the view when expandGroup runs.
                        datas.clear();
                        datas.addAll(data);
                        adapter.notifyDataSetChanged();
                        if (!datas.isEmpty()) {
                            // Only the first group opens automatically. The check skips expanding
                            // when the response is an empty list.
                            elv.expandGroup(0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Each StageResult in datas is a group headed by its type name, and each StagePoint in its
     * agentStationList is a child row.
     */
    class MyAdapter extends BaseExpandableListAdapter {
        //返回组中个数
        @Override
        public int getGroupCount() {
            return datas.size();
        }

        //返回组中的item个数
        @Override
        public int getChildrenCount(int groupPosition) {
            List<StagePoint> list = datas.get(groupPosition).getAgentStationList();
            // A null station list counts as zero children, so the list never asks getChild or
            // getChildView for a position in that group.
            return list == null ? 0 : list.size();
        }

        //返回组中的数据
        @Override
        public StageResult getGroup(int groupPosition) {
            return datas.get(groupPosition);
        }

        //返回item对象
        @Override
        public StagePoint getChild(int groupPosition, int itemPosition) {
            return datas.get(groupPosition).getAgentStationList().get(itemPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and hasStableIds is false, so an id names whatever sits at
            // that position after a reload.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int itemPosition) {
            return itemPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        //返回组的view
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // 1.创建view
            View view = View.inflate(getContext(), R.layout.item_stage_group, null);
            //2.创建findViews
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            //3.给view和findViews赋值
            StageResult result = getGroup(groupPosition);
            tv_name.setText(result.getAgentStationTypeName());

            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            // The arrow icon follows the expanded state that the list passes in.
            iv.setBackgroundResource(isExpanded ? R.drawable.icon_up : R.drawable.icon_down);
            return view;
        }

        //返回组的子view
        @Override
        public View getChildView(int groupPosition, int itemPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            //1.创建view
            View view = View.inflate(getContext(), R.layout.item_stage_point, null);
            //2.创建findViews
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            TextView tv_code = (TextView) view.findViewById(R.id.tv_code);
            //3.给view和findViews赋值
            final StagePoint child = getChild(groupPosition, itemPosition);

            tv_name.setText(child.getAgentStationName());
            // The row shows the business code. StagePointScanActivity matches scans against
            // agentStationCode instead.
            tv_code.setText(child.getAgentStationBizCode());
            //4.给cell绑定事件

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches return the same Intent with the captured child. isHasData only
                    // decides whether the confirm dialog comes first.
                    if (isHasData) {
                        showScanDialog("提示", "本次修改将影响已扫数据，是否继续？", "确认", "取消", new ScanDialog.OnFinishListener() {
                            @Override
                            public void onClick() {
                                Intent data = new Intent();
                                // StagePoint is Parcelable, so it can travel in the Intent, and
                                // the caller rebuilds it through its CREATOR.
                                data.putExtra(STAGE_POINT_KEY, child);
                                setResult(Activity.RESULT_OK, data);
                                finish();
                            }
                        });
                    } else {
                        Intent data = new Intent();
                        data.putExtra(STAGE_POINT_KEY, child);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }
                }
            });
            return view;
        }

        //子项是否可选中
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Rows are not selectable through the list itself. Taps are handled by the click
            // listener set on each row view.
            return false;
        }
    }
}
