// Stand-in for Firebase Performance's FirebasePerfUrlConnection (firebase-perf, not served here):
// instrument() records no metrics and hands back the connection it was given.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
