// Stand-in for the Getui push SDK (a push service; no registry serves it): the app's push callbacks; started by PushManager with the client id.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;


public abstract class GTIntentService extends Service {
    static final String EXTRA_CLIENT_ID = "clientId";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveClientId(Context context, String clientid);
}
