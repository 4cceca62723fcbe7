package com.calretec.apps.qrf.feature.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service Getui is initialised with; the push stand-in only starts it. */
public class BShopQrPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
