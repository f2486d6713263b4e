/*
 * Adds the item decoration that the lineManager factory builds for this RecyclerView; every call
 * adds another one.
 */
package com.solroro.libs.databinding.recyclerview;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class ViewAdapter {
    @BindingAdapter("lineManager")
    public static void setLineManager(RecyclerView recyclerView
            , LineManagers.LineManagerFactory lineManagerFactory ) {
        recyclerView.addItemDecoration(lineManagerFactory.create(recyclerView));

    }

}
