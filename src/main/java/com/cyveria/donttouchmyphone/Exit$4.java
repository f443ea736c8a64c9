package com.cyveria.donttouchmyphone;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

/**
 * Fills the native ad layout once the ad loads and swaps it into R.id.ad_frame.
 */
final class Exit$4 implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final  Exit exit;

    Exit$4(Exit exit) {
        this.exit = exit;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        FrameLayout bannerHolder = (FrameLayout) this.exit.findViewById(R.id.ad_frame);
        // Inflated with a null parent, so the layout root's params only take effect once it is
        // added to the frame below.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView)this.exit.getLayoutInflater().inflate(R.layout.banner_layout, (ViewGroup)null);
        VideoController videoController = nativeAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new Exit$6(this.exit));
        MediaView mediaView = (MediaView)unifiedNativeAdView.findViewById(R.id.media);
        ImageView mainImageView = (ImageView)unifiedNativeAdView.findViewById(R.id.img);
        // Only one of the media view and the image view is registered and shown, never both.
        if (videoController.hasVideoContent()) {
            unifiedNativeAdView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.setImageView((View)mainImageView);
            mediaView.setVisibility(View.GONE);
            List images = nativeAd.getImages();

            // A missing or empty image list leaves the image view blank instead of failing the
            // whole load.
            try {
                mainImageView.setImageDrawable(((NativeAd.Image)images.get(0)).getDrawable());
            } catch (Exception e) {
            }
        }

        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        ((TextView)unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView)unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button)unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A missing icon uses GONE, while a missing price or store uses INVISIBLE and keeps its
        // space.
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView)unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView)unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView)unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }

        // The ad is attached only after every asset view is registered and filled.
        unifiedNativeAdView.setNativeAd(nativeAd);
        // Clearing the holder first means a later load replaces the earlier ad rather than
        // stacking under it.
        bannerHolder.removeAllViews();
        bannerHolder.addView(unifiedNativeAdView);
    }
}
