/*
 * Runs the app like a launcher would, with no assertions. It resolves the launcher activity from
 * the package manager instead of naming it and starts it with the MAIN intent. It then polls the
 * main looper up to 100 times, 50 ms apart (about five seconds), until the grid gets an adapter,
 * because the list arrives from a background load. Finally it prints the activity name, the entry
 * count (0 if no adapter ever came) and each name as the grid's own view shows it.
 */
package com.cyveria.donttouchmyphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as a launcher would, from the activity that the manifest names
 * for MAIN/LAUNCHER, waits for the "more apps" list and prints the names that its grid shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        GridView grid = activity.findViewById(R.id.grid);
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ListAdapter adapter = grid.getAdapter();
        System.out.println(launcher.activityInfo.name + " shows " + (adapter == null ? 0 : adapter.getCount()) + " apps:");
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            System.out.println("  " + ((TextView) adapter.getView(i, null, grid).findViewById(R.id.app_name)).getText());
        }
    }
}
