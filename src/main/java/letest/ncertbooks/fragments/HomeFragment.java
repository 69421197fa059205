/*
 * Shows a home screen of six tappable tiles and a slot for a native ad. onCreateView inflates the
 * layout, wires every tile to onClick, then calls loadNativeAd. loadNativeAd shows an ad at once
 * if one is cached; otherwise it registers this fragment, keyed by its class name, to hear when
 * one is cached. onNativeAdsCache runs loadNativeAd once more, and the adLoaded flag stops that
 * retry from repeating. onClick turns each tile into an activity launch with tile-specific extras,
 * through openSubject or openSubjectWiseData, or directly for the MCQ tile.
 */
package letest.ncertbooks.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cbse.previousyearpaper.samplepaper.tenth.R;

import com.adssdk.AdsManager;
import com.adssdk.nativead.NativeAdManager;
import com.adssdk.util.AdsCallBack;

import java.util.ArrayList;

import letest.ncertbooks.BooksActivity;
import letest.ncertbooks.McqData;
import letest.ncertbooks.NcertMcqActivity;
import letest.ncertbooks.SubjectsActivity;
import letest.ncertbooks.activity.SubjectWiseDataActivity;
import letest.ncertbooks.model.McqCategory;
import letest.ncertbooks.utils.AppUtils;
import letest.ncertbooks.utils.SubjectUtil;

public class HomeFragment extends Fragment implements View.OnClickListener, AdsCallBack {

    private View rootView;
    private Activity activity;
    private RelativeLayout nativeAdContainer;
    /**
     * Becomes true on the first cache callback and is never cleared, so later loadNativeAd calls
     * from this instance never register the callback again.
     */
    private boolean adLoaded = false;
    /**
     * Sized to McqData.titles.length, but populateItems appends to it on every tap of the sixth
     * tile rather than replacing its contents.
     */
    private ArrayList<McqCategory> items = new ArrayList<>(McqData.titles.length);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.frag_home, container, false);
        // Cached here because openSubject and openSubjectWiseData build their intents and read
        // string resources through it.
        activity = getActivity();
        bindViews();
        // Must follow bindViews, because loadNativeAd reads nativeAdContainer; a null container
        // falls through to the callback branch.
        loadNativeAd();
        return rootView;
    }

    private void bindViews() {
        nativeAdContainer = rootView.findViewById(R.id.rl_native_ads);

        rootView.findViewById(R.id.rl_1).setOnClickListener(this);

        rootView.findViewById(R.id.rl_2).setOnClickListener(this);
        rootView.findViewById(R.id.rl_3).setOnClickListener(this);
        rootView.findViewById(R.id.rl_4).setOnClickListener(this);
        rootView.findViewById(R.id.rl_5).setOnClickListener(this);
        rootView.findViewById(R.id.rl_6).setOnClickListener(this);
    }

    /**
     * Does nothing when AdsManager has no instance. With a container and a cached ad it renders
     * the ad into the container using the card layout; otherwise it registers for the cache
     * callback unless adLoaded is already set.
     */
    private void loadNativeAd() {
        if (AdsManager.getInstance() != null) {
            if (nativeAdContainer != null && NativeAdManager.getInstance() != null &&
                    NativeAdManager.getInstance().isNativeAdCache()) {
                AppUtils.showNativeAd(getActivity(), nativeAdContainer, true,
                        R.layout.ads_native_unified_card);
            } else if (!adLoaded) {
                // Wait until a native ad is cached, then show it
                AdsManager.getInstance().addNativeAdsCallback(getClass().getName(), this);
            }
        }
    }

    @Override
    public void onNativeAdsCache() {
        // The flag is set before loadNativeAd is called again, so if the cache still reports
        // nothing that call will not register a second time.
        if (!adLoaded) {
            adLoaded = true;
            if (AdsManager.getInstance() != null) {
                // Removal uses the same class-name key that loadNativeAd registered under.
                AdsManager.getInstance().removeNativeAdsCallback(getClass().getName());
            }
            loadNativeAd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A callback still registered would show an ad into this dead view
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().removeNativeAdsCallback(getClass().getName());
        }
    }

    /**
     * Passed unchanged as the target id: booksSubjectId goes to BooksActivity as "subjectId", and
     * the other three go to SubjectsActivity as "classid".
     */
    final int booksSubjectId = 2679;
    final int subjectIdFive = 6335;
    final int subjectIdTwo = 1378;
    final int subjectIdThree = 2692;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_1: {
                openSubjectWiseData();
                break;
            }

            case R.id.rl_2: {
                openSubject(subjectIdTwo, true);
                break;
            }
            case R.id.rl_3: {
                openSubject(subjectIdThree, true);
                break;
            }
            case R.id.rl_4: {
                openSubject(booksSubjectId, false);
                break;
            }
            case R.id.rl_5: {
                openSubject(subjectIdFive, true);
                break;
            }
            case R.id.rl_6: {
                populateItems();
                Intent intent = new Intent(getActivity(), NcertMcqActivity.class);
                intent.putExtra("cat_id", 967555999);
                // Index 3 is the fourth category built from the McqData arrays, so those arrays
                // need at least four entries. Because items only grows, index 3 always holds the
                // entry from the first population.
                intent.putExtra("data", items.get(3));
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * isSubjects picks the screen and the extra names. true opens SubjectsActivity with "classid";
     * false opens BooksActivity with "subjectId" plus the books-only flags.
     */
    private void openSubject(int subject, boolean isSubjects) {
        if (isSubjects) {
            Intent intent = new Intent(activity, SubjectsActivity.class);
            intent.putExtra("classid", subject);
            // The extra is added only for ids in the reopen list. For any other id the key is
            // absent rather than false.
            if (SubjectUtil.getReopenSubjectClassIds().contains(subject))
                intent.putExtra("isSubjectAgainOpen", true);
            intent.putExtra("IS_CONTENT_ARTICLE", false);
            intent.putExtra("tag_download", "Home");
            intent.putExtra("title", activity.getResources().getString(R.string.class_title));
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, BooksActivity.class);
            intent.putExtra("subjectId", subject);
            intent.putExtra("subjectName", activity.getResources().getString(R.string.class_title));
            intent.putExtra("miscellaneous", false);
            intent.putExtra("IS_CONTENT_ARTICLE", false);
            intent.putExtra("tag_download", "Home");
            intent.putExtra("isShowRecentDownloaded", false);
            activity.startActivity(intent);
        }
    }

    private void openSubjectWiseData(){
        Intent intent = new Intent(activity, SubjectWiseDataActivity.class);
        intent.putExtra("tabs_show", true);
        intent.putExtra("title", activity.getResources().getString(R.string.class_title));
        intent.putExtra("tag_download", "Home");

        startActivity(intent);
    }
    /**
     * Builds one McqCategory per index of the parallel McqData arrays, so every array must be at
     * least as long as titles.
     */
    private void populateItems() {
        for (int i = 0; i < McqData.titles.length; i++) {
            McqCategory item = new McqCategory();
            item.setImageResId(McqData.imageResIds[i]);
            item.setTitle(McqData.titles[i]);
            item.setId(McqData.ids[i]);
            item.setActive(true);
            item.setSubCat(McqData.subCats[i]);
            item.setSeeAnswer(McqData.seeAnswers[i]);
            item.setHost(McqData.hosts[i]);
            items.add(item);
        }
    }

}
