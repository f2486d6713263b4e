/*
 * Holds string keys for customer-side and operator-side features, grouped by area. The constants
 * carry no behaviour, so only their values matter. The values mix three spellings: CamelCase,
 * lower snake case, and upper snake case equal to the constant's own name. Every value in the
 * class is distinct, so no two constants stand for the same key.
 */
package com.lib.hk;

public class LiveEventKey {

    /**
     * The value uses New, not News, so CUSTOM_MAIN_NEWS_MENU resolves to CustomNewMenu; a key
     * typed from the constant name would not be equal to it.
     */
    public static final String CUSTOM_MAIN_NEWS_MENU = "CustomNewMenu";
    public static final String CUSTOM_MAIN_NEWS_LIST = "CustomNewList";
    public static final String CUSTOM_NEWS_DETAIL = "CustomNewDetail";

    public static final String CUSTOM_STATISTIC = "CustomStatistic";
    /**
     * Here the values switch to lower snake case, for example custom_alarm_list, while neighbours
     * such as CUSTOM_STATISTIC stay CamelCase.
     */
    public static final String CUSTOM_ALARM_LIST = "custom_alarm_list";//设备报警
    public static final String CUSTOM_REALTIME_DATA = "custom_realtime_data";//实时数据
    public static final String CUSTOM_REALTIME_CHART = "custom_realtime_chart";//实时图表
    public static final String CUSTOM_ELECTRIC_DAILY_QUANTITY = "custom_electric_daily_quantity";//日用电量
    public static final String CUSTOM_ELECTRIC_DAILY_COST = "custom_electric_daily_cost";//日用电量费用
    public static final String CUSTOM_REALTIME_ANALOG_CLASS = "custom_realtime_analog_class";//实时模拟量图表 分段
    public static final String CUSTOM_BASIC_STATISTIC = "CustomBasicStatistic";
    public static final String CUSTOM_BASIC_LAST_MONTH = "CustomBasicLastMonth";
    public static final String CUSTOM_SYSTEM_LAST_MONTH = "CustomSystemLastMonth";
    /**
     * This value is snake case, while the two last-month keys above are CamelCase, so the three do
     * not follow one pattern.
     */
    public static final String CUSTOM_EFFICIENCY_LAST_MONTH = "custom_efficiency_last_month";
    public static final String CUSTOM_EFFICIENCY_REPORT = "custom_efficiency_report";
    public static final String CUSTOM_MAX_DEMAND = "custom_max_demand";


    public static final String CUSTOM_HOME_ACCOUNTNUMBER_LIST = "CustomAccountNumberList";
    public static final String CUSTOM_HOME_EQUIPMENT_LIST = "CustomEquipmentList";


    /**
     * The value of each of these two constants equals its own name.
     */
    public static final String ElectricityTypeList = "ElectricityTypeList";
    public static final String IndustryTypeList = "IndustryTypeList";


    //运营模块
    public static final String OPERATOR_EQUIPMENT_LIST = "OperatorEquipmentList";
    public static final String OPERATOR_EQUIPMENT_DETAIL = "OperatorEquipmentDetail";
    public static final String OPERATOR_EQUIPMENT_DICITEMS = "OperatorEquipmentDicItems";
    public static final String OPERATOR_EQUIPMENT_DEBUG_INFO = "OperatorEquipmentDebugInfo";

    public static final String OPERATOR_HOME_COMPANY_LIST = "OperatorCompanyList";
    public static final String OPERATOR_HOME_COMPANY_SEARCH = "OperatorCompanySearch";
    public static final String OPERATOR_HOME_CUSTOM_SEARCH_LIST = "OperatorCustomSearchList";
    public static final String OPERATOR_HOME_CUSTOM_LIST = "OperatorCustomList";
    /**
     * Mirrors custom_alarm_list above, with the operator prefix and the same snake case.
     */
    public static final String OPERATOR_ALARM_LIST = "operator_alarm_list";//报警列表
    public static final String OPERATOR_STATISTIC = "OperatorStatistic";// 设备 能碳统计
    public static final String OPERATOR_USEANDEMB = "OperatorUseAndEmb";//详情

    /**
     * The names say CONTACT, but the values are OperatorContractList and OperatorContractDetail.
     */
    public static final String OPERATOR_CONTACT_LIST = "OperatorContractList";
    public static final String OPERATOR_CONTACT_DETAIL = "OperatorContractDetail";


    /**
     * These five values equal their constant names in upper snake case, unlike the other operator
     * keys.
     */
    public static final String OPERATOR_BASIC_EQUIPLIST = "OPERATOR_BASIC_EQUIPLIST";       ///基本信息 设备列表key
    public static final String OPERATOR_BASIC_CUSTOMLIST="OPERATOR_BASIC_CUSTOMLIST";       ///基本信息 客户列表key
    public static final String OPERATOR_BASIC_INDUSTRYPROFILE="OPERATOR_BASIC_INDUSTRYPROFILE";    ///基本信息 行业分布key
    public static final String OPERATOR_BASIC_CUSTOMCOUNT="OPERATOR_BASIC_CUSTOMCOUNT";           ///基本信息 当前历史在线
    /**
     * The value differs from the customer count key above, even though both lines carry the same
     * trailing comment.
     */
    public static final String OPERATOR_BASIC_EQUIPCOUNT="OPERATOR_BASIC_EQUIPCOUNT";            ///基本信息 当前历史在线



    //户号 见 楼宇HkDicItem item表 operator_account_number_列表类型
    public static final String OPERATOR_ACCOUNTNUMBER_ELECTRIC = "OperatorAccountNumberListElectric";
    /**
     * The five account-number keys share the prefix OperatorAccountNumberList and differ only by
     * the suffix Electric, Water, Hot, Cold or Gas.
     */
    public static final String OPERATOR_ACCOUNTNUMBER_WATER = "OperatorAccountNumberListWater";
    public static final String OPERATOR_ACCOUNTNUMBER_HOT = "OperatorAccountNumberListHot";
    public static final String OPERATOR_ACCOUNTNUMBER_COLD = "OperatorAccountNumberListCold";
    public static final String OPERATOR_ACCOUNTNUMBER_GAS = "OperatorAccountNumberListGas";
}
