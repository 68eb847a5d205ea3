package com.altaza.chatpliao.bean.base.httpbean;

/**
 * Reply of the agreement endpoint: the user agreement and privacy policy pages.
 * Kept as JSON by SpUtils.
 */
public class AgreementBean {
    public PolicyInfoBean policy_info;

    public static class PolicyInfoBean {
        public UrlBean agreement_url;
        public UrlBean policy_url;
    }

    public static class UrlBean {
        /**
         * Page title.
         */
        public String name;
        public String link_url;
    }
}
