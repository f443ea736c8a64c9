// Stand-in for the ad SDK: the image assets of a native ad.
package unnamed;

import android.graphics.drawable.Drawable;

public final class NativeAdAssets {

    public static final class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
