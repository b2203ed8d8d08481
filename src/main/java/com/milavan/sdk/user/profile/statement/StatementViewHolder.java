/*
 * Renders one wallet statement row. The statement type picks one of three money blocks: income
 * (send), reward, or withdrawal (take). The row also shows the time, the waybill number, and a tap
 * target to an order detail page when the router has that target. Child views are looked up only
 * by the three-argument constructor, so setStatement needs a holder built that way. Because rows
 * are reused, setStatement resets every block's visibility and the click listener on each bind.
 */
package com.milavan.sdk.user.profile.statement;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.common.base.BaseViewHolder;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.entity.AccountStatement;
import com.milavan.sdk.user.entity.OrderReward;

import java.text.SimpleDateFormat;

public class StatementViewHolder extends BaseViewHolder {

    private TextView sendMoney;
    private TextView sendMoneyNum;
    private ImageView sendMoneyImage;
    private View rewardMoneyImage;
    private TextView rewardMoney;
    private TextView rewardMoneyNum;
    private TextView takeMoney;
    private TextView takeMoneyNum;
    private View takeMoneyImage;
    private TextView time;
    private TextView mailNumber;
    private TextView moneyDesc;
    private View arrow;

    /**
     * Compared with equals against AccountStatement.getType(). Any other type keeps the default
     * income layout set at the start of setStatement.
     */
    private static String STATEMENT_TYPE_ORDER = "ORDER";
    private static String STATEMENT_TYPE_CASH = "CASH";
    private static String STATEMENT_TYPE_REWARD = "OTHER_REWARD";
    private static String STATEMENT_TYPE_FACE_PAY = "FACE_PAY";
    private static String STATEMENT_TYPE_DELIVERY_SERVICE_FEE = "DELIVERY_SERVICE_FEE";

    public StatementViewHolder(View itemView) {
        super(itemView);

    }

