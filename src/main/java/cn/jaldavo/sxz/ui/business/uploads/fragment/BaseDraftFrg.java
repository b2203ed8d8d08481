/*
 * Base for the draft-box fragments, adding a delete guard and a confirmation dialog helper to
 * BaseFragment. Subclasses must supply uploadData and changeUpdateUi. Hosts call these to upload
 * their own records and to reload for a query type.
 */
package cn.jaldavo.sxz.ui.business.uploads.fragment;

import android.text.TextUtils;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.appbase.BaseFragment;
import cn.jaldavo.scan.db.IScanDataEngine;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.lang.reflect.Field;

public abstract class BaseDraftFrg extends BaseFragment {


    /**
     * 检查运单是否已上传
     * <p>
     * 1已上传，不允许删除
     * 0或其他未上传
     */
    public boolean checkWayBillNoISUpload(IScanDataEngine scanDataEngine, String uuid) {
        // The result starts as true, so it stays true if loading, the reflective lookup or
        // toString throws. Deletion is then allowed.
        boolean isDel = true;
        try {
            Object object = scanDataEngine.load(uuid);
            // Reflection reads a field literally named sendStatus on the loaded record's runtime
            // class. getDeclaredField does not search superclasses, so the field must be declared
            // on that exact class.
            Field field = object.getClass().getDeclaredField("sendStatus");
            field.setAccessible(true);
            Object obj = field.get(object);
            // Only a value whose text is exactly "1" blocks deletion and shows the error toast.
            // Any other value leaves deletion allowed.
            if (TextUtils.equals(obj.toString(), "1")) {
                MyToastUtils.showErrorToast("该订单已上传，不能删除");
                isDel = false;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return isDel;
    }

    //--------------------------------------------------show dialog--------------------------------------------------------------------
    protected void showScanDialog(String title, String content, String confirmString, String cancelString, ScanDialog.OnFinishListener onFinishListener) {
        // Nothing is shown while the fragment is detached, because the dialog needs the host
        // activity as its context.
        if (getActivity() != null) {
            ScanDialog scanDialog = new ScanDialog(getActivity());
            // Empty or null title and button labels fall back to default prompt, confirm and
            // cancel texts. Content passes through SendUtils.checkIsEmpty first.
            scanDialog.builder().setTitile(TextUtils.isEmpty(title) ? "提示" : title)
                    .setContent(SendUtils.checkIsEmpty(content))
                    .setConfirmBtn(TextUtils.isEmpty(confirmString) ? "确定" : confirmString)
                    .setCancelBtn(TextUtils.isEmpty(cancelString) ? "取消" : cancelString)
                    .setOnFinishListener(onFinishListener)
                    .create();
        }
    }

    /**
     * 上传操作，由fragment自身选择数据上传
     */
    public abstract void uploadData();

    /**
     * 按查询类型刷新界面
     */
    public abstract void changeUpdateUi(int queryType);

}
