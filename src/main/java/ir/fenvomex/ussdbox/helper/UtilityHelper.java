/*
 * Small helpers tied to a Context: a delayed background callback, price formatting, a guard
 * against repeated activity starts, a connectivity check and string access to the "UssdBox" shared
 * preferences. startActivity relies on sleep: it sets startAgain false after a launch and a
 * background thread sets it back to true one second later, blocking repeat launches in between.
 */
package ir.fenvomex.ussdbox.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.DecimalFormat;
import java.util.concurrent.Callable;

@SuppressWarnings("all")
public class UtilityHelper {
    Context context;
    /**
     * Kept per instance, so the launch guard only holds across calls on the same UtilityHelper.
     */
    private boolean startAgain = true;


    public UtilityHelper(Context context) {
        this.context = context;
    }

    /**
     * Runs callable on a new background thread after time milliseconds. The finally block runs it
     * even if the sleep is interrupted.
     */
    public static void sleep(final int time, final Callable<Void> callable) {
        // The callable runs on this new thread, not the main thread, so it must not touch views
        // directly.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    Thread.sleep(time);
                } catch (Exception ex) {

                    ex.printStackTrace();
                } finally {

                    try {
                        callable.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Parses the price as a double and groups thousands with no decimals, so "1500000" becomes
     * "1,500,000" plus the currency word; non-numeric input throws NumberFormatException.
     */
    public String formatPrice(String price) {

        DecimalFormat formatter =
                new DecimalFormat("#,###");
        String s = formatter.format(Double.parseDouble(price));

        return s + " تومان ";
    }

    public void startActivity(Intent mIntent) {
        if (startAgain) {
            // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity.
            context.startActivity(mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            startAgain = false;
        }
        // A reset is scheduled on every call, even when the launch was skipped.
        sleep(1000, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                startAgain = true;
                return null;
            }
        });
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active, which counts as
        // disconnected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected =
                activeNetwork != null &&
                        activeNetwork.isConnected();

        return isConnected;
    }

    public void setSharedPreferences(String key, String value) {
        // Mode 0 is private mode; setSharedPreferences and getSharedPreferences share this file
        // name.
        SharedPreferences prefs = context.getSharedPreferences("UssdBox", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply writes to disk in the background, but the new value is readable at once through
        // getSharedPreferences.
        editor.apply();
    }

    public String getSharedPreferences(String key) {
        SharedPreferences prefs = null;
        try {
            prefs = context.getSharedPreferences("UssdBox", 0);
        } catch (Exception ex) {
        }

        // A key never stored comes back as an empty string, which callers compare against.
        String values = prefs.getString(key, "");
        return values;
    }
}
