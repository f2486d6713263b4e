/*
 * Display helpers for panel values that may be missing, each taking a nullable Float. A missing
 * value becomes "---" or a neutral state, and a ratio's sign picks its color, its icon and whether
 * the icon shows.
 */
package com.lordera.hkchart.utils;

import android.graphics.Color;
import android.view.View;

import com.solroro.libs.R;

public class PanelShowUtil {

    // 数值（千分位）
    public static String getNumberValue(Float result,int digits ){
        if(result==null){
            // A null value shows "---" instead of a number; otherwise
            // NumberFormatUtil.partitionNumber does the formatting.
            return "---";
        }else{
            return NumberFormatUtil.partitionNumber(result,digits);
        }
    }

    // 比率
    public static String getRatioValue(Float result,int minimumFractionDigits ){
        if(result==null){
            return "---";
        }else{
            return NumberFormatUtil.formattedDecimalToPercentage(result,minimumFractionDigits);
        }
    }
    // 比率颜色
    public static int getRatioColor(Float result){
        // Null and zero share the neutral color; positive values get one color and negative values
        // another.
        if(result==null || result == 0){
            return Color.parseColor("#999999");
        }else{
            return Color.parseColor(result > 0 ? "#F46763" : "#2DD08A");
        }
    }

    // 比率icon
    public static int getRatioIcon(Float result){
        // Null, zero and negative values all get the down icon, but getRatioIconVisib hides the
        // icon for null and zero, so the down icon shows only for negative values.
        if(result != null && result > 0){
            return R.mipmap.icon_ratio_colors_up;
        }else{
            return R.mipmap.icon_ratio_colors_down;
        }
    }

    // 比率icon 可见性
    public static int getRatioIconVisib(Float result){
        // The icon is hidden exactly when getRatioColor returns its neutral color.
        if(result == null || result == 0){
            return View.GONE;
        }else{
            return View.VISIBLE;
        }
    }
}
