/*
 * Checks connectivity by looking up the Wi-Fi and mobile network entries from ConnectivityManager.
 * It records the result in the static connected flag, which all instances share.
 */
package com.CymeFen.morefollower.liker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetect {
    public static boolean connected = false;
    private Context context;

    public ConnectionDetect(Context context) {
        this.context = context;
    }

    /**
     * Returns true when the Wi-Fi or the mobile NetworkInfo exists and is connected. A device
     * without a mobile radio has no mobile NetworkInfo.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean hasWifi = wifiNetwork != null;
        NetworkInfo mobileNetwork = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean hasMobile = mobileNetwork != null;

        // The && inside each operand keeps isConnected() from being called on a null NetworkInfo,
        // even though | evaluates both sides.
        if(hasWifi | hasMobile){
            if((hasWifi && wifiNetwork.isConnected()) | (hasMobile && mobileNetwork.isConnected())){
                connected = true;
                // Object.notify() must run while holding the object's monitor, or it throws
                // IllegalMonitorStateException. It wakes one thread waiting on this same context
                // object.
                synchronized (context) {
                    context.notify();
                }
            }else {
                connected = false;
            }
        }else {
            connected = false;
        }
        return connected;
    }
}
