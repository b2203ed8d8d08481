/*
 * A signature panel made of a SignView drawing area, a tip text, and clear and confirm buttons.
 * Clear wipes the drawing and resets the background to white and the pen to black. Confirm does
 * nothing here except notify the registered listener.
 */
package cn.jaldavo.sxz.ui.home.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jaldavo.sxz.R;

public class ElectSignView extends FrameLayout {
    private SignView signView;
    private TextView signTips;
    private Button btnClear,btnSign;
    private LinearLayout llBottom;
    private OnShotClickListener onShoClicktListener;

    public ElectSignView(@NonNull Context context) {
        this(context, null);
    }

    public ElectSignView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElectSignView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout to this view, so calling findViewById on
        // view or on this reaches the same children.
        View view = View.inflate(context, R.layout.view_elect_sign, this);
        signView = view.findViewById(R.id.signView);
        signTips = view.findViewById(R.id.signTips);
        btnClear = view.findViewById(R.id.btnClear);
        btnSign = view.findViewById(R.id.btnSign);
        llBottom = findViewById(R.id.llBottom);
        //清除签名
        btnClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                signView.clear();
                signView.setBackColor(Color.WHITE);
                signView.setPenColor(Color.BLACK);
            }
        });

        //确认签名
        btnSign.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, pressing confirm has no effect.
                if (onShoClicktListener != null){
                    onShoClicktListener.shotClick();
                }
            }
        });
    }

    public void setSignTips(String signTps) {
        signTips.setText(signTps);
    }

    public int getBottomHeight() {
        // The measured height is 0 until the view has been measured, so call this after a layout
        // pass.
        return llBottom.getMeasuredHeight();
    }

    public interface OnShotClickListener {
        void shotClick();
    }

    public void setOnShotListener(OnShotClickListener onShoClicktListener) {
        this.onShoClicktListener = onShoClicktListener;
    }

    public boolean getTouched() {
      // Delegates to the SignView; this class keeps no touch state of its own.
      return signView.getTouched();
    }
}
