/*
 * Shows a quiz prompt built from an AnswerBean and limits how many times a user may put it off.
 * The state lives in the "answer_sp_name" SPUtils store: "answer_day" holds the last day seen as
 * yyMMdd, and "answer_number" plus the user code holds the postpones left, which is reset to 3
 * when the day changes. onCreate loads that count into surpluNum and sets up the buttons by
 * isForce. onClick logs an analytics event and then opens the quiz page, closes the dialog, or
 * spends one postpone.
 */
package cn.jaldavo.sxz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldavo.android.date.utils.TimeUtil;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.bean.resp.AnswerBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;

public class AnswerDialog extends Dialog implements View.OnClickListener {

    /**
     * This must be set through the two-argument constructor before the dialog is shown, because
     * onCreate reads it without a null check.
     */
    private AnswerBean answerBean;
    private TextView tvContent;
    private ImageView ivClose;
    private TextView tvWaiteAnswer;
    private TextView tvStartAnswer;
    private String title;
    private String content;
    /**
     * Holds the postpones left for the current user, from 0 to 3. It stays at the int default of 0
     * when no user is logged in.
     */
    private int surpluNum;
    private TextView tvTitle;
    private User user;

    public AnswerDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    public AnswerDialog(Context context, AnswerBean answerBean) {
        this(context);
        this.answerBean = answerBean;
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.dialog_answer);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvContent = (TextView) findViewById(R.id.tvContent);
        ivClose = (ImageView) findViewById(R.id.ivClose);
        tvWaiteAnswer = (TextView) findViewById(R.id.tvWaiteAnswer);
        tvStartAnswer = (TextView) findViewById(R.id.tvStartAnswer);

        ivClose.setOnClickListener(this);
        tvStartAnswer.setOnClickListener(this);
        tvWaiteAnswer.setOnClickListener(this);

        title = answerBean.getTestTitle();
        content = answerBean.getTestDescribe();

        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        tvContent.setText(TextUtils.isEmpty(content) ? "" : content);

        //先获取今天日期，与sp中记录的日期比较
        String currentDay = TimeUtil.getCurrentDate("yyMMdd");
        // The day key has no user suffix, while the count key does.
        String answerDay = SPUtils.getInstance("answer_sp_name").getString("answer_day");

        user = LoginUserManager.getInstance().getUser();
        if (user != null) {
            // When the stored day differs from today's yyMMdd string, or was never stored, the
            // count is set back to 3 and today is saved.
            if (!TextUtils.equals(currentDay, answerDay)) {
                //日期变更后，剩余次数重置为三
                SPUtils.getInstance("answer_sp_name").put("answer_number" + user.getCode(), 3);
                SPUtils.getInstance("answer_sp_name").put("answer_day", currentDay);
            }
            //获取当前用户剩余的稍后回答次数
            surpluNum = SPUtils.getInstance("answer_sp_name").getInt("answer_number" + user.getCode(), 3);
        }

        String isForce = answerBean.getIsForce();
        //“0”非强制答题，可多次弹出 “1”全员答题，答满3次之后，只能答题。
        if ("1".equals(isForce)) {
            // In forced mode, a count of 0 hides the postpone button. The close icon is also gone
            // and cancel is off, so only answering closes the dialog. A count of 2 shows "(2/3)".
            if (surpluNum == 0)
                //次数用完后，需要隐藏稍后回答按钮。
                tvWaiteAnswer.setVisibility(View.GONE);
            tvWaiteAnswer.setText("稍后回答(" + surpluNum + "/3)");
            ivClose.setVisibility(View.GONE);
            setCancelable(false);
        } else {
            // Non-forced mode keeps the dialog cancelable with the back key and shows the close
            // icon. The postpone count is neither shown nor spent.
            ivClose.setVisibility(View.VISIBLE);
            tvWaiteAnswer.setText("稍后回答");
        }

        // Taps outside the dialog never close it, in either mode.
        setCanceledOnTouchOutside(false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                //统计  关闭
                MobclickAgent.onEvent(getContext(), "c3_ques_close");
                //更新弹出窗时间
                String currentDay = TimeUtil.getCurrentDate("yyMMdd");
                if (user != null) {
                    SPUtils.getInstance("answer_sp_name").put("answer_day" + user.getCode(), currentDay);
                }
                dismiss();
                break;
            case R.id.tvStartAnswer:
                //统计  立即回答
                MobclickAgent.onEvent(getContext(), "c3_ques_answer");

                String url = "https://app-h5.example/dayTest/index.html";
                // Opens the quiz web page through an ARouter path, passing the URL under
                // "KEY_URL", and then closes the dialog.
                ARouter.getInstance().build("/user/report/webview")
                        .withString("KEY_URL", url)
                        .navigation();
                dismiss();
                break;
            case R.id.tvWaiteAnswer:
                //统计  稍后回答
                MobclickAgent.onEvent(getContext(), "c3_ques_later");
                // In non-forced mode the dialog closes without touching the count. In forced mode
                // each tap spends one postpone and saves it, so 3 becomes 2. At 0 a tap does
                // nothing and the dialog stays open.
                if ("0".equals(answerBean.getIsForce())) {
                    dismiss();
                } else {
                    if (surpluNum > 0) {
                        surpluNum--;
                        if (user != null) {
                            SPUtils.getInstance("answer_sp_name").put("answer_number" + user.getCode(), surpluNum);
                        }
                        dismiss();
                    }
                }

                break;
            default:
                break;
        }
    }
}
