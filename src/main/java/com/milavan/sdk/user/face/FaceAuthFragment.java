/*
 * Shows the face verification home screen, choosing its text and button from a status code passed
 * in through newInstance and read in onCreate. onCreateView binds the views and dispatches the
 * code to one of the four View callbacks, which FaceAuthHelper can also call later once a
 * verification result arrives. The buttons hand off to the helper, so setFaceAuthHelper must be
 * called before they are tapped.
 */
package com.milavan.sdk.user.face;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.milavan.sdk.common.base.BaseFragment;
import com.milavan.sdk.user.R;

/**
 * 人脸验证首页Fragment
 */
public class FaceAuthFragment extends BaseFragment implements FaceAuthContract.View {

    /**
     * Status code from the arguments: -1 not verified, 0 under review, 1 passed, 2 failed, the
     * same codes FaceAuthHelper stores on the user.
     */
    private int status;

    private TextView tip;
    private TextView hint;
    private Button authButton;

    private FaceAuthHelper faceAuthHelper;

    public FaceAuthFragment() {
    }

    public static FaceAuthFragment newInstance(int status) {
        FaceAuthFragment fragment = new FaceAuthFragment();
        Bundle args = new Bundle();
        args.putInt("extra_status", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assumes the fragment was built with newInstance; without arguments getArguments returns null
     * and this throws.
     */
    private void parseArguments() {
        status = getArguments().getInt("extra_status");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    public void setFaceAuthHelper(FaceAuthHelper faceAuthHelper) {
        this.faceAuthHelper = faceAuthHelper;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cn_fragment_face_auth, container, false);

        tip = (TextView) rootView.findViewById(R.id.tip);
        hint = (TextView) rootView.findViewById(R.id.hint);
        authButton = (Button) rootView.findViewById(R.id.action_auth);

        // Example: status 0 shows the reviewing hint and hides the button, while status 1 removes
        // the fragment at once, so nothing is shown.
        switch (status) {
            case -1:
                onNotVerified();
                break;
            case 0:
                onAuthReviewing();
                break;
            case 1:
                onAuthSucceeded();
                break;
            case 2:
                onAuthFailed();
                break;
            default:
                //未知状态一律引导重新验证
                onAuthFailed();
        }

        return rootView;
    }

    @Override
    public void onNotVerified() {
        tip.setText(R.string.cn_tip_face_auth_guide_force);
        hint.setVisibility(View.GONE);

        authButton.setText(R.string.cn_face_auth_now);
        authButton.setVisibility(View.VISIBLE);
        authButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                faceAuthHelper.requestAuth();
            }
        });
    }

    @Override
    public void onAuthSucceeded() {
        // commitAllowingStateLoss lets the removal go through even if this is called after the
        // activity has saved its state.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void onAuthFailed() {
        tip.setText(R.string.cn_tip_face_auth_failed_can_not_taking);
        hint.setVisibility(View.VISIBLE);
        hint.setText(R.string.cn_hint_face_auth_match);

        authButton.setText(R.string.cn_face_auth_again);
        authButton.setVisibility(View.VISIBLE);
        authButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                faceAuthHelper.requestAuth();
            }
        });
    }

    @Override
    public void onAuthReviewing() {
        tip.setText(R.string.cn_tip_face_auth_guide_force);
        hint.setVisibility(View.VISIBLE);
        hint.setText(R.string.cn_hint_face_auth_home_reviewing);

        // No button while under review, so a new attempt cannot be started from here until the
        // status changes.
        authButton.setVisibility(View.GONE);
    }
}
