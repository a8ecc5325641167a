/*
 * Reports whether the device currently has a connected active network.
 */
package com.caltara.sar.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Asks the platform's connectivity service whether the device has a network connection.
 */
public class ConnectionManager {

    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as not connected; a network that is still
        // connecting also gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
