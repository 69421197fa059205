package letest.ncertbooks.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import letest.ncertbooks.model.Quote;

/**
 * Stored quotes, and the raw server answers saved until their quotes are stored.
 */
public class DbHelper extends SQLiteOpenHelper {

    /**
     * Every id lies below it, so asking below it brings the newest page. Also the answer when no
     * quote is stored.
     */
    public static final int NO_QUOTE_ROW_ID = 999999999;

    public DbHelper(Context context) {
        super(context, "ncert_books.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE quotes (id INTEGER PRIMARY KEY, text TEXT)");
        db.execSQL("CREATE TABLE saved_quote_data (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Runs the function at once on the calling thread; callers choose the thread.
     */
    public void callDbFunction(Callable<Void> function) {
        try {
            function.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Refills the given list, newest first.
     */
    public void fetchQuotes(ArrayList<Quote> quotes) {
        quotes.clear();
        try (Cursor cursor = getReadableDatabase()
                .rawQuery("SELECT id, text FROM quotes ORDER BY id DESC", null)) {
            while (cursor.moveToNext()) {
                quotes.add(new Quote(cursor.getInt(0), cursor.getString(1)));
            }
        }
    }

    /**
     * The lowest stored quote id, since pages are downloaded downwards from the newest.
     */
    public int getLastQuoteRowId() {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT MIN(id) FROM quotes", null)) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : NO_QUOTE_ROW_ID;
        }
    }

    public void saveQuoteData(String data) {
        ContentValues values = new ContentValues();
        values.put("data", data);
        getWritableDatabase().insert("saved_quote_data", null, values);
    }

    /**
     * The saved raw answers, oldest first, or null when none is saved.
     */
    public String[] getSavedQuoteData() {
        try (Cursor cursor = getReadableDatabase()
                .rawQuery("SELECT data FROM saved_quote_data ORDER BY id", null)) {
            if (cursor.getCount() == 0) {
                return null;
            }
            String[] data = new String[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) {
                data[i] = cursor.getString(0);
            }
            return data;
        }
    }

    /**
     * Stores the quotes and drops the saved raw answers they came from, in one transaction.
     */
    public void storeQuotes(List<Quote> quotes) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Quote quote : quotes) {
                ContentValues values = new ContentValues();
                values.put("id", quote.getId());
                values.put("text", quote.getText());
                db.insertWithOnConflict("quotes", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.delete("saved_quote_data", null, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
