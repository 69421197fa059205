package letest.ncertbooks;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cbse.previousyearpaper.samplepaper.tenth.R;

import letest.ncertbooks.fragments.NewsCategoriesFragment;
import letest.ncertbooks.fragments.UpdatesFragment;

/**
 * Launcher screen: quotes, home tiles and news categories. Started again with a "cat_id" extra, it
 * hosts that category's updates instead, so each category gets an activity of its own.
 */
public class MainActivity extends AppCompatActivity implements
        NewsCategoriesFragment.OnCategoryListener, UpdatesFragment.UpdatesListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int categoryId = getIntent().getIntExtra("cat_id", 0);
        if (categoryId == 0) {
            setContentView(R.layout.activity_main);
        } else if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putInt("cat_id", categoryId);
            UpdatesFragment fragment = new UpdatesFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment).commit();
        }
    }

    @Override
    public void onCategorySelected(String title, int cat_id) {
        startActivity(new Intent(this, MainActivity.class).putExtra("cat_id", cat_id));
    }
}
