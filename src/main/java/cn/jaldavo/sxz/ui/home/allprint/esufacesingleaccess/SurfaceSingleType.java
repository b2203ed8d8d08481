/*
 * Enumerates waybill kinds by string code and display name, plus three source kinds that carry
 * only an int. The two static lookups convert a code to a name and a name to a code by linear
 * scan.
 */
package cn.jaldavo.sxz.ui.home.allprint.esufacesingleaccess;

import android.text.TextUtils;

public enum SurfaceSingleType {

    //自购面单
    BILL99BUY("11", "普通面单"),
    Bill522BUY("13", "国际面单"),
    //回收面单
    BILL99RECYCLE("21", "普通面单"),
    BILL522RECYCLE("23", "国际面单"),
    Bill33("1", "菜鸟号段"),
    Bill44("2", "普通面单"),
    Bill118("3", "代收面单"),
    Bill588("4", "到付面单"),
    Bill22("7", "大客户面单"),
    Bill43("8", "通用面单"),
    SELF_BUYING(1),
    SELF_HAVING(2),
    CAI_BIRD(3);


    //标识面单的编码
    public String billType;
    //标识面单的名称
    public String billTypeName;


    /**
     * Stays 0 for code-and-name constants; the three int-only constants leave billType and
     * billTypeName null, which the empty checks skip.
     */
    public int sourceType;

    SurfaceSingleType(String billType, String billTypeName) {
        this.billType = billType;
        this.billTypeName = billTypeName;
    }

    SurfaceSingleType(int sourceType) {
        this.sourceType = sourceType;
    }

    public static String getBillTypeName(String billType) {
        for (SurfaceSingleType obj : SurfaceSingleType.values()) {
            if (!TextUtils.isEmpty(obj.billType) && TextUtils.equals(billType,obj.billType)){
                return obj.billTypeName;
            }
        }
        return "";
    }

    /**
     * Names repeat, so the first match in declaration order wins: "普通面单" yields "11", never "21"
     * or "2". Unmatched input yields "".
     */
    public static String getBillTypeByName(String billTypeName) {
        for (SurfaceSingleType obj : SurfaceSingleType.values()) {
            if (!TextUtils.isEmpty(obj.billTypeName) && TextUtils.equals(billTypeName,obj.billTypeName)){
                return obj.billType;
            }
        }
        return "";
    }
}
