/*
 * A search bar that inflates its own layout into this RelativeLayout. It takes its hint from the
 * SearchLayout_hint XML attribute or from setHint, and passes the trimmed query to an
 * OnSearchListener when the iv_search_view icon is tapped.
 */
package com.solroro.libs.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solroro.libs.R;

public class SearchLayout extends RelativeLayout {

    private OnSearchListener listener;

    protected RelativeLayout rl_content;
    protected ImageView iv_search_view;
    protected ImageView iv_search;
    protected EditText ed_search;

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(com.solroro.libs.R.layout.lib_view_search_layout, this, true);
        rl_content = findViewById(R.id.rl_content);
        iv_search_view = findViewById(R.id.iv_search_view);
        iv_search = findViewById(R.id.iv_search);
        ed_search = findViewById(R.id.ed_search);
        // attrs is null when the view is built in code, so the hint then comes only from setHint.
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.SearchLayout, defStyleAttr, 0);
            String hint = typedArray.getString(R.styleable.SearchLayout_hint);
            // A missing or empty hint becomes "", replacing any hint the inflated layout set.
            ed_search.setHint(TextUtils.isEmpty(hint) ? "" : hint);
            typedArray.recycle();
        }

        iv_search_view.setOnClickListener(v -> {
            if (listener != null) {
                // Without a listener the tap is ignored. Text entered as " shoes " is sent as
                // "shoes".
                listener.onSearch(ed_search.getText().toString().trim());
            }
        });
    }

    public void setHint(String hint) {
        ed_search.setHint(TextUtils.isEmpty(hint) ? "" : hint);
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.listener = listener;
    }

    public interface OnSearchListener {
        void onSearch(String search);
    }
}
