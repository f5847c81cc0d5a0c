package com.CymeFen.morefollower.liker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetect {
    public static boolean chechkagain = false;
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
        boolean boo1 = wifiNetwork != null;
        NetworkInfo mobileNetwork = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean boo2 = mobileNetwork != null;

        if(boo1 | boo2){
            if((boo1 && wifiNetwork.isConnected()) | (boo2 && mobileNetwork.isConnected())){
                chechkagain = true;
                // notify() requires holding the monitor of context. Without this block it throws
                // IllegalMonitorStateException.
                synchronized (context) {
                    context.notify();
                }
            }else {
                chechkagain = false;
            }
        }else {
            chechkagain = false;
        }
        return chechkagain;
    }
}
