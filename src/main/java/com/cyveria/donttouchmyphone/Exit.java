package com.cyveria.donttouchmyphone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.Collections;

import unnamed.AppConfig;
import unnamed.AppGridAdapter;

/**
 * Exit screen with a native ad and two grids over Splash_Activity.cachedApps; its close button
 * ends the whole task.
 */
public class Exit extends Activity {

    private GridView gridFirst;
    private GridView gridSecond;
    private ImageView closeView;
    private AppGridAdapter gridAdapter;

    @Override
    public void onBackPressed() {
        // Back does not leave the app; it starts Splash_Activity again.
        Intent refresh = new Intent(this.getApplicationContext(), Splash_Activity.class);

        startActivity(refresh);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit);


        // The ad request goes out before the views are looked up; Exit$4 fills R.id.ad_frame when
        // the ad arrives.
        AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.nativeAdUnitId);
        // Set the ad loaded listener
        builder.forUnifiedNativeAd(new Exit$4(this));

        // Build the ad loader with its failure listener.
        AdLoader adLoader = builder.withAdListener(new Exit$5(this)).build();

        // Load the native ad.
        adLoader.loadAd(new AdRequest.Builder().build());
        gridFirst = findViewById(R.id.grid_first);
        closeView = findViewById(R.id.close_btn);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // finishAffinity closes every activity of this task, and ACTION_CLOSE reaches
                    // any receiver registered for that action.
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
                        // Position indexes cachedApps directly, so it must match the adapter's
                        // order; an out-of-range position falls into the empty catch.
                        String appURL = Splash_Activity.cachedApps.get(position).link.toString();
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
                        String appURL = Splash_Activity.cachedApps.get(position).link.toString();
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
        // Any exception while building the grids is swallowed, leaving them without adapters.
        try {

            if (Splash_Activity.cachedApps.size() >= 0) {

                // Offline, only the second grid gets an adapter, so the first stays empty.
                if (AppConfig.isNetworkAvailable(Exit.this)) {

                    gridAdapter = new AppGridAdapter(Exit.this, Splash_Activity.cachedApps);
                    gridFirst.setAdapter(gridAdapter);

                    gridAdapter = new AppGridAdapter(Exit.this, Splash_Activity.cachedApps);
                    gridSecond.setAdapter(gridAdapter);
                } else {

                    gridAdapter = new AppGridAdapter(Exit.this, Splash_Activity.cachedApps);
                    gridSecond.setAdapter(gridAdapter);

                }
                // Shuffling here changes the order seen by every later read of cachedApps,
                // including the click handlers above.
                Collections.shuffle(Splash_Activity.cachedApps);
            }
        } catch (Exception e) {
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
