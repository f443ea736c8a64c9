// Stand-in for the ad SDK: an ad request, which carries nothing here.
package unnamed;

public final class AdRequestSpec {

    public static final class Builder {
        public AdRequestSpec build() {
            return new AdRequestSpec();
        }
    }
}
