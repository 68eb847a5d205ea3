/*
 * Holds the endpoint paths as String constants, most of them in the nested ApiUrls class, next to
 * three mutable static session flags. Aliases are written as references to one primary constant,
 * so each group shares a single string, and changing the primary changes every alias in the group.
 * Two ApiUrls constants point back at the outer class's USER_DYNAMIC_LIST and QUERY_PAY_RESULT.
 * Every path is a compile-time constant, so code compiled against it carries the string value
 * inlined rather than a field reference, and a changed value takes effect only once that code is
 * recompiled.
 */
package com.altaza.chatpliao.base;

/**
 * The backend endpoints, as paths relative to UrlConfig.getBaseUrl() (OkGo resolves them).
 * Several names stand for one endpoint; they share one path. The former homes base.api.ApiUrls,
 * base.config.ApiUrls and base.api.ApiPaths point here.
 */
public class ApiPaths {

    /** Read through base.api.ApiPaths. */
    public static final String USER_DYNAMIC_LIST = "api/moment/user_list";
    /**
     * Primary of the pay result group: ApiUrls.PAY_RESULT, ALIPAY_CALLBACK and ALIPAY_RESULT_URL
     * all resolve to this string.
     */
    public static final String QUERY_PAY_RESULT = "api/pay/result";

    /**
     * Static nested class, so its members are reached as ApiPaths.ApiUrls.NAME without any
     * instance.
     */
    public static class ApiUrls {

        /** Agora app id; a placeholder, as the other service ids are. */
        public static final String AGORA_APP_ID = "YOUR_AGORA_APP_ID";

        /** Session flags kept beside the endpoints. */
        public static boolean isLoggedIn = false;
        /**
         * These flags are plain static fields, not final: they start false on every process start
         * and keep whatever value was last written for as long as the process lives.
         */
        public static boolean agreedPrivacy = false;
        public static boolean oneKeyLoginPending = false;

        // login and session
        public static final String PHONE_CHECK = "api/login/phone_check";
        public static final String GET_CODE = "api/login/get_code";
        public static final String OSS_UPLOAD = "api/oss/upload";
        public static final String QSN_OPEN = "api/user/qsn_open";
        public static final String QSN_CLOSE = "api/user/qsn_close";
        public static final String BIND_PHONE = "api/user/bind_phone";
        public static final String PAY_LIMIT_CHECK = "api/pay/limit_check";
        public static final String GIFT_BUTTON_STATE = "api/app/gift_button";
        public static final String SERVICE_ACCOUNT = "api/app/service_account";
        public static final String PHONE_LOGIN = "api/login/phone_login";
        public static final String flashTokenLoginUrl = "api/login/flash_login";
        public static final String THIRD_LOGIN = "api/login/third_login";
        /**
         * Alias holding the same string as THIRD_LOGIN, so both names send the request to one
         * endpoint.
         */
        public static final String thirdPartyLoginUrl = THIRD_LOGIN;
        public static final String LOGOUT = "api/login/logout";
        /**
         * AUTH_LOGOUT and LOGOUT name one endpoint.
         */
        public static final String AUTH_LOGOUT = LOGOUT;

        // app
        public static final String APP_CONFIG_INFO = "api/app/config";
        /**
         * APP_CONFIG and HOME_APP_CONFIG are aliases of APP_CONFIG_INFO: three names, one path.
         */
        public static final String APP_CONFIG = APP_CONFIG_INFO;
        public static final String HOME_APP_CONFIG = APP_CONFIG_INFO;
        public static final String CHECK_VERSION_URL = "api/app/version";
        public static final String getClauseInfo = "api/app/agreement";
        /**
         * Three aliases of getClauseInfo, which is the primary despite its lower-case name;
         * changing its string changes all four names.
         */
        public static final String AGREEMENT_URL = getClauseInfo;
        public static final String GET_AGREEMENT_URL = getClauseInfo;
        public static final String agreementUrl = getClauseInfo;

