/*
 * Fixed integer keys numbered 0 through 5, one for each name such as data, viewModel or detail.
 */
package com.solroro.db;

public class BR {
  public static final int _all = 0;
  public static final int data = 1;
  public static final int panel = 2;
  public static final int viewModel = 3;
  public static final int error = 4;
  public static final int detail = 5;
}
