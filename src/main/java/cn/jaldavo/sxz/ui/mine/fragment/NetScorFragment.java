/*
 * Shows the logged-in user's service rating: avatar, average score as text and stars, overall and
 * site rankings, and a three-column grid of per-tag scores. init loads the user, sets the avatar,
 * wires the grid adapter to the shared mData list, then requests the evaluation for the user's
 * code. The callback fills the header views and refreshes the grid in place.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.image.ImageLoadUtil;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.CircleImageView;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.engine.UserDbEngine;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.UserRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.EvaludateRespInfo;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.milavan.sdk.common.widget.TintRatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NetScorFragment extends MineBusinessFragment {
    @BindView(R.id.tv_score)
    TextView tvScore;

    @BindView(R.id.iv_personImg)
    CircleImageView ivPersonImg;

    @BindView(R.id.tv_netRanking)
    TextView tvNetRanking;

    @BindView(R.id.tv_curPointRanking)
    TextView tvCurPointRanking;

    @BindView(R.id.dataView)
    RecyclerView dataView;

    @BindView(R.id.rating_bar)
    TintRatingBar ratingBar;

    /**
     * Backing list owned by mAdapter; it is cleared and refilled rather than replaced, so the
     * adapter keeps seeing the same list.
     */
    List<EvaludateRespInfo.ServiceTagBean> mData;
    BaseQuickAdapter<EvaludateRespInfo.ServiceTagBean, BaseViewHolder> mAdapter;

    User user;

    public static NetScorFragment newInstance() {
        return new NetScorFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_net_scor;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Loaded first because both the avatar and the evaluation request read from it.
        user = DbEngineUtils.getCommonDbEngine(UserDbEngine.class).getLoginUser();
        mData = new ArrayList<>();

        //设置图标
        if (TextUtils.isEmpty(user.getAvatar())) {
            // With no avatar key, the bundled logo is shown.
            ivPersonImg.setImageResource(R.drawable.user_sto_logo);
        } else {
            // The view tag remembers which avatar key is already loaded, so the same image is not
            // fetched again. StoSpUtils turns the key into a full URL, and the logo serves as both
            // the placeholder and the error image.
            if (!user.getAvatar().equals(ivPersonImg.getTag(R.id.id_item_img))) {
                ImageLoadUtil.loadImage(getActivity(), StoSpUtils.getStoImageUrl(user.getAvatar()), R.drawable.user_sto_logo, R.drawable.user_sto_logo, ivPersonImg);
                ivPersonImg.setTag(R.id.id_item_img, user.getAvatar());
            }
        }
        //刷新数据
        dataView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Each grid cell shows one tag's score and type name.
        mAdapter = new BaseQuickAdapter<EvaludateRespInfo.ServiceTagBean, BaseViewHolder>(R.layout.item_net_scor_layout, mData) {
            @Override
            protected void convert(BaseViewHolder helper, EvaludateRespInfo.ServiceTagBean item) {
                helper.setText(R.id.tv_score, item.getScore());
                helper.setText(R.id.tv_tagName, item.getTypeName());
            }
        };

        dataView.setAdapter(mAdapter);
         // Requested only after the adapter is attached, because the callback notifies mAdapter.
         getEvaluateByEmpCode();
    }

    private void getEvaluateByEmpCode() {
        showLoading("");
        UserRemoteRequest.getEvaluateByEmpCode(user.getCode(), new BaseResultCallBack<HttpResult<EvaludateRespInfo>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(HttpResult<EvaludateRespInfo> result) {
                // The average score feeds both the text and the rating bar; the ranks are turned
                // into text by joining them to an empty string.
                if (HttpResultHandler.handler(getContext(), result)) {
                    if (result.data != null) {
                        //设置数据
                        tvScore.setText("" + result.data.getAvgScore());
                        ratingBar.setRating(result.data.getAvgScore());
                        tvNetRanking.setText("" + result.data.getRank());
                        tvCurPointRanking.setText("" + result.data.getSiteRank());
                        mData.clear();
                        // A null tag list leaves the grid empty, since mData was already cleared.
                        if (result.data.getServiceTag() != null) {
                            mData.addAll(result.data.getServiceTag());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // Loading is hidden whether or not the result passed the handler.
                hideLoading();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
                MyToastUtils.showErrorToast(msg);
            }
        });
    }
}
