package com.solroro.core.dialog;

import android.content.Context;

import com.solroro.core.R;

/**
 * Loading dialog shown while a request runs: a spinner and "加载中...". Outside touches don't close
 * it (back still does); the page dismisses it when the request ends.
 */
public class TimeConsumDialog extends BaseDialog {

    public TimeConsumDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.core_dialog_time_consum;
    }

    @Override
    protected void initView() {
    }
}
