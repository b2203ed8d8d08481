/*
 * Groups user tracking event keys into nested interfaces by screen: login, the main page and the
 * personal page. Nested interfaces inside an interface are implicitly public and static, so a key
 * is read through both names, as UserAnalytics.Login.C1_PU_001. For the same reason, one field
 * name may appear in two groups without clashing. Every field is a compile-time string constant,
 * inlined into the classes that use it.
 */
package cn.jaldavo.sxz.analytics;

/**
 * 用户属性埋点
 */

public interface UserAnalytics {


    /**
     * The numbered labels 1 to 7 here carry on as 8 to 13 in Main. The c1_pu keys therefore form
     * one sequence split across two groups: c1_pu_001 to c1_pu_007 here and c1_pu_008 to c1_pu_013
     * there.
     */
    interface Login {
        /**1、点击登录*/
        String C1_PU_001 = "c1_pu_001";
        /**2、点击切换线上预发*/
        String C1_PU_002 = "c1_pu_002";
        /**3、点击切换测试*/
        String C1_PU_003 = "c1_pu_003";
        /**4、点击清除缓存*/
        String C1_PU_004 = "c1_pu_004";
        /**5、点击联系客服*/
        String C1_PU_005 = "c1_pu_005";
        /**6、点击版本更新*/
        String C1_PU_006 = "c1_pu_006";
        /**7、点击查看密码*/
        String C1_PU_007 = "c1_pu_007";
    }

    /**
     * Holds keys in two forms. The five c3 group-call keys use hyphens and mixed case, as
     * "c3-multiScan-Scan", while the c1_pu keys are lower case with underscores. A key's parts
     * can't be found by splitting on one separator, and any exact comparison must keep the case as
     * written.
     */
    interface Main {
        /**1、[用户]群呼-触发呼叫流程*/
        String C3_MU_CALL = "c3-multiScan-Call";
        /**2、[用户]群呼-唤醒扫描流程*/
        String C3_MU_SCAN = "c3-multiScan-Scan";
        /**3、[用户]群呼-扫描后的操作流程*/
        String C3_MU_SCAN_ACT = "c3-multiScan-Act";
        /**4、[用户]群呼-扫描记录详情*/
        String C3_MU_SCAN_DETAIL = "c3-multiScan-scanDetail";
        /**5、[用户]群呼-扫描详情页信息更新操作流程*/
        String C3_MU_SCAN_PAGE = "c3-multiScan-Page";

        /**8、点击待派件*/
        String C1_PU_008 = "c1_pu_008";
        /**9、点击待揽件 */
        String C1_PU_009 = "c1_pu_009";
        /**10、点击扫描 */
        String C1_PU_010 = "c1_pu_010";
        /**11、点击未揽件*/
        String C1_PU_011 = "c1_pu_011";
        /**12、点击待签收 */
        String C1_PU_012 = "c1_pu_012";
        /**13、点击签收扫描 */
        String C1_PU_013 = "c1_pu_013";

    }
 //---------------------------------------------运营我的模板---------------------------------------------------------

    interface Mine {
        /** 1、个人信息--手机号*/
        String C1_PE_001 = "c1_pe_001";
        /** 2、个人信息--网点*/
        String C1_PE_002 = "c1_pe_002";
        /** 3、个人信息--修改密码*/
        String C1_PE_003 = "c1_pe_003";
        /** 4、个人信息--签名*/
        String C1_PE_004 = "c1_pe_004";
        /** 5、个人信息--寄件人管理*/
        String C1_PE_005 = "c1_pe_005";
        /** 6、个人信息--网点信息*/
        String C1_PE_006 = "c1_pe_006";
        /** 7、个人信息--实时预约*/
        String C1_PE_007 = "c1_pe_007";
        /** 8、个人信息--心意卡*/
        String C1_PE_008 = "c1_pe_008";
        /** 9、个人信息--智能运力*/
        String C1_PE_009 = "c1_pe_009";
        /** 10、个人信息--版本信息*/
        String C1_PE_010 = "c1_pe_010";
        /** 11、个人信息--功能引导*/
        String C1_PE_011 = "c1_pe_011";
        /** 12、个人信息--意见反馈*/
        String C1_PE_012 = "c1_pe_012";

        /** 14、个人信息--隐私*/
        String C1_PE_014 = "c1_pe_014";
        /** 14、个人信息--服务协议 */
        String C1_PE_014_001 = "c1_pe_014_001";
        /** 14、个人信息--隐私 */
        String C1_PE_014_002 = "c1_pe_014_002";
        /** 15、个人信息--联系我们*/
        String C1_PE_015 = "c1_pe_015";
        /** 16、个人信息--身份证识别*/
        String C1_PE_016 = "c1_pe_016";
        /** 17、个人信息--考试签到*/
        String C1_PE_017 = "c1_pe_017";
        /** 18、个人信息--联系方式修改tab*/
        String C1_PE_018 = "c1_pe_018";
        /** 19、个人信息--退出登录tab*/
        String C1_PE_019 = "c1_pe_019";
        /** 20、个人信息--服务标准*/
        String C1_PE_020 = "c1_pe_020";
        /** 21、个人信息--清除缓存*/
        String C1_PE_021 = "c1_pe_021";
        /** 21、个人信息--清除缓存*/
        String C1_PE_025 = "c1_pe_025";
        /** 22、个人信息--语音设置*/
        String C1_PE_022 = "c1_pe_022";
        /** 23、个人信息--补贴领取*/
        String C1_PE_023 = "c1_pe_023";
        /** 24、个人信息--其他设置*/
        String C1_PE_024 = "c1_pe_024";



        /** 26、个人信息--设置*/
        String C1_PE_026 = "c1_pe_026";
        /** 26、个人信息--扫码登录*/
        String C1_PE_027 = "c1_pe_027";
        /**28、我的快递--OCR识别开关*/
        String C1_PE_028 = "c1_pe_028";
        /**29、我的快递--指令管理*/
        String C1_PE_029 = "c1_pe_029";
        /**30、我的快递--义乌圆通服务*/
        String C1_PE_030 = "c1_pe_030";
        /**31、我的快递--指令使用规范*/
        String C1_PE_031 = "c1_pe_031";
        /**32、我的快递--开启app唤醒*/
        String C1_PE_032 = "c1_pe_032";
        /**33、我的快递--连接打印机*/
        String C1_PE_033 = "c1_pe_033";
        /**34、我的快递--打印机列表查看*/
        String C1_PE_034 = "c1_pe_034";

        /**35、个人信息--评分置顶*/
        String C2_PE_PFZB_001 = "c2_pe_pfzb_001";
        // 36、个人信息--我的发展*
        String C2_PE_PFZB_002 = "c2_pe_pfzb_002";
    }

}
