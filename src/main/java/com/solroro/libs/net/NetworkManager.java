package com.solroro.libs.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.solroro.atta.bean.Atta;
import com.solroro.core.base.BaseViewModel;
import com.solroro.core.config.SharedData;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.toasty.FToast;
import com.solroro.libs.net.callback.BaseCallback;
import com.solroro.libs.net.callback.BigDataCallback;
import com.solroro.libs.net.callback.DownloadCallback;
import com.solroro.libs.net.callback.ResponseCallback;
import com.solroro.libs.net.data.BigData;
import com.solroro.libs.net.data.FpcDownloadData;
import com.solroro.libs.net.data.FpcResponse;
import com.solroro.libs.net.data.FpcSummary;
import com.solroro.libs.net.error.BusinessError;
import com.solroro.libs.net.rx.UploadFunction;
import com.solroro.libs.net.util.TimeOutDns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends every request of the app, on OkHttp and RxJava 2, to the one host SharedData holds, and
 * calls the callback on the main thread.
 * <p>
 * Wire format (all on http://&lt;SharedData address&gt;:&lt;port&gt;/, UTF-8):
 * <ul>
 * <li>Interface request, method 1 (query) or 2 (commit): {@code POST /<interface name>} with
 * {@code Content-Type: application/json} and the body
 * {@code {"Head":{"DEXType":1|2,"DataObjects":"<interface name>"},"Para":{"<Name>":"<value>",...}}}.
 * The answer is the JSON form of a DataExchange envelope:
 * {@code {"Head":{...},"Summary":{"StatusCode":100,"Message":"..."},"DataSource":{"Tables":[{"Datas":[{row},...]},...]}}},
 * one JSON object per row with the column names as keys. StatusCode 100 is success; any other code
 * fails with the server's Message.</li>
 * <li>REST request ({@code bigData(true)}): {@code GET /<path>?<name>=<value>&...}, a leading "/"
 * of the path or not; the answer is {@code {"code":200,"message":"...","data":<value>}}, code 200
 * being success.</li>
 * <li>Upload, when a fileList is given, before the commit: {@code POST
 * /WebApi/Upload/Post?SerialKey=<serialKey>[&OperUrl=<operUrl>]}, multipart/form-data with one part
 * "file" per attachment, its filename URL-encoded (UTF-8). The answer is
 * {@code {"uploadfiles":[{"Name":"...","Url":"...","Length":n},...]}}; only then the commit is sent,
 * its Para naming the same SerialKey.</li>
 * <li>Download, method 3: {@code GET <url>?<name>=<value>&...}, the url absolute or relative to the
 * host; the body is the file.</li>
 * </ul>
 * An HTTP status other than 2xx is a failure too.
 */
public class NetworkManager {

    /**
     * 查询
     */
    public static final int METHOD_QUERY = 1;
    /**
     * 提交
     */
    public static final int METHOD_COMMIT = 2;
    /**
     * 下载文件
     */
    public static final int METHOD_DOWNLOAD = 3;

    private static final String UPLOAD_URL = "WebApi/Upload/Post";
    private static final MediaType MEDIA_JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType MEDIA_FILE = MediaType.parse("application/octet-stream");

    private static volatile NetworkManager instance;
    // 服务器地址，首次请求前或 loadAddress() 时从 SharedData 读取
    private static volatile HttpUrl baseUrl;

    private final OkHttpClient client;
    private final Gson gson = new Gson();

    private NetworkManager() {
        client = new OkHttpClient.Builder()
                .dns(new TimeOutDns(10, TimeUnit.SECONDS))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    /**
     * Re-reads the host from SharedData; later requests go there. An address or port that makes no
     * URL leaves no host, and requests then fail until a valid one is loaded.
     */
    public static void loadAddress() {
        String address = SharedData.getInstance().getAddress();
        int port = SharedData.getInstance().getPort();
        try {
            baseUrl = new HttpUrl.Builder().scheme("http").host(address.trim()).port(port).build();
            FLog.i("服务器地址：" + baseUrl);
        } catch (RuntimeException e) {
            baseUrl = null;
            FLog.e("服务器地址无效：" + address + ":" + port);
        }
    }

    public Builder newBuilder() {
        return new Builder();
    }

    /**
     * One request: set what it needs, then build with its callback to send it.
     */
    public class Builder {
        private int method = METHOD_QUERY;
        private BaseViewModel viewModel;
        private boolean showDialog = true;
        private boolean postSuccessToast = true;
        private String url;
        private final Map<String, String> params = new LinkedHashMap<>();
        private boolean bigData;
        private String serialKey;
        private List<Atta> fileList;
        private String operUrl;
        private String downloadFilePath;

        /**
         * 1 查询，2 提交（成功后提示服务器信息），3 下载文件
         */
        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public Builder viewModel(BaseViewModel viewModel) {
            this.viewModel = viewModel;
            return this;
        }

        /**
         * 请求期间是否显示 loading（默认显示）
         */
        public Builder showDialog(boolean showDialog) {
            this.showDialog = showDialog;
            return this;
        }

        /**
         * 提交成功后是否提示（默认提示）
         */
        public Builder postSuccessToast(boolean postSuccessToast) {
            this.postSuccessToast = postSuccessToast;
            return this;
        }

        /**
         * 接口名、REST 路径或文件地址
         */
        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder putParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Builder putParams(Map<String, String> params) {
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        /**
         * REST 接口
         */
        public Builder bigData(boolean bigData) {
            this.bigData = bigData;
            return this;
        }

        /**
         * 附件批次号，与参数 SerialKey 相同
         */
        public Builder serialKey(String serialKey) {
            this.serialKey = serialKey;
            return this;
        }

        /**
         * 提交前先上传的附件
         */
        public Builder fileList(List<Atta> fileList) {
            this.fileList = fileList;
            return this;
        }

        /**
         * 附件上传的分类目录
         */
        public Builder operUrl(String operUrl) {
            this.operUrl = operUrl;
            return this;
        }

        /**
         * 下载文件的本地路径
         */
        public Builder downloadFilePath(String downloadFilePath) {
            this.downloadFilePath = downloadFilePath;
            return this;
        }

        /**
         * Sends an interface request; with a fileList the files are uploaded first and the
         * request is sent only after the upload succeeded.
         */
        public void build(ResponseCallback callback) {
            final HttpUrl base = currentBase();
            Observable<FpcResponse> source;
            if (fileList != null && !fileList.isEmpty()) {
                source = Observable.fromCallable(() -> upload(base))
                        .map(uploaded -> {
                            FLog.i(uploaded.getSummary().getMessage());
                            return dex(base);
                        });
            } else {
                source = Observable.fromCallable(() -> dex(base));
            }
            subscribe(source, response -> {
                String message = response.getSummary().getMessage();
                callback.onSuccess(message, response.getDataSource());
                toastCommit(message);
            }, callback);
        }

        /**
         * Sends a REST request; its data is parsed into the callback's class.
         */
        public <T> void build(BigDataCallback<T> callback) {
            final HttpUrl base = currentBase();
            Observable<BigData<T>> source = Observable.fromCallable(() -> {
                Request request = new Request.Builder().url(withParams(resolve(base, url))).get().build();
                BigData<T> data = gson.fromJson(execute(request),
                        TypeToken.getParameterized(BigData.class, callback.getDataClass()).getType());
                if (data == null) {
                    throw new BusinessError("服务器返回数据为空");
                }
                if (data.getCode() != BigData.CODE_SUCCESS) {
                    throw new BusinessError(failText(data.getMessage()));
                }
                return data;
            });
            subscribe(source, data -> {
                callback.onSuccess(data.getMessage(), data);
                toastCommit(data.getMessage());
            }, callback);
        }

        /**
         * Downloads url to downloadFilePath, telling the bytes written as they come. A failed
         * download leaves no partial file.
         */
        public void build(DownloadCallback callback) {
            final HttpUrl base = currentBase();
            Observable<FpcDownloadData> source = Observable.create(emitter -> {
                if (TextUtils.isEmpty(downloadFilePath)) {
                    throw new BusinessError("未指定下载文件的保存路径");
                }
                File target = new File(downloadFilePath);
                Request request = new Request.Builder().url(withParams(resolve(base, url))).get().build();
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new BusinessError("下载失败：" + response.code());
                    }
                    ResponseBody body = response.body();
                    long length = body.contentLength();
                    // 进度至多每 1%（不少于 8K）通知一次，长度未知时每 64K
                    long step = length > 0 ? Math.max(length / 100, 8 * 1024) : 64 * 1024;
                    if (target.getParentFile() != null) {
                        target.getParentFile().mkdirs();
                    }
                    long written = 0;
                    long told = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8 * 1024];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            if (emitter.isDisposed()) {
                                // 已取消（回调出错），不再通知
                                target.delete();
                                return;
                            }
                            out.write(buffer, 0, n);
                            written += n;
                            if (written - told >= step) {
                                told = written;
                                emitter.onNext(new FpcDownloadData((int) written));
                            }
                        }
                    }
                    if (told != written) {
                        emitter.onNext(new FpcDownloadData((int) written));
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    target.delete();
                    emitter.tryOnError(e);
                }
            });
            onMain(callback::onStart);
            subscribe(source, callback::onProgress, callback);
        }

        /**
         * Runs source on a background thread and hands its results to onNext on the main thread.
         * An exception from onNext ends the request as a failure: onFail gets its message and
         * onComplete is not called. With showDialog the view model shows loading meanwhile.
         */
        private <R> void subscribe(Observable<R> source, Consumer<R> onNext, BaseCallback callback) {
            source.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<R>() {
                        private Disposable disposable;
                        private boolean ended;

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                            if (showDialog && viewModel != null) {
                                viewModel.showDialog();
                            }
                        }

                        @Override
                        public void onNext(R r) {
                            if (ended) {
                                return;
                            }
                            try {
                                onNext.accept(r);
                            } catch (Throwable e) {
                                disposable.dispose();
                                onError(e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (ended) {
                                return;
                            }
                            end();
                            FLog.e("请求失败 " + url + "：" + e);
                            callback.onFail(messageOf(e));
                        }

                        @Override
                        public void onComplete() {
                            if (ended) {
                                return;
                            }
                            end();
                            callback.onComplete();
                        }

                        private void end() {
                            ended = true;
                            if (showDialog && viewModel != null) {
                                viewModel.dismissDialog();
                            }
                        }
                    });
        }

        // 提交成功，提示服务器信息
        private void toastCommit(String message) {
            if (method == METHOD_COMMIT && postSuccessToast) {
                FToast.success(TextUtils.isEmpty(message) ? "提交成功" : message);
            }
        }

        // 接口请求：Head 与 Para 组成的 JSON
        private FpcResponse dex(HttpUrl base) throws Exception {
            JsonObject head = new JsonObject();
            head.addProperty("DEXType", method == METHOD_COMMIT ? METHOD_COMMIT : METHOD_QUERY);
            head.addProperty("DataObjects", url);
            JsonObject envelope = new JsonObject();
            envelope.add("Head", head);
            envelope.add("Para", gson.toJsonTree(params));
            Request request = new Request.Builder()
                    .url(resolve(base, url))
                    .post(RequestBody.create(MEDIA_JSON, gson.toJson(envelope)))
                    .build();
            FpcResponse response = gson.fromJson(execute(request), FpcResponse.class);
            if (response == null || response.getSummary() == null) {
                throw new BusinessError("服务器返回数据格式错误");
            }
            if (response.getSummary().getStatusCode() != FpcSummary.STATUS_SUCCESS) {
                throw new BusinessError(failText(response.getSummary().getMessage()));
            }
            return response;
        }

        // 上传附件，结果经 UploadFunction 转换
        private FpcResponse upload(HttpUrl base) throws Exception {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Atta atta : fileList) {
                File file = new File(atta.getPath() == null ? "" : atta.getPath());
                if (!file.isFile()) {
                    throw new BusinessError("附件不存在：" + atta.getPath());
                }
                String name = TextUtils.isEmpty(atta.getName()) ? file.getName() : atta.getName();
                body.addFormDataPart("file", URLEncoder.encode(name, "UTF-8"),
                        RequestBody.create(MEDIA_FILE, file));
            }
            HttpUrl.Builder uploadUrl = resolve(base, UPLOAD_URL).newBuilder()
                    .addQueryParameter("SerialKey", serialKey == null ? "" : serialKey);
            if (!TextUtils.isEmpty(operUrl)) {
                uploadUrl.addQueryParameter("OperUrl", operUrl);
            }
            Request request = new Request.Builder().url(uploadUrl.build()).post(body.build()).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new BusinessError("附件上传失败：" + response.code());
                }
                return new UploadFunction().apply(response.body());
            }
        }

        private String execute(Request request) throws Exception {
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new BusinessError("服务器错误：" + response.code());
                }
                return response.body().string();
            }
        }

        private HttpUrl withParams(HttpUrl url) {
            HttpUrl.Builder builder = url.newBuilder();
            for (Map.Entry<String, String> p : params.entrySet()) {
                builder.addQueryParameter(p.getKey(), p.getValue());
            }
            return builder.build();
        }
    }

    // 服务器地址，首次请求前从 SharedData 读取
    private static HttpUrl currentBase() {
        if (baseUrl == null) {
            loadAddress();
        }
        return baseUrl;
    }

    /**
     * An absolute url stays as it is; any other is taken relative to the host, with or without a
     * leading "/".
     */
    private static HttpUrl resolve(HttpUrl base, String url) throws BusinessError {
        if (TextUtils.isEmpty(url)) {
            throw new BusinessError("请求地址为空");
        }
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null) {
            return absolute;
        }
        if (base == null) {
            throw new BusinessError("服务器地址无效，请在系统设置中设置服务器地址");
        }
        HttpUrl resolved = base.resolve(url.startsWith("/") ? url.substring(1) : url);
        if (resolved == null) {
            throw new BusinessError("请求地址无效：" + url);
        }
        return resolved;
    }

    private static String failText(String message) {
        return TextUtils.isEmpty(message) ? "请求失败" : message;
    }

    private static String messageOf(Throwable e) {
        if (e instanceof IOException) {
            return "网络连接失败，请检查网络：" + e.getMessage();
        }
        return TextUtils.isEmpty(e.getMessage()) ? e.toString() : e.getMessage();
    }

    // 在主线程执行
    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
