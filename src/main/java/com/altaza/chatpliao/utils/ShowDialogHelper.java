package com.altaza.chatpliao.utils;

import com.altaza.chatpliao.bean.guide.AllDialogBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Home-page popups that the server sent with a trigger count, kept by their type until the
 * action that triggers them happens.
 */
public class ShowDialogHelper {

    public static Map<String, AllDialogBean.ShowListDTO> extraDialogMap = new HashMap<>();
}
