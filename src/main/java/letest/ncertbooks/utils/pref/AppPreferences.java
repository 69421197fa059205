/*
 * Remembers, in private shared preferences, the calendar day of the last quotes hit as a
 * yyyy-MM-dd string in the default time zone. Checking for today is then a plain string
 * comparison.
 */
package letest.ncertbooks.utils.pref;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppPreferences {

    private static final String QUOTE_HIT_DATE = "quote_hit_date";

    /**
     * True once the server answered the quotes request today.
     */
    public static boolean isTodayQuoteHit(Context context) {
        // A missing key gives null, which never equals today's string, so this is false until the
        // setter has run today.
        return today().equals(preferences(context).getString(QUOTE_HIT_DATE, null));
    }

    public static void setTodayQuoteHitServer(Context context) {
        preferences(context).edit().putString(QUOTE_HIT_DATE, today()).apply();
    }

    private static String today() {
        // Locale.US keeps the digits ASCII, so stored and compared strings match whatever the
        // device locale is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }
}
