/*
 * Numeric ids of binding variables; DataBinderMapperImpl's BR_NAMES lists their names at matching
 * indexes.
 */
package com.lanmenia.app;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int label = 2;

  public static final int title = 3;

  public static final int viewModel = 4;
}
