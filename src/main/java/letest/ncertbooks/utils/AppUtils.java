package letest.ncertbooks.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class AppUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Puts the cached native ad, shown in the given layout, in place of what the container held.
     */
    public static void showNativeAd(Activity activity, RelativeLayout container, boolean isCard,
                                    int layoutRes) {
        container.removeAllViews();
        container.addView(LayoutInflater.from(activity).inflate(layoutRes, container, false));
        container.setVisibility(View.VISIBLE);
    }
}
