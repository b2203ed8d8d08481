/*
 * Offers a popup with two scan modes, a bottom-sheet mode and a photo-sign mode, and reports which
 * one the user picks. The chosen option gets the solid orange background and the other the white
 * outline. Both clicks go through setType, which acts only when the choice changes, then notifies
 * the listener and closes the popup.
 */
package cn.jaldavo.sxz.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jaldavo.sxz.R;

public class PhotoSignChooseScanTypePop extends PopupWindow {


    private TextView tvBottomSheet;


    private TextView tvPhotoSign;

    private OnChangeTypeListener onChangeTypeListener;

    /**
     * Current mode. It starts true, so a constructor argument of true changes nothing and leaves
     * both backgrounds as the layout defines them.
     */
    private boolean isPhotoSign = true;

    public PhotoSignChooseScanTypePop(Context context, boolean isPhotoSign) {
        super(context);
        View view = View.inflate(context, R.layout.pop_choose_type, null);
        tvBottomSheet = view.findViewById(R.id.tv_bottom_sheet);
        tvPhotoSign = view.findViewById(R.id.tv_photo_sign);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setType(isPhotoSign);
        tvBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setType(false);
            }
        });
        tvPhotoSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setType(true);
            }
        });

    }

    /**
     * Tapping the option that is already selected does nothing and keeps the popup open. The
     * listener can only be set after construction, so the call from the constructor never reaches
     * it.
     */
    private void setType(boolean photoSign) {

        if (isPhotoSign != photoSign) {
            isPhotoSign = photoSign;
            tvBottomSheet.setBackgroundResource(isPhotoSign ? R.drawable.shape_radius2_stroke_white : R.drawable.shape_radius2_solid_orange);
            tvPhotoSign.setBackgroundResource(isPhotoSign ? R.drawable.shape_radius2_solid_orange : R.drawable.shape_radius2_stroke_white);
            if (onChangeTypeListener != null) {
                onChangeTypeListener.onChange(isPhotoSign);
            }
            dismiss();
        }
    }

    public void setOnChangeTypeListener(OnChangeTypeListener onChangeTypeListener) {
        this.onChangeTypeListener = onChangeTypeListener;
    }


    public interface OnChangeTypeListener {
        /**
         * 类型切换
         *
         * @param isPhotoSign 是否选中拍照签收
         */
        void onChange(boolean isPhotoSign);

    }


}
