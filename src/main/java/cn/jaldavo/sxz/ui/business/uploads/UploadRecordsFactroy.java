/*
 * Maps a role code to its upload-record tab titles, then builds the tab fragments and the row data
 * behind them. createTitle is called first, and its array is then passed to createFragment or
 * createDraftFragment, so fragments come out one per title in the same order. convertData turns
 * one tab title into MySection rows by asking one of the singleton converters in the db package.
 * None of the methods keeps state between calls.
 */
package cn.jaldavo.sxz.ui.business.uploads;

import android.support.v4.app.Fragment;

import cn.jaldavo.sxz.ui.business.uploads.db.NoArrivalConvert;
import cn.jaldavo.sxz.ui.business.uploads.db.NoReceiverConvert;
import cn.jaldavo.sxz.ui.business.uploads.db.NoSignConvert;
import cn.jaldavo.sxz.ui.business.uploads.db.ProblemConvert;
import cn.jaldavo.sxz.ui.business.uploads.db.ReceiverConvert;
import cn.jaldavo.sxz.ui.business.uploads.db.SignConvert;
import cn.jaldavo.sxz.ui.business.uploads.fragment.DraftFragment;
import cn.jaldavo.sxz.ui.business.uploads.fragment.UploadRecordsFragment;
import cn.jaldavo.sxz.ui.business.uploads.list.MySection;

import java.util.ArrayList;
import java.util.List;

public class UploadRecordsFactroy {

    //根据角色类型获取标题
    public static String[] createTitle(String roleType) {
        // Stays null for any role code other than "0" to "3", so callers that loop over the result
        // must handle null. A null roleType throws NullPointerException at the String switch.
        String[] title = null;
        switch (roleType) {
            case "0"://快递员
                title = RoleConstant.ROLE_COURIER;
                break;
            case "1"://网点
                title = RoleConstant.ROLE_NET;
                break;
            case "2"://分拨
                title = RoleConstant.ROLE_TRANSFER;
                break;
            case "3"://航空
                title = RoleConstant.ROLE_AVIATION;
                break;
        }

        return title;
    }

    //根据角色类型和对应的标题获取相应的fragment
    public static List<Fragment> createFragment(String roleType, String[] title) {
        List<Fragment> fragments = new ArrayList<>();
        // Only the courier role "0" gets UploadRecordsFragment pages, one per title. Roles "1" to
        // "3" and unknown codes return an empty list without reading title.
        switch (roleType) {
            case "0"://快递员
                for (String s : title) {
                    fragments.add(UploadRecordsFragment.newInstance(s));
                }
                break;
            case "1"://网点
            case "2"://分拨
            case "3"://航空
                break;
        }

        return fragments;
    }

    //根据角色类型和对应的标题获取相应的fragment
    public static List<Fragment> createDraftFragment(String roleType, String[] title) {
        List<Fragment> fragments = new ArrayList<>();
        // Needs a non-null title. Passing the null that createTitle returns for an unknown role
        // throws NullPointerException here.
        for (String s : title) {//所有角色的草稿箱fragment都一样
            fragments.add(DraftFragment.newInstance(s));
        }
        return fragments;
    }

    public static List<MySection> convertData(String title) {

        List<MySection> list = new ArrayList<>();
        // A matched case copies the converter's result into the new list only when that result is
        // non-null and non-empty, so the caller always gets a non-null list. Any title without a
        // case, such as "790", yields an empty list, and so does "门店代收", whose case adds nothing.
        switch (title) {
            //快递员
            case "110"://揽件
                List<MySection> receiverList = ReceiverConvert.getInstance().getReceiverList();
                if (receiverList != null && receiverList.size() > 0) {
                    list.clear();
                    list.addAll(receiverList);
                }
                break;
            case "795"://签收
                List<MySection> signList = SignConvert.getInstance().getSignList();
                if (signList != null && signList.size() > 0) {
                    list.clear();
                    list.addAll(signList);
                }
                break;
            case "410"://问题件
                List<MySection> problemList = ProblemConvert.getInstance().getProblemList();
                if (problemList != null && problemList.size() > 0) {
                    list.clear();
                    list.addAll(problemList);
                }
                break;
            //网点：有发无收、有签无到、有派无签、门店代收
            case "有发无收":
                List<MySection> noReceiverList = NoReceiverConvert.getInstance().getNoReceiverList();
                if (noReceiverList != null && noReceiverList.size() > 0) {
                    list.clear();
                    list.addAll(noReceiverList);
                }
                break;
            case "有签无到"://有签无到
                List<MySection> noArrivalList = NoArrivalConvert.getInstance().getNoArrivalList();
                if (noArrivalList != null && noArrivalList.size() > 0) {
                    list.clear();
                    list.addAll(noArrivalList);
                }
                break;
            case "有派无签"://有派无签
                List<MySection> noSignList = NoSignConvert.getInstance().getNoSignList();
                if (noSignList != null && noSignList.size() > 0) {
                    list.clear();
                    list.addAll(noSignList);
                }
                break;
            case "门店代收"://门店代收
                break;
        }
        return list;
    }
}
