/*
 * Lets the user choose a store on the ShopSelect screen and shows its name, address and phone,
 * then returns that store to the caller under the "Store" extra on confirm. The chosen store comes
 * back through onActivityResult with request code STORE_CHOOSE and is kept in mStore until
 * confirm.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.db.table.basedata.Store;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/business/scan/ShopDetails")
public class ShopDetailsActivity extends FBusinessActivity {
    @BindView(R.id.tvChooseShop)
    TextView tvChooseShop;
    @BindView(R.id.tvShopAddress)
    TextView tvShopAddress;
    @BindView(R.id.tvShopTel)
    TextView tvShopTel;

    private Store mStore = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_details;
    }

    @Override
    public void setListener() {

    }

    /**
     * Both the store row and the confirm button route here, told apart by view id.
     */
    @OnClick({R.id.rlChooseShop, R.id.btn_confirm})
    public void clickListener(View v) {
        switch (v.getId()) {
            case R.id.rlChooseShop:
                ARouter.getInstance()
                        .build("/business/scan/ShopSelect")
                        .navigation(this, TypeConstant.STORE_CHOOSE);
                break;
            case R.id.btn_confirm:
                Intent intent = new Intent();
                // If no store has been picked yet, mStore is still null and the result carries
                // that null.
                intent.putExtra("Store", mStore);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored, so the previous store and its labels stay as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case TypeConstant.STORE_CHOOSE:
                mStore = data.getParcelableExtra("Store");
                // The labels change only when a store actually came back.
                if (mStore != null) {
                    tvChooseShop.setText(SendUtils.checkIsEmpty(mStore.getStoreName()));
                    tvShopAddress.setText(SendUtils.checkIsEmpty(mStore.getAddress()));
                    tvShopTel.setText(SendUtils.checkIsEmpty(mStore.getTel()));
                }
                break;
        }
    }
}
