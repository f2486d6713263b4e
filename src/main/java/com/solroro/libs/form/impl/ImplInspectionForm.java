/*
 * Unscored form type: getScore is fixed at zero, and building, filling and XML output all come
 * from the base class.
 */
package com.solroro.libs.form.impl;

import android.content.Context;

import com.solroro.libs.form.FormClient;
import com.solroro.libs.form.data.Indicator;

import java.util.List;

/**
 * 巡检表实现类 （不评分）
 */
class ImplInspectionForm extends FormImplBase {


    public ImplInspectionForm(Context context, List<Indicator> list, FormClient.Builder builder) {
        super(context, list, builder);
    }

    @Override
    public double getScore() {
        return 0;
    }


}
