/*
 * Edits a SmartOrderConfig loaded in init. Five switches mirror five boolean fields. Two
 * checkboxes work as an exclusive pair that sets printType to ONE or THREE. The listeners write
 * each change straight into the in-memory config. In this class, the config is saved only in
 * onBackPressed, so leaving the screen any other way drops the edits.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.view.switchbutton.SwitchButton;
import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.entity.SmartOrderConfig;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/home/SmartOrderSetting")
public class SmartOrderSetting extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.print_notice_receiver)
    SwitchButton printNoticeReceiver;
    @BindView(R.id.print_notice_sender)
    SwitchButton printNoticeSender;
    @BindView(R.id.print_with_logo)
    SwitchButton printWithLogo;
    @BindView(R.id.sync_receive_express)
    SwitchButton syncReceiveExpress;
    @BindView(R.id.print_safe_code)
    SwitchButton printSafeCode;
    @BindView(R.id.cb_three)
    AppCompatCheckBox cbThree;
    @BindView(R.id.cb_one)
    AppCompatCheckBox cbOne;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;

    /**
     * These are the stored printType values. init checks the box whose constant equals
     * config.printType, so any other stored value leaves both boxes unchecked.
     */
    public static final int ONE = 1;
    public static final int THREE = 0;
    private SmartOrderConfig config;


    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_order_setting;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        config = SmartOrderConfig.getSmartOrderConfig();
        printNoticeReceiver.setChecked(config.printNoticeReceiver);
        printNoticeSender.setChecked(config.printNoticeSender);
        printWithLogo.setChecked(config.printWithLogo);
        syncReceiveExpress.setChecked(config.syncReceiveExpress);
        printSafeCode.setChecked(config.printSafeCode);
        cbThree.setChecked(config.printType == THREE);
        cbOne.setChecked(config.printType == ONE);
    }

    @Override
    public void onBackPressed() {
        // The config is saved before super.onBackPressed closes the activity, so every change made
        // through the listeners is written.
        SmartOrderConfig.saveSmartOrderConfig(config);
        super.onBackPressed();
    }

    @Override
    public void setListener() {
        // Each switch copies its new state into the matching config field; nothing is saved until
        // back is pressed.
        printNoticeReceiver.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                config.printNoticeReceiver = isChecked;
            }
        });

        printNoticeSender.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                config.printNoticeSender = isChecked;
            }
        });

        printWithLogo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                config.printWithLogo = isChecked;
            }
        });

        syncReceiveExpress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                config.syncReceiveExpress = isChecked;
            }
        });

        printSafeCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                config.printSafeCode = isChecked;
            }
        });

        // A click listener is used instead of a change listener. A checkbox toggles itself before
        // onClick runs, so tapping an already checked cbThree would uncheck it. Setting both boxes
        // explicitly puts it back to checked with cbOne cleared and printType 0, which keeps
        // exactly one box checked.
        cbThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbThree.setChecked(true);
                cbOne.setChecked(false);
                config.printType = THREE;
            }
        });

        // Mirror of the cbThree handler: cbOne stays checked even if tapped twice, and printType
        // becomes 1.
        cbOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbThree.setChecked(false);
                cbOne.setChecked(true);
                config.printType = ONE;
            }
        });
    }
}
