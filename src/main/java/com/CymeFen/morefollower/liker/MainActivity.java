package com.CymeFen.morefollower.liker;

import com.CymeFen.morefollower.liker.activity.Main_Whasapp_Activity;

/**
 * The Dashboard's Status Saver: the same screen as Main_Whasapp_Activity.
 */
public class MainActivity extends Main_Whasapp_Activity {
}
