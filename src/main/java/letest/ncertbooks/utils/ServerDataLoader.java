package letest.ncertbooks.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;

import cbse.previousyearpaper.samplepaper.tenth.R;

import com.helper.task.TaskRunner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import letest.ncertbooks.AppApplication;
import letest.ncertbooks.model.Quote;

/**
 * Downloads from the content server named by R.string.content_server_url. Type 9 is quotes.
 */
public class ServerDataLoader {

    private static final SparseIntArray rowIds = new SparseIntArray();

    /**
     * Fetches, off the main thread, the page of quotes whose ids lie below rowId, saves the raw
     * answer and hands it to processData. A failed request reports false on the main thread.
     */
    public static void downloadData(int type, int rowId, final OnDataListener listener) {
        final String path = "quotes?below=" + rowId;
        TaskRunner.getInstance().executeAsync(() -> {
            try {
                String data = fetch(path);
                AppApplication.getInstance().getDbHelper().saveQuoteData(data);
                processData(new String[]{data}, listener);
                return null;
            } catch (IOException e) {
                return e.toString();
            }
        }, error -> {
            if (error != null) {
                listener.onQuotesResult(false, error);
            }
        });
    }

    /**
     * Stores the quotes of each raw answer and clears the saved answers, then reports on the main
     * thread.
     */
    public static void processData(String[] data, final OnDataListener listener) {
        boolean stored = false;
        String message;
        try {
            ArrayList<Quote> quotes = new ArrayList<>();
            for (String answer : data) {
                JSONArray rows = new JSONArray(answer);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    quotes.add(new Quote(row.getInt("id"), row.getString("text")));
                }
            }
            AppApplication.getInstance().getDbHelper().storeQuotes(quotes);
            stored = true;
            message = quotes.size() + " quotes downloaded";
        } catch (JSONException e) {
            message = e.toString();
        }
        final boolean didServerData = stored;
        final String hitMessage = message;
        new Handler(Looper.getMainLooper()).post(() -> listener.onQuotesResult(didServerData, hitMessage));
    }

    /**
     * Keeps the row id last asked for, per type.
     */
    public static void updateRowId(int type, int rowId) {
        rowIds.put(type, rowId);
    }

    /**
     * The body of a GET of the given path on the content server.
     */
    public static String fetch(String path) throws IOException {
        URL url = new URL(AppApplication.getInstance().getString(R.string.content_server_url) + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            connection.disconnect();
        }
    }

    public interface OnDataListener {
        void onQuotesResult(boolean did_server_data, String hit_message);
    }
}
