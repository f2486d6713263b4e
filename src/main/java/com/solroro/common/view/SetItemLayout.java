/*
 * Builds one settings row in code rather than from XML. Builder collects the options, and build
 * creates a horizontal SetItemLayout and adds its children in a fixed order: the optional icon,
 * the label that takes the free width, the optional value and the optional arrow. It then appends
 * the row to parentView and wires the tap. Each build call creates and adds a new row, so building
 * twice from one Builder gives two identical rows.
 */
package com.solroro.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.solroro.common.R;
import com.solroro.core.utils.FClickUtil;

/**
 * 设置页的一行：图标、名称、值、右箭头
 * <p>
 * Built only through {@link Builder}: build() appends the row to the given parent, with a top
 * margin of the lineTop dimension (line_space opens a group, line_height is the thin gap between
 * rows, so the parent's background shows through), and a tap runs the action through
 * FClickUtil.onClick.
 */
public class SetItemLayout extends LinearLayout {

    /**
     * Private so that rows come only from Builder.build, which sets the orientation, padding and
     * children.
     */
    private SetItemLayout(Context context) {
        super(context);
    }

    /**
     * Ints left unset stay 0, which build treats as none for background, icon and lineTop; unset
     * strings stay null and endArrow stays false.
     */
    public static class Builder {
        private final Context context;
        private int background;
        private int icon;
        private String lableStr;
        private String valueStr;
        private boolean endArrow;
        private int lineTop;
        private LinearLayout parentView;

        private Builder(Context context) {
            this.context = context;
        }

        public static Builder create(Context context) {
            return new Builder(context);
        }

        /**
         * 背景资源（shape_bg_round_top / shape_bg_rect / shape_bg_round_bottom）
         */
        public Builder background(int background) {
            this.background = background;
            return this;
        }

        public Builder icon(int icon) {
            this.icon = icon;
            return this;
        }

        /**
         * A null label shows as empty text, but the label view is still added and still takes its
         * weighted width.
         */
        public Builder lableStr(String lableStr) {
            this.lableStr = lableStr;
            return this;
        }

        /**
         * 右侧的值，空则不显示
         */
        public Builder valueStr(String valueStr) {
            this.valueStr = valueStr;
            return this;
        }

        public Builder endArrow(boolean endArrow) {
            this.endArrow = endArrow;
            return this;
        }

        /**
         * 与上一行的间距，dimen 资源 id
         */
        public Builder lineTop(int lineTop) {
            this.lineTop = lineTop;
            return this;
        }

        /**
         * Must be set before build, which calls addView on it without a null check.
         */
        public Builder parentView(LinearLayout parentView) {
            this.parentView = parentView;
            return this;
        }

        /**
         * 生成该行并加入 parentView
         *
         * @param owner  点击事件跟随的生命周期
         * @param action 点击后执行
         */
        public SetItemLayout build(LifecycleOwner owner, Runnable action) {
            SetItemLayout item = new SetItemLayout(context);
            item.setOrientation(HORIZONTAL);
            item.setGravity(Gravity.CENTER_VERTICAL);
            if (background != 0) {
                item.setBackgroundResource(background);
            }
            int side = context.getResources().getDimensionPixelSize(R.dimen.activity_sides_margin);
            // Only the sides are padded. The height is fixed at 50dp further down, and
            // CENTER_VERTICAL centres the children within it.
            item.setPadding(side, 0, side, 0);

            if (icon != 0) {
                ImageView ivIcon = new ImageView(context);
                ivIcon.setImageResource(icon);
                // 22dp in pixels, truncated. For example, at density 2.625 it is 57.75, which
                // becomes 57.
                int size = dp(22);
                LayoutParams lp = new LayoutParams(size, size);
                lp.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.panel_horizontal_space1);
                item.addView(ivIcon, lp);
            }

            TextView tvLable = text(lableStr, R.color.text_color_black, R.dimen.text_size_level_mid);
            // Width 0 with weight 1 makes the label fill whatever the icon, value and arrow leave
            // free, which pushes those views to the right edge.
            item.addView(tvLable, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            // TextUtils.isEmpty is true for both null and "", so neither adds a value view.
            if (!TextUtils.isEmpty(valueStr)) {
                item.addView(text(valueStr, R.color.text_color_light_gray, R.dimen.text_size_level_def),
                        new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            if (endArrow) {
                TextView tvArrow = text("›", R.color.text_color_light_gray, R.dimen.text_size_level_big);
                LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = dp(6);
                item.addView(tvArrow, lp);
            }

            // The height is a fixed 50dp whatever the text size, and the width always matches the
            // parent.
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
            if (lineTop != 0) {
                // lineTop is a dimen resource id resolved to pixels here; 0 leaves no gap above
                // the row.
                params.topMargin = context.getResources().getDimensionPixelSize(lineTop);
            }
            parentView.addView(item, params);

            FClickUtil.onClick(owner, item, action);
            return item;
        }

        private TextView text(String str, int color, int size) {
            TextView tv = new TextView(context);
            tv.setText(str);
            // A single line keeps long labels or values from growing past the fixed row height.
            tv.setSingleLine(true);
            tv.setTextColor(context.getResources().getColor(color));
            // The size is read from the dimen in pixels and set in pixels, so the dimen's own
            // unit, sp or dp, is applied exactly once.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(size));
            return tv;
        }

        private int dp(float dp) {
            // The float result is truncated by the cast. For example, 6dp at density 2.625 is
            // 15.75, which becomes 15 px.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }
    }
}
