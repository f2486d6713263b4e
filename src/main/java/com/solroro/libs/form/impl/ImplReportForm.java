/*
 * Report form with no score; what differs is upstream, where the factory copies indicator names
 * into display names and the base class names XML elements by English name.
 */
package com.solroro.libs.form.impl;

import android.content.Context;

import com.solroro.libs.form.FormClient;
import com.solroro.libs.form.data.Indicator;

import java.util.List;

/**
 * 报事报修表单
 */
class ImplReportForm extends FormImplBase {

    public ImplReportForm(Context context, List<Indicator> list, FormClient.Builder builder) {
        super(context, list, builder);
    }

    @Override
    public double getScore() {
        return 0;
    }



}
