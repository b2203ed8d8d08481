package cn.jaldavo.sxz.ui.home.view.signingreceipt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

/**
 * RangeTimeView for the signing receipts: the choice carries only the time pair, no label.
 */
public class SigningReceiptTimeView extends FrameLayout {
    private final RangeTimeView rangeTimeView;

    public SigningReceiptTimeView(@NonNull Context context) {
        super(context);
        rangeTimeView = new RangeTimeView(context);
        addView(rangeTimeView);
    }

    public void setOnCheckedListener(final OnCheckedListener listener) {
        rangeTimeView.setOnCheckedListener(new RangeTimeView.OnCheckedListener() {
            @Override
            public void onCheck(String date, long[] selectTime) {
                listener.onCheck(selectTime);
            }

            @Override
            public void reset() {
                listener.reset();
            }
        });
    }

    public interface OnCheckedListener {
        void onCheck(long[] selectTime);

        void reset();
    }
}
