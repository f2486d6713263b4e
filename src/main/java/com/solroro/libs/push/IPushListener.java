/*
 * Callbacks for push events: registration, heartbeat and its result, server connection, received
 * data with its package, and errors.
 */
package com.solroro.libs.push;

import com.solroro.libs.push.data.DataPackage;

public interface IPushListener {
    void onPushRegisted();

    void onHeartbeat();

    void onHeartbeatResult(boolean result);

    void onServerConnected(boolean result);

    void onPushData(byte[] data, DataPackage dp);

    void onError(int code, String msg);
}
