// Stand-in for the ad SDK "world.snacks.hub" (not available here): the SDK's start-up call.
// It initializes no ad network and shows no ads.
package world.snacks.hub;

import android.content.Context;

public class MyAppPizza {

    public static void initialize_ads(Context context, String appId, String tappxId) {
    }
}
