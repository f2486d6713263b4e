/*
 * Applies two fixed attachment layouts to a view: five items, three columns, no title icon, photo
 * entry hidden, and camera, video and voice shown.
 */
package com.solroro.atta;

import android.view.View;

public class AttaViewUtil {

    /**
     * The title reads "附件" in read-only mode and "添加附件" for any other mode value.
     */
    public static void setAttaViewConfig(AttachmentView view, int runningMode) {
        AttaViewConfig.Builder.create(view)
                .runningMode(runningMode)   //运行模式
                .maxSize(5)     //可上传数量
                .columns(3)     //列数
                .showTitle(true)    //是否显示标题栏
                .showIcon(false)    //是否显示标题图标
                .titleStr(runningMode == AttaViewConfig.MODE_READ_ONLY ? "附件": "添加附件")   //标题内容
                .camera(View.VISIBLE)
                .photo(View.GONE)
                .video(View.VISIBLE)
                .voice(View.VISIBLE)
                .apply();
    }

    /**
     * Hides the title bar and clears the title text; the other settings match setAttaViewConfig.
     */
    public static void setAttaViewConfigNoTitle(AttachmentView view, int runningMode) {
        AttaViewConfig.Builder.create(view)
                .runningMode(runningMode)
                .maxSize(5)
                .columns(3)
                .showTitle(false)
                .showIcon(false)
                .titleStr("")
                .camera(View.VISIBLE)
                .photo(View.GONE)
                .video(View.VISIBLE)
                .voice(View.VISIBLE)
                .apply();
    }
}
