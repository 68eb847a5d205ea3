package com.altaza.chatpliao.bean.guide;

import java.util.List;

/**
 * Reply of ALL_DIALOG: the popups the home page may show, in order.
 */
public class AllDialogBean {
    private List<ShowListDTO> show_list;

    public List<ShowListDTO> getShow_list() {
        return show_list;
    }

    public static class ShowListDTO {
        /**
         * sign_in, new_call, new_recharge, old_recharge, host_new, host_invite, ...
         */
        private String type;
        /**
         * 1: show it.
         */
        private int show;
        /**
         * 0: shown in the home queue; otherwise kept in ShowDialogHelper.extraDialogMap.
         */
        private int trigger_num;

        public String getType() {
            return type;
        }

        public int getShow() {
            return show;
        }

        public int getTrigger_num() {
            return trigger_num;
        }
    }
}
