package cn.jaldavo.sxz.ui.home.entity;

public class CheckBalanceEntity {
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
