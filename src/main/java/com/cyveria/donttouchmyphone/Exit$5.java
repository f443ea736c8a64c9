package com.cyveria.donttouchmyphone;

import unnamed.NativeAdListener;

/**
 * Failure listener passed to the Exit screen's native ad loader.
 */
final class Exit$5 extends NativeAdListener {
    final Exit exit;

    Exit$5(Exit exit) {
        this.exit = exit;
    }

    // Load failures are ignored.
    @Override
    public final void onFailed(int errorCode) {
    }
}
