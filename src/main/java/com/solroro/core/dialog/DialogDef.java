package com.solroro.core.dialog;

import android.content.Context;

/**
 * The confirm dialog the screens use: TestDialogDef's title, message and cancel/ok row, with the
 * chainable setters the callers use returning DialogDef. Both buttons close the dialog: ok
 * dismisses and then calls onOk, cancel calls onCancel and then dismisses.
 */
public class DialogDef extends TestDialogDef {

    public DialogDef(Context context) {
        super(context);
    }

    @Override
    public DialogDef setTitle(String title) {
        return (DialogDef) super.setTitle(title);
    }

    @Override
    public DialogDef setMessage(String message) {
        return (DialogDef) super.setMessage(message);
    }

    @Override
    public DialogDef setCancelStr(String cancelStr) {
        return (DialogDef) super.setCancelStr(cancelStr);
    }

    @Override
    public DialogDef setSureStr(String sureStr) {
        return (DialogDef) super.setSureStr(sureStr);
    }

    @Override
    public DialogDef setCancelBg(int resId) {
        return (DialogDef) super.setCancelBg(resId);
    }

    @Override
    public DialogDef setSureBg(int resId) {
        return (DialogDef) super.setSureBg(resId);
    }

    @Override
    public DialogDef setOnBtnCLickListener(OnBtnClickListener listener) {
        return (DialogDef) super.setOnBtnCLickListener(listener);
    }
}
