/*
 * Lets the user pick an issue cause from a two-level list read from the local database and returns
 * it to the caller with RESULT_OK in the "IssueExpress" extra. init builds one ParentBean per
 * first-level record, attaches the second-level records fetched by that record's code as its
 * children, and gives the list to ExpandableAdapter. Tapping a group that has no children returns
 * a new IssueExpress holding the group's name and code, while tapping a child returns that child
 * record itself.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.IssueExpressDbEngine;
import cn.jaldavo.db.table.basedata.IssueExpress;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.uploads.list.ParentBean;
import cn.jaldavo.sxz.ui.business.uploads.list.adapter.ExpandableAdapter;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/business/scan/ProblemCauseSelect")
public class ProblemCauseSelectActivity extends FBusinessActivity {
    @BindView(R.id.expandableListView)
    ExpandableListView mExpandableListView;

    /**
     * Groups in display order, filled once in init; both click listeners index it by group
     * position.
     */
    private ArrayList<ParentBean> mData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_cause_select;
    }

    @Override
    public void setListener() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        List<IssueExpress> results = DbEngineUtils.getCommonDbEngine(IssueExpressDbEngine.class).getFirstLevelData();
        if (null != results && results.size() > 0) {
            for (int i = 0; i < results.size(); i++) {
                IssueExpress bean = results.get(i);
                ParentBean parentBean = new ParentBean();
                // The id is the 1-based position in the query result, not a database key; the
                // third first-level record gets "3".
                parentBean.setId(String.valueOf(i + 1));
                parentBean.setName(SendUtils.checkIsEmpty(bean.getName()));
                parentBean.setCode(SendUtils.checkIsEmpty(bean.getCode()));
                // Runs one extra query per first-level record to load the children that match its
                // code.
                List<IssueExpress> childLists = DbEngineUtils.getCommonDbEngine(IssueExpressDbEngine.class).getSecondLevelData(bean.getCode());
                // A null or empty child list leaves the group childless, which makes it a directly
                // selectable leaf in onGroupClick.
                if (null != childLists && childLists.size() > 0) {
                    parentBean.getList().addAll(childLists);
                }
                mData.add(parentBean);
            }
        }

        ExpandableAdapter expandableAdapter = new ExpandableAdapter(this, mData);
        mExpandableListView.setAdapter(expandableAdapter);
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                List<IssueExpress> childBeans = mData.get(groupPosition).getList();
                // Only childless groups return a result; groups with children fall through so they
                // can be expanded.
                if (null == childBeans || childBeans.isEmpty()) {
                    ParentBean parentBean = mData.get(groupPosition);
                    IssueExpress bean = new IssueExpress();
                    bean.setName(SendUtils.checkIsEmpty(parentBean.getName()));
                    bean.setCode(SendUtils.checkIsEmpty(parentBean.getCode()));
                    Logger.i(GsonUtils.toJson(bean));
                    Intent intent = new Intent();
                    intent.putExtra("IssueExpress", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                // Returning false lets the list handle the tap normally, so groups with children
                // still expand and collapse.
                return false;
            }
        });
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                IssueExpress issueExpress = mData.get(groupPosition).getList().get(childPosition);
                // A null child entry returns nothing, but the click is still consumed because true
                // is returned below.
                if (null != issueExpress) {
                    Logger.i(GsonUtils.toJson(issueExpress));
                    Intent intent = new Intent();
                    intent.putExtra("IssueExpress", issueExpress);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                return true;
            }
        });
    }
}
