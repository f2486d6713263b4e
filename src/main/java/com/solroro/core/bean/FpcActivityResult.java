/*
 * Bundles an activity result code with its Intent so both travel as one object whose public fields
 * callers read directly.
 */
package com.solroro.core.bean;

import android.content.Intent;

/**
 * <p/>
 * 对[Activity.onActivityResult]发射加工封装
 */
public class FpcActivityResult {


    public int resultCode;

    public Intent intent;

    public FpcActivityResult(int resultCode, Intent intent) {
        this.resultCode = resultCode;
        this.intent = intent;
    }

}
