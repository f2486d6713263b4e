/*
 * Custom permission name strings, each starting with the application package, for checks or
 * requests by name.
 */
package com.hk.melritra;

public final class Manifest {
  public static final class permission {
    /**
     * 小米推送的自定义权限
     */
    public static final String MIPUSH_RECEIVE = "com.hk.melritra.permission.MIPUSH_RECEIVE";
    public static final String C2D_MESSAGE = "com.hk.melritra.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.hk.melritra.push.permission.MESSAGE";
  }
}
