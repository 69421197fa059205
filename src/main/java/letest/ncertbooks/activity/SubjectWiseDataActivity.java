/*
 * Shows the "title" string extra of its starting intent as the screen title, or null if absent.
 */
package letest.ncertbooks.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SubjectWiseDataActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
    }
}
