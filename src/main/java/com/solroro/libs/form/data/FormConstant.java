package com.solroro.libs.form.data;

/** 表单填写常量 */
public class FormConstant {

    /** 数字输入框，最大 */
    public static final float INPUT_NUM_MAX = 999F;
    /** 数字输入框，最小 */
    public static final float INPUT_NUM_MIN = -999F;

    /** 指标的属性，"指标输入结果"：创建者ID */
    public static final String ATT_RESULT_CREATE_BY = "CreatedBy";
    /** 指标的属性，"指标输入结果"：创建时间 */
    public static final String ATT_RESULT_DATE = "CreatedDate";

    /** XML命名空间 */
    public static final String FORM_XML_NAMESPACE = "";
    /** 指标输入的结果，根标签名称 */
    public static final String TAG_RESULT_ROOT = "ItemDatas";
    /** 指标输入的结果，Item标签名称 */
    public static final String TAG_RESULT_ITEM = "ItemData";

    /** 单个指标的数据类型：整数； */
    public static final String DATATYPE_INT = "IntType";
    /** 单个指标的数据类型：字符串（单行）； */
    public static final String DATATYPE_STRING = "StringType";
    /** 单个指标的数据类型：字符串（多行）； */
    public static final String DATATYPE_MULTILINE = "MultilineType";
    /** 单个指标的数据类型：时间； */
    public static final String DATATYPE_TIME = "TimeType";
    /** 单个指标的数据类型：日期； */
    public static final String DATATYPE_DATE = "DateType";
    /** 单个指标的数据类型：日期-时间； */
    public static final String DATATYPE_DATETIME = "DateTimeType";
    /** 单个指标的数据类型：浮点型； */
    public static final String DATATYPE_DECIMAL = "DecimalType";
}