    public StatementViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
        setupViews();
    }

    public void setStatement(AccountStatement accountStatement) {

        String type = accountStatement.getType();

        // Default layout for all types: income block shown, withdrawal block hidden, and the
        // reward block shown only for an attached order reward. The type checks below then adjust
        // it.
        hideRewardMoneyView();
        hideTakeMoneyView();
        showSendMoneyView(accountStatement);
        if(accountStatement.getOrderReward()!=null) {
            showOrderRewardMoneyView(accountStatement.getOrderReward());
        }
        setupStatementOnClickListener(itemView, accountStatement);


        sendMoneyImage.setImageResource(R.drawable.cn_icon_send_money);

        // A cash withdrawal shows only the withdrawal block.
        if (STATEMENT_TYPE_CASH.equals(type)) {
            hideRewardMoneyView();
            hideSendMoneyView();
            showTakeMoneyView(accountStatement);

        }
        if (STATEMENT_TYPE_ORDER.equals(type)) {
            hideRewardMoneyView();
            hideTakeMoneyView();
            showSendMoneyView(accountStatement);
            if(accountStatement.getOrderReward()!=null) {
                showOrderRewardMoneyView(accountStatement.getOrderReward());
            }
        }
        // The else branch resets the icon for every type except the delivery service fee,
        // including CASH, whose income views are hidden anyway.
        if (STATEMENT_TYPE_DELIVERY_SERVICE_FEE.equals(type)) {
            hideRewardMoneyView();
            hideTakeMoneyView();
            showSendMoneyView(accountStatement);
            if(accountStatement.getOrderReward()!=null) {
                showOrderRewardMoneyView(accountStatement.getOrderReward());
            }
            sendMoneyImage.setImageResource(R.drawable.cn_ic_service_fee);
        } else {
            sendMoneyImage.setImageResource(R.drawable.cn_icon_send_money);
        }
        // Hiding the income block also hides moneyDesc. showRewardMoneyView then turns it back on
        // with the coin label, so this order matters.
        if (STATEMENT_TYPE_REWARD.equals(type)) {
            hideSendMoneyView();
            hideTakeMoneyView();
            showRewardMoneyView(accountStatement);
        }
        if (STATEMENT_TYPE_FACE_PAY.equals(type)) {
            hideRewardMoneyView();
            hideTakeMoneyView();
            showSendMoneyView(accountStatement);
            if(accountStatement.getOrderReward()!=null) {
                showOrderRewardMoneyView(accountStatement.getOrderReward());
            }
        }
        // A new formatter is built on each bind. The pattern gives year-month-day followed by
        // hours:minutes.
        if (accountStatement.getOccurTime() != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            time.setText(simpleDateFormat.format(accountStatement.getOccurTime()));
        } else {
            time.setText("");
        }
        // The waybill number is prefixed with a fixed Chinese label. A null number clears the
        // text, so a reused row does not keep an old value.
        if (accountStatement.getMailNo() != null) {
            mailNumber.setText(String.format("运单号 %s", accountStatement.getMailNo()));
        } else {
            mailNumber.setText("");
        }
    }

    /**
     * With no order id, the row is not clickable and the arrow turns INVISIBLE, keeping its space.
     * Delivery service fee rows open the delivery detail page with order id and mail number, both
     * as query parameters and as extras. Other types open the taking detail page with only the
     * order id. The arrow is shown only when the router resolves the target. Every other case
     * clears the listener left by a reused row.
     */
    private void setupStatementOnClickListener(View itemView, AccountStatement statement) {

        final String orderId = statement.getOrderId();
        final String mailNo = statement.getMailNo();
        if (orderId == null || orderId.isEmpty()) {
            itemView.setOnClickListener(null);
            arrow.setVisibility(View.INVISIBLE);
        } else {
            if (STATEMENT_TYPE_DELIVERY_SERVICE_FEE.equals(statement.getType())) {
                if (Phoenix.navigation(getContext(), "delivery_order_detail").hasTarget()) {
                    arrow.setVisibility(View.VISIBLE);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Phoenix.navigation(getContext(), "delivery_order_detail")
                                    .appendQueryParameter("order_id", orderId)
                                    .appendQueryParameter("mail_number", mailNo)
                                    .thenExtra()
                                    .putString("order_id", orderId)
                                    .putString("mail_number", mailNo)
                                    .putBoolean("extra_turn_to_origin_page",true)
                                    .start();
                        }
                    });
                } else {
                    itemView.setOnClickListener(null);
                    arrow.setVisibility(View.INVISIBLE);
                }
            } else {
                if (Phoenix.navigation(getContext(), "taking_order_detail").hasTarget()) {
                    arrow.setVisibility(View.VISIBLE);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Phoenix.navigation(getContext(), "taking_order_detail")
                                    .appendQueryParameter("order_id", orderId)
                                    .start();
                        }
                    });
                } else {
                    itemView.setOnClickListener(null);
                    arrow.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void setupViews() {
        sendMoney = (TextView) findViewById(R.id.send_money);
        sendMoneyNum = (TextView) findViewById(R.id.send_money_num);
        sendMoneyImage = (ImageView) findViewById(R.id.send_money_img);
        rewardMoney = (TextView) findViewById(R.id.reward_money);
        rewardMoneyNum = (TextView) findViewById(R.id.reward_money_num);
        rewardMoneyImage = findViewById(R.id.reward_money_img);
        takeMoney = (TextView) findViewById(R.id.take_money);
        takeMoneyNum = (TextView) findViewById(R.id.take_money_num);
        takeMoneyImage = findViewById(R.id.take_money_img);
        time = (TextView) findViewById(R.id.time);
        moneyDesc = (TextView) findViewById(R.id.money_desc);
        mailNumber = (TextView) findViewById(R.id.mail_number);
        arrow = findViewById(R.id.arrow);
    }

    /**
     * Income is shown with a "+" added when unsigned, and moneyDesc shows the sender name.
     */
    private void showSendMoneyView(AccountStatement statement) {
        sendMoney.setVisibility(View.VISIBLE);
        sendMoney.setText(statement.getDescription());
        sendMoneyNum.setVisibility(View.VISIBLE);
        sendMoneyNum.setText(handleRewardMoney(statement.getBasicIncome()));
        sendMoneyImage.setVisibility(View.VISIBLE);
        moneyDesc.setVisibility(View.VISIBLE);
        moneyDesc.setText(statement.getSenderName());
    }

    /**
     * Uses the order reward's own description and amount, again with "+" added when unsigned.
     * moneyDesc is left as the income block set it.
     */
    private void showOrderRewardMoneyView(OrderReward orderReward) {
        rewardMoney.setVisibility(View.VISIBLE);
        rewardMoney.setText(orderReward.getDescription());
        rewardMoneyNum.setVisibility(View.VISIBLE);
        rewardMoneyNum.setText(handleRewardMoney(orderReward.getReward()));
        rewardMoneyImage.setVisibility(View.VISIBLE);
    }


    private void showRewardMoneyView(AccountStatement statement) {
        rewardMoney.setVisibility(View.VISIBLE);
        rewardMoney.setText(statement.getDescription());
        rewardMoneyNum.setVisibility(View.VISIBLE);
        rewardMoneyNum.setText(handleRewardMoney(statement.getBasicIncome()));
        rewardMoneyImage.setVisibility(View.VISIBLE);
        moneyDesc.setVisibility(View.VISIBLE);
        moneyDesc.setText(R.string.cn_gg_coin);
    }

    /**
     * moneyDesc shows the coin label when coins are positive and cash is zero, and the
     * cash-and-coin template when both are positive. It is hidden when coins are zero. Any other
     * combination, such as negative values, leaves moneyDesc as the caller set it.
     */
    private void showTakeMoneyView(AccountStatement statement) {
        takeMoney.setVisibility(View.VISIBLE);
        takeMoney.setText(statement.getDescription());
        takeMoneyNum.setVisibility(View.VISIBLE);
        takeMoneyNum.setText(handleTakeMoney(statement.getBasicIncome()));
        takeMoneyImage.setVisibility(View.VISIBLE);
        if (statement.getGgCoin() > 0 && statement.getCash() == 0) {
            moneyDesc.setVisibility(View.VISIBLE);
            moneyDesc.setText(R.string.cn_gg_coin);
        }
        if (statement.getGgCoin() > 0 && statement.getCash() > 0) {
            moneyDesc.setVisibility(View.VISIBLE);
            moneyDesc.setText(String.format(getContext().getString(R.string.cn_cash_and_gg_coin),
                    statement.getCash(), statement.getGgCoin()));
        }
        if (statement.getGgCoin() == 0) {
            moneyDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a minus to unsigned amounts, so "12.00" becomes "-12.00". Already signed values such as
     * "+3", empty strings and null are returned unchanged.
     */
    private String handleTakeMoney(String num) {
        if (!TextUtils.isEmpty(num)) {
            if (!num.startsWith("-") && !num.startsWith("+")) {
                num = "-" + num;
            }
        }
        return num;
    }

    /**
     * Adds a plus to unsigned amounts, so "5" becomes "+5". Already signed values, empty strings
     * and null pass through unchanged.
     */
    private String handleRewardMoney(String num) {
        if (!TextUtils.isEmpty(num)) {
            if (!num.startsWith("-") && !num.startsWith("+")) {
                num = "+" + num;
            }
        }
        return num;
    }

    /**
     * moneyDesc is shared by all three blocks. Hiding it here means any block that needs it must
     * show it again afterwards.
     */
    private void hideSendMoneyView() {
        sendMoney.setVisibility(View.GONE);
        sendMoneyNum.setVisibility(View.GONE);
        sendMoneyImage.setVisibility(View.GONE);
        moneyDesc.setVisibility(View.GONE);
    }

    private void hideRewardMoneyView() {
        rewardMoney.setVisibility(View.GONE);
        rewardMoneyNum.setVisibility(View.GONE);
        rewardMoneyImage.setVisibility(View.GONE);
    }

    private void hideTakeMoneyView() {
        takeMoney.setVisibility(View.GONE);
        takeMoneyNum.setVisibility(View.GONE);
        takeMoneyImage.setVisibility(View.GONE);
    }
}
