/*
 * Runs an exit screen. On creation it requests a native ad and fills two grids from the static app
 * list Splash_Activity.cachedApps, and tapping a cell opens that entry's link in a viewer. The ad
 * request finishes asynchronously: NativeAdLoadedListener binds the loaded ad's headline, body,
 * call to action, icon, price, store and either its video or first image into an inflated banner
 * layout, then swaps that layout into R.id.ad_frame. AdFailureListener ignores load failures. The
 * close button ends the task's activities and sends an "ACTION_CLOSE" broadcast, while the back
 * key starts Splash_Activity again.
 */
package com.cyveria.donttouchmyphone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Collections;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppGridAdapter;

public class Exit extends Activity {

    private GridView gridFirst;
    private GridView gridSecond;
    private ImageView closeView;
    /**
     * Holds only the adapter created last; each grid keeps its own instance through setAdapter, so
     * this field is overwritten without affecting the first grid.
     */
    private AppGridAdapter gridAdapter;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so this screen is not finished here;
        // Splash_Activity is started on top of it from the application context.
        Intent refresh = new Intent(this.getApplicationContext(), Splash_Activity.class);

        startActivity(refresh);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit);


        // The ad request goes out before the views are looked up; NativeAdLoadedListener fills
        // R.id.ad_frame when the ad arrives.
        AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.nativeAdUnitId);
        // Set the ad loaded listener
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));

        // Build the ad loader with its failure listener.
        AdLoader adLoader = builder.withAdListener(new AdFailureListener(this)).build();

        // Load the native ad.
        adLoader.loadAd(new AdRequest.Builder().build());
        gridFirst = findViewById(R.id.grid_first);
        closeView = findViewById(R.id.close_btn);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // finishAffinity finishes this activity and those below it in the task that
                    // share its affinity. The "ACTION_CLOSE" broadcast then goes to any receiver
                    // registered for that action string, and finish follows. An exception in any
                    // step is printed and the remaining steps are skipped.
                    finishAffinity();
                    Intent closeDialog = new Intent("ACTION_CLOSE");
                    sendBroadcast(closeDialog);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        gridSecond = findViewById(R.id.grid_second);

        gridFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (AppConfig.isNetworkAvailable(Exit.this)) {
                    try {
                        // The clicked position indexes straight into the shared static list. An
                        // out-of-range position throws inside the try, and the empty catch leaves
                        // the click with no effect.
                        String appURL = Splash_Activity.cachedApps.get(position).link;
                        Uri uri = Uri.parse(appURL);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        Exit.this.startActivity(intent);
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(Exit.this,
                            "Start Internet Connection",
                            Toast.LENGTH_SHORT).show();

                }
            }
        });

        gridSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (AppConfig.isNetworkAvailable(Exit.this)) {
                    try {
                        // Uses the same list and the same lookup as the first grid, so equal
                        // positions in the two grids open the same entry.
                        String appURL = Splash_Activity.cachedApps.get(position).link;
                        Uri uri = Uri.parse(appURL);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        Exit.this.startActivity(intent);
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(Exit.this,
                            "Start Internet Connection",
                            Toast.LENGTH_SHORT).show();

                }
            }
        });
        // A failure while building the grids, such as cachedApps not yet being set, is caught
        // silently and leaves both grids without adapters.
        try {

            if (Splash_Activity.cachedApps.size() >= 0) {

                // With a connection both grids get their own AppGridAdapter over the same list;
                // without one only gridSecond is filled, and gridFirst stays empty.
                if (AppConfig.isNetworkAvailable(Exit.this)) {

                    gridAdapter = new AppGridAdapter(Exit.this, Splash_Activity.cachedApps);
                    gridFirst.setAdapter(gridAdapter);

                    gridAdapter = new AppGridAdapter(Exit.this, Splash_Activity.cachedApps);
                    gridSecond.setAdapter(gridAdapter);
                } else {

                    gridAdapter = new AppGridAdapter(Exit.this, Splash_Activity.cachedApps);
                    gridSecond.setAdapter(gridAdapter);

                }
                // Shuffles the static list in place. Every later reader of
                // Splash_Activity.cachedApps sees the new order, including the click handlers
                // above and the next visit to this screen.
                Collections.shuffle(Splash_Activity.cachedApps);
            }
        } catch (Exception e) {
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Keeps the activity so that the callback, which fires whenever the ad SDK finishes loading,
     * can reach its views and layout inflater.
     */
    static final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
        final Exit exit;

        NativeAdLoadedListener(Exit exit) {
            this.exit = exit;
        }

        @Override
        public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
            FrameLayout bannerHolder = this.exit.findViewById(R.id.ad_frame);
            // Inflated with no parent; the view gets its layout parameters from bannerHolder when
            // it is added at the end of this method.
            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView)this.exit.getLayoutInflater().inflate(R.layout.banner_layout, null);
            VideoController videoController = nativeAd.getVideoController();
            videoController.setVideoLifecycleCallbacks(new AdVideoCallbacks(this.exit));
            MediaView mediaView = unifiedNativeAdView.findViewById(R.id.media);
            ImageView mainImageView = unifiedNativeAdView.findViewById(R.id.img);
            // A video ad plays in the MediaView and the still image is hidden. Otherwise the ad's
            // first image goes into the ImageView and the MediaView is hidden.
            if (videoController.hasVideoContent()) {
                unifiedNativeAdView.setMediaView(mediaView);
                mainImageView.setVisibility(View.GONE);
            } else {
                unifiedNativeAdView.setImageView(mainImageView);
                mediaView.setVisibility(View.GONE);
                List<NativeAd.Image> images = nativeAd.getImages();

                try {
                    // An empty or null image list makes this line throw; the catch leaves the
                    // image view blank.
                    mainImageView.setImageDrawable(images.get(0).getDrawable());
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
            // A missing icon is set to GONE and frees its space, while a missing price or store
            // below is set to INVISIBLE and keeps its space.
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

            // Registers the filled view with the ad only after every asset view has been assigned
            // and populated.
            unifiedNativeAdView.setNativeAd(nativeAd);
            // Clearing the frame first means it holds one banner at a time, even if the listener
            // runs again.
            bannerHolder.removeAllViews();
            bannerHolder.addView(unifiedNativeAdView);
        }
    }

    /**
     * Passed to withAdListener; only onAdFailedToLoad is overridden, so all other ad events keep
     * the base AdListener behaviour.
     */
    static final class AdFailureListener extends AdListener {
        final Exit exit;

        AdFailureListener(Exit exit) {
            this.exit = exit;
        }

        // Load failures are ignored.
        @Override
        public final void onAdFailedToLoad(int errorCode) {
        }
    }

    /**
     * Overrides no callbacks, so every video lifecycle event gets the base class's default
     * handling.
     */
    static final class AdVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
        final Exit exit;

        AdVideoCallbacks(Exit exit) {
            this.exit = exit;
        }
    }
}