        // user
        public static final String USER_INFO = "api/user/info";
        /**
         * Same path as USER_INFO.
         */
        public static final String USER_INFO_URL = USER_INFO;
        public static final String UPDATE_USER_INFO = "api/user/update";
        public static final String UPDATE_AVATAR = "api/user/update_avatar";
        public static final String USER_DETAIL = "api/user/detail";
        public static final String USER_DETAIL_EXTRA = "api/user/detail_extra";
        public static final String ME_FUNCTION_LIST = "api/user/functions";
        public static final String USER_FOLLOW = "api/user/follow";
        public static final String LIKE_OR_UNLIKE = "api/user/like";
        public static final String HOME_LIST = "api/user/follow_list";
        /**
         * ME_LIST reuses the HOME_LIST path, so both names fetch from the same endpoint.
         */
        public static final String ME_LIST = HOME_LIST;
        public static final String FANS_LIST = "api/user/fans_list";
        public static final String VISIT_LIST = "api/user/visit_list";
        public static final String SET_REMARK = "api/user/set_remark";
        public static final String CANCEL_ACCOUNT = "api/user/cancel";
        public static final String UNBIND_ACCOUNT = "api/user/unbind";
        public static final String CHECK_QSN = "api/user/qsn_check";
        public static final String FORGET = "api/user/qsn_forget";
        public static final String IS_IDENTITY = "api/identity/check";
        public static final String IDENTITY_TOKEN = "api/identity/token";
        public static final String IDENTITY_RESULT = "api/identity/result";
        public static final String SUBMIT_WECHAT = "api/identity/wechat";

        // home
        public static final String USER_LIST = "api/home/user_list";
        public static final String HOST_LIST = "api/home/host_list";
        public static final String CARD_LIST = "api/home/card_list";
        public static final String BANNER = "api/home/banner";
        public static final String HOME_ENTRANCE = "api/home/entrance";
        /**
         * HOME_TOP_ENTRANCE and HOME_TOP_FULL share the HOME_ENTRANCE path.
         */
        public static final String HOME_TOP_ENTRANCE = HOME_ENTRANCE;
        public static final String HOME_TOP_FULL = HOME_ENTRANCE;
        public static final String RECOMMEND_LIST = "api/home/recommend";
        public static final String MAN_ACCOST_LIST = "api/home/accost_list";
        public static final String INDEX_POP_DETAIL = "api/home/index_pop";
        public static final String WELFARE_INFO = "api/home/welfare";
        public static final String SEARCH_ITEMS = "api/search/conditions";
        /**
         * Alias of SEARCH_ITEMS.
         */
        public static final String SEARCH_CONDITIONS = SEARCH_ITEMS;
        public static final String SEARCH_ID = "api/search/user_id";
        /**
         * Alias of SEARCH_ID.
         */
        public static final String SEARCH_USER_ID = SEARCH_ID;

        // popups
        public static final String ALL_DIALOG = "api/dialog/all";
        public static final String DIALOG_DETAIL = "api/dialog/detail";
        /**
         * Alias of DIALOG_DETAIL.
         */
        public static final String POP_DIALOG_DETAIL = DIALOG_DETAIL;
        public static final String OLD_USER_DISCOUNT = "api/dialog/old_user_discount";

        // chat
        public static final String START_CHAT = "api/chat/start";
        public static final String CHAT_ACCOST = "api/chat/accost";
        /**
         * ACCOST_GIFT is the same path as CHAT_ACCOST.
         */
        public static final String ACCOST_GIFT = CHAT_ACCOST;
        public static final String MESSAGES_FRIENDS = "api/message/friends";
        /** The chat screen's peer, call permissions and function locks (ChatBean). */
        public static final String CHAT_INFO = "api/chat/info";
        /** My greetings (SayHelloBean) and the one-op save of SayHelloSettingActivity. */
        public static final String SAY_HELLO_INFO = "api/chat/say_hello";
        public static final String SAY_HELLO_SAVE = "api/chat/say_hello_save";

