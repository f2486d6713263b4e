/*
 * Picks the form class that matches builder.type and builds it from the context and indicators; a
 * type that matches no case returns null.
 */
package com.solroro.libs.form.impl;

import android.content.Context;

import com.solroro.libs.form.FormClient;
import com.solroro.libs.form.IForm;
import com.solroro.libs.form.data.Indicator;

import java.util.List;

public class FromFactory {

    public static IForm generateForm(Context context, List<Indicator> scopes, FormClient.Builder builder) {
        IForm form = null;
        switch (builder.type) {
            case INSPECTION:
                form = new ImplInspectionForm(context, scopes, builder);
                break;
            case MAINTENANCE:
                form = new ImplMaintenanceForm(context, scopes, builder);
                break;
            case EXAMINE:
                form = new ImplExamineForm(context, scopes, builder);
                break;
            case BUILDINGTASK:
                form = new ImplBuildingTaskForm(context, scopes, builder);
                break;
            // Report items are labelled with their indicator name. This must happen before
            // construction, because rows read the display name when they are built, and it changes
            // the caller's Indicator objects.
            case REPORT:
                for (Indicator scop : scopes) {
                    // 报事报修
                    scop.setDisplayName(scop.getIndicatorName());
                }
                form = new ImplReportForm(context, scopes, builder);
                break;
            default:
                break;
        }
        return form;
    }

}
