/*
 * Holds the home-page tracking event keys as string constants, with no methods. Every field of an
 * interface is implicitly public static final, so each value is a compile-time constant copied
 * into any class that reads it, and a changed value reaches callers only when they are recompiled.
 * Keys follow a prefix, area and number pattern, and a child key extends its parent with one more
 * three-digit suffix, as c1_ho_006 becomes c1_ho_006_001.
 */
package cn.jaldavo.sxz.analytics;

/**
 * 首页埋点
 */

public interface HomeAnalytics {

    /**我的快递点*/
    String C1_HO_005 = "c1_ho_005";

    /***退件渠道***/
    /*客退件*/
    String C1_HO_006 = "c1_ho_006";
    //客退件子项
    /*客退件-寄出*/
    String C1_HO_006_001 = "c1_ho_006_001";
    /*客退件-签收*/
    String C1_HO_006_002 = "c1_ho_006_002";
    /*客退件-派送*/
    String C1_HO_006_003 = "c1_ho_006_003";
    /*客退件-问题件上报*/
    String C1_HO_006_026 = "c1_ho_006_026";
    /*客退件-QR_CODE*/
    String C1_HO_006_004 = "c1_ho_006_004";
    /*客退件-QR_CODE+ 二维码收款*/
    String C1_HO_006_005 = "c1_ho_006_005";
    /*客退件-电子称收款*/
    String C1_HO_006_006 = "c1_ho_006_006";
    /*客退件-自营款收款*/
    String C1_HO_006_007 = "c1_ho_006_007";
    /*客退件-历史回单*/
    String C1_HO_006_008 = "c1_ho_006_008";
    /*客退件-问题件录单-选择快递公司*/
    String C1_HO_006_009 = "c1_ho_006_009";
    /*客退件-问题件录单-运单预览*/
    String C1_HO_006_010 = "c1_ho_006_010";

    /*客退件-问题件录单-创建问题件*/
    String C1_HO_006_011 = "c1_ho_006_011";
    /*客退件-问题件录单-录入人员*/
    String C1_HO_006_014 = "c1_ho_006_014";
    /*客退件-问题件录单-添加下一单*/
    String C1_HO_006_015 = "c1_ho_006_015";
    /*客退件-问题件录单-记录1*/
    String C1_HO_006_013 = "c1_ho_006_013";


    /***我要发件 ***/
    String C1_HO_001 = "c1_ho_001";


    /***我要收件 ***/
    String C1_HO_002 = "c1_ho_002";


    /***揽件 ***/
    String C1_HO_003 = "c1_ho_003";


    /***代收货款 ***/
    String C1_HO_004 = "c1_ho_004";


    /**
     * C1_HO_007 is the parent of the eleven keys below it. Each child appends a suffix to the
     * parent's value, e.g. "c1_ho_007" + "_011" gives "c1_ho_007_011", so the next suffix in this
     * run would be _012.
     */
    String C1_HO_007 = "c1_ho_007";
    String C1_HO_007_001 = "c1_ho_007_001";
    String C1_HO_007_002 = "c1_ho_007_002";
    String C1_HO_007_003 = "c1_ho_007_003";
    String C1_HO_007_004 = "c1_ho_007_004";
    String C1_HO_007_005 = "c1_ho_007_005";
    String C1_HO_007_006 = "c1_ho_007_006";
    String C1_HO_007_007 = "c1_ho_007_007";
    String C1_HO_007_008 = "c1_ho_007_008";
    String C1_HO_007_009 = "c1_ho_007_009";
    String C1_HO_007_010 = "c1_ho_007_010";
    String C1_HO_007_011 = "c1_ho_007_011";

    /**
     * Same parent-and-child form as C1_HO_007, with a single child, c1_ho_008_001.
     */
    String C1_HO_008 = "c1_ho_008";
    String C1_HO_008_001 = "c1_ho_008_001";

