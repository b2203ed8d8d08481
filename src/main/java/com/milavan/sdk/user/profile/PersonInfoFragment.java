package com.milavan.sdk.user.profile;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.BaseFragment;
import com.milavan.sdk.common.base.ToolbarActivity;
import com.milavan.sdk.common.util.HideSensitiveInfoUtil;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.widget.CustomDialog;
import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.ApiHandler;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.api.HighLightError;
import com.milavan.sdk.user.api.face.FaceAuthStatusRequest;
import com.milavan.sdk.user.api.face.FaceAuthStatusResponse;
import com.milavan.sdk.user.entity.AlipayAuthResult;
import com.milavan.sdk.user.entity.User;
import com.milavan.sdk.user.face.FaceAuthContract;
import com.milavan.sdk.user.face.FaceAuthHelper;
import com.milavan.sdk.user.profile.multitype.InfoItem;
import com.milavan.sdk.user.profile.multitype.InfoItemViewProvider;
import com.milavan.sdk.user.profile.statement.BindAlipayContract;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import workflow.ErrorListener;
import workflow.Work;
import workflow.action.Action;
import workflow.action.EndAction;

/**
 * Shows the signed-in user's personal details as InfoItem rows and keeps the Alipay and
 * face-verification rows in step with server and presenter callbacks. onCreate makes one Items
 * list and an adapter over it; onCreateView clears and rebuilds the rows from the cached user;
 * onViewCreated asks for face-verification status, saves it to the user store and may insert a
 * face row. onStart starts the injected presenter, and onResume re-masks the phone and refreshes
 * the Alipay row. Clicks arrive in onClick with the row as the view tag, and taps on the face row
 * go to a handler that each status method replaces. setPresenter must be called before onStart,
 * and setFaceAuthHelper before the face row is tapped.
 */
public class PersonInfoFragment extends BaseFragment implements BindAlipayContract.View, View.OnClickListener, FaceAuthContract.View {
    BindAlipayContract.Presenter presenter;
    FaceAuthContract.Helper faceAuthHelper;

