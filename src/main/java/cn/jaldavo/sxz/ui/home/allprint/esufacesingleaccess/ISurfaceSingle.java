/*
 * Binds one BillListRes item onto a list row's view holder; helper maps store these as lambdas.
 */
package cn.jaldavo.sxz.ui.home.allprint.esufacesingleaccess;

import cn.jaldavo.sxz.ui.home.entity.res.BillListRes;

import com.chad.library.adapter.base.BaseViewHolder;

@FunctionalInterface
public interface ISurfaceSingle {
    void execute(BaseViewHolder helper, BillListRes item);
}
