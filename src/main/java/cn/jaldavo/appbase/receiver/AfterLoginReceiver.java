/*
 * On a login broadcast, reloads the logged-in user from the database, then starts the base-data
 * download service. Unlike the alarm path, no data-type list is attached.
 */
package cn.jaldavo.appbase.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.download.BaseDataDownService;

public class AfterLoginReceiver extends BroadcastReceiver {

    public static final String AFTER_LOGIN_ACTION = "sto.sxz.after.login";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The user is refreshed before the service is started.
        LoginUserManager.getInstance(context).refreshFromDB();
        Intent baseDataDownIntent = new Intent(context, BaseDataDownService.class);
        context.startService(baseDataDownIntent);
    }
}
