// Stand-in for the ad network's rewarded ads (the network is a host that is not rebuilt here): it
// has no ad to show unless a test's own call to giveAd() gives one; showing an ad uses it up and
// rewards the viewer. Answers come on the main thread, after the call has returned.
package ads;

import android.os.Handler;
import android.os.Looper;

public class RewardedAds {

    public interface Listener {
        void onRewarded();

        void onNoAd();
    }

    private static int ads = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * For tests only: one more ad to show.
     */
    public static void giveAd() {
        ads++;
    }

    public void show(final Listener listener) {
        if (ads > 0) {
            ads--;
            handler.post(listener::onRewarded);
        } else {
            handler.post(listener::onNoAd);
        }
    }
}
