package com.solroro.core;

/**
 * Bindable property ids, the same numbers as every other module's BR. _all (0) means every
 * property.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int detail = 5;

  public static final int error = 4;

  public static final int panel = 2;

  public static final int viewModel = 3;
}
