package com.calretec.apps.qrf.feature.notification;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.igexin.sdk.GTIntentService;
import com.orhanobut.logger.Logger;

/** Getui callbacks. The client id is kept in SP "clientId", which MainActivity sends to the server. */
public class BShopQrIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Logger.d("push client id: " + clientid);
        SPUtils.getInstance().put("clientId", clientid);
    }
}
