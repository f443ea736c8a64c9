// Stand-in for the ad SDK: loads one placeholder native ad and hands it to the loaded listener,
// on the main thread after the call returns, as a real loader answers.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class NativeAdLoader {
    private final UnifiedAd.OnLoadedListener loadedListener;

    private NativeAdLoader(UnifiedAd.OnLoadedListener loadedListener) {
        this.loadedListener = loadedListener;
    }

    public void loadAd(AdRequestSpec request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadedListener.onUnifiedAdLoaded(new UnifiedAd());
            }
        });
    }

    public static final class Builder {
        private UnifiedAd.OnLoadedListener loadedListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedAd(UnifiedAd.OnLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        // Failures are the only events a native loader reports, and the stand-in never fails.
        public Builder withAdListener(AdEventListener listener) {
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(loadedListener);
        }
    }
}
