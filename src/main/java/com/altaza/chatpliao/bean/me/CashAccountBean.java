package com.altaza.chatpliao.bean.me;

/**
 * The account a host's income is paid out to (CoinBean.cash_account), saved by
 * AddCashAccountActivity: type is "alipay" or "bank".
 */
public class CashAccountBean {
    private String name;
    private String id_card;
    private String type;
    private String account;

    public String getName() {
        return name;
    }

    public String getId_card() {
        return id_card;
    }

    public String getType() {
        return type;
    }

    public String getAccount() {
        return account;
    }
}
