package cn.jaldavo.sxz.ui.business.sms;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.bean.req.ReqSmsQueryBean;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.sms.Fragment.CloudCallDraftsFragment;
import cn.jaldavo.sxz.ui.business.sms.Fragment.CloudCallOutBoxFragment;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Keyword search over the cloud-call record tab it was opened from (outbox or drafts): that
 * tab's list is shown here without a first load, and each search posts the tab's query with the
 * keyword to it. Leaving answers RESULT_OK, so the record screen reloads without the keyword.
 */
@Route(path = "/business/sms/CloudCallSearch")
public class CloudCallSearchActivity extends FBusinessActivity {

    private static final String[] TITLES = new String[]{"发件箱", "草稿箱"};

    @BindView(R.id.et_keyword)
    EditText etKeyword;

    private ReqSmsQueryBean mReqSmsQueryBean;
    private int eventCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_call_search;
    }

    @Override
    public void setListener() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        String curTitle = getIntent().getStringExtra("curTitle");
        mReqSmsQueryBean = getIntent().getParcelableExtra("mReqSmsQueryBean");
        if (mReqSmsQueryBean == null) {
            mReqSmsQueryBean = new ReqSmsQueryBean();
        }
        setTitleText(TextUtils.isEmpty(curTitle) ? TITLES[0] : curTitle);
        Fragment fragment;
        if (TextUtils.equals(curTitle, TITLES[1])) {
            fragment = CloudCallDraftsFragment.newInstance(false);
            eventCode = TypeConstant.CLOUD_CALL_DRAFTS_CODE;
        } else {
            fragment = CloudCallOutBoxFragment.newInstance(false);
            eventCode = TypeConstant.CLOUD_CALL_OUTBOX_CODE;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitNow();
        setResult(RESULT_OK);
    }

    @OnClick({R.id.btn_search})
    public void onViewClicked(View view) {
        String keyword = etKeyword.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            MyToastUtils.showWarnToast("请输入手机号或运单号");
            return;
        }
        mReqSmsQueryBean.setKeyword(keyword);
        mReqSmsQueryBean.setPageNum(1);
        EventBusUtil.sendEvent(new Event<>(eventCode, mReqSmsQueryBean));
    }
}
