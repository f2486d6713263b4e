/*
 * Turns an upload response body into an FpcResponse. The body is read once as a string and
 * rejected with a BusinessError when it is empty or lacks the text uploadfiles. Otherwise it is
 * wrapped with a fixed head and a status-100 summary whose message carries the raw body.
 */
package com.solroro.libs.net.rx;

import android.text.TextUtils;

import com.solroro.libs.net.data.FpcHead;
import com.solroro.libs.net.data.FpcResponse;
import com.solroro.libs.net.data.FpcSummary;
import com.solroro.libs.net.error.BusinessError;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public class UploadFunction implements Function<ResponseBody, FpcResponse> {
    @Override
    public FpcResponse apply(ResponseBody responseBody) throws Exception {
        // string() consumes the body, so it is read only here.
        String body = responseBody.string();

        if (TextUtils.isEmpty(body) || !body.contains("uploadfiles")) {
            throw new BusinessError(body);
        }

        FpcResponse response = new FpcResponse();

        FpcHead head = new FpcHead();
        head.setDEXType(2);
        head.setDataObjects("WebApi/Upload/Post?SerialKey=");
        FpcSummary summary = new FpcSummary();
        summary.setStatusCode(100);

        summary.setMessage("附件上传成功：" + body);

        response.setHead(head);
        response.setSummary(summary);

        return response;
    }
}
