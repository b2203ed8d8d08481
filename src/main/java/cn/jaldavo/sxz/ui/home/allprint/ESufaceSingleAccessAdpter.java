/*
 * Draws BillListRes rows for one sourceType fixed at construction. For self-bought rows it hands
 * each item to a helper chosen by bill type. For self-owned and CaiBird rows it writes the type
 * name, the available count, and either the customer name or the partner site name and code. Every
 * row's checkbox mirrors item.isChecked.
 */
package cn.jaldavo.sxz.ui.home.allprint;

import android.support.annotation.Nullable;
import android.view.View;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.allprint.esufacesingleaccess.ASurfaceSingleHelper;
import cn.jaldavo.sxz.ui.home.allprint.esufacesingleaccess.BuySurfaceSingleHelper;
import cn.jaldavo.sxz.ui.home.allprint.esufacesingleaccess.ISurfaceSingle;
import cn.jaldavo.sxz.ui.home.allprint.esufacesingleaccess.SurfaceSingleType;
import cn.jaldavo.sxz.ui.home.entity.res.BillListRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ESufaceSingleAccessAdpter extends BaseQuickAdapter<BillListRes, BaseViewHolder> {

  /**
   * Starts at -1 and is replaced by the constructor; a value that matches none of the three types
   * leaves each row with only the checkbox and visibility set.
   */
  private int sourceType = -1;
  ASurfaceSingleHelper buySurfaceSingleHelper = null;

  public ESufaceSingleAccessAdpter(int layoutResId, @Nullable List<BillListRes> data,int sourceType) {
    super(layoutResId, data);
    this.sourceType = sourceType;
    // The helper exists only for self-bought lists; the other branches never use it.
    if (sourceType == SurfaceSingleType.SELF_BUYING.sourceType){
      buySurfaceSingleHelper = new BuySurfaceSingleHelper();
    }
  }


  @Override
  public void convert(BaseViewHolder helper, BillListRes item) {
    // The company-name view is made visible on every row before branching, including self-bought
    // rows, whose text then comes from the helper.
    helper.getView(R.id.tv_company_name).setVisibility(View.VISIBLE);
    helper.setChecked(R.id.checkbox, item.isChecked());
    if (sourceType == SurfaceSingleType.SELF_BUYING.sourceType){
      if (buySurfaceSingleHelper != null){
        // The helper is looked up per row by bill type; when it returns null, no text is set on
        // that row.
        ISurfaceSingle iSurfaceSingle = buySurfaceSingleHelper.get(item.getBillType());
        if (iSurfaceSingle != null){
          iSurfaceSingle.execute(helper,item);
        }
      }
    }else if (sourceType == SurfaceSingleType.SELF_HAVING.sourceType){
      helper.setText(R.id.tv_type, SurfaceSingleType.getBillTypeName(item.getBillType()));
      // The count label and the total are joined directly, with no separator between them.
      helper.setText(R.id.tv_count, "可用数量" + CommonUtils.checkIsEmptyReplaceZero(item.getTotalNum()));
      helper.setText(R.id.tv_company_name, "客户名称："+CommonUtils.checkIsEmpty(item.getCusName()));
      helper.getView(R.id.tv_company_name).setVisibility(View.VISIBLE);
    }else if (sourceType == SurfaceSingleType.CAI_BIRD.sourceType){
      helper.setText(R.id.tv_type, SurfaceSingleType.getBillTypeName(item.getBillType()));
      helper.setText(R.id.tv_count,"可用数量"+CommonUtils.checkIsEmptyReplaceZero(item.getTotalNum()));
      helper.getView(R.id.tv_company_name).setVisibility(View.VISIBLE);
      // The site name and site code are joined with a hyphen after the partner-site label.
      helper.setText(R.id.tv_company_name,"合作网点："+CommonUtils.checkIsEmpty(item.getCooperSiteName()) + "-"+CommonUtils.checkIsEmpty(item.getCooperSiteCode()));
    }
  }

}
