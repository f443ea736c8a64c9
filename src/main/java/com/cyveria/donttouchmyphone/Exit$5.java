package com.cyveria.donttouchmyphone;

import unnamed.AdEventListener;

/**
 * Failure listener passed to the Exit screen's native ad loader.
 */
final class Exit$5 extends AdEventListener {
    final Exit exit;

    Exit$5(Exit exit) {
        this.exit = exit;
    }

    // Load failures are ignored.
    @Override
    public final void onAdFailedToLoad(int errorCode) {
    }
}
