/*
 * Empty class with no fields; instances carry no data.
 */
package com.altaza.chatpliao.bean.wechat;

public class ApplyBean {

}
