/*
 * Declares no binding adapters; the `value` binding is declared on `DetailItemView` itself.
 */
package com.lib.hk.view;

public class DetailItemViewBindingAdapter {
}
