/*
 * Base of the models a BaseViewModel is given.
 */
package com.garnevik.wchat.mvvm.model;

public class BaseModel {
}
