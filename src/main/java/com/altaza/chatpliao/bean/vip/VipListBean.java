/*
 * Mirrors a VIP page response: a URL, a rule tip, feature config entries, purchasable plans and
 * payment channels, each list built from a nested static class that Gson fills by field name.
 */
package com.altaza.chatpliao.bean.vip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipListBean {

    public String url;
    public String vip_rule_tip;

    public List<ConfigListDTO> config_list;
    public List<ListDTO> list;
    public List<PayTypeBean> pay_channel;

    public static class ConfigListDTO {

        public String icon;
        public String title;
        public String updated_at;
        public String created_at;
        public int id;
        public int flag;
        public String desc;
        /**
         * The JSON keys switch and switch_status are mapped explicitly because switch is a Java
         * keyword; the Java names haveswich and bswich never appear in the JSON.
         */
        @SerializedName("switch")
        public int haveswich;
        @SerializedName("switch_status")
        public int bswich;
    }


    public static class ListDTO {
        public int id;
        public String plan_name;
        public String description;
        public String remark;
        public int duration_days;
        public String flag;
        public int order_index;
        /**
         * price and ori_price are doubles, so decimal amounts keep their fraction.
         */
        public double price;
        public double ori_price;
        public String created_at;
        public String updated_at;

    }

    public static class PayTypeBean {

        public String channel;
        public String name;
        public int selected;
    }
}
