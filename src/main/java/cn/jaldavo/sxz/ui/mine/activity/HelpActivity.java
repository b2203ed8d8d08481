/*
 * Presents a two-column grid of common-issue topics built from CommonEnum.ComIssueEnum; each topic
 * opens a help-detail route with the chosen HelpLabelName attached. A feedback button routes to
 * the feedback screen. A toolbar action opens an online customer-service session, but only when
 * that service reports itself available. A tip text highlights a group number, and a long press
 * copies that number to the clipboard. Grid taps and the feedback button log an analytics event
 * and navigate only when ViewClickUtils says the tap is not a rapid repeat.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.utils.enums.CommonEnum;
import cn.jaldavo.sxz.ui.mine.entity.HelpLabelName;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/sys/Help")
public class HelpActivity extends MineBusinessActivity {

    @BindView(R.id.dateView)
    RecyclerView dateView;

    @BindView(R.id.tv_feedback_tip)
    TextView tvFeedbackTip;

    BaseQuickAdapter<HelpLabelName, BaseViewHolder> mAdapter;

    /**
     * Filled once in init, in enum declaration order; grid positions index this list directly.
     */
    List<HelpLabelName> mData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @OnClick({R.id.feedBackAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //意见反馈
            case R.id.feedBackAction:
                // Rapid repeated taps are ignored, so the feedback screen is not opened twice.
                if (!ViewClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(HelpActivity.this, "c1_pe_027");
                    ARouter.getInstance().build("/user/sys/NewFeedBack").navigation();
                }
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mData = new ArrayList<>();

        for (CommonEnum.ComIssueEnum typeEnum : CommonEnum.ComIssueEnum.values()) {
            // Adds one item per enum constant, copying its name, code and description; the order
            // of values() sets the grid order.
            mData.add(new HelpLabelName(typeEnum.getName(),typeEnum.getCode(),typeEnum.getDescrip()));
        }

        dateView.setLayoutManager(new GridLayoutManager(this,2));
        dateView.setAdapter(mAdapter = new BaseQuickAdapter<HelpLabelName, BaseViewHolder>(R.layout.item_help_listview_layout, mData) {
            @Override
            protected void convert(BaseViewHolder helper, HelpLabelName item) {
                helper.setText(R.id.tv_issue, item.getName());
                helper.setText(R.id.tv_description,item.getDescrip());
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ViewClickUtils.isFastClick()){
                MobclickAgent.onEvent(HelpActivity.this, "c1_pe_026");
                // The item is passed as a parcelable extra under the key "LabelName", which the
                // target screen has to read with the same key.
                ARouter.getInstance().build("/sto/setting/biz_help").
                        withParcelable("LabelName",mData.get(position)).
                        navigation();
            }
        });

        setRightText("在线客服", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the service is unavailable, the tap does nothing.
                if (Unicorn.isServiceAvailable()) {
                    ConsultSource source = new ConsultSource("http://www.courier.example/",
                            "在线客服", "申行者App");
                    source.faqGroupId = 1206000;
                    // Launches the service screen from the context Utils returns, with the source
                    // carrying the title and FAQ group id.
                    Unicorn.openServiceActivity(Utils.getTopActivityOrApp(), "在线客服", source);
                }
            }
        });

        String feedbackTip = String.format("如果以上的帮助还未能解决您的问题，欢迎向我们反馈意见，" +
                "我们会尽快处理，或加入技术支持群：%s（钉钉群），钉钉群号长按支持复制", "21952353");
        // The number is highlighted in blue by matching it against the formatted text. The literal
        // here must equal the one passed to format, or nothing is highlighted.
        SpannableString spanName = CommonUtils.matcherSearchText(Color.parseColor("#0077FF"), feedbackTip, "21952353");
        tvFeedbackTip.setText(spanName);
        tvFeedbackTip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
                // The same literal goes to the clipboard. Returning false leaves the long press
                // unconsumed.
                clipboardManager.setText("21952353");
                MyToastUtils.showSuccessToast("已复制");
                return false;
            }
        });
    }
}
