/*
 * Binding-variable ids: _all, data, panel, viewModel, error and detail, numbered 0 to 5.
 */
package com.solroro.res;

public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int panel = 2;
    public static final int viewModel = 3;

    public static final int error = 4;

    public static final int detail = 5;
}
