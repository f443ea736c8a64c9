package com.cyveria.donttouchmyphone;

import com.google.android.gms.ads.AdListener;

/**
 * Failure listener passed to the Exit screen's native ad loader.
 */
final class Exit$5 extends AdListener {
    final Exit exit;

    Exit$5(Exit exit) {
        this.exit = exit;
    }

    // Load failures are ignored.
    @Override
    public final void onAdFailedToLoad(int errorCode) {
    }
}
