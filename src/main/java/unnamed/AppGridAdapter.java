/*
 * Binds a list of AppInfo entries to grid cells, each showing the entry's name and an icon fetched
 * from the entry's icon address. getView reuses a recycled cell when one is given, sets the name,
 * shows the placeholder and starts an IconTask. The task downloads and decodes the bitmap off the
 * main thread, then sets it on the main thread only if the cell's tag still holds the same
 * address, so a late download cannot paint over a cell rebound to another entry.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveria.donttouchmyphone.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Grid cells of the "more apps" list: each shows the app's icon and name.
 */
public final class AppGridAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<AppInfo> apps;

    public AppGridAdapter(Context context, ArrayList<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids match entries only while the list keeps its
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.app_item, parent, false);
        AppInfo app = apps.get(position);
        ((TextView) view.findViewById(R.id.app_name)).setText(app.name);
        ImageView iconView = view.findViewById(R.id.app_icon);
        // The placeholder stays until the icon arrives, and for good if it fails to load.
        iconView.setImageResource(R.drawable.placeholder);
        // The tag records which address this cell now waits for, and onPostExecute compares
        // against it.
        iconView.setTag(app.icon);
        // The thread pool executor lets several icons load at once instead of queuing on
        // AsyncTask's default serial executor.
        new IconTask(iconView, app.icon).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return view;
    }

    static final class IconTask extends AsyncTask<Void, Void, Bitmap> {
        private final ImageView iconView;
        private final String url;

        IconTask(ImageView iconView, String url) {
            this.iconView = iconView;
            this.url = url;
        }

        @Override
        protected Bitmap doInBackground(Void... unused) {
            try (InputStream in = new URL(url).openStream()) {
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // A bad address or a network error ends here as null, which leaves the placeholder
                // in place.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap icon) {
            // A recycled cell may show another app by now.
            if (icon != null && url.equals(iconView.getTag())) {
                iconView.setImageBitmap(icon);
            }
        }
    }
}
