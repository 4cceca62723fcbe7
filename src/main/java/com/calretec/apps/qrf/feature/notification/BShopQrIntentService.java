package com.calretec.apps.qrf.feature.notification;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.orhanobut.logger.Logger;

/** Getui callbacks. The client id is kept in SP "clientId", which MainActivity sends to the server. */
public class BShopQrIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Logger.d("push service pid: " + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Logger.d("push client id: " + clientid);
        SPUtils.getInstance().put("clientId", clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Logger.d("push message: " + msg);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Logger.d("push online: " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Logger.d("push command result: " + cmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Logger.d("push notification arrived: " + msg);
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        Logger.d("push notification clicked: " + msg);
    }
}
