/*
 * Binds the header of a personal center list from a PersonCenterHeader: avatar, name, star rating,
 * service points, and a status block whose colors and score visibility depend on the user's status
 * code. The top label is filled from the SDK's current user rather than from the header. The same
 * header can therefore show different label text as the account state changes. Clicks on the
 * service points area, the status block and the top label each start a Phoenix navigation route.
 * The status click also sends a statistics hit and passes the freeze end date and status code to
 * its route.
 */
package com.milavan.sdk.user.profile.multitype;

import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.base.ImageCacheManager;
import com.milavan.sdk.common.helper.CNStatisticHelper;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.widget.CircleImageView;
import com.milavan.sdk.common.widget.TintRatingBar;
import com.milavan.sdk.user.R;
import com.milavan.sdk.user.entity.User;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 功能描述：个人中心头部
 */
public class PersonCenterHeaderViewProvider extends ItemViewProvider<PersonCenterHeader, PersonCenterHeaderViewProvider.ViewHolder> {
    private static final String TAG = PersonCenterHeaderViewProvider.class.getSimpleName();

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.cn_person_center_fragment_header, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PersonCenterHeader header) {
        holder.setHeaderData(header);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatar;
        private TextView nickname;
        private TintRatingBar ratingBar;
        private TextView topLabel;

        private TextView servicePoints; // 服务分
        private TextView punishScore; // 扣分
        private TextView punishStatus; // 状态

        private View punishContainer;
        private View avatarBanner;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            nickname = itemView.findViewById(R.id.nickname);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            topLabel = itemView.findViewById(R.id.top_label);

            servicePoints = itemView.findViewById(R.id.service_points);
            punishScore = itemView.findViewById(R.id.punish_score);
            punishStatus = itemView.findViewById(R.id.punish_status);
            punishContainer = itemView.findViewById(R.id.punish_container);
            avatarBanner = itemView.findViewById(R.id.avatar_banner);

            // The service points route is fixed, so its listener is set once per holder here. The
            // status listener captures a header and is set on every bind instead.
            itemView.findViewById(R.id.service_points_layout)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Phoenix.navigation(v.getContext(), "service_score_detail").start();
                        }
                    });
        }

        void setHeaderData(final PersonCenterHeader header) {
            // Logs the header's toString on every bind.
            Log.i(TAG, "[PersonCenterHeader] " + header);
            // 设置用户头像
            if (!TextUtils.isEmpty(header.avatarUrl)) {
                avatar.setImageUrl(header.avatarUrl, ImageCacheManager.getInstance().getImageLoader());
            }
            // 设置用户名
            if (!TextUtils.isEmpty(header.name)) {
                nickname.setText(header.name);
            }
            // 设置好评率星级
            if (header.starRating != null) {
                try {
                    // starRating is text. "4.5" puts the bar at 4.5, while text such as "abc"
                    // throws NumberFormatException. The exception is caught and printed, and the
                    // bar keeps its earlier rating.
                    Float goodRate = Float.valueOf(header.starRating);
                    ratingBar.setRating(goodRate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Recreated on each bind so it captures this header's freeze end date and status code.
            // Both are sent as query parameters and as intent extras under the same keys.
            punishContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CNStatisticHelper.customHit("Page_CNDTakingSDK_Me", "punish");
                    Phoenix.navigation(view.getContext(), "punish_detail")
                            .appendQueryParameter("intent.action.freeze.date", header.freezeEndDate)
                            .appendQueryParameter("intent.action.freeze.status", String.valueOf(header.userStatusCode))
                            .thenExtra()
                            .putString("intent.action.freeze.date", header.freezeEndDate)
                            .putInt("intent.action.freeze.status", header.userStatusCode)
                            .start();
                }
            });

            // 根据用户状态设置对应的顶部色
            if (header.userStatusCode == 0) {
                // Code 0 hides the score and uses the primary text color with the normal banner.
                // Codes 1 and 2 show the score and banner in the warning color, and code 3 does
                // the same in the disabled color. Any other code touches none of these views, so
                // they keep what the previous bind set.
                punishStatus.setText(header.userStatusDesc);
                punishStatus.setTextColor(color(R.color.text_primary));
                punishScore.setVisibility(View.GONE);
                avatarBanner.setBackgroundColor(color(R.color.cn_person_center_status_normal));
            } else if (header.userStatusCode == 1) {
                punishStatus.setText(header.userStatusDesc);
                punishStatus.setTextColor(color(R.color.cn_person_center_status_warning));
                punishScore.setTextColor(color(R.color.cn_person_center_status_warning));
                punishScore.setVisibility(View.VISIBLE);
                // punishScoreOf shows "--" when the header has no score.
                punishScore.setText(punishScoreOf(header));
                avatarBanner.setBackgroundColor(color(R.color.cn_person_center_status_warning));
            } else if (header.userStatusCode == 2) {
                punishStatus.setText(header.userStatusDesc);
                punishStatus.setTextColor(color(R.color.cn_person_center_status_warning));
                punishScore.setTextColor(color(R.color.cn_person_center_status_warning));
                punishScore.setVisibility(View.VISIBLE);
                punishScore.setText(punishScoreOf(header));
                avatarBanner.setBackgroundColor(color(R.color.cn_person_center_status_warning));
            } else if (header.userStatusCode == 3) {
                punishStatus.setText(header.userStatusDesc);
                punishStatus.setTextColor(color(R.color.cn_person_center_status_disabled));
                punishScore.setTextColor(color(R.color.cn_person_center_status_disabled));
                punishScore.setVisibility(View.VISIBLE);
                punishScore.setText(punishScoreOf(header));
                avatarBanner.setBackgroundColor(color(R.color.cn_person_center_status_disabled));
            }

            // servicePoints is an object that can be null: 95 shows "95" and null shows "--".
            if (header.servicePoints != null) {
                servicePoints.setText(String.valueOf(header.servicePoints));
            } else {
                servicePoints.setText("--");
            }

            // Runs last on every bind and reads the account service's user, not the header.
            setupTopLabel();
        }

        private void setupTopLabel() {
            User user = CourierSDK.instance().accountService().userInfo();
            // Face verification statuses -1, 0 and 2 each set their own text, and any other
            // status, such as 1, leaves topLabel's text as it was. When there is no user or the
            // feature is off, the label shows R.string.cn_start_person_info.
            if (user != null && user.isFaceVerificationEnabled()) {
                if (user.getFaceVerificationStatus() == -1) {
                    // 尚未实人认证
                    topLabel.setText("未实人认证");
                } else if (user.getFaceVerificationStatus() == 0) {
                    // 等待认证状态
                    topLabel.setText("实人认证中");
                } else if (user.getFaceVerificationStatus() == 2) {
                    // 认证失败
                    topLabel.setText("实人认证失败");
                }
            } else {
                topLabel.setText(R.string.cn_start_person_info);
            }
            // Set on each call; the route is fixed, so replacing the listener changes nothing but
            // the object.
            topLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Phoenix.navigation(v.getContext(), "personal_info").start();
                }
            });
        }

        /**
         * Returns the score text as it is, including an empty string, or "--" when it is null.
         */
        private String punishScoreOf(PersonCenterHeader header) {
            return header.punishScore != null ? header.punishScore : "--";
        }

        /**
         * Resolves a color resource against the row's own context through ContextCompat.
         */
        private int color(@ColorRes int id) {
            return ContextCompat.getColor(itemView.getContext(), id);
        }
    }
}