        // calls
        public static final String VIDEO_CALL = "api/call/video";
        /**
         * CALL_VIDEO and START_VIDEO_CALL are aliases of VIDEO_CALL.
         */
        public static final String CALL_VIDEO = VIDEO_CALL;
        public static final String START_VIDEO_CALL = VIDEO_CALL;
        public static final String SOUND_CALL = "api/call/sound";
        public static final String FAST_MATCH_CALL = "api/call/match";
        /**
         * NEXT_CALL reuses the match path of FAST_MATCH_CALL.
         */
        public static final String NEXT_CALL = FAST_MATCH_CALL;
        public static final String CALL_STATE_URL = "api/call/state";
        public static final String REFRESH_CALL_URL = "api/call/refresh";
        public static final String STOP_CALL_URL = "api/call/stop";
        /**
         * Sound and video calls end on separate paths, unlike starting a video call, where three
         * names share one path.
         */
        public static final String END_SOUND_CALL_URL = "api/call/end_sound";
        public static final String END_VIDEO_CALL_URL = "api/call/end_video";
        public static final String HAS_CALL_COUPON = "api/call/coupon";
        public static final String LEAK_CALL = "api/call/missed";
        public static final String MESSAGES_HISTORY = "api/call/history";

        // moments
        public static final String DYNAMIC_LIST = "api/moment/list";
        /**
         * Forwards to the outer ApiPaths.USER_DYNAMIC_LIST, so the path is written once for
         * readers of both classes.
         */
        public static final String USER_DYNAMIC_LIST = ApiPaths.USER_DYNAMIC_LIST;
        public static final String MOMENT_LIKE = "api/moment/like";
        public static final String likeListUrl = "api/moment/likes";
        public static final String DYNAMIC_NOTIFY = "api/moment/notify";
        public static final String SHORT_VIDEO_LIST = "api/moment/short_videos";
        /** A new text moment of mine (PublishDynamicActivity). */
        public static final String MOMENT_PUBLISH = "api/moment/publish";

        // ranking video (yh)
        public static final String YH_USER_LIST = "api/yh/users";
        public static final String RANK_INFO = "api/yh/rank";
        public static final String ADD_YH_PLAY = "api/yh/join";
        public static final String OUT_YH_PLAY = "api/yh/quit";

        // coins, gifts, pay, VIP
        public static final String MY_COIN_INFO = "api/account/coin";
        /**
         * Four aliases of MY_COIN_INFO, so five names reach the one coin path.
         */
        public static final String COIN_MY_INFO = MY_COIN_INFO;
        public static final String MY_ACCOUNT_INFO = MY_COIN_INFO;
        public static final String COIN_URL = MY_COIN_INFO;
        public static final String COIN_BALANCE = MY_COIN_INFO;
        public static final String AUTHOR_DETAIL = "api/account/author_detail";
        public static final String WITHDRAW_CHECK = "api/account/withdraw_check";
        /** The account the income is paid out to (AddCashAccountActivity): name, id_card, type (alipay / bank), account. */
        public static final String SAVE_CASH_ACCOUNT = "api/account/save_cash_account";
        /** Pays coin income coins out to the saved account (WithDrawCashActivity). */
        public static final String WITHDRAW = "api/account/withdraw";
        public static final String GIFT_PACK_URL = "api/gift/pack";
        public static final String SEND_GIFT_URL = "api/gift/send";
        public static final String COIN_SUBJECTS = "api/pay/subjects";
        public static final String CREATE_ORDER = "api/pay/create_order";
        /**
         * Alias of CREATE_ORDER.
         */
        public static final String CREATE_PAY_ORDER = CREATE_ORDER;
        /**
         * PAY_RESULT takes the outer QUERY_PAY_RESULT, and ALIPAY_CALLBACK and ALIPAY_RESULT_URL
         * chain off PAY_RESULT, so all four names hold one string.
         */
        public static final String PAY_RESULT = ApiPaths.QUERY_PAY_RESULT;
        public static final String ALIPAY_CALLBACK = PAY_RESULT;
        public static final String ALIPAY_RESULT_URL = PAY_RESULT;
        public static final String VIP_LIST_URL = "api/vip/list";
        public static final String VIP_BUY_URL = "api/vip/buy";
        public static final String VIP_CONFIG_SWITCH_URL = "api/vip/config_switch";

        // tasks and sign-in
        public static final String RED_PACK_SIGN_INFO = "api/task/sign_info";
        public static final String RED_PACK_SIGN = "api/task/sign";
        public static final String RED_PACK_TASK = "api/task/list";
        public static final String TASK_REWARD = "api/task/reward";
        /**
         * Alias of TASK_REWARD.
         */
        public static final String GET_TASK_REWARD = TASK_REWARD;
        public static final String GUIDE_NEW_GET = "api/task/guide_get";
    }
}
