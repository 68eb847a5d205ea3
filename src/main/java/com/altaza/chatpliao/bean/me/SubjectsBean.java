/*
 * Lists the recharge options together with the payment channels, a tip and a protocol string. Each
 * ListBean is one option, and only its isSelect can change after parsing, so the current choice is
 * kept on the items themselves.
 */
package com.altaza.chatpliao.bean.me;

import com.altaza.chatpliao.bean.pay.PayTypeBean;

import java.util.List;

/**
 * Reply of COIN_SUBJECTS: the recharge options.
 */
public class SubjectsBean {
    private List<ListBean> list;
    private List<PayTypeBean> pay_channel;
    private String tip;
    private String protocol;

    public List<ListBean> getList() {
        return list;
    }

    public List<PayTypeBean> getPay_channel() {
        return pay_channel;
    }

    public String getTip() {
        return tip;
    }

    public String getProtocol() {
        return protocol;
    }

    /**
     * One recharge option.
     */
    public static class ListBean {
        private int subject_id;
        /**
         * Price in yuan.
         */
        private String rmb;
        /**
         * rmb and coin are kept as text, not numbers; parse them before any arithmetic.
         */
        private String coin;
        /**
         * 1: selected.
         */
        private int isSelect;

        public int getSubject_id() {
            return subject_id;
        }

        public String getRmb() {
            return rmb;
        }

        public String getCoin() {
            return coin;
        }

        public int getIsSelect() {
            return isSelect;
        }

        /**
         * Nothing here keeps a single selection: setIsSelect(1) on two items leaves both at 1, so
         * a caller marking one option must clear the others.
         */
        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }
    }
}
