/*
 * Screen that quotes a price and delivery time for a sender and receiver region pair, and looks up
 * a three-segment code for the receiver's detailed address. Region picks from RegionChooseDialog
 * fill the shared sender and receiver request objects, relabel the chosen TextView and start a
 * freight query. Weight changes from the counter start the same query. The freight query runs only
 * once both provinces are set, and the code lookup also needs the detail address. Both network
 * calls show a loading indicator that each success and failure callback hides.
 */
package cn.jaldavo.sxz.ui.business;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.view.FreightTimeView;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.req.AddressBookReq;
import cn.jaldavo.db.table.basedata.Region;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.BusinessRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.dialog.RegionChooseDialog;
import cn.jaldavo.sxz.ui.home.entity.res.FreightLimitationRes;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 时效件,三段码Activity
 */
@Route(path = "/business/order/AgingAndThreeCode")
public class AgingAndThreeCodeActivity extends MineBusinessActivity {
    @BindView(R.id.countView)
    FreightTimeView countView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_select_sender)
    TextView tvSelectSender;
    @BindView(R.id.tv_select_receiver)
    TextView tvSelectReceiver;
    @BindView(R.id.tv_initialUnitPrice_continuedWeightPrice)
    TextView tvInitialUnitPriceContinuedWeightPrice;
    @BindView(R.id.tvDiscernCode)
    TextView tvDiscernCode;
    @BindView(R.id.tvIntegrationAddress)
    TextView tvIntegrationAddress;
    @BindView(R.id.queryThirdNumAction)
    TextView queryThirdNumAction;
    @BindView(R.id.thirdNumVisLayout)
    ConstraintLayout thirdNumVisLayout;
    @BindView(R.id.etDetailAddress)
    EditText etDetailAddress;
    @BindView(R.id.tv_lable2)
    TextView tvLable2;

    /**
     * Last non-empty selection for each side. It is passed to the dialog when it reopens and is
     * updated in place when a new choice arrives.
     */
    private List<Region> mSendRegionList = new ArrayList<>();
    private List<Region> mReciverRegionList = new ArrayList<>();
    /**
     * Created in init and assigned nowhere else, so the provinces checked by getFreightLimitation
     * start empty rather than null.
     */
    private AddressBookReq sender;
    private AddressBookReq receiver;
    /**
     * Sent as ykg; it stays 1 until the counter reports a change.
     */
    private int weight = 1;
    private ClipboardManager cm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aging_and_three_code;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        cm = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        sender = new AddressBookReq();
        receiver = new AddressBookReq();
        countView.setMinusImgRes(R.mipmap.icon_reduce_gray3x);
        countView.setPlusImgRes(R.mipmap.icon_add3x);
        // Initial placeholders shown before any query has run: a price of 0.0 followed by the
        // currency sign, and a day count of 0.
        showPrice(0.0);
        showAgeing(0);
        initCountView();
    }

    private void initCountView() {
        // Every counter change stores the new weight and re-queries. The query silently does
        // nothing until both provinces are chosen.
        countView.setOnChangeListener(num -> {
            this.weight = num;
            getFreightLimitation();
        });
    }

    /**
     * Treats ageing as hours and shows whole days by integer division, so 72 gives 3 and 47 gives
     * 1; null shows 0.
     */
    private void showAgeing(Integer ageing) {
        SpannableStringBuilder spanner = new SpannableStringBuilder();
        spanner.append("预计");
        int start = spanner.length();
        spanner.append(String.valueOf(ageing == null ? 0 : ageing / 24));
        int over = spanner.length();
        spanner.append("天可到达");
        // Only the digits between start and over are coloured, e.g. in 预计3天可到达 just the 3.
        spanner.setSpan(new ForegroundColorSpan(Color.parseColor("#FE7621")), start, over, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        tvDay.setText(spanner);

    }

    private void showPrice(double price) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(String.valueOf(price));
        int end = span.length();
        span.append("元");
        // The true flag makes 32 a dip size. It covers only the number, so 12.5 renders large
        // while 元 keeps the normal size.
        span.setSpan(new AbsoluteSizeSpan(32, true), 0, end, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        tvPrice.setText(span);
    }

    @OnClick({R.id.tv_select_sender, R.id.tv_select_receiver, R.id.queryThirdNumAction, R.id.refreshThirdNumAction})
    public void bindView(View view) {
        switch (view.getId()) {
            // Query and refresh share one path, so refresh re-sends the current regions and detail
            // address.
            case R.id.queryThirdNumAction:
                //查询三段码
                queryThridNum();
                break;
            case R.id.refreshThirdNumAction:
                //刷新三段码
                queryThridNum();
                break;
            case R.id.tv_select_receiver: // 收件
                showSelectRegion(this.receiver, mReciverRegionList, tvSelectReceiver);
                break;
            case R.id.tv_select_sender://寄件
                showSelectRegion(this.sender, mSendRegionList, tvSelectSender);
                break;
        }
    }

    private void showSelectRegion(AddressBookReq addressBookReq, List<Region> mRegionsList, TextView address) {
        RegionChooseDialog regionChooseDialog = new RegionChooseDialog(getContext(), mRegionsList,
                new RegionChooseDialog.OnChooseRegionListener() {
                    @Override
                    public void onResult(List<Region> regions) {
                        // A null or empty result keeps the previous choice. clear and addAll
                        // change the same list object, so the field and the dialog's next input
                        // stay one list.
                        if (regions != null && !regions.isEmpty()) {
                            mRegionsList.clear();
                            mRegionsList.addAll(regions);
                            setRegions(regions, addressBookReq, address);
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        regionChooseDialog.show();
    }


    private void setRegions(List<Region> regions, AddressBookReq addressBookReq, TextView address) {
        // One to three regions map to province, city and district, and unused levels are blanked.
        // Any other size leaves the fields as they were but still relabels and re-queries.
        if (regions.size() == 1) {
            addressBookReq.setProv(regions.get(0).getName());
            addressBookReq.setCity("");
            addressBookReq.setArea("");
        } else if (regions.size() == 2) {
            addressBookReq.setProv(regions.get(0).getName());
            addressBookReq.setCity(regions.get(1).getName());
            addressBookReq.setArea("");
        } else if (regions.size() == 3) {
            addressBookReq.setProv(regions.get(0).getName());
            addressBookReq.setCity(regions.get(1).getName());
            addressBookReq.setArea(regions.get(2).getName());
        }
        // The label is built before checkReplenishRegions, so picking only a province P shows just
        // P while the request carries P at all three levels.
        String regionBuilder = stringRegionBuilder(addressBookReq);
        address.setText(regionBuilder);
        checkReplenishRegions(addressBookReq);
        getFreightLimitation();
    }

    /**
     * Fills gaps downward for the request: an empty city copies the province, then an empty
     * district copies the city, which may by then be the province. For example, only province P
     * gives P, P, P. Running the city step first is what lets a one-level pick reach the district.
     */
    private void checkReplenishRegions(AddressBookReq addressBookReq) {
        String city = addressBookReq.getCity();
        if (TextUtils.isEmpty(city)) {
            addressBookReq.setCity(addressBookReq.getProv());
        }
        String area = addressBookReq.getArea();
        if (TextUtils.isEmpty(area)) {
            addressBookReq.setArea(addressBookReq.getCity());
        }
    }

    public void showFreightLimitation(FreightLimitationRes data) {
        if (data != null) {
            // A null price or null per-kilogram price falls back to 0; showAgeing handles a null
            // ageing itself.
            showPrice(data.getPrice() != null ? data.getPrice() : 0);
            showAgeing(data.getAgeing());
            double initialUnitPrice = data.getInitialUnitPrice() != null ? data.getInitialUnitPrice() : 0;
            double continuedWeightPrice = data.getContinuedWeightPrice() != null ? data.getContinuedWeightPrice() : 0;
            tvInitialUnitPriceContinuedWeightPrice.setText("首重" +
                    initialUnitPrice + "元/公斤，" + "续重" + continuedWeightPrice + "元/公斤");
        } else {
            // The freight callback below filters out null data before calling, so it never reaches
            // this branch.
            MyToastUtils.showInfoToast("暂无记录");
        }
    }

    /**
     * Joins the non-empty levels with single spaces, e.g. P, C and an empty district give "P C"; a
     * null address gives an empty string.
     */
    public String stringRegionBuilder(AddressBookReq addressBook) {
        if (addressBook == null)
            return "";
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(addressBook.getProv()))
            stringBuilder.append(addressBook.getProv());
        if (!TextUtils.isEmpty(addressBook.getCity()))
            stringBuilder.append(" ").append(addressBook.getCity());
        if (!TextUtils.isEmpty(addressBook.getArea()))
            stringBuilder.append(" ").append(addressBook.getArea());

        return stringBuilder.toString();
    }

    /**
     * 查询预计价格和时效
     */
    private void getFreightLimitation() {
        // Without both provinces the method returns without a request or any feedback.
        if (!TextUtils.isEmpty(sender.getProv()) && !TextUtils.isEmpty(receiver.getProv())) {
            showLoadingProgress("");
            Map<String, Object> map = new HashMap<>();
            map.put("originProvince", sender.getProv());
            map.put("originCity", sender.getCity());
            map.put("originDistrict", sender.getArea());
            map.put("destinationProvince", receiver.getProv());
            map.put("destinationCity", receiver.getCity());
            map.put("destinationDistrict", receiver.getArea());
            map.put("ykg", weight);
            BusinessRemoteRequest.getFreightLimitation(map, getRequestId(), new BaseResultCallBack<HttpResult<FreightLimitationRes>>() {

                @Override
                public void onSuccess(HttpResult<FreightLimitationRes> result) {
                    hideLoadingProgress();
                    // A success with null data hides the spinner but leaves the previous price and
                    // time on screen.
                    if (result.data != null) {
                        showFreightLimitation(result.data);
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // A failure only hides the spinner; the earlier quote stays displayed and no
                    // message appears.
                    hideLoadingProgress();
                }
            });

        }
    }

    private void queryThridNum() {
        // The query button is swapped for the result area before validation, so a failed check
        // still shows its prompt in that area.
        queryThirdNumAction.setVisibility(View.GONE);
        thirdNumVisLayout.setVisibility(View.VISIBLE);
        // All three inputs are required. Otherwise the label and integration address are hidden
        // and the prompt replaces the code text.
        if (TextUtils.isEmpty(etDetailAddress.getText()) || TextUtils.isEmpty(sender.getProv()) || TextUtils.isEmpty(receiver.getProv())) {
            tvLable2.setVisibility(View.GONE);
            tvIntegrationAddress.setVisibility(View.GONE);
            tvDiscernCode.setText("请输入收发件及详细地址后查询");
        } else {
            if (sender == null || receiver == null)
                return;
            showLoadingProgress("");
            Map<String, Object> map = new HashMap<>();
            map.put("sendProvince", sender.getProv());
            map.put("sendCity", sender.getCity());
            map.put("sendArea", sender.getArea());
            map.put("receiveProvince", receiver.getProv());
            map.put("receiveCity", receiver.getCity());
            map.put("receiveArea", receiver.getArea());
            map.put("receiveAddress", etDetailAddress.getText().toString());
            BusinessRemoteRequest.queryThirdCode(map, getRequestId(), new BaseResultCallBack<HttpResult<Map<String, String>>>() {

                @Override
                public void onSuccess(HttpResult<Map<String, String>> result) {
                    hideLoadingProgress();
                    // The label and address become visible on every success, even when data is
                    // null and the texts keep their old values.
                    tvLable2.setVisibility(View.VISIBLE);
                    tvIntegrationAddress.setVisibility(View.VISIBLE);
                    if (result.data != null) {
                        // A missing key shows an empty string rather than null.
                        tvDiscernCode.setText(result.data.containsKey("bigWord") ? result.data.get("bigWord") : "");
                        tvIntegrationAddress.setText(result.data.containsKey("packgePlace") ? result.data.get("packgePlace") : "");
                        // Set again on each success, replacing the previous listener. Returning
                        // false leaves the long press unconsumed.
                        tvDiscernCode.setOnLongClickListener((View v) -> {
                            // Copies only a non-empty code, and only if init obtained the
                            // clipboard service.
                            if (!TextUtils.isEmpty(tvDiscernCode.getText()) && cm != null) {
                                cm.setText(tvDiscernCode.getText());
                                MyToastUtils.showSuccessToast("已复制三段码");
                            }
                            return false;
                        });
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // On failure the result area stays as it was set before the request.
                    hideLoadingProgress();
                }
            });

        }
    }
}
