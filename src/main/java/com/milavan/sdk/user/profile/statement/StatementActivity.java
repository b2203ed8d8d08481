/*
 * Shows the wallet statement screen as a swipe-to-refresh list backed by StatementAdapter, whose
 * header row holds the Alipay binding view. A pull-to-refresh, or any mail delivered through
 * Mailbox while the screen is resumed, reloads the list from the first page. Registration with
 * Mailbox happens in onResume and is removed in onPause, so mail only arrives while the screen is
 * in the foreground. The options menu opens a rules web page or the personal info screen.
 */
package com.milavan.sdk.user.profile.statement;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.common.base.TipToolbarActivity;
import com.milavan.sdk.common.helper.CNStatisticHelper;
import com.milavan.sdk.common.helper.WVNavhelper;
import com.milavan.sdk.common.widget.DividerItemDecoration;
import com.milavan.sdk.user.R;

import me.drakeet.mailotto.Mail;
import me.drakeet.mailotto.Mailbox;
import me.drakeet.mailotto.OnMailReceived;

public class StatementActivity extends TipToolbarActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private StatementAdapter adapter;

    @Override
    protected boolean hasCustomNavigationIcon() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, R.drawable.cn_divider);
        dividerItemDecoration.setOffset(1);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The adapter passes the activity on to its header holder, and it receives the refresh
        // layout as well.
        adapter = new StatementAdapter();
        adapter.setActivity(this);
        adapter.setSwipeRefreshLayout(swipeRefreshLayout);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.cn_statement_layout;
    }


    @Override
    public void onRefresh() {
        // Reloads from the first page with showLoading false; the adapter's reset also zeroes its
        // paging cursors.
        adapter.reset(false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity so that its @OnMailReceived method receives mail. onPause undoes
        // the registration.
        Mailbox.getInstance().atHome(this);
    }

    /**
     * Every mail that arrives triggers a full reload, and the mail's content is ignored.
     */
    @OnMailReceived
    public void onRefreshBalance(Mail mail) {
        adapter.reset(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mailbox.getInstance().leave(this);
    }

    @Override
    public String getPageName() {
        return "Page_CNDTakingSDK_Wallet";
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.cn_menu_statement, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_rule_guide) {
            // Records a statistics hit for the help item before opening the rules page in a web
            // view.
            CNStatisticHelper.customHit("Page_CNDTakingSDK_Wallet", "help");
            WVNavhelper.gotoWVWebView(this, "http://h5.m.taobao.com/guoguoact/courier-rule-01.html", "补贴相关规则");
        } else if (id == R.id.action_person_info) {
            Phoenix.navigation(this, "personal_info").start();
        } else {
            // Any other item, such as the navigation icon, is left to the base class.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
