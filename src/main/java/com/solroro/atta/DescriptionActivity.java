/*
 * Edits the name and description of an Atta received under the "Atta" intent extra. initView
 * copies both values into the two text fields. The right menu item writes the edited text back
 * into the same object and returns it as RESULT_OK under the same key; the left menu item returns
 * RESULT_CANCELED.
 */
package com.solroro.atta;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solroro.atta.bean.Atta;
import com.solroro.atta.databinding.AttaActivityEditDescriptionBinding;
import com.solroro.core.base.BaseActivity;
import com.solroro.core.base.BaseViewModel;
import com.solroro.core.view.TitleLayout;

public class DescriptionActivity extends BaseActivity<AttaActivityEditDescriptionBinding, BaseViewModel> {
    /**
     * Null when the activity is started without the extra, yet setResult2EditPage calls methods on
     * it.
     */
    Atta atta;

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.atta_activity_edit_description;
    }

    @Override
    public void initView() {
        // The "Atta" key is also the key of the result extra, so the caller reads back the updated
        // object under the name it sent.
        atta = getIntent().getParcelableExtra("Atta");
        if (atta != null) {
            binding.etTitle.setText(atta.getName());
            binding.etContent.setText(atta.getDescription());
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void registObserve() {

    }

    @Override
    protected void onMenuClick(TitleLayout.MENU_NAME name, View v) {
        super.onMenuClick(name, v);
        switch (name) {
            case MENU_LEFT_TEXT:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case MENU_CENTER:
                break;
            case MENU_RIGHT_TEXT:
                // Description goes first and title second, matching the parameter order of
                // setResult2EditPage.
                setResult2EditPage(binding.etContent.getText().toString(),binding.etTitle.getText().toString());
                closeKeyboard(); //关闭软键盘
                finish();
                break;
        }
    }

    private void closeKeyboard() {
        //关闭软键盘
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void setResult2EditPage(String des,String title) {
        // TextUtils.isEmpty is true for null or "", but a title of only spaces is not empty and is
        // kept as typed; a type other than the three listed leaves the title empty.
        if (TextUtils.isEmpty(title)){
            //设置默认的名字，如果是图片类型就叫图片，视频就叫视频，音频叫音频
            switch (atta.getType()){
                case IMAGE:
                    title = "图片";
                    break;
                case VIDEO:
                    title = "视频";
                    break;
                case AUDIO:
                    title = "音频";
                    break;
            }
        }
        atta.setName(title);
        atta.setDescription(des);
        Intent intent = new Intent();
        intent.putExtra("Atta", atta);
        Log.d("save ", "onClick: path is " + atta.getPath()+"   title  "+title);
        // The result is set here, before finish is called in onMenuClick, so it reaches the
        // caller.
        setResult(Activity.RESULT_OK,intent);
    }
}
