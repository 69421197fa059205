/*
 * Shows quotes stored in the local database in a horizontal list and tops them up from the server.
 * onCreateView first shows the stored quotes, then starts a download from NO_QUOTE_ROW_ID unless
 * today's server hit is already recorded. Results arrive in onQuotesResult. The first successful
 * result reads the last stored row id and downloads again from that row. Every success reloads the
 * list and records today's hit. onRetry re-arms that first-result step and either reprocesses
 * saved data or downloads again.
 */
package letest.ncertbooks.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cbse.previousyearpaper.samplepaper.tenth.R;

import com.helper.task.TaskRunner;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import letest.ncertbooks.AppApplication;
import letest.ncertbooks.adapter.QuotesAdapter;
import letest.ncertbooks.database.DbHelper;
import letest.ncertbooks.model.Quote;
import letest.ncertbooks.utils.AppUtils;
import letest.ncertbooks.utils.NetworkUtil;
import letest.ncertbooks.utils.ServerDataLoader;
import letest.ncertbooks.utils.WrapContentLinearLayoutManager;
import letest.ncertbooks.utils.pref.AppPreferences;

public class QuotesFragment extends Fragment implements QuotesAdapter.OnRetryListener,
        ServerDataLoader.OnDataListener {

    /**
     * The adapter holds this same list and is refilled only in refreshQuotes' completion callback.
     */
    private ArrayList<Quote> quotes = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    /**
     * True until the first onQuotesResult and set again by onRetry; only while it is true does a
     * successful result chain a follow-up download.
     */
    private boolean firstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ncert_quotes,
                container, false);

        setupRecycler(rootView);

        // Stored quotes are shown before any network work, so the list fills even when offline.
        refreshQuotes();

        // Ask the server for quotes at most once a day
        if (!AppPreferences.isTodayQuoteHit(getActivity()))
            downloadQuotes(DbHelper.NO_QUOTE_ROW_ID);

        return rootView;
    }

    private void setupRecycler(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        // Horizontal and not reversed, so the first stored quote is leftmost.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));

        adapter = new QuotesAdapter(getActivity(), quotes, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * When offline only a toast appears and no result callback follows, so firstLoad keeps its
     * current value.
     */
    private void downloadQuotes(int table_rowid) {
        if (NetworkUtil.getInstance(getActivity()).isConnected()) {
            ServerDataLoader.downloadData(9, table_rowid, this);
        } else {
            AppUtils.showToast(getActivity(), "Check Internet connection to Download Files");
        }
    }

    @Override
    public void onQuotesResult(boolean did_server_data, String hit_message) {

        // The follow-up download starts from the last row id already in the database, after that
        // id is recorded for loader type 9.
        if (firstLoad && did_server_data) {
            final DbHelper store =
                    AppApplication.getInstance().getDbHelper();
            store.callDbFunction(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    int lastRowId = store.getLastQuoteRowId();
                    ServerDataLoader.updateRowId(9, lastRowId);
                    downloadQuotes(lastRowId);
                    return null;
                }
            }
            );
        }

        // Cleared right after the chain is scheduled, so only this one result triggers a
        // follow-up.
        firstLoad = false;

        // A result without server data neither reloads the list nor marks the day, so the next
        // onCreateView will try the server again.
        if (did_server_data) {

            refreshQuotes();

            AppPreferences.setTodayQuoteHitServer(getActivity());
        }
    }

    @Override
    public void onRetry() {

        // Re-armed so the next successful result again chains a download from the last stored row.
        firstLoad = true;

        final DbHelper store =
                AppApplication.getInstance().getDbHelper();
        store.callDbFunction(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        String[] data = store.getSavedQuoteData();
                        // With no saved raw data it downloads from the last stored row; otherwise
                        // it hands the saved data back to the loader with this fragment as
                        // listener, without a network call.
                        if (data == null) {
                            int lastRowId = store.getLastQuoteRowId();
                            ServerDataLoader.updateRowId(9, lastRowId);
                            downloadQuotes(lastRowId);
                        } else {
                            ServerDataLoader.processData(data, QuotesFragment.this);
                        }

                        return null;
                    }
                }
        );
    }

    /**
     * Public and may run before setupRecycler, hence the null check on the adapter. Each call
     * replaces the list contents with what the database held at read time instead of appending.
     */
    public void refreshQuotes() {

        // The database read runs off the main thread into a list of its own. The adapter's list is
        // refilled, and the adapter notified, on the main thread when it completes.
        final ArrayList<Quote> stored = new ArrayList<>();
        TaskRunner.getInstance().executeAsync(
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        final DbHelper store =
                                AppApplication.getInstance().getDbHelper();
                        store.callDbFunction(new Callable<Void>() {
                            @Override
                            public Void call() throws Exception {
                                store.fetchQuotes(stored);
                                return null;
                            }
                        });

                        return null;
                    }
                },
                new TaskRunner.Callback<Void>() {
                    @Override
                    public void onComplete(Void result) {
                        // The same list instance the adapter holds, so quotes must not be
                        // reassigned.
                        quotes.clear();
                        quotes.addAll(stored);
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    }
                }
        );
    }
}
