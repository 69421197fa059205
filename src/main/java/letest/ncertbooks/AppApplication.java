/*
 * Holds the running application in a static field and owns the single DbHelper that onCreate
 * builds, so other code reaches the database through getInstance.
 */
package letest.ncertbooks;

import android.app.Application;

import letest.ncertbooks.database.DbHelper;

public class AppApplication extends Application {

    private static AppApplication instance;
    private DbHelper dbHelper;

    /**
     * Returns null until onCreate has run.
     */
    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        dbHelper = new DbHelper(this);
    }

    public DbHelper getDbHelper() {
        return dbHelper;
    }
}
