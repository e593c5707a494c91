package com.seldevex.shiyuan.bean;

import java.io.Serializable;

/**
 * The user handed on in the reply intent's "user" extra.
 */
public class User implements Serializable {
}
