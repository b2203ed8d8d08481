/*
 * Binds upload records, grouped under operation-code headers, into a sectioned list. Headers turn
 * their code into a description through UploadFactory; rows show waybill, date, scanner and upload
 * state. User actions go three ways: delete and see-more go to the registered DraftsAllCallBack, a
 * row tap opens the record detail route through ARouter, and a long press on the waybill copies
 * it. Until setDraftsAllCallBack is called, delete and see-more taps do nothing.
 */
package cn.jaldavo.sxz.ui.business.uploads.list.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.appbase.data.upload.UploadFactory;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleItemEntity;
import cn.jaldavo.sxz.ui.business.uploads.list.MySection;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DraftsSectionAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {
    /**
     * Null until setDraftsAllCallBack is called; both callback listeners check it before calling.
     */
    private DraftsAllCallBack draftsAllCallBack;

    public DraftsSectionAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final MySection item) {
        // The header string is the operation code; its engine supplies the readable group title,
        // and the click below hands the raw code back to the callback.
        String opName = UploadFactory.getScanDataEngine(mContext, item.header).getOpDescription();
        helper.setText(R.id.tv_group_title, opName);
        LinearLayout llMore = helper.getView(R.id.llMore);
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != draftsAllCallBack) {
                    draftsAllCallBack.setOnSeeMoreClickListener(item.header);
                }
            }
        });
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MySection item) {
        helper.setText(R.id.tv_waybillNo, "运单号：" + item.t.getField(MultipleFields.WAYBILLNO));
        helper.setText(R.id.tv_time, (CharSequence) item.t.getField(MultipleFields.DATE));
        helper.setText(R.id.tv_status_name, "扫描员：" + item.t.getField(MultipleFields.NAME));

        // The badge shows only when OPCODE is "710" and REFID is "1"; both branches set visibility
        // because row views are recycled and would otherwise keep a previous row's state.
        if (TextUtils.equals((CharSequence) item.t.getField(MultipleFields.OPCODE), "710") && TextUtils.equals((CharSequence) item.t.getField(MultipleFields.REFID), "1")) {
            helper.getView(R.id.tvIsRefId).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvIsRefId).setVisibility(View.GONE);
        }

        // Constant-first equals below means a null status raises no exception and, like any value
        // other than "1" and "2", falls to the not-uploaded branch.
        String sendStatus = (String) item.t.getField(MultipleFields.STATUS);
        RelativeLayout rlErrorReason = helper.getView(R.id.rlErrorReason);
        //已上传机制：1 上传成功 2 上传失败
        if ("2".equals(sendStatus)) {
            rlErrorReason.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvErrorReason, (CharSequence) item.t.getField(MultipleFields.ERROR_DES));
            helper.setText(R.id.tv_upload_status, "上传失败");
        } else if ("1".equals(sendStatus)) {
            rlErrorReason.setVisibility(View.GONE);
            helper.setText(R.id.tv_upload_status, "上传成功");
        } else {
            rlErrorReason.setVisibility(View.GONE);
            helper.setText(R.id.tv_upload_status, "未上传");
        }

        helper.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != draftsAllCallBack) {
                    // getLayoutPosition is read at click time, so it reflects the row's current
                    // place, counting header rows, rather than its position when bound; OPCODE and
                    // ID go out as type and id.
                    draftsAllCallBack.setOnDeleteOnListener(helper.getLayoutPosition(),
                            item.t.getField(MultipleFields.OPCODE), item.t.getField(MultipleFields.ID));
                }
            }
        });

        helper.getView(R.id.rlItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's OPCODE and ID travel as the opCode and uuid extras of the detail
                // route.
                ARouter.getInstance()
                        .build("/business/upload/UploadRecordsDetails")
                        .withString("opCode", item.t.getField(MultipleFields.OPCODE))
                        .withString("uuid", item.t.getField(MultipleFields.ID))
                        .navigation();
            }
        });
        helper.getView(R.id.tv_waybillNo).setOnLongClickListener(new View.OnLongClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public boolean onLongClick(View v) {
                // Copies the waybill number through the app's clipboard service and confirms with
                // a toast; returning false leaves the long press unconsumed.
                ClipboardManager clipboardManager = (ClipboardManager) Utils.getApp().getSystemService(
                        Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(item.t.getField(MultipleFields.WAYBILLNO));
                MyToastUtils.showSuccessToast("单号复制成功");
                return false;
            }
        });
    }

    /**
     * Callbacks for user actions: delete receives position, operation code and record id; see-more
     * receives the header's operation code.
     */
    public interface DraftsAllCallBack {
        void setOnDeleteOnListener(int position, String type, String id);

        void setOnSeeMoreClickListener(String head);
    }

    public void setDraftsAllCallBack(DraftsAllCallBack draftsAllCallBack) {
        this.draftsAllCallBack = draftsAllCallBack;
    }
}
