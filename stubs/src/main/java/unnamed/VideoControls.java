// Stand-in for the ad SDK: a native ad's video controls; the placeholder ad has no video.
package unnamed;

public final class VideoControls {

    public abstract static class LifecycleCallbacks {
    }

    public void setLifecycleCallbacks(LifecycleCallbacks callbacks) {
    }

    public boolean hasVideoContent() {
        return false;
    }
}
