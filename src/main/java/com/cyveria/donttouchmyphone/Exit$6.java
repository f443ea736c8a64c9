package com.cyveria.donttouchmyphone;

import unnamed.VideoControls;

/**
 * Video callbacks for the Exit ad; none are overridden, so the defaults apply.
 */
final class Exit$6 extends VideoControls.LifecycleCallbacks {
    final Exit exit;

    Exit$6(Exit exit) {
        this.exit = exit;
    }
}
