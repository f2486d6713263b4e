/*
 * Network protocol constants: the header mark, request type codes sent as strings, signal keys and
 * signal codes, plus timeouts, queue limits, block sizes, server error codes and read-status
 * values.
 */
package com.solroro.libs.push.definition;

public interface NetworkDef {
    /**
     * Four characters; NetworkProtocolHead writes their bytes at header offsets 0 to 3 and reads
     * them back from the same place.
     */
    String NETWORK_PROTOCOL_MARK = "FDEP"; //FPC外部协议

    String TYPE_REQUEST = "1"; //Get类型请求
    String TYPE_COMMIT = "2"; //Post类型提交
    String TYPE_COMMIT_OTHER = "4"; //File/Stream类型提交
    String TYPE_BINARY = "0"; //File/Stream类型
    String TYPE_SECURITY = "10";
    /**
     * Has the same value as PushDef.PushDexType.
     */
    String TYPE_PUSH = "9";
    String TYPE_SYSTEM = "100";

    String ACTION_FETCH_USER_ACCESS_TOKEN = "ActionFetchUserAccessToken";
    String ACTION_FETCH_SYSTEM_ACCESS_TOKEN = "ActionFetchSystemAccessToken";
    String ACTION_FETCH_SYSTEM_PARAMETER = "ActionFetchSystemParameter";

    String OBJECT_FETCH_APPLICATION_PARAMETER = "GetAppPara";
    String OBJECT_FETCH_USER_ACCESS_TOKEN = "GetAccessToken";

    String OBJECT_UPLOAD_BINARY = "UploadFileStream";
    String OBJECT_DOWNLOAD_BINARY = "DownloadFileStream";

    String NETWORK_SIGNAL_KEY_ACTION = "Action";
    String NETWORK_SIGNAL_KEY_TYPE = "Type";
    String NETWORK_SIGNAL_KEY_ADDRESS = "Address";
    String NETWORK_SIGNAL_KEY_PORT = "Port";
    String NETWORK_SIGNAL_KEY_PROTOCOL_HEAD = "ProtocolHead";
    String NETWORK_SIGNAL_KEY_OBJECTS = "Objects";
    String NETWORK_SIGNAL_KEY_DATA = "Data";
    String NETWORK_SIGNAL_KEY_ERR_NO = "ErrNo";
    String NETWORK_SIGNAL_KEY_ERR_MSG = "ErrMsg";
    String NETWORK_SIGNAL_KEY_UUID = "Uuid";
    String NETWORK_SIGNAL_KEY_TOTAL_LENGTH = "TotalLength";
    String NETWORK_SIGNAL_KEY_DOWNLOAD_STATUS = "DownloadedStatus";
    String NETWORK_SIGNAL_KEY_DOWNLOAD_TARGET = "DownloadedTarget";
    String NETWORK_SIGNAL_KEY_DOWNLOADED_LENGTH = "DownloadedLength";

    /**
     * Signal codes run from 100 to 107 and do not overlap the server error codes, which are
     * negative.
     */
    int NETWORK_SIGNAL_TASK = 100;
    int NETWORK_SIGNAL_ADDRESS = 101;
    int NETWORK_SIGNAL_CMD_RESPONSE = 102;
    int NETWORK_SIGNAL_CMD_ERROR = 103;
    int NETWORK_SIGNAL_CMD_INIT = 104;
    int NETWORK_SIGNAL_BINARY_PROGRESS = 105;
    int NETWORK_SIGNAL_BINARY_ERROR = 106;
    int NETWORK_SIGNAL_BINARY_RESPONSE = 107;

    //缺省的socket连接超时，0 为无限等待
    int NETWORK_CONNECT_TIMEOUT = 0;

    //心跳包
    int NETWORK_BINARY_HEARTBEAT = -10;

    //普通指令 最大队列
    int NETWORK_COMMAND_THREAD_LIMIT = 2;

    //文件资源 最大队列
    int NETWORK_BINARY_THREAD_LIMIT = 1;

    //缺省的Socket Read超时，单位为ms
    int NETWORK_READ_TIMEOUT = 30 * 1000;

    //请求信息块大小（用于网络传输）
    int NETWORK_BINARY_BLOCK_4K = 4 * 1024;
    /**
     * 8192 bytes, twice the 4K block.
     */
    int NETWORK_BINARY_BLOCK_8K = 8 * 1024;

    //缺省的网络状态监听的时间间隔，单位为ms
    int NETWORK_INTERVAL = 80;

    //网络请求错误 及 对应超时时间
    int NETWORK_SERVER_TOKEN_FAIL = -1010;
    /**
     * Token failures take the -1010 range, while a command timeout is -1000 and an invalid code is
     * -1020.
     */
    int NETWORK_SERVER_TOKEN_INVALID = -1011;
    int NETWORK_SERVER_TOKEN_TIMEOUT = -1012;
    int NETWORK_SERVER_COMMAND_TIMEOUT = -1000;
    int NETWORK_SERVER_CODE_INVALID = -1020;

    //读取Socket数据时正在处理过程中
    int NETWORK_SERVER_RESULT_HANDLING = 1;

    //读取Socket已完成
    int NETWORK_SERVER_RESULT_COMPLETE = 100;

    //推送文件的扩展名
    String NETWORK_SIGNAL_BINARY_EXTENSION = ".tmp";
}
