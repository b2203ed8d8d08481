// Stand-in for the ieclipse pay library (outside code, not served): the status and memo of an Alipay payment.
package cn.ieclipse.pay.alipay;

public class PayResult {
    private final String resultStatus;
    private final String memo;

    public PayResult(String resultStatus, String memo) {
        this.resultStatus = resultStatus;
        this.memo = memo;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
