/*
 * Picks the concrete form item view for one Indicator. The parameter type is used when it is
 * non-empty, otherwise the indicator type; "InputType" is then rewritten to "1" and "EnumType" to
 * "2". The form type on the builder decides what each code means: in EXAMINE forms "1" is a static
 * view, "2" an enum view and "3" an input view, while other forms map "1" to input and "2" to
 * enum. Every unmatched or empty code returns a FormItemViewError that carries a message instead
 * of throwing, so each call yields a view.
 */
package com.solroro.libs.form.view;

import android.content.Context;
import android.text.TextUtils;

import com.solroro.core.utils.FLog;
import com.solroro.libs.form.FormClient;
import com.solroro.libs.form.FormType;
import com.solroro.libs.form.data.Indicator;

public class FromItemViewFactory {

    private static String TAG = "FromItemViewFactory";

    public static FormItemViewBase createItemView(Context context, Indicator indicator, FormClient.Builder builder) {
        // The parameter type wins whenever it is non-empty. The indicator type is only the
        // fallback, even if both are set.
        String type = TextUtils.isEmpty(indicator.getParameterType()) ? indicator.getIndicatorType() : indicator.getParameterType();
        if ("InputType".equals(type))
            type = "1";

        if ("EnumType".equals(type))
            type = "2";

        // Reached only when both source fields are empty, because the two rewrites above never
        // produce an empty value.
        if (TextUtils.isEmpty(type)) {
            FLog.e("IndicatorType & ParameterType == null");
            return new FormItemViewError(context, indicator, "", builder, "IndicatorType & ParameterType == null");
        }

        // The same code means different views here. For example, "InputType" becomes "1", which is
        // a static view in an EXAMINE form but an input view in any other form.
        if (builder.type == FormType.EXAMINE) {
            //考评
            if ("1".equals(type)) {
                return getGdx(context, indicator, builder);
            } else if ("2".equals(type)) {
                return getEnum(context, indicator, builder);
            } else if ("3".equals(type)) {
                return getInput(context, indicator, builder);
            } else {
                return new FormItemViewError(context, indicator, "", builder, "IndicatorType & ParameterType 值异常" + type);
            }
        } else {
            // Code "3" is valid only in EXAMINE forms. Here it falls through to the error view.
            if ("2".equals(type)) {
                return getEnum(context, indicator, builder);
            } else if ("1".equals(type)) {
                //输入框
                return getInput(context, indicator, builder);
            }else{
                return new FormItemViewError(context, indicator, "", builder, "IndicatorType & ParameterType 值异常" + type);
            }
        }
    }

    /**
     * 概述项
     */
    private static FormItemViewBase getGdx(Context context, Indicator indicator, FormClient.Builder builder) {
        return new FormItemViewStatic(context, indicator, "", builder);
    }

    /**
     * 枚举项
     */
    private static FormItemViewBase getEnum(Context context, Indicator indicator, FormClient.Builder builder) {
        return new FormItemViewEnum(context, indicator, "", builder);
    }

    /**
     * 输入项
     */
    private static FormItemViewBase getInput(Context context, Indicator indicator, FormClient.Builder builder) {
        //先看是否是多行输入类型
        if ("MultiTextType".equals(indicator.getDisplayType())) {
            return new FormItemViewMultiInput(context, indicator, "", builder);
        }

        String dataType = indicator.getDataType();
        // With no data type, the plain input view gets an empty subtype.
        if (TextUtils.isEmpty(dataType)) {
            return new FormItemViewInput(context, indicator, "", builder);
        } else {
            // dataType is non-empty at this point, so the string switch cannot see null.
            switch (dataType) {
                // The data type string is passed to the view as its subtype, so one input class
                // serves text, integer and decimal entry.
                case "StringType":
                case "IntType":
                case "DecimalType":
                    //String/整数型/小数型
                    return new FormItemViewInput(context, indicator, dataType, builder);
                case "DateType":
                case "TimeType":
                case "DateTimeType":
                    //日期型/时间型/日期时间类型
                    return new FormItemViewDate(context, indicator, dataType, builder);
                case "MultilineType":
                    return new FormItemViewMultiInput(context, indicator, dataType, builder);
                // Any unlisted data type is logged and shown as an error view rather than failing
                // the whole form.
                default:
                    FLog.e("输入类型DataType值异常" + dataType);
                    return new FormItemViewError(context, indicator, "", builder, "输入类型DataType值异常" + dataType);
            }
        }
    }
}
