/*
 * Holds string constants naming server endpoints, grouped by feature. The older entries are bare
 * procedure-style names such as App_Operlog_AddOne. The later group holds relative REST-style
 * paths under api/v1/app. Each is a public static final String with a literal value, so the
 * compiler inlines it into callers, and a changed value only takes effect once those callers are
 * rebuilt. UploadLogUtils uses App_Operlog_AddOne as its request url.
 */
package com.solroro.libs.net.api;

/**
 * Has no instance state. Callers read the constants directly, e.g. ServerApi.App_Operlog_AddOne.
 */
public class ServerApi {

    /*登录相关*/
    public static final String LOGIN = "User_QueryPhonePrincipal"; //登录

    /**
     * Sits next to LOGIN rather than replacing it. Both constants remain, so each caller picks
     * which endpoint it uses.
     */
    public static final String GET_USER_LOGIN="Shop_User_login";//新版登录

    /**
     * The constants in this group use different prefixes (SDMS_, App_, DEX_). The prefix is part
     * of the value callers pass as a url, so it must stay exactly as written.
     */
    public static final String GET_USER_PERMISSION = "SDMS_User_QueryPrincipalForChart"; //登录获取权限
    public static final String GET_ABOUT_US = "App_Descript_GetOne"; // 关于我们
    public static final String GET_APP_NEWVERSION = "DEX_GetApp_One"; // 检查App更新

    public static final String GET_CHANGE_PWD = "Shop_User_Change_Pwd";//修改密码
    /**
     * 提交AppToken
     */
    public static final String POST_APPTOKEN_UPDATE = "User_AppToken_Update";

    /**
     * Exists alongside POST_APPTOKEN_UPDATE, with a different name and prefix. Changing one does
     * not affect callers of the other.
     */
    public static final String POST_APPTOKEN_UPDATE_NEW = "DEX_AppToken_AddOne";

    /**
     * 上传头像
     */
    public static final String POST_USER_ICON = "User_HeadPortrait_Update";

    /**
     * 系统框架  导航树，加载数据库第一个列表内容
     */
    public static final String SDIS_F_SYS_GetOne = "SDIS_F_SYS_GetOne";

    /**
     * 任务 操作日志
     */
    public static final String App_Operlog_AddOne = "App_Operlog_AddOne";

    /**
     * 计量设备 更新保存 电表
     */
    public static final String EM_INTERFACE_AMMETERMANAGEUPDATE = "WebApi/Meter/EM_Custom_AmmetermanageUpdate";

    //水表：
    public static final String EM_INTERFACE_COLDMETERUPDATE = "EM_Interface_ColdmeterUpdate";
    /**
     * The steam and water entries follow the EM_Interface_<Kind>Update pattern of the cold meter
     * entry above. The electric meter entry instead carries a WebApi/Meter path prefix.
     */
    public static final String EM_INTERFACE_STEAMMETERUPDATE = "EM_Interface_SteamMeterUpdate";
    public static final String EM_INTERFACE_WATERMETERUPDATE = "EM_Interface_WatermeterUpdate";
    //气表
    public static final String EM_INTERFACE_GASMETERUPDATE = "EM_Interface_GasMeterUpdate";

    //---------------------新增管理端接口
    /**
     * 设备列表
     */
    public static final String EM_INTERFACE_EQUIPMENTLIST = "EM_Interface_EquipmentList";
    /**
     * 客户列表
     */
    public static final String EM_INTERFACE_CUSTOMERLIST = "EM_Interface_CustomerList";
    /**
     * 合约 记录合同id的情况下使用
     */
    public static final String EM_INTERFACE_CONTRACTFORENTRUSTID = "EM_Interface_ContractForEntrustID";

    /**
     * 重点用能设备管理列表
     */
    public static final String EM_INTERFACE_USEMMANAGELIST = "EM_Interface_UseMmanageList";
    /**
     * 用能管理列表
     */
    public static final String EM_INTERFACE_USEANDEMBLIST = "EM_Interface_UseAndEmbList";
    /**
     * 合同管理类表
     */
    public static final String EM_INTERFACE_CONTRACTMANAGELIST = "EM_Interface_ContractManageList";
    /**
     * 合同管理详情
     */
    public static final String EM_INTERFACE_CONTRACTMANAGEDETAILONE = "EM_Interface_ContractManageDetailOne";
    /**
     * 客户管理
     */
    public static final String EM_INTERFACE_CUSTOMERMANAGELIST = "EM_Interface_CustomerManageList";
    /**
     * 系统首页返回的用能设备数量
     */
    public static final String EM_INTERFACE_EQUIPMENTNUMBER = "EM_Interface_EquipmentNumber";
    /**
     * 主页  接口
     */
    public static final String CMDS_DICTIONARYITEM_GETLIST = "CMDS_Dictionaryitem_GetList";

    /**
     * 设备首页 查看设备详情
     */
    public static final String EM_INTERFACE_EQUIPMENTDETAILONE = "EM_Interface_EquipmentDetailOne";


    //主页-系统用能数量服务
    public static final String EM_INTERFACE_USESYSNUMBER = "EM_Interface_UseSysNumber";