    @Override
    public void setPresenter(BindAlipayContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void setFaceAuthHelper(FaceAuthHelper faceAuthHelper) {
        this.faceAuthHelper = faceAuthHelper;
    }

    private MultiTypeAdapter adapter;
    /**
     * Captured when the fragment object is constructed; the masked phone, Alipay account and
     * face-verification checks read this field.
     */
    User user = CourierSDK.instance().accountService().userInfo();
    InfoItem phoneItem;
    InfoItem alipayItem;
    InfoItem faceAuthItem;
    InfoItem identityItem;

    private Items items;

    private static final String TAG = PersonInfoFragment.class.getSimpleName();
    /**
     * Opaque red in ARGB, used as the value color for the not-verified and failed face states.
     */
    private static final int COLOR_RED = 0xFFFF001F;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new Items();
        // The adapter wraps this same Items instance, so later add and clear calls on items show
        // up after a notify.
        adapter = new MultiTypeAdapter(items);
        // Passes this fragment, which implements View.OnClickListener, to the row provider;
        // onClick then reads the tapped row from the view tag.
        adapter.register(InfoItem.class, new InfoItemViewProvider(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cn_person_info_fragment_layout, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.cn_person_info_recyclerView);
        // Cleared first because the view can be inflated again for the same fragment; otherwise
        // the rows would be added twice.
        items.clear();
        onCreateItems(items);
        recyclerView.setAdapter(adapter);
        return view;
    }

    private void onCreateItems(Items items) {
        // An empty User stands in when none is cached, so the getters below have an object to
        // call.
        if (user == null) {
            user = new User();
        }
        items.add(new InfoItem("姓名", user.getName()));
        // The phone is shown masked by hideMobile; tapping the value swaps in the full number
        // until the next onResume masks it again.
        phoneItem = new InfoItem("手机号码", HideSensitiveInfoUtil.hideMobile(user.getPhone()), false,true,getString(R.string.account_mobile_change_action));
        phoneItem.type = 1;
        items.add(phoneItem);

        // Starts empty; refreshAlipayStatus fills it on every onResume.
        alipayItem = new InfoItem("支付宝账号", "");
        items.add(alipayItem);
        items.add(new InfoItem("菜鸟账号", user.getOpenID()));
        // Kept in a field because the Alipay bound and unbound methods set or clear the identity
        // card value.
        identityItem = new InfoItem("身份证", user.getIdentityCard(), true);
        items.add(identityItem);
        items.add(new InfoItem("公司", user.getCompany()));
        items.add(new InfoItem("工号", user.getEmployeeNo()));
        items.add(new InfoItem("城市", user.getCity()));
        items.add(new InfoItem("网点", user.getWorkStation(), true));

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Asked once the view exists, because the response may insert a row into the list the
        // adapter shows.
        requestCheckingFaceAuth();
    }

    private void requestCheckingFaceAuth() {
        Work.make()
                .sub(new FaceAuthStatusRequest().startAction())
                .next(new Action<TopDataWrap<FaceAuthStatusResponse>, FaceAuthStatusResponse>() {
                    @Override
                    public FaceAuthStatusResponse call(TopDataWrap<FaceAuthStatusResponse> response) {
                        return response.data;
                    }
                })
                .ui(new EndAction<FaceAuthStatusResponse>() {
                    @Override
                    public void end(FaceAuthStatusResponse data) {
                        // Saves the status before building the row; onUpdateFaceAuthItemView then
                        // reads the user field.
                        updateFaceAuthStatus(data);
                        onUpdateFaceAuthItemView();
                    }
                })
                .onError(new ErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        ApiHandler.defaultErrorListener().onError(t);
                    }
                })
                .cancelWhen(ApiHandler.defaultCancelable(this))
                .flow();
    }

    /**
     * Adds the face row only when the user has face verification enabled, at index 3, i.e. after
     * name, phone and Alipay and before the account row; each call adds one more row.
     */
    private void onUpdateFaceAuthItemView() {
        if (user.isFaceVerificationEnabled()) {
            faceAuthItem = new InfoItem("人脸认证", "");
            faceAuthItem.setShowArrow(true);
            items.add(3, faceAuthItem);

            // -1: not verified, 0: reviewing, 1: succeeded, 2: failed
            int status = user.getFaceVerificationStatus();
            switch (status) {
                case -1:
                    onNotVerified();
                    break;
                case 1:
                    onAuthSucceeded();
                    break;
                case 2:
                    onAuthFailed();
                    break;
                case 0:
                    onAuthReviewing();
                    break;
                // Any status other than -1, 0, 1 or 2 is shown as failed, with re-authentication
                // offered on tap.
                default: {
                    onAuthFailed();
                    break;
                }
            }
        } else {
            Log.d(TAG, "isFaceVerificationEnabled == false");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter must already be set through setPresenter, or this call fails.
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-masks the phone from the user field on each resume, which also hides a number
        // revealed by an earlier tap.
        if (phoneItem != null) {
            phoneItem.value = HideSensitiveInfoUtil.hideMobile(user.getPhone());
            adapter.notifyDataSetChanged();
        }

        refreshAlipayStatus();
    }

    private void refreshAlipayStatus() {
        // A fresh read from the account service that shadows the field; it decides bound or
        // unbound, while onAlipayBound takes the values it shows from the field user.
        User user = CourierSDK.instance().accountService().userInfo();
        if (user.isAlipayBound()) {
            onAlipayBound();
        } else {
            onAlipayNoBound();
        }

        // When isCourierAPP() is true and isDebangAPP() is false, the unbind action is hidden
        // after the bound or unbound update, so the binding cannot be changed from here.
        if (CourierSDK.instance().isCourierAPP() && !CourierSDK.instance().isDebangAPP()) {
            onAlipayCannotChange();
        }
    }

    /**
     * Shows the bound account and identity card, offers the unbind action and hides the exclusive
     * bind action.
     */
    public void onAlipayBound() {
        alipayItem.setValue(user.getAlipayAccount());
        identityItem.setValue(user.getIdentityCard());
        alipayItem.actionName = getString(R.string.unbind);
        alipayItem.setTips("");
        alipayItem.showAction = true;
        alipayItem.showExclusiveAction = false;
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears both values, shows the bind-self action with its tip, then marks face verification as
     * not verified; that last step only logs if no face row exists yet.
     */
    @Override
    public void onAlipayNoBound() {
        alipayItem.setValue("");
        identityItem.setValue("");
        alipayItem.exclusiveActionName = getString(R.string.bind_self_alipay);
        alipayItem.setTips(getString(R.string.tip_bind_alipay));
        alipayItem.showExclusiveAction = true;
        alipayItem.showAction = false;
        adapter.notifyDataSetChanged();
        onNotVerified();
    }

    /**
     * Only hides the unbind action; the exclusive bind action keeps whatever state was set just
     * before.
     */
    public void onAlipayCannotChange() {

        alipayItem.showAction = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setProgressDialogVisibility(boolean show) {
        // Skipped unless isPresent(); the host activity must be a ToolbarActivity for these casts
        // to succeed.
        if (isPresent()) {
            if (show) {
                ((ToolbarActivity) getActivity()).showProgressDialog("请稍候...");
            } else {
                ((ToolbarActivity) getActivity()).dismissProgressDialog();
            }
        }
    }

    @Override
    public void onAuthSuccess(AlipayAuthResult auth) {

    }

    @Override
    public void onRequestError(@Nullable String msg) {
        // A null message shows nothing.
        if (msg != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBoundSuccess(String alipayAccount) {
        // Refreshes the Alipay row, then asks a new FaceAuthHelper, not the injected field, to
        // request authentication if it is enabled for an Alipay change.
        refreshAlipayStatus();
        FaceAuthHelper faceAuthHelper = new FaceAuthHelper(getContext(), this);
        faceAuthHelper.requestAuthWhenAlipayChangedIfEnable();
    }

    @Override
    public boolean onBoundFailed(HighLightError msg) {
        // Puts the row back to the unbound state only while isPresent() is true.
        if (isPresent()) {
            onAlipayNoBound();
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // One listener serves three kinds of view: the action button, the value text and the
        // exclusive action; the row is taken from the view tag.
        int id = view.getId();
        if (id == R.id.action) {
            InfoItem item = (InfoItem) view.getTag();
            // Changing the phone or unbinding Alipay first needs confirmation in a dialog; only
            // the positive button calls the presenter.
            if (item == phoneItem) {
                new CustomDialog.Builder(getContext())
                        .setMessage(R.string.account_change_mobile_tips)
                        .setPositiveButton(R.string.account_go_to_alipay_auth, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                presenter.changeMobile();
                            }
                        })
                        .setNegativeButton(R.string.cn_cancel, null)
                        .create()
                        .show();
            } else if (item == alipayItem) {
                new CustomDialog.Builder(getContext())
                        .setMessage(R.string.account_unbind_alipay_tips)
                        .setPositiveButton(R.string.account_go_to_alipay_auth, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                presenter.unbindAlipay();
                            }
                        })
                        .setNegativeButton(R.string.cn_cancel, null)
                        .create()
                        .show();
            }
        } else if (id == R.id.cn_person_info_fragment_item_value) {
            InfoItem item = (InfoItem) view.getTag();
            if (item == phoneItem) {
                // Reveals the full number in place of the masked one.
                item.setValue(user.getPhone());
                adapter.notifyDataSetChanged();
            }
            if (item == alipayItem) {
                item.setValue(user.getAlipayAccount());
                adapter.notifyDataSetChanged();
            }
            // After a successful verification the handler is null, so a tap on the face row does
            // nothing.
            if (item == faceAuthItem && onFaceAuthItemClickHandler != null) {
                onFaceAuthItemClickHandler.accept(item);
            }
        } else if (id == R.id.exclusive_action) {
            // The exclusive action only appears while Alipay is unbound, and it starts binding
            // through the presenter.
            presenter.bindAlipay();
        }
    }

    /**
     * Callback for taps on the face row; onNotVerified, onAuthFailed and onAuthReviewing install
     * one that calls faceAuthHelper.requestAuth(), and onAuthSucceeded clears it.
     */
    interface OnFaceAuthItemClickHandler {
        void accept(InfoItem item);
    }

    OnFaceAuthItemClickHandler onFaceAuthItemClickHandler;

    @Override
    public void onNotVerified() {
        // The face row may be absent, for example when onAlipayNoBound runs before the status
        // response or when verification is disabled; then this only logs.
        if (faceAuthItem == null) {
            Log.w(TAG, "faceAuthItem == null");
        } else {
            onFaceAuthItemClickHandler = new OnFaceAuthItemClickHandler() {
                @Override
                public void accept(InfoItem item) {
                    faceAuthHelper.requestAuth();
                }
            };
            faceAuthItem.setShowArrow(true);
            faceAuthItem.setValue(getString(R.string.cn_face_auth_not_verified));
            faceAuthItem.setValueTextColor(COLOR_RED);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAuthSucceeded() {
        // The verified state has no tap action and no arrow; this assumes the face row already
        // exists.
        onFaceAuthItemClickHandler = null;
        faceAuthItem.setShowArrow(false);
        faceAuthItem.setValue(getString(R.string.cn_face_auth_succeeded));
        faceAuthItem.setValueTextColor(getResources().getColor(R.color.text_primary));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAuthFailed() {
        onFaceAuthItemClickHandler = new OnFaceAuthItemClickHandler() {
            @Override
            public void accept(InfoItem item) {
                faceAuthHelper.requestAuth();
            }
        };
        faceAuthItem.setShowArrow(true);
        faceAuthItem.setValue(getString(R.string.cn_face_auth_failed));
        faceAuthItem.setValueTextColor(COLOR_RED);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAuthReviewing() {
        onFaceAuthItemClickHandler = new OnFaceAuthItemClickHandler() {
            @Override
            public void accept(InfoItem item) {
                faceAuthHelper.requestAuth();
            }
        };
        faceAuthItem.setShowArrow(true);
        faceAuthItem.setValue(getString(R.string.cn_face_auth_reviewing));
        faceAuthItem.setValueTextColor(ContextCompat.getColor(getContext(), R.color.text_primary));
        adapter.notifyDataSetChanged();
    }

    /**
     * Merges the response into a freshly read user and saves it through the account service, so
     * the stored user holds the latest face status.
     */
    private void updateFaceAuthStatus(FaceAuthStatusResponse authInfo) {
        User user = CourierSDK.instance().accountService().userInfo();
        user.updateFaceAuthInfo(authInfo);
        CourierSDK.instance().accountService().saveUserInfo(user);
    }

    @Override
    public Activity provideActivity() {
        return getActivity();
    }
}
