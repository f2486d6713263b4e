/*
 * Label-and-value row that shows its value either in an editable `EditText` or in a read-only
 * `TextView`, with an optional star icon and an optional right-hand drawable on the read-only
 * text. XML attributes are read once in `init` and pushed through the same setters used at
 * runtime. Data binding maps the `value` attribute to `setValue`. `getValue` reads from whichever
 * field is visible, so the editable flag decides the source.
 */
package com.lib.hk.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;

import com.lib.hk.R;

/**
 * description 展示XXX值的控件
 */
@BindingMethods({@BindingMethod(attribute = "value", method = "setValue", type = DetailItemView.class),})
public class DetailItemView extends RelativeLayout {

    private String TAG = "EquipmentItemView";
    // Mirrors which of `etValue`/`tvValue` is visible. With no attributes it stays false, so a
    // view created in code starts read-only.
    private boolean editabled;
    private boolean hideStar;
    private boolean showStar;
    private String lable;
    private String hint;
    private int inputType;
    private String value;
    private int image;

    private LinearLayout llContent;

    private ImageView ivStar;
    private TextView tvLable;
    private TextView tvValue;
    private EditText etValue;

    public DetailItemView(Context context) {
        this(context,null);
    }

    public DetailItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.hk_detail_item_layout, this, true);
        llContent = findViewById(R.id.ll_content);
        ivStar = findViewById(R.id.iv_star);
        tvLable = findViewById(R.id.tv_lable);
        tvValue = findViewById(R.id.tv_value);
        etValue = findViewById(R.id.et_value);
        if (attrs != null) {
            // Defaults when an attribute is absent: editable true, both star flags false, input
            // type plain text.
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DetailItemView, defStyleAttr, 0);
            editabled = ta.getBoolean(R.styleable.DetailItemView_editabled, true);
            hideStar = ta.getBoolean(R.styleable.DetailItemView_hideStar, false);
            showStar = ta.getBoolean(R.styleable.DetailItemView_showStar, false);
            lable = ta.getString(R.styleable.DetailItemView_lable);
            hint = ta.getString(R.styleable.DetailItemView_android_hint);
            inputType = ta.getInt(R.styleable.DetailItemView_android_inputType, InputType.TYPE_CLASS_TEXT);
            value = ta.getString(R.styleable.DetailItemView_value);
            image = ta.getResourceId(R.styleable.DetailItemView_image, 0);
            ta.recycle();
        }
        // With no attributes `inputType` stays 0, which is `TYPE_NULL`.
        etValue.setInputType(inputType);

        // The setters run after inflation because they touch the child views found above.
        setEditabled(editabled);
        setLable(lable);
        if (!TextUtils.isEmpty(hint)) {
            etValue.setHint(hint);
        }
        setValue(value);
        setImage(image);

        // `hideStar` gives `GONE`, so the star takes no space. Otherwise `showStar` chooses
        // `VISIBLE` or `INVISIBLE`, and `INVISIBLE` keeps the space. For example, both flags false
        // gives `INVISIBLE`.
        ivStar.setVisibility(hideStar ? GONE : VISIBLE);
        if (!hideStar) {
            ivStar.setVisibility(showStar ? VISIBLE : INVISIBLE);
        }
    }

    public void setEditabled(boolean editabled) {
        this.editabled = editabled;
        etValue.setVisibility(editabled ? VISIBLE : GONE);
        tvValue.setVisibility(editabled ? GONE : VISIBLE);
    }

    public void setLable(String lable) {
        this.lable = lable;
        // An empty label updates the field but leaves the text the layout already shows.
        if (!TextUtils.isEmpty(lable)) {
            tvLable.setText(lable);
        }
    }

    public String getLable() {
        return lable;
    }

    public void setValue(String value) {
        this.value = value;
        // Both views get the same text, so switching editability keeps the value. A null or empty
        // value does not clear either view, though the field becomes null or empty.
        if (!TextUtils.isEmpty(value)) {
            etValue.setText(value);
            tvValue.setText(value);
        }
    }

    public String getValue() {
        // The cached field is overwritten with the trimmed text of the visible view, e.g. typed "
        // 12 " returns "12".
        if (editabled) {
            value = etValue.getText().toString().trim();
        } else {
            value = tvValue.getText().toString().trim();
        }
        return value;
    }

    /**
     * 设置右侧的图片
     *
     * @param image
     */
    public void setImage(int image) {
        this.image = image;
        Drawable drawable = null;
        // 0 means no image; it sets a null drawable and so removes any earlier one. `setBounds` is
        // required because `setCompoundDrawables` draws with the drawable's existing bounds.
        if (image != 0) {
            drawable = getResources().getDrawable(image);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        tvValue.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Registering a listener switches the row to read-only, so the value is then shown in and
        // read from `tvValue`.
        setEditabled(false);
        super.setOnClickListener(l);
    }

    public static void hideSoftKeyboard(Context context) {
        // The context must be an `Activity`, or the cast throws. The keyboard is hidden only when
        // some view has focus.
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
