/*
 * Data-binding variable IDs as static integers, with _all as 0.
 */
package com.solroro.atta;

public class BR
{
    public static final int _all = 0;
    public static final int data = 1;
    public static final int panel = 2;
    public static final int viewModel = 3;
    public static final int error = 4;
    public static final int detail = 5;
}
