package com.solroro.core.utils;

public class ProcessLogUtils {

    /**
     * Category labels for process logs; DBType's value is "Sql", not "DB".
     */
    public static String ClickType = "Click";
    public static String JumpType = "Jump";
    public static String  DBType= "Sql";
    public static String  NetType = "Net";
    public static String  CrashType = "Crash";
    public static String  JudgeType = "Judge";
    public static String  ScanType = "Scan";
    public static String UpdateType = "Update";
    public static String OtherType = "Other";


    public static void insertOne(String key,String message){

    }

    public static void queryList(CreateLog create){

    }

    /**
     * Callback for queryList, signalling that log creation has finished.
     */
    public interface CreateLog {
        void onCreateLogComplete();
    }

}
