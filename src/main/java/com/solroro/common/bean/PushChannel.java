/*
 * Carries the chosen push channel as a string; the two constants give the value for the UMeng
 * channel and the value for the WebSocket channel.
 */
package com.solroro.common.bean;

/**
 * 推送消息渠道模型
 * 推送通道是使用的UMeng还是使用自带WebSocket
 */
public class PushChannel {
    /**
     * Stored exactly as given; nothing limits it to the two constant values.
     */
    private String Channels;
    public static final String CHANNEL_UMENG = "1";//UMeng通道
    public static final String CHANNEL_WEBSOCKET = "0";//WebSocket通道

    public String getChannels() {
        return Channels;
    }

    public void setChannels(String channels) {
        Channels = channels;
    }


    @Override
    public String toString() {
        return "PushChannel{" +
                "Channels='" + Channels + '\'' +
                '}';
    }
}
