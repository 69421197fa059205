/*
 * Shows a fixed set of thirteen news categories in a three-column grid and passes taps to the host
 * activity. buildCategories creates the category list, and the adapter receives one copy of it.
 * onCategoryClick builds a fresh copy and indexes it by the tapped position, so both copies must
 * keep the same order. onAttach requires the host to implement OnCategoryListener, and onDetach
 * drops the reference.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cbse.previousyearpaper.samplepaper.tenth.R;

import java.util.ArrayList;

import letest.ncertbooks.adapter.NewsCategoryAdapter;
import letest.ncertbooks.model.NewsCategory;

public class NewsCategoriesFragment extends Fragment implements NewsCategoryAdapter.OnCategoryClickListener {

    /**
     * Non-null only between onAttach and onDetach; onCategoryClick dereferences it without a
     * check.
     */
    private OnCategoryListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ncert_news_categories,
                container, false);

        setupRecycler(rootView);

        return rootView;
    }

    private void setupRecycler(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.ncert_cat_recycler_view);
        recyclerView.setHasFixedSize(true);
        // With three columns, the thirteen categories fill four full rows plus a fifth row holding
        // only Miscellaneous.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(new NewsCategoryAdapter(getActivity(), this, buildCategories()));
    }

    /**
     * List order defines the positions the adapter reports back. For example, position 0 maps to
     * id 4913 and position 12 maps to Miscellaneous with id 4982, which breaks the otherwise
     * consecutive run 4913–4924.
     */
    private ArrayList<NewsCategory> buildCategories() {
        ArrayList<NewsCategory> categories = new ArrayList<>();
        // This variable is reused, so each block must assign a new instance before calling
        // setters; otherwise it would overwrite the category already added.
        NewsCategory category;

        category = new NewsCategory();
        category.setImageRes(R.drawable.ncert_books);
        category.setTitle("IIT-JEE");
        category.setCatId(4913);
        categories.add(category);

        category = new NewsCategory();
        category.setImageRes(R.drawable.ncert_books);
        category.setTitle("NEET");
        category.setCatId(4914);
        categories.add(category);

        category = new NewsCategory();
        category.setImageRes(R.drawable.ncert_books);
        category.setTitle("Olympiad");
        category.setCatId(4915);
        categories.add(category);

        category = new NewsCategory();
        category.setImageRes(R.drawable.ncert_books);
        category.setTitle("Entrance Exams");
        category.setCatId(4916);
        categories.add(category);

        category = new NewsCategory();
        category.setImageRes(R.drawable.ncert_books);
        category.setTitle("School Admissions");
        category.setCatId(4917);
        categories.add(category);

        category = new NewsCategory();
        category.setImageRes(R.drawable.ncert_books);
        category.setTitle("Class 12");
        category.setCatId(4918);
        categories.add(category);

        category = new NewsCategory();
        category.setImageRes(R.drawable.ncert_books);
        category.setTitle("Class 11");
        category.setCatId(4919);
        categories.add(category);

        category = new NewsCategory();
        category.setImageRes(R.drawable.ncert_books);
        category.setTitle("Class 10");
        category.setCatId(4920);
        categories.add(category);

        category = new NewsCategory();
        category.setImageRes(R.drawable.ncert_books);
        category.setTitle("Class 9");
        category.setCatId(4921);
        categories.add(category);

        category = new NewsCategory();
        category.setImageRes(R.drawable.ncert_books);
        category.setTitle("Class 8");
        category.setCatId(4922);
        categories.add(category);

        category = new NewsCategory();
        category.setImageRes(R.drawable.ncert_books);
        category.setTitle("Class 7");
        category.setCatId(4923);
        categories.add(category);

        category = new NewsCategory();
        category.setImageRes(R.drawable.ncert_books);
        category.setTitle("Class 6");
        category.setCatId(4924);
        categories.add(category);

        category = new NewsCategory();
        category.setImageRes(R.drawable.ncert_books);
        category.setTitle("Miscellaneous");
        category.setCatId(4982);
        categories.add(category);

        return categories;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A wrong host type throws here at attach time instead of failing later on the first tap.
        if (context instanceof OnCategoryListener) {
            listener = (OnCategoryListener) context;
        } else {
            throw new RuntimeException(context.toString()
					+ " must implement OnCategoryListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCategoryClick(int pos) {
        // Positions index a freshly built list in the same order the adapter got, so position 2
        // yields id 4915. The title sent is always the literal "Category", not the tile's title.
        listener.onCategorySelected("Category", buildCategories().get(pos).getCatId());
    }

    /**
     * Implemented by the host activity; receives the fixed title "Category" and the chosen
     * category id.
     */
    public interface OnCategoryListener {
        void onCategorySelected(String title, int cat_id);
    }

}
