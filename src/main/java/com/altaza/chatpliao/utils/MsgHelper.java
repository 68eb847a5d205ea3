package com.altaza.chatpliao.utils;

import com.altaza.chatpliao.bean.message.MsgTopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversations with unread messages for the home page's message note; the first entry is shown.
 */
public class MsgHelper {

    public static List<MsgTopBean> mList = new ArrayList<>();
}
