package com.milavan.sdk.user.profile;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.annotation.JSONField;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.BaseFragment;
import com.milavan.sdk.common.constants.CNApis;
import com.milavan.sdk.interval.RemoteConfigs;
import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.ApiHandler;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.api.ApiPostParam;
import com.milavan.sdk.user.entity.User;
import com.milavan.sdk.user.profile.multitype.LabelItem;
import com.milavan.sdk.user.profile.multitype.LabelItemViewProvider;
import com.milavan.sdk.user.profile.multitype.MoneyLabelItem;
import com.milavan.sdk.user.profile.multitype.MoneyLabelItemViewProvider;
import com.milavan.sdk.user.profile.multitype.PersonCenterHeader;
import com.milavan.sdk.user.profile.multitype.PersonCenterHeaderViewProvider;
import com.milavan.wireless.locus.SimpleLocation;
import com.litesuits.http.annotation.HttpMethod;
import com.litesuits.http.annotation.HttpUri;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.request.param.HttpParam;
import com.litesuits.http.request.param.HttpReplace;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import workflow.Work;
import workflow.action.Action;
import workflow.action.EndAction;

/**
 * Shows the signed-in user's profile summary as a RecyclerView list: a header, a wallet balance
 * row, a recent-activities row, a guide row and a settings row. onCreateView builds the rows from
 * the cached user and keeps the header, balance and settings rows in fields. Each onStart posts
 * PersonCenterRequest, unwraps the TopDataWrap, and on the ui step copies the response into those
 * three rows before refreshing the adapter. The ui step relies on onCreateView having filled the
 * fields, which the fragment lifecycle runs before onStart. The request is cancelled through
 * ApiHandler.defaultCancelable(this), and errors go to the default listener.
 */
public class PersonCenterFragment extends BaseFragment {
    private final String TAG = PersonInfoFragment.class.getSimpleName();
    private MultiTypeAdapter adapter;

    PersonCenterHeader headerItem;
    MoneyLabelItem moneyValueItem;
    LabelItem settingsItem;

    public static PersonCenterFragment newInstance() {
        return new PersonCenterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment instance in onCreate, so the same adapter is bound again each
        // time the view is inflated.
        adapter = new MultiTypeAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cn_fragment_person_center, container, false);

        // The layout must contain a RecyclerView with the platform id android.R.id.list, or this
        // cast and the setAdapter call fail.
        RecyclerView listView = (RecyclerView) view.findViewById(android.R.id.list);
        listView.setAdapter(adapter);

        // Runs after setAdapter; onCreateItems registers the row providers, replaces the adapter's
        // items and notifies, so the list shows the initial rows at once.
        onCreateItems(adapter);

