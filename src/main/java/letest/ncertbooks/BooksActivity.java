/*
 * Titles the screen with the intent's "subjectName" extra, which is null when the caller sets
 * none.
 */
package letest.ncertbooks;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BooksActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("subjectName"));
    }
}
