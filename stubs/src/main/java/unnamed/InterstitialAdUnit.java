// Stand-in for the ad SDK: a full-screen ad that always loads; showing it opens and closes it at
// once. Answers reach the listener on the main thread after the call returns.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAdUnit {
    public final InterstitialAdUnit delegate = this;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdEventListener listener = new AdEventListener() {
    };
    private boolean loaded;

    public InterstitialAdUnit(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestSpec request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
