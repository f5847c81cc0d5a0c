// Stand-in for the ad SDK "world.snacks.hub" (not available here): the callback Pizza calls once
// its ad configuration is ready. Shows no ads.
package world.snacks.hub;

public interface OnJsonCallBackListner {
    void OnJsonDone();
}
