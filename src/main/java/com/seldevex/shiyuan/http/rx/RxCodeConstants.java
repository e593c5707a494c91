/*
 * Integer codes naming a jump type: 0 is the base type and 1 is the alternative.
 */
package com.seldevex.shiyuan.http.rx;

public class RxCodeConstants {

    /**
     * 跳转界面的类型
     */
    public static final int JUMP_TYPE = 0;

    public static final int JUMP_TYPE_TO_ONE = 1;
}
