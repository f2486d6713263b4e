package com.hk.lorvirio;

/**
 * Same ids as com.solroro.res.BR, listed in a different order.
 */
public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int detail = 5;
    public static final int error = 4;
    public static final int panel = 2;
    public static final int viewModel = 3;
}
