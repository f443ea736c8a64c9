package unnamed;

/**
 * One entry of the "more apps" list, as parsed by Splash_Activity and saved with Gson.
 */
public final class AppInfo {
    public String name;
    public String link;
    public String status;
    public String icon;
}