    /**
     * These seven keys use the c1_eb prefix instead of c1_ho, so any grouping by prefix sets them
     * apart from the home keys, even though they are declared here. They run from 001 to 007 with
     * no gap.
     */
    String C1_EB_001 = "c1_eb_001";
    String C1_EB_002 = "c1_eb_002";
    String C1_EB_003 = "c1_eb_003";
    String C1_EB_004 = "c1_eb_004";
    String C1_EB_005 = "c1_eb_005";
    String C1_EB_006 = "c1_eb_006";
    String C1_EB_007 = "c1_eb_007";

    //支付渠道
    /***CMB-QR_CODE付款 ***/
    String C1_HO_011 = "c1_ho_011";
    /***QR_CODE付款 ***/
    String C1_HO_012 = "c1_ho_012";


    //营销模块
    /*广告*/
    String C2_HO_AD_001="c2_ho_ad_001";


    //费用问询
    /*运费估算  */
    String C2_HO_DHLY_006 = "c2_ho_dhly_006";
    /*运费估算-查询运单号  */
    String C2_HO_DHLY_007 = "c2_ho_dhly_007";
    /*运费估算-提交  */
    String C2_HO_DHLY_008 = "c2_ho_dhly_008";
    /*运费估算-寄件城市 相应地区  */
    String C2_HO_DHLY_009 = "c2_ho_dhly_009";
    /*运费估算-寄件城市 */
    String C2_HO_DHLY_010 = "c2_ho_dhly_010";
    /*运费估算-寄件城市-相应地区 */
    String C2_HO_DHLY_011 = "c2_ho_dhly_011";
    /**
     * Continues the fee-inquiry run after _011. The number _003 from this series is declared on
     * the next line, under a lower-case name.
     */
    String C2_HO_DHLY_012 = "c2_ho_dhly_012";
    /**
     * The lower-case name changes nothing about the field: as an interface member it is still a
     * public static final constant, read as HomeAnalytics.c2_ho_dhly_003. Its value fills the gap
     * between _002 and _004 in the timeliness run below.
     */
    String c2_ho_dhly_003 ="c2_ho_dhly_003";

    //时效查询
    /*运费估算  */
    String C2_HO_DHLY_001 = "c2_ho_dhly_001";
    /*运费估算-寄件城市  */
    String C2_HO_DHLY_002 = "c2_ho_dhly_002";
    /*运费估算-收件城市  */
    String C2_HO_DHLY_004 = "c2_ho_dhly_004";
    /*运费估算-查询  */
    String C2_HO_DHLY_005 = "c2_ho_dhly_005";


    //下拉刷新
    String C2_HO_DSDF_001="c2_ho_dsdf_001";

    /**
     * The ljrw keys begin as a numbered run from 001 to 004. Later ljrw keys insert a further
     * segment before any number, such as _plsm, _ddy_ or _dcl_.
     */
    String C2_HO_LJRW_001 = "c2_ho_ljrw_001";
    String C2_HO_LJRW_002 = "c2_ho_ljrw_002";
    String C2_HO_LJRW_003 = "c2_ho_ljrw_003";
    String C2_HO_LJRW_004 = "c2_ho_ljrw_004";

    /**
     * Three ljxq keys in a plain numbered run, with no children.
     */
    String C2_HO_LJXQ_001 = "c2_ho_ljxq_001";
    String C2_HO_LJXQ_002 = "c2_ho_ljxq_002";
    String C2_HO_LJXQ_003 = "c2_ho_ljxq_003";

    /**
     * Ends in a letter code, pjrg, rather than a number, so it falls outside the three-digit
     * ordering that the other keys follow.
     */
    String C2_HO_PJRW_PJRG = "c2_ho_pjrw_pjrg";


    //常用功能
    /** 最常使用-(MAY_USE)-MAY_USE */
    String C2_HO_LJRW_PLSM = "c2_ho_ljrw_plsm ";
    /** 拍照录单-图像录单识别运单号(RECORDING)-RECORDING|KDP*/
    String C2_HO_LJRW_TSWH = "c2_ho_ljrw_tswh ";
    /** 扫码收款(SEND_PATMENT)-SEND_PAYMENT */
    String C2_HO_LJRW_QRLJ = "c2_ho_ljrw_qrlj ";
    /** 批量打码-sfx(SFX_MULPRINT)-SFX_MULPRINT */
    String C2_HO_LJRW_GD_003 = "c2_ho_ljrw_gd_003 ";

