package teldevik.com.tap.commons;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells receivers about connectivity changes and answers whether a network is connected.
 */
public class NetworkAvailability {
    private static NetworkAvailability instance;

    public static NetworkAvailability getInstance() {
        if (instance == null) instance = new NetworkAvailability();
        return instance;
    }

    public void registerNetworkAvailability(BaseActivity activity, BroadcastReceiver receiver) {
        activity.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregisterNetworkAvailability(BaseActivity activity, BroadcastReceiver receiver) {
        activity.unregisterReceiver(receiver);
    }

    public static boolean isAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
