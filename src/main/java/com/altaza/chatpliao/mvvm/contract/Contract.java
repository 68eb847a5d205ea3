/*
 * Declares an empty interface with no methods, constants or nested types.
 */
package com.altaza.chatpliao.mvvm.contract;

public interface Contract{
}
