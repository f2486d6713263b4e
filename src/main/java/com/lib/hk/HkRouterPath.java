/*
 * Collects page path strings, each built as a group prefix plus a page segment, with one private
 * prefix per feature area: alarms, operator customers and devices, operator home, contracts, user
 * home and news. Only the full page paths are public. Because every piece is a static final String
 * literal, each page path is a compile-time constant.
 */
package com.lib.hk;

public class HkRouterPath {

    /**
     * Pieces are joined with no separator, so the leading slash on each page segment is what
     * yields /hk_alarm/page_alarm_list; without it the segment would run into the group name.
     */
    private static final String GROUP_ALARM = "/hk_alarm";
    public static final String PAGE_HK_ALARM_LIST = GROUP_ALARM+"/page_alarm_list";

    //运营模块
    private static final String GROUP_OPERATOR_CUSTOM = "/operator_custom";
    /**
     * Resolves to /operator_custom/searchList; the contract search below reuses the segment
     * /searchList but stays distinct through its own group.
     */
    public static final String PAGE_OPERATOR_CUSTOM_SEARCH = GROUP_OPERATOR_CUSTOM+ "/searchList";//用户搜索
    public static final String PAGE_OPERATOR_MAIN_CUSTOM_LIST = GROUP_OPERATOR_CUSTOM+"/customList";//采集列表
    public static final String PAGE_OPERATOR_EQUIPMENT_LIST = GROUP_OPERATOR_CUSTOM+"/equipmentList";//设备列表
    public static final String PAGE_OPERATOR_ACCOUNT_NUMBER_LIST = GROUP_OPERATOR_CUSTOM+"/accountNumberList";//户号列表
    public static final String PAGE_OPERATOR_EQUIPMENT_INFO_OTHER = GROUP_OPERATOR_CUSTOM+"/otherEquipmentInfo";//其他设备信息
    public static final String PAGE_OPERATOR_EQUIPMENT_INFO_POWER = GROUP_OPERATOR_CUSTOM+"/powerEquipmentInfo";//电设备信息
    public static final String PAGE_OPERATOR_EQUIPMENT_DEBUG_INFO = GROUP_OPERATOR_CUSTOM+"/equipmentDebugInfo";//参数调试
    //首页
    private static final String GROUP_OPERATOR_HOME = "/operator_home";
    /**
     * Resolves to /operator_home/home, which only the group prefix keeps apart from the user home
     * path /user_home/home.
     */
    public static final String PAGE_OPERATOR_MAIN_HOME = GROUP_OPERATOR_HOME+"/home";//首页 运营首页
    public static final String PAGE_OPERATOR_HOME_BASIC = GROUP_OPERATOR_HOME+"/basic";//首页 全国概况-一览
    public static final String PAGE_OPERATOR_HOME_ELECTRIC = GROUP_OPERATOR_HOME+"/electric";//首页 全国概况-用电
    public static final String PAGE_OPERATOR_HOME_OTHER = GROUP_OPERATOR_HOME+"/other";//首页 全国概况-其他

    //合同
    private static final String GROUP_OPERATOR_CONTRACT = "/operator_contract";
    public static final String PAGE_OPERATOR_MAIN_CONTRACTCOMPANY_LIST = GROUP_OPERATOR_CONTRACT+"/companyList";//合同公司列表
    public static final String PAGE_OPERATOR_CONTRACTCOMPANY_SEARCH= GROUP_OPERATOR_CONTRACT+"/searchList";//合同公司搜索
    public static final String PAGE_OPERATOR_CONTRACT_LIST = GROUP_OPERATOR_CONTRACT+"/contractList";//合同列表
    public static final String PAGE_OPERATOR_CONTRACT_DETAIL = GROUP_OPERATOR_CONTRACT+"/contractDetail";//合同详情

    //用户模块
    private static final String GROUP_CUSTOM_HOME = "/user_home";
    /**
     * All eight paths in this group, the four home pages and the four function pages, start with
     * /user_home, while the news pages below use /custom_news.
     */
    public static final String PAGE_CUSTOM_MAIN_HOME = GROUP_CUSTOM_HOME +"/home";//首页
    public static final String PAGE_CUSTOM_HOME_BASIC = GROUP_CUSTOM_HOME +"/basic";//首页 全国概况-一览
    public static final String PAGE_CUSTOM_HOME_ELECTRIC = GROUP_CUSTOM_HOME +"/electric";//首页 全国概况-用电
    public static final String PAGE_CUSTOM_HOME_OTHER = GROUP_CUSTOM_HOME +"/other";//首页 全国概况-其他

    public static final String PAGE_CUSTOM_FUNC_MAX_DEMAND = GROUP_CUSTOM_HOME +"/maxDemand";//功能区-最大需量
    public static final String PAGE_CUSTOM_FUNC_REAL_MONITOR = GROUP_CUSTOM_HOME +"/realMonitor";//功能区-实时监控
    public static final String PAGE_CUSTOM_FUNC_EFFICIENCY_REPORT = GROUP_CUSTOM_HOME +"/efficiencyReport";//功能区-能效报告
    /**
     * The constant name says STRUCTURE, but the segment is /efficiencyStructure, so the full path
     * is /user_home/efficiencyStructure.
     */
    public static final String PAGE_CUSTOM_FUNC_STRUCTURE = GROUP_CUSTOM_HOME +"/efficiencyStructure";//功能区-能效结构

    //新闻模块
    private static final String GROUP_CUSTOM_NEWS = "/custom_news";
    /**
     * Resolves to /custom_news/newsTab; the list and detail pages share the same group, giving
     * /custom_news/news and /custom_news/newsDetail.
     */
    public static final String PAGE_CUSTOM_MAIN_NEWS = GROUP_CUSTOM_NEWS+"/newsTab";//新闻Tab
    public static final String PAGE_CUSTOM_NEWS_LIST = GROUP_CUSTOM_NEWS+"/news";//新闻 列表
    public static final String PAGE_CUSTOM_NEWS_DETAIL = GROUP_CUSTOM_NEWS+"/newsDetail";//新闻 详情


}
