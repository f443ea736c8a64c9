// Stand-in for the second ad SDK: Splash_Activity only declares a native ad of it and destroys it.
package com.facebook.ads;

public class NativeAd {
    public void destroy() {
    }
}
