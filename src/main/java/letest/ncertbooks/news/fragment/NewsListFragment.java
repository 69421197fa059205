/*
 * Downloads, off the main thread, a JSON array of news rows for the category id in its arguments,
 * and lists each row's title. The list appears only once the task ends; until then ListFragment
 * shows its progress indicator.
 */
package letest.ncertbooks.news.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;

import com.helper.task.TaskRunner;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;

import letest.ncertbooks.utils.ServerDataLoader;

/**
 * Titles of the news of the category given as "cat_id", loaded from the content server.
 */
public class NewsListFragment extends ListFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was made without arguments, and a missing
        // "cat_id" key reads as 0.
        final String path = "news?cat_id=" + requireArguments().getInt("cat_id");
        TaskRunner.getInstance().executeAsync(() -> {
            ArrayList<String> titles = new ArrayList<>();
            try {
                // A row lacking "title" throws JSONException partway through, and the titles
                // gathered before it are still shown.
                JSONArray rows = new JSONArray(ServerDataLoader.fetch(path));
                for (int i = 0; i < rows.length(); i++) {
                    titles.add(rows.getJSONObject(i).getString("title"));
                }
            } catch (IOException | JSONException e) {
                // Shown as no news
            }
            return titles;
        }, titles -> {
            // The result can arrive after the view is gone; without this check setEmptyText would
            // throw, because there is no list view to hold the text.
            if (getView() != null) {
                setEmptyText("No news");
                setListAdapter(new ArrayAdapter<>(requireContext(),
                        android.R.layout.simple_list_item_1, titles));
            }
        });
    }
}
