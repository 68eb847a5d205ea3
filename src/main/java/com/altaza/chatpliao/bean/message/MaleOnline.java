package com.altaza.chatpliao.bean.message;

import java.io.Serializable;

/**
 * msg_obj of the command that a (male) user came online; shown by OnlineDialog.
 * Serializable because EventBean, which carries it, is.
 */
public class MaleOnline implements Serializable {

}
