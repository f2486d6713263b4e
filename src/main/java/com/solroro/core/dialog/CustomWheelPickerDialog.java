/*
 * Picker that wraps a plain Dialog holding a WheelPickerView instead of extending Dialog. The
 * constructor builds the dialog first and binds its views second, because initView looks them up
 * in that dialog. setDatas fills the wheel and preselects the first entry; each wheel selection
 * replaces currentSelected, and commit hands it to ResultHandler before closing. show refuses with
 * a warning toast when the wheel has no data; otherwise it shows the dialog and moves the wheel to
 * the given name or to index 0.
 */
package com.solroro.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solroro.core.R;
import com.solroro.core.bean.CommonWheelPickerEntity;
import com.solroro.core.utils.toasty.FToast;
import com.solroro.core.view.WheelPickerView;

import java.util.ArrayList;

public class CustomWheelPickerDialog {

    private Dialog datePickerDialog;
    private Context context;
    private TextView title_text;
    private TextView tv_cancel;
    private TextView tv_commit;
    private WheelPickerView wpv_data;

    private ResultHandler handler;
    /**
     * Stays null until setDatas gets a non-empty list or the wheel reports a selection, so handle
     * may receive null.
     */
    private CommonWheelPickerEntity currentSelected;

    public CustomWheelPickerDialog(Context context, ResultHandler handler) {
        this.context = context;
        this.handler = handler;
        initDialog();
        initView();
    }

    public void setDatas(ArrayList<CommonWheelPickerEntity> dataList) {
        // An empty list leaves currentSelected at its earlier value while the wheel gets the empty
        // data.
        if (dataList.size() > 0) {
            currentSelected = dataList.get(0);
        }
        wpv_data.setData(dataList);
    }


    /**
     * 初始化dialog
     */
    private void initDialog() {
        if (datePickerDialog == null) {
            datePickerDialog = new Dialog(context, 0);
            // Not cancelable, so the back key does not close it; the cancel text does.
            datePickerDialog.setCancelable(false);
            datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            datePickerDialog.setContentView(R.layout.core_custom_wheel_picker_dialog);
            Window window = datePickerDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            // The dialog background is the lib_core_shape_dialog_bg drawable instead of the
            // default window background.
            window.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.lib_core_shape_dialog_bg));
        }
    }

    private void initView() {
        title_text = datePickerDialog.findViewById(R.id.tvTitle);
        tv_cancel = datePickerDialog.findViewById(R.id.cancel);
        tv_commit = datePickerDialog.findViewById(R.id.commit);
        wpv_data = datePickerDialog.findViewById(R.id.wpv_data);
        wpv_data.setOnSelectListener(new WheelPickerView.onSelectListener() {
            @Override
            public void onSelect(CommonWheelPickerEntity data) {
                currentSelected = data;
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler is called before dismiss; a null handler given to the constructor
                // throws NullPointerException here.
                handler.handle(currentSelected);
                datePickerDialog.dismiss();
            }
        });
    }


    public void show(String selectedName) {
        if (wpv_data.getDatas().size() <= 0) {
            FToast.warning("暂无数据");
            return;
        }
        // The selection is applied after showing; a null or empty name selects index 0 instead.
        datePickerDialog.show();

        if (!TextUtils.isEmpty(selectedName)) {
            wpv_data.setSelected(selectedName);
        } else {
            wpv_data.setSelected(0);
        }
    }

    public void setTitle(String title) {
        title_text.setText(title);
    }


    public void setIsLoop(boolean isLoop) {
        wpv_data.setIsLoop(isLoop);
    }

    public interface ResultHandler {
        void handle(CommonWheelPickerEntity data);
    }

}
