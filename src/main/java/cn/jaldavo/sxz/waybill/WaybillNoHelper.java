package cn.jaldavo.sxz.waybill;

/**
 * Check digits of the codes whose scan rule asks for a check ("1"): the last digit must equal the
 * number formed by the digits before it, modulo 7.
 */
public class WaybillNoHelper {

    public boolean checkWaybillNo(String waybillNo) {
        return checkMod7(waybillNo);
    }

    public boolean checkBagNo(String bagNo) {
        return checkMod7(bagNo);
    }

    private static boolean checkMod7(String code) {
        if (code == null || code.length() < 2 || !code.matches("[0-9]+")) {
            return false;
        }
        int rest = 0;
        for (int i = 0; i < code.length() - 1; i++) {
            rest = (rest * 10 + (code.charAt(i) - '0')) % 7;
        }
        return rest == code.charAt(code.length() - 1) - '0';
    }
}
