package com.seldevex.shiyuan.action;

/**
 * Element type of GroupActivity's unused mBooleans list.
 */
public class GroupBooleanBean {
}
