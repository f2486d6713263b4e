/*
 * Data binding adapters that display an Atta. On an ImageView, the "atta" attribute chooses what
 * to show by attachment type; on a TextView, it shows the attachment's name. A null attachment
 * falls back to an add icon or to empty text. For images and videos the local path is preferred,
 * and the URL is used only when the path is empty.
 */
package com.solroro.atta.databinding;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solroro.atta.R;
import com.solroro.atta.bean.Atta;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.FMediaUtils;
import com.solroro.core.utils.FpcFiles;

public class AttaViewBindingAdapter {
    @BindingAdapter(value = {"atta", "placeholderRes"}, requireAll = false)
    public static void setAtta(ImageView view, Atta atta, int placeholderRes) {
        if (atta == null) {
            view.setImageResource(R.mipmap.lib_atta_icon_add);
            return;
        }
        FLog.w("加载附件图片" + atta.getPath()+"  "+atta.getUrl());
        switch (atta.getType()) {
            case VIDEO:
                String url = TextUtils.isEmpty(atta.getPath()) ? atta.getUrl() : atta.getPath();
                // the tag marks which video this recycled view currently shows
                view.setTag(url);
                FMediaUtils.getVedioThumbnailPathObservable(FpcFiles.getCachePath() + "/", url)
                        .subscribe(path -> {
                            // The thumbnail arrives later. If the view was rebound in the
                            // meantime, its tag no longer matches and the stale thumbnail is
                            // dropped. For example, a view tagged a.mp4 that is rebound to b.mp4
                            // before a.mp4's thumbnail arrives ignores that thumbnail.
                            if(view.getTag()!=null && url.equals(view.getTag().toString())) {
                                FLog.i("在主线程设置视频缩略图：" + Thread.currentThread());
                                view.setImageBitmap(BitmapFactory.decodeFile(path));
                            }
                            else       
                                FLog.w("已经被复用了");
                        });
                break;
            case AUDIO:
                view.setImageResource(R.mipmap.lib_atta_icon_symbol_audio);
                break;
            case IMAGE:
                Glide.with(view.getContext())
                        .load(TextUtils.isEmpty(atta.getPath()) ? atta.getUrl() : atta.getPath())
                        .apply(new RequestOptions().placeholder(placeholderRes).centerCrop())
                        .into(view);
                break;
            // Types not listed here leave whatever image the view already had.
            default:
                break;
        }
    }

    @BindingAdapter(value = {"atta"})
    public static void setAtta(TextView view, Atta atta) {
        // Clears the text first, so a recycled view does not keep the previous name when atta is
        // null.
        view.setText("");
        if (atta == null) {
            return;
        }
        view.setText(atta.getName());
    }
}
