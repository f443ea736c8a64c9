package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Addresses and ad unit ids the screens use, and the network check they share.
 */
public final class AppConfig {
    // The app's own store page, opened from AddActivity.
    public static final String appUrl = "market://details?id=com.cyveria.donttouchmyphone";
    // The "more apps" list; a run may point it elsewhere before the splash screen starts.
    public static String appListUrl = "http://localhost:8000/applist.json";
    public static final String nativeAdUnitId = "native-ad-unit";
    public static final String interstitialAdUnitId = "interstitial-ad-unit";

    // True when the active network is connected.
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
