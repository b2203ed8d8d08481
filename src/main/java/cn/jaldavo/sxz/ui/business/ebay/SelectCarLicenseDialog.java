package cn.jaldavo.sxz.ui.business.ebay;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.sxz.R;

import java.util.Locale;

/**
 * Asks for the car plate a new eBay batch goes out on. builder() makes the dialog, commit hands
 * the plate (upper case) to the listener once it reads as a plate: a province, a letter and five
 * or six letters or digits.
 */
public class SelectCarLicenseDialog {

    public interface CarLicenseListener {
        void commit(String carLicense);
    }

    private static final String PLATE = "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{5,6}";

    private final Context mContext;
    private Dialog mDialog;
    private EditText etCarLicense;
    private CarLicenseListener mListener;

    public SelectCarLicenseDialog(Context context) {
        this.mContext = context;
    }

    public SelectCarLicenseDialog builder() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_car_license, null);
        etCarLicense = root.findViewById(R.id.et_car_license);
        root.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        root.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String plate = etCarLicense.getText().toString().trim().toUpperCase(Locale.ROOT);
                if (TextUtils.isEmpty(plate) || !plate.matches(PLATE)) {
                    MyToastUtils.showWarnToast("请输入正确的车牌号");
                    return;
                }
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.commit(plate);
                }
            }
        });
        mDialog = new Dialog(mContext);
        mDialog.setContentView(root);
        return this;
    }

    public SelectCarLicenseDialog setCarLicenseListener(CarLicenseListener listener) {
        this.mListener = listener;
        return this;
    }

    public void show() {
        mDialog.show();
    }
}
