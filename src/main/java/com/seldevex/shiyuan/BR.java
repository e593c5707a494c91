/*
 * Integer ids for the data-binding property names used in layouts, with _all as 0.
 */
package com.seldevex.shiyuan;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int gankBean = 2;

  public static final int listener = 3;

  public static final int resultsBean = 4;

  public static final int string = 5;

  public static final int subjectsBean = 6;
}