        return view;
    }

    private void onCreateItems(MultiTypeAdapter adapter) {
        adapter.register(PersonCenterHeader.class, new PersonCenterHeaderViewProvider());
        adapter.register(LabelItem.class, new LabelItemViewProvider());
        adapter.register(MoneyLabelItem.class, new MoneyLabelItemViewProvider());

        // The name, avatar and cp code below all come from this cached user; the server fields
        // arrive later in onStart.
        User user = CourierSDK.instance().accountService().userInfo();

        headerItem = new PersonCenterHeader();
        // Balance starts as the placeholder, so before any response the row reads "--.--元".
        moneyValueItem = new MoneyLabelItem("钱包余额", RMB("--.--"), "#333333", "my_wallet");
        headerItem.name = user.getName();
        headerItem.avatarUrl = user.getAvatarUrl();

        Items items = new Items();

        items.add(headerItem);
        items.add(moneyValueItem);

        // The recent-activities row is supplied by remote config for the user's cp code, not built
        // here.
        items.add(RemoteConfigs.getRecentActivitiesItem(user.getCpCode()));

        items.add(new LabelItem("使用指南与帮助", "", "#999999", "taking_profile_guide", false));

        // Kept in a field so that the onStart callback can fill its value with setting_msg.
        settingsItem = new LabelItem("设置", "", "#999999", "taking_profile_settings", false);
        items.add(settingsItem);

        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every onStart, so returning to this screen fetches the profile again and
        // overwrites the row fields.
        Work.make()
                .sub(new PersonCenterRequest().startAction())
                .next(new Action<TopDataWrap<PersonCenterResponse>, PersonCenterResponse>() {
                    @Override
                    public PersonCenterResponse call(TopDataWrap<PersonCenterResponse> wrapper) {
                        return wrapper.data;
                    }
                })
                .ui(new EndAction<PersonCenterResponse>() {
                    @Override
                    public void end(PersonCenterResponse data) {
                        // The header takes punish_score_desc, the text form, rather than the
                        // integer punish_score; servicePoints is filled from service_score.
                        headerItem.punishScore = data.punishScoreDesc;
                        headerItem.userStatusDesc = data.userStatusDesc;
                        headerItem.userStatusCode = data.userStatusCode;
                        headerItem.starRating = data.starRating;
                        headerItem.servicePoints = data.serviceScore;
                        headerItem.freezeEndDate = data.freezeEndDate;

                        // Shows the "--.--" placeholder if the response has no wallet_balance.
                        moneyValueItem.value = RMB(data.walletBalance != null ? data.walletBalance : "--.--");

                        // Shows setting_msg from the response as the value of the settings row.
                        settingsItem.value = data.settingMsg;

                        // Header, balance and settings are changed in place, so one full notify
                        // redraws all three.
                        adapter.notifyDataSetChanged();
                    }
                })
                .cancelWhen(ApiHandler.defaultCancelable(this))
                .onError(ApiHandler.defaultErrorListener())
                .flow();
    }

    /**
     * Resolves a color resource against the fragment's context, so it needs the fragment to be
     * attached.
     */
    public final int color(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * Appends the 元 suffix to the given text, e.g. "12.50" becomes "12.50元".
     */
    public final String RMB(String number) {
        return number + "元";
    }

    static class PersonCenterResponse {
        @JSONField(name = "punish_score") public int punishScore;
        @JSONField(name = "punish_score_desc") public String punishScoreDesc;
        @JSONField(name = "wallet_balance") public String walletBalance;
        @JSONField(name = "user_status_desc") public String userStatusDesc;
        @JSONField(name = "user_status_code") public int userStatusCode;
        @JSONField(name = "setting_msg") public String settingMsg;
        @JSONField(name = "star_rating") public String starRating;
        @JSONField(name = "service_score") public int serviceScore;
        @JSONField(name = "freeze_end_date") public String freezeEndDate;
    }

    @HttpMethod(HttpMethods.Post)
    @HttpUri("{url}")
    private static class PersonCenterRequest extends ApiPostParam<PersonCenterResponse> {
        @Override
        public String methodName() {
            return "milavan.yima.user.servicescoreprofile";
        }

        @HttpReplace(value = "url")
        String apiUrl = CNApis.getHttpsUrl();

        /**
         * Read once, when the request object is constructed in onStart, from the user cached at
         * that moment.
         */
        @HttpParam(value = "cp_code")
        public String cp_code = CourierSDK.instance().accountService().userInfo().getCpCode();

        @HttpParam(value = "location")
        public String location;

        /**
         * Sends location as "longitude,latitude", e.g. longitude 120.1 and latitude 30.2 give
         * "120.1,30.2"; with no known location it sends "0.0,0.0".
         */
        public PersonCenterRequest() {
            SimpleLocation latestLocation = CourierSDK.instance().getLatestLocation();
            if (latestLocation != null) {
                location = CourierSDK.instance().getLatestLocation().getLongitude() + "," + CourierSDK.instance().getLatestLocation().getLatitude();
            } else {
                location = "0.0,0.0";
            }
        }
    }
}
