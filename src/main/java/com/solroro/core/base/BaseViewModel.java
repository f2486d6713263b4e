package com.solroro.core.base;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solroro.core.bean.FpcActivityResult;

import java.util.HashMap;
import java.util.Map;

/**
 * View model base. It asks its screen (BaseActivity, BaseFragment, BaseLazyFragment) for the
 * loading dialog, navigation and finish through the events of getUIEvent, and tells list screens
 * of a failed request through listNetError.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {

    private final UIEvent uiEvent = new UIEvent();

    /**
     * 列表请求失败时置为 true，列表页据此显示网络错误的空页面
     */
    public MutableLiveData<Boolean> listNetError = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public UIEvent getUIEvent() {
        return uiEvent;
    }

    /**
     * 显示 loading
     */
    public void showDialog() {
        set(uiEvent.event_dialog_loading, true);
    }

    /**
     * 隐藏 loading
     */
    public void dismissDialog() {
        set(uiEvent.event_dialog_dismiss, true);
    }

    /**
     * 跳转 ARouter 路由，bundle 作为 "bundle" 参数
     */
    public void startActivity(String route, Bundle bundle) {
        Map<String, Bundle> map = new HashMap<>();
        map.put(route, bundle);
        set(uiEvent.event_startactivity, map);
    }

    /**
     * 关闭页面
     */
    public void finish() {
        set(uiEvent.event_finish, null);
    }

    /**
     * 设置结果后关闭页面
     */
    public void finish(int resultCode, Intent data) {
        set(uiEvent.event_finish, new FpcActivityResult(resultCode, data));
    }

    /**
     * On the main thread the screen gets the event at once (so it still arrives when the screen
     * is closing); from other threads it is posted.
     */
    private static <T> void set(MutableLiveData<T> liveData, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    /**
     * 页面事件
     */
    public static class UIEvent {
        public final MutableLiveData<Boolean> event_dialog_loading = new SingleEvent<>();
        public final MutableLiveData<Boolean> event_dialog_dismiss = new SingleEvent<>();
        /**
         * key 为路由，value 为参数
         */
        public final MutableLiveData<Map<String, Bundle>> event_startactivity = new SingleEvent<>();
        /**
         * null 表示直接关闭
         */
        public final MutableLiveData<FpcActivityResult> event_finish = new SingleEvent<>();
    }

    /**
     * An event, not a state: an observer gets only the values set after it was registered. The
     * screens register their observers again each time a view is created, and must not replay
     * an old navigation or finish then.
     */
    static class SingleEvent<T> extends MutableLiveData<T> {
        private int version;

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            final int since = version;
            super.observe(owner, new Observer<T>() {
                @Override
                public void onChanged(@Nullable T t) {
                    if (version > since) {
                        observer.onChanged(t);
                    }
                }
            });
        }
    }
}
