package cn.jaldavo.bean.resp;

public class WalletBean {
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
