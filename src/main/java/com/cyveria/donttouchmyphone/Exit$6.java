package com.cyveria.donttouchmyphone;

import com.google.android.gms.ads.VideoController;

/**
 * Video callbacks for the Exit ad; none are overridden, so the defaults apply.
 */
final class Exit$6 extends VideoController.VideoLifecycleCallbacks {
    final Exit exit;

    Exit$6(Exit exit) {
        this.exit = exit;
    }
}
