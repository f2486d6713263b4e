/*
 * A serializable holder for authorization entries as string pairs; setAuthority adds or replaces
 * one key, and getAuthority returns the map object itself, not a copy.
 */
package com.solroro.libs.push.def;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 订阅消息服务的授权信息
 */
public class PushAuthority implements Serializable {

    private Map<String, String> authority = new HashMap<String, String>();

    public Map<String, String> getAuthority() {
        return authority;
    }

    public void setAuthority(String key, String value) {
        this.authority.put(key, value);
    }
}