    // 导航 (NAV)-NAV
    String C2_HO_LJRW_DDY_001 = "c2_ho_ljrw_ddy_001";

    // 到件登记 (DJDJ)-DJDJ
    String C2_HO_LJRW_DDY_002 = "c2_ho_ljrw_ddy_002";
    // 录入到件(DJLR)-DJLR
    String C2_HO_LJRW_DDY_003 = "c2_ho_ljrw_ddy_003";
    // 确认到件-HO_QRDJ
    String C2_HO_LJRW_DDY_004 = "c2_ho_ljrw_ddy_004";
    // 打单到件(DDDJ)-DDDJ
    String C2_HO_LJRW_DDY_005 = "c2_ho_ljrw_ddy_005";

    //快递揽件
    //订单列表(ORDER_LIST)-ORDER_LIST
    String C2_HO_LJRW_DCL_001 = "c2_ho_ljrw_dcl_001";
    // 待揽件-WAIT_TAKE
    String C2_HO_LJRW_DCL_002 = "c2_ho_ljrw_dcl_002";
    //新揽件(P1_NEW_ORDER)-NEW_ORDER
    String C2_HO_LJRW_DCL_003 = "c2_ho_ljrw_dcl_003";
    // 分单揽件(DIVIDE_BILL)-分单揽件
    String C2_HO_LJRW_DCL_004 = "c2_ho_ljrw_dcl_004";
    //使用帮助(HELP)-HELP
    String C2_HO_LJRW_DCL_005 = "c2_ho_ljrw_dcl_005";

    //扫码开单
    //接单列表-ORDER_LIST
    String C2_HO_LJRW_YLJ_001 = "c2_ho_ljrw_ylj_001";
    //手动预揽件(P1_BESPEAK_RECEIVE)-BESPEAK_RECEIVE
    String C2_HO_LJRW_YLJ_002 = "c2_ho_ljrw_ylj_002";
    // 自动预揽件(P1_AUTO_BESPEAK_RECEIVE)-AUTO_BESPEAK_RECEIVE
    String C2_HO_LJRW_YLJ_003 = "c2_ho_ljrw_ylj_003";
    // 快递揽件(RECEIVE)0-SCAN_BILL
    String C2_HO_LJRW_YLJ_004 = "c2_ho_ljrw_ylj_004";
    //预揽件(RECEIVE)0-SCAN_BILL
    String C2_HO_LJRW_YLJ_005 = "c2_ho_ljrw_ddy_005 ";


    //多扫
    // 大件扫描(BIG_NUMBER)-BIG_NUMBER|DJSM
    String C2_HO_LJRW_GD_001 = "c2_ho_ljrw_gd_001 ";
    // 扫码(CODE)-CODE|SMSM
    String C2_HO_LJRW_GD_002 = "c2_ho_ljrw_gd_002 ";


    //报价任务
    String C2_HO_PLDY_001 = "c2_ho_pldy_001";
    /**
     * Keys _002 to _004 continue the quote-task run started by _001 above. The _005 after them has
     * its own label.
     */
    String C2_HO_PLDY_002 = "c2_ho_pldy_002";
    String C2_HO_PLDY_003 = "c2_ho_pldy_003";
    String C2_HO_PLDY_004 = "c2_ho_pldy_004";
    //操作提示-——-OPERATION
    // 批量发送短信(SEND_MESSAGE)-批量发送短信
    String C2_HO_PLDY_005 = "c2_ho_pldy_005";

    /**
     * 法律法规
     */
    String C1_PE_025="c1_pe_025";

    /**
     * 语音拨号 回拨
     */
    String C3_CALL_001 = "c3_call_001 ";
}
