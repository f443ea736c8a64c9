/*
 * Downloads an address with a plain GET, gathers the whole body in memory in 4 KB reads, decodes
 * it as UTF-8 and parses it as one JSON object. Any failure on the way, including an HTTP error
 * status or a body that is not a JSON object, comes back as null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a JSON object over HTTP.
 */
public final class JsonFetcher {

    // GETs the address and parses the body; null on any failure.
    public JSONObject fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return new JSONObject(body.toString("UTF-8"));
            } finally {
                // This runs on success and on failure alike, so the connection is released before
                // either return.
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
