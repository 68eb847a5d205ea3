package com.altaza.chatpliao.bean.me;

/**
 * Reply of MY_COIN_INFO / COIN_URL: the user's coins.
 */
public class CoinBean {
    private String total_coin;
    private String recharge_coin;
    private String income_coin;
    /**
     * 1: the user belongs to a guild and may withdraw.
     */
    public int isGuild;
    /**
     * The saved cash account, or null while there is none.
     */
    private CashAccountBean cash_account;

    public String getTotal_coin() {
        return total_coin;
    }

    public String getRecharge_coin() {
        return recharge_coin;
    }

    public String getIncome_coin() {
        return income_coin;
    }

    public CashAccountBean getCash_account() {
        return cash_account;
    }
}
