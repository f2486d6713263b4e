/*
 * Callback that receives the indicator code of a form item view when that view is clicked.
 */
package com.solroro.libs.form.view;

public interface OnViewClickListener {

    //view点击时回调
    void onViewClick(String indicatorCode);
}
