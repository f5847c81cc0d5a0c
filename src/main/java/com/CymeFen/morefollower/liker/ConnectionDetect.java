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
     * Returns true only when both the Wi-Fi and the mobile NetworkInfo exist and at least one of
     * them is connected.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean boo1 = wifiNetwork != null;
        NetworkInfo mobileNetwork = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean boo2 = mobileNetwork != null;

        if(boo1 & boo2){
            if(wifiNetwork.isConnected() | mobileNetwork.isConnected()){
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
