package com.solroro.core.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solroro.core.R;

/**
 * Title bar: back icon, left text, centre text, extra right views, right text and right icon.
 * The setters store what to show and return this; show() then makes every part with content
 * visible and hides the rest (empty text or icon 0). Taps on the texts and the right icon go to
 * the OnMenuClickListener; the back icon presses the host activity's back itself, so a screen
 * that handles no menu still goes back (a FragmentActivity hands that to its fragment).
 */
public class TitleLayout extends RelativeLayout {

    /**
     * 标题栏上可点击的部分
     */
    public enum MENU_NAME {
        MENU_LEFT_TEXT, MENU_CENTER, MENU_RIGHT_TEXT, MENU_RIGHT_ICON
    }

    public interface OnMenuClickListener {
        void onMenuClick(MENU_NAME menuName, View view);
    }

    private ImageView ivBack, ivRight;
    private TextView tvLeft, tvCenter, tvRight;
    private LinearLayout llRightViews;

    private int iconBack, iconRight;
    private String textLeft, textCenter, textRight;
    private OnMenuClickListener listener;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.core_view_title_layout, this, true);
        ivBack = findViewById(R.id.core_title_back);
        tvLeft = findViewById(R.id.core_title_left);
        tvCenter = findViewById(R.id.core_title_center);
        llRightViews = findViewById(R.id.core_title_right_views);
        tvRight = findViewById(R.id.core_title_right_text);
        ivRight = findViewById(R.id.core_title_right_icon);

        // 布局中可直接配置标题内容，未配置返回图标时使用默认图标
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
        iconBack = a.hasValue(R.styleable.TitleLayout_core_title_back_icon)
                ? a.getResourceId(R.styleable.TitleLayout_core_title_back_icon, 0) : R.drawable.core_icon_title_back;
        iconRight = a.getResourceId(R.styleable.TitleLayout_core_title_right_icon, 0);
        textLeft = a.getString(R.styleable.TitleLayout_core_title_left_text);
        textCenter = a.getString(R.styleable.TitleLayout_core_title_center_text);
        textRight = a.getString(R.styleable.TitleLayout_core_title_right_text);
        a.recycle();
        if (getBackground() == null) {
            setBackgroundResource(R.color.title_bar_color);
        }

        ivBack.setOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        tvLeft.setOnClickListener(v -> menuClick(MENU_NAME.MENU_LEFT_TEXT, v));
        tvCenter.setOnClickListener(v -> menuClick(MENU_NAME.MENU_CENTER, v));
        tvRight.setOnClickListener(v -> menuClick(MENU_NAME.MENU_RIGHT_TEXT, v));
        ivRight.setOnClickListener(v -> menuClick(MENU_NAME.MENU_RIGHT_ICON, v));
        show();
    }

    private void menuClick(MENU_NAME name, View v) {
        if (listener != null) {
            listener.onMenuClick(name, v);
        }
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    /**
     * 0 hides the back icon.
     */
    public TitleLayout setIconBack(int resId) {
        this.iconBack = resId;
        return this;
    }

    /**
     * 0 hides the right icon.
     */
    public TitleLayout setIconRight(int resId) {
        this.iconRight = resId;
        return this;
    }

    /**
     * Null or "" hides the text.
     */
    public TitleLayout setTextLeft(String text) {
        this.textLeft = text;
        return this;
    }

    public TitleLayout setTextcenter(String text) {
        this.textCenter = text;
        return this;
    }

    public TitleLayout setTextRight(String text) {
        this.textRight = text;
        return this;
    }

    /**
     * Replaces the extra views left of the right text; null or an empty array removes them.
     */
    public TitleLayout setRightViewArr(View[] views) {
        llRightViews.removeAllViews();
        if (views != null) {
            for (View view : views) {
                llRightViews.addView(view);
            }
        }
        return this;
    }

    /**
     * 按已设置的内容刷新标题栏
     */
    public void show() {
        if (iconBack != 0) {
            ivBack.setImageResource(iconBack);
        }
        ivBack.setVisibility(iconBack == 0 ? GONE : VISIBLE);
        if (iconRight != 0) {
            ivRight.setImageResource(iconRight);
        }
        ivRight.setVisibility(iconRight == 0 ? GONE : VISIBLE);
        setText(tvLeft, textLeft);
        setText(tvCenter, textCenter);
        setText(tvRight, textRight);
        llRightViews.setVisibility(llRightViews.getChildCount() == 0 ? GONE : VISIBLE);
    }

    private void setText(TextView tv, String text) {
        tv.setText(text);
        tv.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
