/*
 * Scores the form as the plain sum of getScore over the rows that were added to the layout, so a
 * form with no rows scores zero.
 */
package com.solroro.libs.form.impl;

import android.content.Context;

import com.solroro.libs.form.FormClient;
import com.solroro.libs.form.data.Indicator;
import com.solroro.libs.form.view.FormItemViewBase;

import java.util.List;

class ImplBuildingTaskForm extends FormImplBase {

    public ImplBuildingTaskForm(Context context, List<Indicator> list, FormClient.Builder builder) {
        super(context, list, builder);
    }

    @Override
    public double getScore() {
        double score = 0;
        for (FormItemViewBase view : itemViews) {
            score += view.getScore();
        }

        return score;
    }



}
