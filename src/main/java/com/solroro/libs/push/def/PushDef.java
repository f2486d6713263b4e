/*
 * Shared push-service constants: intent action names, intent extra keys, push object names, and
 * integer message and error codes.
 */
package com.solroro.libs.push.def;

public interface PushDef {

    String RegisterPush = "com.hk.melritra.PushService.register";
    String RegisterPushWithAddress = "com.hk.melritra.PushService.register_with_address";
    String UnregisterPush = "com.hk.melritra.PushService.unregister";
    String HeartbeatAction = "com.hk.melritra.PushService.heartbeat";
    String AddressAction = "com.hk.melritra.PushService.address";
    String SecurityParamAction = "com.hk.melritra.PushService.security";
    String IntentExtraAction = "Action";
    String IntentExtraAddress = "address";
    String IntentExtraPort = "port";
    String IntentExtraData = "data";
    /**
     * Has the same value as NetworkDef.TYPE_PUSH.
     */
    String PushDexType = "9";
    String OBJECT_REGISTER_PUSH = "RegisterPush";
    String OBJECT_UNREGISTER_PUSH = "UnregisterPush";
    String OBJECT_CREATE_PUSH = "CreatePush";
    String OBJECT_SUBSCRIB_TOPIC = "SubscribeTopic";
    String OBJECT_UNSUBSCRIBE_ALL = "UnsubscribeAll";
    String OBJECT_PUSH_MESSAGE = "ReceiveMessage";
    String IntentExtraAuthentication = "authentication";
    String IntentExtraEncryption = "encryption";
    String IntentExtraAppKey = "appKey";
    String IntentExtraSecretKey = "appSecretKey";
    String IntentExtraSecretIV = "appSecretIV";
    String IntentExtraAppPrivateKey = "appPrivateKey";
    String IntentExtraAppPublicKey = "appPublicKey";
    String IntentExtraAuthority = "authority";
    /**
     * The message codes below share numbers with the error codes further down, for example
     * MSG_PUSHDATA and ErrorDataRecv are both 3, so a code has meaning only together with the
     * field or message it came from.
     */
    int StopService = 9;
    int Unregister = 6;
    int SwitchAddress = 1;
    int Error = 10;
    int StartService = 4;
    int MSG_PUSHDATA = 3;
    int ModuleInit = 2;
    int ServerConnected = 5;
    int HeartbeatResult = 8;
    /**
     * The only negative message code.
     */
    int Quit = -1;
    int InitPushConversation = 7;

    /**
     * Error codes run from 2 to 6.
     */
    int ErrorDataRecv = 3;
    int ErrorDataSend = 2;
    int ErrorDataEncode = 4;
    int ErrorProtocol = 5;
    int ErrorToken = 6;
}
