/*
 * Debug screen that configures five attachment views in different ways and fills all of them with
 * the same sample list. initView sets up each view through AttaViewConfig.Builder, and initData
 * supplies the attachments. onActivityResult forwards every result to all five views.
 */
package com.solroro.atta.debug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solroro.atta.AttaViewConfig;
import com.solroro.atta.R;
import com.solroro.atta.bean.Atta;
import com.solroro.atta.databinding.AttaActivityTestBinding;
import com.solroro.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AttaTestActivity extends BaseActivity<AttaActivityTestBinding, AttaTestViewModel> {
    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.atta_activity_test;
    }

    @Override
    public void initView() {
        // attaView1 keeps every builder default.
        AttaViewConfig.Builder.create(binding.attaView1)
                .apply();
        // Only this view uses runningMode 1; it shows the camera, photo and video options and
        // hides voice.
        AttaViewConfig.Builder.create(binding.attaView2)
                .runningMode(1)
                .maxSize(6)
                .columns(3)
                .showTitle(true)
                .showIcon(true)
                .titleStr("添加附件")
                .camera(View.VISIBLE)
                .photo(View.VISIBLE)
                .video(View.VISIBLE)
                .voice(View.GONE)
                .apply();
        // attaView3 shows a title but no icon, in four columns.
        AttaViewConfig.Builder.create(binding.attaView3)
                .runningMode(0)
                .maxSize(6)
                .columns(4)
                .showTitle(true)
                .showIcon(false)
                .titleStr("附件")
                .apply();
        AttaViewConfig.Builder.create(binding.attaView4)
                .runningMode(0)
                .maxSize(6)
                .columns(5)
                .showTitle(false)
                .apply();
        // Allows up to 12 items in 9 columns, while the sample list has six entries.
        AttaViewConfig.Builder.create(binding.attaView5)
                .runningMode(0)
                .maxSize(12)
                .columns(9)
                .showTitle(false)
                .apply();
    }

    @Override
    public void initData() {
        // One list instance is handed to every view below.
        List<Atta> attas = new ArrayList<>();
        attas.add(new Atta("pic1dsfasfwefweafweafwaefwaef", "", "http://img18.3lian.com/d/file/201709/21/f498e01633b5b704ebfe0385f52bad20.jpg"));
        attas.add(new Atta("vedio", "", "http://vjs.zencdn.net/v/oceans.mp4"));
        attas.add(new Atta("pic2", "", "http://s7.sinaimg.cn/mw690/001m1Utdzy6ZLnVyRxQe6&690"));
        attas.add(new Atta("picdsdsfwefwefwe3", "", "http://sc1.111ttt.cn/2018/1/03/13/396131232171.mp3"));
        attas.add(new Atta("pic4", "", "http://www.windows7en.com/uploads/allimg/141222/1-141222102029394.jpg"));
        attas.add(new Atta("pic4", "", "http://sc1.111ttt.cn/2017/5/05/09/298092112079.mp3"));
        binding.attaView1.setData(attas);
        binding.attaView2.setData(attas);
        binding.attaView3.setData(attas);
        binding.attaView4.setData(attas);
        binding.attaView5.setData(attas);
    }

    @Override
    public void registObserve() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call runs first, so BaseActivity handles the result before the attachment
        // views receive it.
        super.onActivityResult(requestCode, resultCode, data);
        binding.attaView1.onResultReceive(requestCode, resultCode, data);
        binding.attaView2.onResultReceive(requestCode, resultCode, data);
        binding.attaView3.onResultReceive(requestCode, resultCode, data);
        binding.attaView4.onResultReceive(requestCode, resultCode, data);
        binding.attaView5.onResultReceive(requestCode, resultCode, data);
    }
}
