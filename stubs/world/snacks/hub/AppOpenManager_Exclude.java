// Stand-in for the ad SDK "world.snacks.hub" (not available here): the app-open ad manager.
// It registers nothing and shows no app-open ads.
package world.snacks.hub;

import android.app.Application;

public class AppOpenManager_Exclude {

    public AppOpenManager_Exclude(Application application, String id1, String id2, String id3,
                                  String id4, String id5) {
    }
}
