/*
 * Loads the wallet statement page by page into a list that has one header row. The loader from
 * getNetworkLoader calls the mywallet method for 10 items at a time. It starts each of two series,
 * settlement and withdraw, at the cursor returned by the previous response. Parsing stores the
 * whole Account for the header and advances both cursors. reset zeroes both cursors before
 * reloading, so the next request starts again from the beginning. The header is a
 * StatementHeaderViewHolder that acts as the view for its own BindAlipayPresenter.
 */
package com.milavan.sdk.user.profile.statement;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.milavan.sdk.common.base.BaseViewHolder;
import com.milavan.sdk.common.base.adapter.ListRecyclerViewAdapter;
import com.milavan.sdk.common.base.adapter.VolleyLoader;
import com.milavan.sdk.common.module.ResultList;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.entity.Account;
import com.milavan.sdk.user.entity.AccountStatement;

import java.util.TreeMap;

import org.json.JSONObject;

public class StatementAdapter extends ListRecyclerViewAdapter<AccountStatement> {

    /**
     * Paging cursors for the two series, both taken from the last response. A value of 0 means
     * start from the beginning.
     */
    private long nextStartIdOfSettlement;
    private long nextStartIdOfWithdraw;
    private Activity mActivity;
    /**
     * The last parsed account, which the header binds. It is null before the first response.
     */
    private Account account;

    public StatementAdapter() {
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(Context context, ViewGroup viewGroup) {
        StatementViewHolder itemViewHolder = new StatementViewHolder(context, viewGroup, R.layout.cn_statement_item);

        return itemViewHolder;
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder baseViewHolder, int position) {
        AccountStatement statement = getList().get(position);
        // Only StatementViewHolder rows receive a statement; any other holder is left unbound.
        if (baseViewHolder instanceof StatementViewHolder) {
            ((StatementViewHolder) baseViewHolder).setStatement(statement);
        }
    }

    @Override
    protected void onBindHeaderViewHolder(BaseViewHolder baseViewHolder, int position) {
        if (baseViewHolder instanceof StatementHeaderViewHolder) {
            ((StatementHeaderViewHolder) baseViewHolder).setAccount(account);
        }
    }

    @Override
    protected BaseViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int position) {
        StatementHeaderViewHolder statementHeaderViewHolder = new StatementHeaderViewHolder(viewGroup.getContext(), viewGroup, R.layout.cn_statement_header_item);
        // Each time a header holder is created, it gets a new presenter, which in turn creates its
        // own model.
        statementHeaderViewHolder.setPresenter(new BindAlipayPresenter(statementHeaderViewHolder));
        statementHeaderViewHolder.setActivity(mActivity);
        return statementHeaderViewHolder;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    protected int getHeaderViewCount() {
        // Exactly one header row is placed before the statement items.
        return 1;//加一个头部
    }

    @Override
    public void reset(boolean showLoading) {
        // Both cursors are zeroed before super.reset, so the reload request reads start indexes of
        // 0.
        nextStartIdOfSettlement = 0;
        nextStartIdOfWithdraw = 0;
        super.reset(showLoading);
    }

    @Override
    public boolean loadNext() {
        return super.loadNext();
    }

    @Override
    public VolleyLoader getNetworkLoader() {
        return new VolleyLoader() {

            private StatementResultList resultList;

            @Override
            public String getRequestMethod() {
                return "milavan.nbbalance.top.mywallet";
            }

            @Override
            public ResultList parseJSONObject2ResultList(JSONObject jsonObject) {
                // The whole response is parsed as an Account. It feeds the header, and its
                // statement list becomes this page's result.
                account = JSON.parseObject(jsonObject.toString(), Account.class);

                resultList = account.getStatementList();
                // These cursors are read by the next getRequestParams call to fetch the following
                // page.
                nextStartIdOfSettlement = resultList.nextStartIdOfSettlement;
                nextStartIdOfWithdraw = resultList.nextStartIdOfWithdraw;
                return resultList;
            }

            @Override
            public TreeMap<String, String> getRequestParams(long lastId) {
                TreeMap<String, String> param = new TreeMap<>();
                param.put("limit", String.valueOf(10));
                param.put("start_index_settlement", nextStartIdOfSettlement <= 0 ? "0" : String.valueOf(nextStartIdOfSettlement));
                param.put("start_index_withdraw", nextStartIdOfWithdraw <= 0 ? "0" : String.valueOf(nextStartIdOfWithdraw));
                return param;
            }
        };
    }
}
