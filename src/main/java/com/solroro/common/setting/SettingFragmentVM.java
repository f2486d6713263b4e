/*
 * Uploads a new avatar image. uploadIcon wraps the compressed image file in a one-element Atta
 * list and sends it with the user ID to User_HeadPortrait_Update. On success it publishes that
 * same Atta through iconAtta, which SettingFragment observes to show the picture.
 */
package com.solroro.common.setting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solroro.atta.bean.Atta;
import com.solroro.atta.bean.AttaType;
import com.solroro.core.base.BaseViewModel;
import com.solroro.core.config.SharedData;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FTimeUtils;
import com.solroro.libs.net.NetworkManager;
import com.solroro.libs.net.callback.ResponseCallback;
import com.solroro.libs.net.data.FpcDataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.devio.takephoto.model.TImage;

/**
 * @描述 设置
 */
public class SettingFragmentVM extends BaseViewModel {
    public MutableLiveData<Atta> iconAtta=new MutableLiveData<>();

    public SettingFragmentVM(@NonNull Application application) {
        super(application);
    }

    public void uploadIcon(TImage image) {
        Atta atta=new Atta();
        // Name and path both come from the compressed file, so the upload and the later display
        // both use that file rather than the original photo.
        atta.setName(new File(image.getCompressPath()).getName());
        atta.setPath(image.getCompressPath());
        atta.setDate(FTimeUtils.date2Str(new Date(), "yyyy.MM.dd HH:mm"));
        atta.setDescription("用户图像");
        atta.setType(AttaType.IMAGE);
        List<Atta> list = new ArrayList<>();
        list.add(atta);

        // One random UUID is passed both as the SerialKey parameter and as the builder's
        // serialKey, so both carry the same key, which is new on every call.
        String serialKey= UUID.randomUUID().toString();

        NetworkManager.getInstance()
                .newBuilder()
                .method(2)
                .viewModel(this)
                .url("User_HeadPortrait_Update")
                .putParam("SerialKey", serialKey)
                .putParam("UserID", SharedData.getInstance().getUser().getUserID())
                .serialKey(serialKey)
                .fileList(list)
                .build(new ResponseCallback() {
                    @Override
                    public void onSuccess(String tag, FpcDataSource data) throws Exception {
                        FLog.i("更换图像成功");

                        // The callback publishes the Atta it captured, not anything parsed from
                        // the response data.
                        iconAtta.setValue(atta);
                    }
                });
    }
}
