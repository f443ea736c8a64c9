/*
 * Shows a launch screen that lists other apps in a three-column grid, places a native ad above the
 * grid, and sends two buttons through an interstitial ad before they open their screens.
 * LoadAppsTask fetches the app list as JSON and fills the static lists apps and cachedApps. It
 * also stores the list in preferences, and onCreate reads it back through loadSavedApps when there
 * is no network and the list is empty. Because apps is static, it outlives the activity, so a
 * recreated activity rebuilds the grid without fetching. NetworkReceiver is registered in onCreate
 * and unregistered in onDestroy; it retries the load a few seconds after connectivity broadcasts,
 * and isLoading keeps a broadcast from starting a second load while one runs.
 */
package com.cyveria.donttouchmyphone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppGridAdapter;
import unnamed.AppInfo;
import unnamed.JsonFetcher;
import unnamed.PrefsHelper;

public class Splash_Activity extends Activity {
	private AppGridAdapter adapter;
	private GridView gridView;
	/**
	 * JSON field names read from each entry of the fetched array; dataKey names that array in the
	 * response object.
	 */
	static String statusKey = "app_status";
	static String dataKey = "data";
	static String iconKey = "app_icon";
	static String linkKey = "app_link";
	static String nameKey = "app_name";
	public static String statusCountKey = "status_count";
	/**
	 * Preference key under which LoadAppsTask stores the list as JSON and from which onCreate
	 * reads it back offline.
	 */
	public static String appListKey = "applistmain";
	BroadcastReceiver networkReceiver;
	boolean networkReady=false;
	/**
	 * Set in onPreExecute and cleared in onPostExecute; the receiver's delayed run skips loading
	 * while it is true.
	 */
	boolean isLoading=false;
	ImageView settingsImageView;
	/**
	 * Static, so the list survives the activity being recreated; LoadAppsTask clears and refills
	 * it, and populateGrid hands it to a new adapter. cachedApps is cleared and filled in step
	 * with it, holding the same AppInfo objects.
	 */
	public static ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
	public static ArrayList<AppInfo> cachedApps = new ArrayList<AppInfo>();
	/**
	 * Gson turns the stored string back into a list, and the anonymous TypeToken subclass keeps
	 * the generic element type. Returns null when nothing is saved under listTitle, because Gson
	 * gives null for null input.
	 */
	private static ArrayList<AppInfo> loadSavedApps(Context ctx, String listTitle) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(ctx);
		Gson gson = new Gson();
		String savedList = settings.getString(listTitle, null);
		Type type = new TypeToken<ArrayList<AppInfo>>() {
		}.getType();
		return gson.fromJson(savedList, type);
	}

	// Resizes the grid so that all rows (three items each) fit without scrolling.
	private static void adjustGridHeight(GridView gridView) {
		ListAdapter gridAdapter = gridView.getAdapter();
		// A missing or empty adapter leaves the grid's current height unchanged.
		if (gridAdapter == null || gridAdapter.getCount() == 0) {
			return;
		}
		int totalHeight = 0;
		View view = null;
		int itemCount = gridAdapter.getCount();
		// Only the first item is measured, with unspecified specs, so every row is taken to be
		// that item's height.
		view = gridAdapter.getView(0, null, gridView);
		view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		totalHeight = view.getMeasuredHeight();
		// For 7 items, 7 / 3 = 2 with remainder 1, so 3 rows and a height of 3 × the first item's
		// height. With 3 or fewer items the grid is one row high.
		if (itemCount > 3) {
			int rows = itemCount / 3;
			if ((itemCount % 3) != 0)
				rows++;
			totalHeight = rows * totalHeight;
		}
		ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
		layoutParams.height = totalHeight;
		// Assigning the params again makes the grid lay itself out at the new height.
		gridView.setLayoutParams(layoutParams);
		System.out.println("CK Height-" + totalHeight);
	}
	/**
	 * Receives the Wi-Fi state and connectivity broadcasts registered in onCreate and schedules a
	 * load or a grid rebuild when the network is up.
	 */
	public final class NetworkReceiver extends BroadcastReceiver{
		/**
		 * Only the first broadcast this receiver gets sets networkReady here; later broadcasts
		 * still go through the checks below.
		 */
		boolean firstEvent=true;

		@Override
		public final void onReceive(final Context context, Intent intent) {
			Log.d("Network Available ", "Flag No 11");
			if(firstEvent){
				firstEvent=false;
				networkReady=true;
				Log.d("Network Available ", "Flag No 22");

			}
			ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobile= conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// Either Wi-Fi or mobile must be available, and AppConfig.isNetworkAvailable must also
			// agree, before anything is scheduled.
			if((wifi != null && wifi.isAvailable())||(mobile != null && mobile.isAvailable())){
				Log.d("Network Available ", "Flag No 1");
				if(AppConfig.isNetworkAvailable(Splash_Activity.this)){
					Log.d("Network Available ", "Flag No 2");
					final Splash_Activity activity=Splash_Activity.this;
					System.out.println("DD-" + "okok");
					// Each qualifying broadcast posts its own run. Loading state, network
					// availability and whether the activity is still alive are checked again when
					// the run fires, since any may change during the 4000 ms delay.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if(!activity.isLoading && !activity.isDestroyed() && AppConfig.isNetworkAvailable(activity)){

								try {
									// A non-empty list means an earlier load already filled it, so
									// the grid is rebuilt from it without a fetch. The task gets
									// the broadcast's context, which it uses for the adapter and
									// the preferences. Any exception here is dropped, so the run
									// simply ends.
									if(apps.size()==0){
										new LoadAppsTask(AppConfig.appListUrl, context).execute(new String[0]);
									}
									else{
										populateGrid(context);
									}
								} catch (Exception e) {
								}

							}

						}
					}, 4000);
					// This flag is reset as soon as the run is posted, before it executes.
					networkReady=false;
				}

			}
		}

	}
	/**
	 * Each call builds a new adapter over the shared apps list instead of refreshing an old one,
	 * then resizes the grid to the new item count.
	 */
	final void populateGrid(Context context)
	{
		adapter = new AppGridAdapter(context, apps);
		gridView.setAdapter(adapter);

		adjustGridHeight(gridView);
	}
	/**
	 * Runs in AsyncTask order: onPreExecute on the UI thread, the fetch in doInBackground off it,
	 * then parsing in onPostExecute back on the UI thread. The raw AsyncTask type means the result
	 * arrives as Object and is cast to JSONObject.
	 */
	final class LoadAppsTask extends AsyncTask
	{
		JSONArray appArray = new JSONArray();
		String url;
		Context context;
		LoadAppsTask(String url, Context context)
		{
			this.url = url;
			this.context = context;
		}
		@Override
		protected final Object doInBackground(Object[] p1)
		{
			// The fetcher's result goes unchanged to onPostExecute, which treats null as no data.
			return new JsonFetcher().fetch(url);
		}

		@Override
		protected final void onPostExecute(Object result)
		{
			// Cleared first, so the flag also drops when the result is null or parsing throws, and
			// a later broadcast can retry.
			isLoading=false;
			JSONObject json = (JSONObject)result;
			if (json != null) {
				try {
					// getJSONArray and getString throw when a key is missing. One incomplete entry
					// therefore ends the loop: entries already added stay in apps, but the list is
					// neither saved nor shown.
					this.appArray = json.getJSONArray(dataKey);
					for (int i = 0; i < appArray.length(); i++) {
						AppInfo app = new AppInfo();
						JSONObject e = appArray.getJSONObject(i);
						String name = e.getString(nameKey);
						String link = e.getString(linkKey);
						String status = e.getString(statusKey);
						String icon = e.getString(iconKey);
						// The status count must be present, but its value is not used.
						e.getString(statusCountKey);
						app.name = name;
						app.link = link;
						app.status = status;
						app.icon = icon;
						apps.add(app);
						cachedApps.add(app);
					}
					// Saved for a later start without a network.
					new PrefsHelper(context).setValue(appListKey, new Gson().toJson(apps));
					populateGrid(context);
				}
				catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		protected final void onPreExecute()
		{
			super.onPreExecute();
			// This runs on the UI thread before the fetch starts, so both shared lists are empty
			// until onPostExecute refills them, and no broadcast starts another load meanwhile.
			isLoading=true;
			apps.clear();
			cachedApps.clear();
		}
	}

	/**
	 * view tells which button started the call: the newApp view leads to AddActivity and
	 * settingsImageView to SettingActivity. That screen opens after the ad is closed, or straight
	 * away if the ad fails to load. A new InterstitialAd is built on every call.
	 */
	public void google_load(final View view) {
		progressDialog.show();
		progressDialog.setMessage("Please Wait....");
		interstitialAd = new InterstitialAd(Splash_Activity.this);
		interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
		interstitialAd.loadAd(new AdRequest.Builder().build());

		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdFailedToLoad(int errorCode) {
				progressDialog.dismiss();
				// Both branches compare view identities, so a view that matches neither button
				// opens nothing.
				if (view == findViewById(R.id.newApp)) {
					startActivity(new Intent(getApplicationContext(), AddActivity.class));
				}
				else
					if (view == settingsImageView) {
						startActivity(new Intent(getApplicationContext(), SettingActivity.class));
					}

			}

			@Override
			public void onAdOpened() {
			}

			@Override
			public void onAdClosed() {
				if (view == findViewById(R.id.newApp)) {
					startActivity(new Intent(getApplicationContext(), AddActivity.class));
				}
				else
					if (view == settingsImageView) {
						startActivity(new Intent(getApplicationContext(), SettingActivity.class));
					}
			}

			@Override
			public void onAdLeftApplication() {
			}

			// The dialog is dismissed whether or not the ad was shown; when it is shown,
			// navigation waits for onAdClosed.
			@Override
			public void onAdLoaded() {
				// Interstitial ad is loaded and ready to be displayed
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
				progressDialog.dismiss();
			}
		});
	}
	/**
	 * Created in onCreate, so it exists before either button can call google_load.
	 */
	ProgressDialog progressDialog;
	private NativeAd nativeAd;
	private InterstitialAd interstitialAd;
	/**
	 * Starts Exit in place of the default finish. FLAG_ACTIVITY_CLEAR_TOP closes any activities
	 * above an Exit already in the task.
	 */
	@Override
	public void onBackPressed() {
		
		Intent intent = new Intent(this, Exit.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		progressDialog = new ProgressDialog(this);
		// Asks for the camera permission with request code 1 only when it is not yet granted; the
		// answer arrives in onRequestPermissionsResult.
		if (ContextCompat
				.checkSelfPermission(getApplicationContext(),
						android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
		}else{
			ActivityCompat
					.requestPermissions(
							this,
							new String[] { android.Manifest.permission.CAMERA },
							1);
		}

		// When a native ad arrives, it is inflated into the ad_unified layout, filled field by
		// field, and put in place of whatever the placeholder frame held.
		AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.nativeAdUnitId);

		builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
			@Override
			public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
				FrameLayout frameLayout =
						findViewById(R.id.fl_adplaceholder);
				UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
						.inflate(R.layout.ad_unified, null);
				VideoController vc = ad.getVideoController();
				vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
				});

				com.google.android.gms.ads.formats.MediaView mediaView = adView
						.findViewById(R.id.ad_media);
				ImageView mainImageView = adView.findViewById(R.id.ad_image);
				// Video ads use the media view and hide the image view. Other ads show their first
				// image; if there is no image list or it is empty, the exception is dropped and
				// the image stays unset.
				if (vc.hasVideoContent()) {
					adView.setMediaView(mediaView);
					mainImageView.setVisibility(View.GONE);
				} else {
					adView.setImageView(mainImageView);
					mediaView.setVisibility(View.GONE);
					List<com.google.android.gms.ads.formats.NativeAd.Image> images = ad.getImages();
					try {
						mainImageView.setImageDrawable(images.get(0).getDrawable());
					} catch (Exception e) {

					}
				}

				adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
				adView.setBodyView(adView.findViewById(R.id.ad_body));
				adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
				adView.setIconView(adView.findViewById(R.id.ad_app_icon));
				adView.setPriceView(adView.findViewById(R.id.ad_price));
				adView.setStoreView(adView.findViewById(R.id.ad_store));

				((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
				((TextView) adView.getBodyView()).setText(ad.getBody());
				((Button) adView.getCallToActionView()).setText(ad.getCallToAction());

				// A missing icon is hidden with GONE, while a missing price or store uses
				// INVISIBLE, so those two still keep their space in the layout.
				if (ad.getIcon() == null) {
					adView.getIconView().setVisibility(View.GONE);
				} else {
					((ImageView) adView.getIconView())
							.setImageDrawable(ad.getIcon().getDrawable());
					adView.getIconView().setVisibility(View.VISIBLE);
				}

				if (ad.getPrice() == null) {
					adView.getPriceView().setVisibility(View.INVISIBLE);
				} else {
					adView.getPriceView().setVisibility(View.VISIBLE);
					((TextView) adView.getPriceView()).setText(ad.getPrice());
				}

				if (ad.getStore() == null) {
					adView.getStoreView().setVisibility(View.INVISIBLE);
				} else {
					adView.getStoreView().setVisibility(View.VISIBLE);
					((TextView) adView.getStoreView()).setText(ad.getStore());
				}

				adView.setNativeAd(ad);

				// Clearing the frame first keeps only the newest ad in it.
				frameLayout.removeAllViews();

				frameLayout.addView(adView);
			}
		});

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        };

        AdLoader adLoader = builder.withAdListener(adListener).build();

        adLoader.loadAd(new AdRequest.Builder().build());
		networkReady=true;
		gridView = this.findViewById(R.id.grid);
		// With network, opens the tapped entry's link through ACTION_VIEW, and any parse or start
		// failure is dropped. Offline, it only shows a toast.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (AppConfig.isNetworkAvailable(Splash_Activity.this)) {
					try {
						// position indexes the list that the grid shows.
						Uri uri = Uri.parse(((AppInfo) parent.getItemAtPosition(position)).link);
						Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(myIntent);
						} catch (Exception e) {
						}
					} else {
					Toast.makeText(Splash_Activity.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
				}
			}
		});
		// A non-empty static list means an earlier instance already loaded it, so no fetch
		// happens.
		if(apps.size()==0)
		{
			if(AppConfig.isNetworkAvailable(Splash_Activity.this)){
				new LoadAppsTask(AppConfig.appListUrl,Splash_Activity.this).execute(new String[0]);
			}
			else
			{
				// Load list of applications from saved preferences
				isLoading=false;
				// loadSavedApps reads and parses the preference on each of its three calls. The
				// saved list feeds its own adapter and is never copied into apps, so a later
				// broadcast still finds apps empty and fetches.
				if(loadSavedApps(Splash_Activity.this,appListKey)!=null)
				{
					System.out.println("DD-"+ loadSavedApps(Splash_Activity.this,appListKey));
					AppGridAdapter savedAdapter = new AppGridAdapter(Splash_Activity.this, loadSavedApps(Splash_Activity.this,appListKey));
					gridView.setAdapter(savedAdapter);
					adjustGridHeight(gridView);
				}
			}
		}
		else
		{
			populateGrid(Splash_Activity.this);
		}


		// Registered after the first load has been decided; from then on, Wi-Fi and connectivity
		// broadcasts drive the retries.
		networkReceiver=new NetworkReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

		registerReceiver(networkReceiver, filter);

		settingsImageView = findViewById(R.id.imageSetting);
		// With network, the tap goes through google_load and its interstitial; offline,
		// SettingActivity opens at once.
		settingsImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppConfig.isNetworkAvailable(Splash_Activity.this)) {
					google_load(settingsImageView);
					} else {
					startActivity(new Intent(getApplicationContext(), SettingActivity.class));
				}
			}
		});
		// Same pattern as the settings button, leading to AddActivity.
		this.findViewById(R.id.newApp).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppConfig.isNetworkAvailable(Splash_Activity.this)) {
					google_load(findViewById(R.id.newApp));
				} else {
					startActivity(new Intent(getApplicationContext(), AddActivity.class));
				}
			}
		});
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		switch (requestCode) {
			// Answers the camera request made in onCreate; a grant shows a toast and a denial does
			// nothing.
			case 1: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
				}
			}
			break;
			// For code 2, only a denial is acted on, with a toast.
			case 2: {
				if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED)
				{

				}
				else{
					Toast.makeText(this, "Need your location!", Toast.LENGTH_SHORT).show();
				}

			}
		}
	}
	@Override
	protected void onDestroy() {
		if (nativeAd != null) {
			nativeAd.destroy();
		}
		// Pairs with the registerReceiver call in onCreate and runs before super.onDestroy.
		unregisterReceiver(networkReceiver);
		super.onDestroy();
	}


}
