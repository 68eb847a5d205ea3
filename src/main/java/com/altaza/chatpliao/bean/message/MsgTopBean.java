package com.altaza.chatpliao.bean.message;

/**
 * A conversation with unread messages, for the home page's message note (MsgHelper.mList).
 */
public class MsgTopBean {
    /**
     * Avatar.
     */
    private String img;
    private String name;
    private int unReadCount;
    /**
     * IM account of the conversation.
     */
    private String targetId;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
