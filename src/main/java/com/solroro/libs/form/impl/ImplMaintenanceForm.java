/*
 * Maintenance forms carry no score, so getScore returns zero and everything else is inherited
 * unchanged from the base form.
 */
package com.solroro.libs.form.impl;

import android.content.Context;

import com.solroro.libs.form.FormClient;
import com.solroro.libs.form.data.Indicator;

import java.util.List;

/**
 * 养护表实现类 （不评分）
 */
class ImplMaintenanceForm extends FormImplBase {


    public ImplMaintenanceForm(Context context, List<Indicator> list, FormClient.Builder builder) {
        super(context, list, builder);
    }

    @Override
    public double getScore() {
        return 0;
    }


}
