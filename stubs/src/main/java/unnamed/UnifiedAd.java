// Stand-in for the ad SDK: a loaded native ad. The stand-in's loader fills it with placeholder
// words and solid-colour images, and no price, store or video.
package unnamed;

import android.graphics.drawable.ColorDrawable;

import java.util.Collections;
import java.util.List;

public final class UnifiedAd {

    public interface OnLoadedListener {
        void onUnifiedAdLoaded(UnifiedAd ad);
    }

    private final NativeAdAssets.Image image = new NativeAdAssets.Image(new ColorDrawable(0xFF3F51B5));
    private final NativeAdAssets.Image icon = new NativeAdAssets.Image(new ColorDrawable(0xFFFF9800));
    private final VideoControls videoControls = new VideoControls();

    public VideoControls getVideoControls() {
        return videoControls;
    }

    public List<NativeAdAssets.Image> getImages() {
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

    public NativeAdAssets.Image getIcon() {
        return icon;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }
}