    //电表用能汇总信息 能源和设备单独接口
    public static final String EM_INTERFACE_POWER_USEANDEMBSUMMARY = "EM_Interface_Power_UseAndEmbSummary";
    /**
     * The summary endpoints follow EM_Interface_<Energy>_UseAndEmbSummary, with one constant each
     * for power, gas, water, steam and cold. A caller choosing by energy type must map each type
     * to its own constant.
     */
    public static final String EM_INTERFACE_GAS_USEANDEMBSUMMARY = "EM_Interface_Gas_UseAndEmbSummary";
    public static final String EM_INTERFACE_WATER_USEANDEMBSUMMARY = "EM_Interface_Water_UseAndEmbSummary";
    public static final String EM_INTERFACE_STEAM_USEANDEMBSUMMARY = "EM_Interface_Steam_UseAndEmbSummary";
    public static final String EM_INTERFACE_COLD_USEANDEMBSUMMARY = "EM_Interface_Cold_UseAndEmbSummary";

    //查询能源类型
    public static final String EM_INTERFACE_INDUSTRYTYPE = "EM_Interface_IndustryType";
    /**
     * A separate endpoint from EM_INTERFACE_INDUSTRYTYPE above, with a different name. Both are
     * kept.
     */
    public static final String EM_INDUSTRYTYPE_GETLIST = "EM_IndustryType_GetList";

    //电费错峰 list
    public static final String EM_INTERFACE_ANALOGCLASS = "EM_Interface_AnalogClass";






    //创建空白的服务商表，代理商的名字
    public static final String EM_AGENT_GETLIST = "EM_Agent_GetList";

    //平台制定的知识体系列表
    public static final String EM_KNOWLEDGEGETLIST="EM_KnowledgeGetList";
    //平台制定的知识体系目录
    public static final String EM_SUBJECTMENUGETLIST="EM_SubjectMenuGetList";
    //平台生成的知识体系内容
    public static final String EMK_KNOWLEDGE_ONE="EMK_knowledge_One";



    //能源智能客户端-四电相关
    //能源智能客户端-客户自己的电表-实时数据（含电、气、水、热、冷）
    public static final String CUSTOM_HOME_STATISTIC_BASIC = "api/v1/app/user/home/stat";
    //能源智能客户端-客户自己的电表-实时电数据（会区分）
    public static final String CUSTOM_HOME_STATISTIC_ELECTRIC = "api/v1/app/user/electricity/stat";
    //能源智能客户端-客户自己的电表-实时其他能源数据（气水热冷）
    public static final String CUSTOM_HOME_STATISTIC_OTHER = "api/v1/app/user/flow/stat";
    //能源智能客户端-客户自己的电表-单次用电电费
    public static final String CUSTOM_ELECTRIC_COST = "api/v1/app/user/electricity/daily/cost";
    //能源智能客户端-客户自己的电表-单次用电电量
    public static final String CUSTOM_ELECTRIC_QUANTITY = "api/v1/app/user/electricity/daily/quantity";

    /**
     * 能源智能客户端-客户自己的电表-电能使用详情（实时）
     */
    public static final String CUSTOM_ELECTRIC_MAXDEMAND = "/api/v1/app/user/electricity/realtime/maxDemand";

    /**
     * From here the CUSTOM_ELECTRIC_* values begin with a slash, while the CUSTOM_HOME_* paths
     * above do not. The strings are stored as written, so how each joins a base address depends on
     * the code that builds the request.
     */
    public static final String CUSTOM_ELECTRIC_REALTIME_GENERAL = "/api/v1/app/user/electricity/realtime/general";
    /**
     * The same path as CUSTOM_ELECTRIC_REALTIME_GENERAL with a /sample segment appended.
     */
    public static final String CUSTOM_ELECTRIC_REALTIME_GENERAL_SAMPLER = "/api/v1/app/user/electricity/realtime/general/sample";
    /**
     * CUSTOM_ELECTRIC_REALTIME_PQ_ACCUMULATION below extends this exact path with /accumulation,
     * so editing this value does not update that one.
     */
    public static final String CUSTOM_ELECTRIC_REALTIME_PQ = "/api/v1/app/user/electricity/realtime/pOrq";

    /**
     * Spelled out in full rather than built from CUSTOM_ELECTRIC_REALTIME_PQ, which keeps it a
     * compile-time constant.
     */
    public static final String CUSTOM_ELECTRIC_REALTIME_PQ_ACCUMULATION = "/api/v1/app/user/electricity/realtime/pOrq/accumulation";
    //能源智能客户端-客户自己的电表-首页报警信息
    public static final String CUSTOM_ALARM_INFO = "/api/v1/app/user/system/alarminfo";
    //能源智能客户端-客户自己的电表-实时参数（水气热冷）
    public static final String CUSTOM_REAL_TIME_DATA = "/api/v1/app/user/realtime";
    //能源智能客户端-客户自己的电表-上次月报信息
    public static final String HK_STATISTIC_LAST_MONTH = "api/v1/app/user/lastStatMonth";
    /**
     * 运营商 主页-电量数据统计-导出
     */
    public static final String CUSTOM_ELECTRIC_REPORT = "/api/v1/app/user/electricity/report";

    //能源智能客户端-运营商设备统计（含电、气、水、热、冷）
    public static final String OPERATOR_HOME_STATISTIC_BY_SYSTEM = "api/v1/app/supplier/home";
    //能源智能客户端-运营商设备调试信息
    public static final String OPERATOR_EQUIPMENT_DEBUG_INFO = "api/v1/app/supplier/equip/test";
    //能源智能客户端-运营商-电表警告信息
    public static final String OPERATOR_ALARM_INFO = "EM_Interface_ElectricWarning_List";
    //能源智能客户端-客户意见反馈
    public static final String POST_FEED_BACK = "CMDS_Feedback_AddOne";
}
