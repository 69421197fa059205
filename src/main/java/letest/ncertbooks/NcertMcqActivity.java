/*
 * Titles the screen with the title of the McqCategory passed as the serializable "data" extra, so
 * that extra must be present and of that type.
 */
package letest.ncertbooks;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import letest.ncertbooks.model.McqCategory;

public class NcertMcqActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(((McqCategory) getIntent().getSerializableExtra("data")).getTitle());
    }
}
