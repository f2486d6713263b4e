package com.solroro.libs.databinding.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Factories of item decorations (dividers) for the "lineManager" binding attribute of
 * {@link ViewAdapter}.
 */
public class LineManagers {

    /**
     * Makes the item decoration that {@link ViewAdapter#setLineManager} adds to a RecyclerView.
     */
    public interface LineManagerFactory {
        RecyclerView.ItemDecoration create(RecyclerView recyclerView);
    }
}
