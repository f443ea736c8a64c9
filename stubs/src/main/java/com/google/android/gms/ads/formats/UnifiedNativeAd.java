// Stand-in for the ad SDK: a loaded native ad. The stand-in's loader fills it with placeholder
// words and solid-colour images, and no price, store or video.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public final class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    private final NativeAd.Image image = new NativeAd.Image(new ColorDrawable(0xFF3F51B5));
    private final NativeAd.Image icon = new NativeAd.Image(new ColorDrawable(0xFFFF9800));
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }

    public List<NativeAd.Image> getImages() {
        return Collections.singletonList(image);
    }

    public String getHeadline() {
        return "Sample ad";
    }

    public String getBody() {
        return "Placeholder from the ad stand-in";
    }

    public String getCallToAction() {
        return "Open";
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }
}
