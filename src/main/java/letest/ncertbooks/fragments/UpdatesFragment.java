/*
 * Reads the "isBookMarked" and "cat_id" integers from its arguments in onCreate. It then builds a
 * ViewPager with a single "Latest" page, a NewsListFragment that receives both values under the
 * same keys. The TabLayout is linked to the pager so the tabs follow the adapter's page titles.
 * The host check runs in onAttach, and onDetach drops the reference.
 */
package letest.ncertbooks.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cbse.previousyearpaper.samplepaper.tenth.R;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import letest.ncertbooks.news.fragment.NewsListFragment;

/**
 * Tabbed host for update lists. The host activity must implement UpdatesListener.
 */
public class UpdatesFragment extends Fragment {

    /**
     * Both stay 0 when there are no arguments, and Bundle.getInt also returns 0 for a missing key.
     */
    private int isBookmarked;
    private int categoryId;

    private UpdatesListener listener;

    public UpdatesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            isBookmarked = getArguments().getInt("isBookMarked");
            categoryId = getArguments().getInt("cat_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_ncert_updates, container, false);

        setupViews(rootView);

        return rootView;
    }

    private void setupViews(View rootView) {
        final ViewPager viewPager = rootView.findViewById(R.id.viewpager);
        setupPager(viewPager);
        TabLayout tabLayout = rootView.findViewById(R.id.tabs);
        // The adapter is set before this link, so the tabs are built from its page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupPager(ViewPager viewPager) {
        // The child manager is used because the pages are fragments nested inside this one.
        UpdatesPagerAdapter adapter = new UpdatesPagerAdapter(getChildFragmentManager());
        NewsListFragment latestUpdatesFragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putInt("isBookMarked", isBookmarked);
        args.putInt("cat_id", categoryId);
        latestUpdatesFragment.setArguments(args);
        // The only page, so the pager holds one tab at index 0.
        adapter.addFragment(latestUpdatesFragment, "Latest");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host of the wrong type throws here at attach time.
        if (context instanceof UpdatesListener) {
            listener = (UpdatesListener) context;
        } else {
            throw new RuntimeException(context.toString()
					+ " must implement UpdatesListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Declares no methods, so a host only has to implement it to pass the onAttach check.
     */
    public interface UpdatesListener {
    }

    /**
     * Keeps pages and titles in two parallel lists indexed by page position.
     */
    private class UpdatesPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>(3);
        private final List<String> titles = new ArrayList<>(3);

        UpdatesPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // position must be below getCount(); the pager only asks for indexes in that range.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Adds to both lists together so each title shares its fragment's index. No notify call
         * follows, so pages must be added before the adapter is set on the pager.
         */
        void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
