/*
 * Runs the app under Robolectric against a local ContentServer serving stubs/content.tsv. It
 * checks the launcher's quotes strip, tiles, news categories and ad slot, the screens each tap
 * opens, the per-category news tab, and how quotes are downloaded, saved and retried. Each test
 * gets a fresh server in startServer, and stopServer stops it. Results are posted to the main
 * looper from other threads, so waitFor and settle sleep and then run that looper.
 */
package letest.ncertbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cbse.previousyearpaper.samplepaper.tenth.R;

import com.adssdk.AdsManager;
import com.adssdk.nativead.NativeAdManager;
import com.google.android.material.tabs.TabLayout;

import contentserver.ContentServer;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import letest.ncertbooks.activity.SubjectWiseDataActivity;
import letest.ncertbooks.fragments.QuotesFragment;
import letest.ncertbooks.model.McqCategory;
import letest.ncertbooks.model.Quote;
import letest.ncertbooks.news.fragment.NewsListFragment;
import letest.ncertbooks.utils.pref.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app as a user meets it: started from its launcher activity, with the content server
 * stand-in running on the port of R.string.content_server_url.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private Application app;
    /**
     * Replaced when a test restarts the server, so stopServer stops the latest one.
     */
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Called before any activity starts; adSlotShowsAnAdOnceOneIsCached expects the slot to
        // stay empty until cacheNativeAd runs.
        NativeAdManager.getInstance().setNativeAdCache(false);
        server = startContentServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ContentServer startContentServer() throws Exception {
        // Only the port is taken from the URL; Uri.getPort gives -1 for a URL without one.
        int port = Uri.parse(app.getString(R.string.content_server_url)).getPort();
        return new ContentServer(port, Path.of("stubs/content.tsv"));
    }

    /** Starts the activity of the manifest's MAIN/LAUNCHER entry. */
    private Activity launch() throws Exception {
        // Resolving the launcher intent through the package manager tests the manifest entry
        // itself. resolveActivity returns null, and the next line throws, if no activity matches.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return start(intent);
    }

    private Activity start(Intent intent) throws Exception {
        // Loads the class named by the intent's component, so an intent captured with
        // getNextStartedActivity can be started as the real activity. setup runs create, start,
        // post-create, resume and visible.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Lets background tasks and the main looper run until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds, before the final assert fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Runs what other threads posted to the main looper, which Robolectric does not drain
            // by itself while the test thread sleeps.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void settle() throws InterruptedException {
        // A fixed wait for checks where nothing observable should change, such as that no further
        // request was made.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView strip(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** The view the quotes strip shows at the position. */
    private static View stripItem(Activity activity, int position) {
        RecyclerView.Adapter adapter = strip(activity).getAdapter();
        // Makes and binds a fresh holder, not the one on screen, so it works for positions that
        // are scrolled away or not laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(strip(activity),
                adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void launcherShowsQuotesTilesAndCategories() throws Exception {
        Activity activity = launch();
        // 11 is ten quotes plus the Retry item that QuotesAdapter always appends.
        waitFor(() -> strip(activity).getAdapter().getItemCount() == 11);
        assertTrue(strip(activity).isShown());
        for (int tile : new int[]{R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5, R.id.rl_6}) {
            assertTrue(activity.findViewById(tile).isShown());
        }
        RecyclerView categories = activity.findViewById(R.id.ncert_cat_recycler_view);
        // All 13 categories must be laid out as children at once, three to a row.
        assertEquals(13, categories.getChildCount());
        assertEquals(3, ((GridLayoutManager) categories.getLayoutManager()).getSpanCount());
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        Activity home = launch();
        String title = app.getString(R.string.class_title);

        home.findViewById(R.id.rl_1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SubjectWiseDataActivity.class.getName(), intent.getComponent().getClassName());
        // The subject-wise screen must be asked to show its tabs.
        assertTrue(intent.getBooleanExtra("tabs_show", false));
        // Starting the captured intent checks that the opened screen shows R.string.class_title,
        // which these activities read from their "title" or "subjectName" extras.
        assertEquals(title, start(intent).getTitle());

        // Each pair is a tile and the classid extra it must carry; only 2692 must also carry
        // isSubjectAgainOpen.
        int[][] subjectTiles = {{R.id.rl_2, 1378}, {R.id.rl_3, 2692}, {R.id.rl_5, 6335}};
        for (int[] tile : subjectTiles) {
            home.findViewById(tile[0]).performClick();
            intent = shadowOf(home).getNextStartedActivity();
            assertEquals(SubjectsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(tile[1], intent.getIntExtra("classid", 0));
            assertEquals(tile[1] == 2692, intent.hasExtra("isSubjectAgainOpen"));
            assertEquals(title, start(intent).getTitle());
        }

        home.findViewById(R.id.rl_4).performClick();
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(BooksActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2679, intent.getIntExtra("subjectId", 0));
        assertEquals(title, start(intent).getTitle());

        // Two taps in a row must each start the MCQ screen with the same extras.
        for (int tap = 0; tap < 2; tap++) {
            home.findViewById(R.id.rl_6).performClick();
            intent = shadowOf(home).getNextStartedActivity();
            assertEquals(NcertMcqActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(967555999, intent.getIntExtra("cat_id", 0));
            // The category must carry McqData's fourth title, "Mathematics", and the started
            // screen must show it as its title.
            assertEquals(McqData.titles[3], ((McqCategory) intent.getSerializableExtra("data")).getTitle());
            assertEquals(McqData.titles[3], start(intent).getTitle());
        }
    }

    @Test
    public void adSlotShowsAnAdOnceOneIsCached() throws Exception {
        ViewGroup slot = launch().findViewById(R.id.rl_native_ads);
        // Nothing is cached yet, so the slot has no children.
        assertEquals(0, slot.getChildCount());
        // Caching an ad while the screen is open must fill the slot without reopening it; the ad's
        // view reads "Ad".
        AdsManager.getInstance().cacheNativeAd();
        assertEquals("Ad", text(slot.getChildAt(0)));

        // Already cached when the screen opens
        slot = launch().findViewById(R.id.rl_native_ads);
        assertEquals("Ad", text(slot.getChildAt(0)));
    }

    private Intent tapCategory(Activity home, int position) {
        RecyclerView grid = home.findViewById(R.id.ncert_cat_recycler_view);
        // Relies on every tile being a laid-out child, as the 13-children check shows.
        grid.getChildAt(position).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void categoryTapOpensThatCategory() throws Exception {
        Activity home = launch();
        Intent intent = tapCategory(home, 1);
        // A category tap starts MainActivity again, carrying only the category id.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4914, intent.getIntExtra("cat_id", 0));
        // Position 12 is the last of the 13 tiles.
        assertEquals(4982, tapCategory(home, 12).getIntExtra("cat_id", 0));
    }

    /** The titles on the updates screen's only tab, "Latest", or the word shown when it has none. */
    private List<String> latestNews(Intent intent) throws Exception {
        FragmentActivity updates = (FragmentActivity) start(intent);
        TabLayout tabs = updates.findViewById(R.id.tabs);
        // Exactly one tab, labelled Latest.
        assertEquals(1, tabs.getTabCount());
        assertEquals("Latest", tabs.getTabAt(0).getText());
        // The news page sits in the child fragment manager of the first top-level fragment; get()
        // throws if none is found.
        NewsListFragment page = (NewsListFragment) updates.getSupportFragmentManager().getFragments()
                .get(0).getChildFragmentManager().getFragments().stream().filter(f -> f instanceof NewsListFragment).findFirst().get();
        // The list adapter is set only when loading ends, so its presence marks the end of the
        // download.
        waitFor(() -> page.getListAdapter() != null);
        ListAdapter adapter = page.getListAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add((String) adapter.getItem(i));
        }
        // An empty result becomes the empty view's text, so one assert covers both cases.
        return titles.isEmpty() ? List.of(text(page.getListView().getEmptyView())) : titles;
    }

    @Test
    public void latestTabListsTheChosenCategorysNews() throws Exception {
        Activity home = launch();
        assertEquals(List.of("NEET registration opens for the coming session",
                "NEET syllabus for biology unchanged this year",
                "NEET admit cards to be issued a week before the exam"),
                latestNews(tapCategory(home, 1)));
        assertEquals(List.of("Scholarship applications invited for school students",
                "National science quiz for classes 6 to 12 announced"),
                latestNews(tapCategory(home, 12)));
        // Position 2 yields no titles, so the empty text is what is checked.
        assertEquals(List.of("No news"), latestNews(tapCategory(home, 2)));
    }

    @Test
    public void latestTabShowsItsPageAgainAfterABackStackReturn() throws Exception {
        FragmentActivity updates = (FragmentActivity) start(tapCategory(launch(), 1));
        // Covers the whole content area with a plain fragment on the back stack and pops it again;
        // the view pager must then hold exactly one page.
        updates.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        // Fragment commits are applied on the main looper, so it is idled before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        updates.getSupportFragmentManager().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) updates.findViewById(R.id.viewpager)).getChildCount());
    }

    @Test
    public void firstVisitOfTheDayStoresTwoPages() throws Exception {
        Activity activity = launch();
        waitFor(() -> strip(activity).getAdapter().getItemCount() == 11);
        settle();
        // Exactly two requests: the newest page, below NO_QUOTE_ROW_ID, then one below 8.
        assertEquals(List.of("/quotes?below=999999999", "/quotes?below=8"), server.requests);
        // Position 0 holds the highest id, since the strip lists quotes newest first; position 9
        // is the last quote before Retry.
        assertEquals("The secret of getting ahead is getting started.", text(stripItem(activity, 0)));
        assertEquals("Read the chapter before the class, and again after it.",
                text(stripItem(activity, 9)));
        // The successful hit records today's date.
        assertTrue(AppPreferences.isTodayQuoteHit(activity));

        // A refresh changes the strip's list only on the main thread, where the adapter is told
        AppApplication.getInstance().getDbHelper().storeQuotes(List.of(new Quote(50, "New")));
        ((QuotesFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_quotes)).refreshQuotes();
        // With the main looper not yet idled the count must stay 11; the waitFor below runs the
        // posted update, and quote 50 brings it to 12.
        Thread.sleep(300);
        assertEquals(11, strip(activity).getAdapter().getItemCount());
        waitFor(() -> strip(activity).getAdapter().getItemCount() == 12);

        // A second launch the same day must make no new request, so the count stays at two.
        launch();
        settle();
        assertEquals(2, server.requests.size());
    }

    @Test
    public void offlineAsksNothing() throws Exception {
        // With no active network, the app must show the toast and ask the server nothing.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity activity = launch();
        settle();
        assertEquals("Check Internet connection to Download Files", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());
        // No hit is recorded while offline.
        assertFalse(AppPreferences.isTodayQuoteHit(activity));
    }

    @Test
    public void retryDownloadsBelowTheLowestStoredQuote() throws Exception {
        Activity activity = launch();
        waitFor(() -> strip(activity).getAdapter().getItemCount() == 11);
        // Position 10 is the Retry item after ten quotes.
        stripItem(activity, 10).performClick();
        // 13 is twelve quotes plus Retry, so the page below 3 adds two.
        waitFor(() -> strip(activity).getAdapter().getItemCount() == 13);
        // The third request asks below 3, the lowest stored id, the value
        // DbHelper.getLastQuoteRowId returns.
        assertEquals("/quotes?below=3", server.requests.get(2));
    }

    @Test
    public void retryStoresASavedAnswerWithoutAskingForIt() throws Exception {
        // With today's hit already recorded, the expected requests hold only the follow-up below
        // 40.
        AppPreferences.setTodayQuoteHitServer(app);
        // A saved raw answer holding quote 40, not yet in the quotes table.
        AppApplication.getInstance().getDbHelper().saveQuoteData("[{\"id\":40,\"text\":\"Saved\"}]");
        Activity activity = launch();
        // With no quotes stored yet, position 0 is the Retry item.
        stripItem(activity, 0).performClick();
        // The saved quote 40 is stored, then the follow-up page below it is asked for
        waitFor(() -> strip(activity).getAdapter().getItemCount() == 7);
        assertEquals(List.of("/quotes?below=40"), server.requests);
        assertEquals("Saved", text(stripItem(activity, 0)));
        // Storing the quotes cleared saved_quote_data, so getSavedQuoteData returns null.
        assertNull(AppApplication.getInstance().getDbHelper().getSavedQuoteData());
    }

    @Test
    public void serverDownLeavesOnlyRetryWhichThenFetchesTheNewest() throws Exception {
        // Stopped before launch, so the first download fails.
        server.stop();
        Activity activity = launch();
        settle();
        // Only the Retry item remains.
        assertEquals(1, strip(activity).getAdapter().getItemCount());
        assertFalse(AppPreferences.isTodayQuoteHit(activity));

        // Restarted on the same port and kept in the field, so stopServer stops this one.
        server = startContentServer();
        stripItem(activity, 0).performClick();
        waitFor(() -> strip(activity).getAdapter().getItemCount() == 11);
        // With nothing stored, Retry asks below NO_QUOTE_ROW_ID for the newest page.
        assertEquals("/quotes?below=999999999", server.requests.get(0));
    }
}
