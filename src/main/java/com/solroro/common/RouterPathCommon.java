/*
 * Holds the route path strings for this module's activities, fragments and pages, each built by
 * appending a page segment to one shared group prefix.
 */
package com.solroro.common;

public class RouterPathCommon {
    /**
     * Every path below begins with this prefix, so changing it moves all of them into another
     * group at once; for example, PAGE_LOGIN resolves to "/module_common/login".
     */
    private static final String GROUP = "/module_common";

    /*******************activity****************************/
    /**
     * 启动页面
     */
    public final static String PAGE_SPLASH = GROUP + "/splash";
    /**
     * 登录
     */
    public static final String PAGE_LOGIN = GROUP + "/login";

    /**
     * 新版本
     */
    public static final String PAGE_NEWVERSION = GROUP + "/newVersion";

    /*******************fragment****************************/
    /**
     * 信息
     */
    public final static String PAGE_MAIN_FRAGMENT_MSG = GROUP + "/f_msg";

    /**
     * 设置
     */
    public final static String PAGE_MAIN_FRAGMENT_SETTING = GROUP + "/f_setting";

    /*******************page****************************/

    /**
     * 系统设置
     */
    public static final String PAGE_SYSTEMSETTING = GROUP + "/systemSet";

    /**
     * 信息详情
     */
    public static final String PAGE_MESSAGEDETAIL = GROUP + "/messageDetail";

    /**
     * 反馈
     */
    public static final String PAGE_SET_FEEDBACK = GROUP + "/feedBack";

    /**
     * 修改密码
     */
    public static final String PAGE_SET_UPDATEPWD = GROUP + "/updatePwd";

    /**
     * 关于
     */
    public static final String PAGE_ABOUT = GROUP + "/about";
}
