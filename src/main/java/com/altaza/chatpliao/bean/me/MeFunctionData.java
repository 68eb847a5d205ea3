package com.altaza.chatpliao.bean.me;

import java.util.List;

/**
 * Reply of ME_FUNCTION_LIST: the function grid of the me page.
 */
public class MeFunctionData {
    public List<VestMeFunctionBean> list;

    public List<VestMeFunctionBean> getList() {
        return list;
    }
}
