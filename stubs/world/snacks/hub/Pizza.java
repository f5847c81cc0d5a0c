// Stand-in for the ad SDK "world.snacks.hub" (not available here): the ad controller the screens
// call. It shows no ads: no splash, interstitial or native ad is loaded or drawn. The constructor
// posts OnJsonDone to the main looper, as the SDK does once its ad configuration has loaded, so the
// app's own OnJsonDone code runs. Exit_With_Ads_Native ends the screen as Back would.
package world.snacks.hub;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class Pizza {

    public Pizza(Activity activity, final OnJsonCallBackListner listener, String appName, String adsLink, String packageName,
                 int flag1, int flag2, String mode, int flag3, int flag4,
                 String count, String id1, String id2, String id3, String id4,
                 String id5, String id6, String id7, String id8, String id9,
                 String id10, String id11, String id12, String id13, String id14,
                 String id15, String id16, String id17, String id18, String id19,
                 String id20, String id21, String id22, String id23, String id24,
                 String id25, String id26, String id27, String id28, String id29,
                 String id30, String id31, String id32, String id33, String id34,
                 String id35, String id36, String id37, String id38, String id39,
                 String id40, String id41, String id42, String id43, String id44,
                 String id45, String id46, String id47, String id48, String id49,
                 String id50, String id51, String id52, String id53, String id54,
                 String id55, String id56, String id57, String id58, String id59,
                 String id60, String id61) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.OnJsonDone();
                }
            });
        }
    }

    /** Would show a splash ad over the activity; shows nothing. */
    public static void Splesh_Screen(Activity activity, int color, int iconRes, String appName, String mode) {
    }

    /** Would show a native ad in the layout; leaves it as it is. */
    public static void Native(Activity activity, RelativeLayout layout, int type) {
    }

    /** Would show an interstitial ad; shows nothing. */
    public static void Pre_Interstial_Show(Activity activity) {
    }

    /** Would show an exit ad first; ends the screen as Back does. */
    public void Exit_With_Ads_Native(Activity activity) {
        activity.finish();
    }
}
