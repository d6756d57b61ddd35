/*
 * Decides where the app goes from the splash screen and refreshes the cached content on the way.
 * start first shows any welcome text, logo and version cached in shared preferences. Then,
 * depending on network state and on whether a version is cached, it fetches fresh data, opens
 * MainActivity, or opens DisconnectActivity. A successful fetch stores each text field in shared
 * preferences, replaces the menu table, and rebuilds the nested menu tree through setMenu. The
 * version preference shows whether content has ever been cached, since only the fetch writes it.
 */
package ir.fenvomex.ussdbox.viewmodel;

import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.Glide;

import ir.fenvomex.ussdbox.R;
import ir.fenvomex.ussdbox.application.MyApplication;
import ir.fenvomex.ussdbox.databinding.ActivitySplashBinding;
import ir.fenvomex.ussdbox.helper.DatabaseHelper;
import ir.fenvomex.ussdbox.helper.UtilityHelper;
import ir.fenvomex.ussdbox.view.activity.DisconnectActivity;
import ir.fenvomex.ussdbox.view.activity.MainActivity;
import ir.fenvomex.ussdbox.view.activity.SplashActivity;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashViewModel {
    UtilityHelper utilityHelper;
    /**
     * Static latch shared by all instances; this class only ever sets it to false, so it starts
     * MainActivity at most once per process.
     */
    public static boolean sendToMainActivity = true;
    Context context;
    SplashActivity splashActivity;
    ActivitySplashBinding activitySplashBinding;

    DatabaseHelper databaseHelper;

    public SplashViewModel(ActivitySplashBinding activitySplashBinding, SplashActivity splashActivity, Context context) {
        this.context = context;
        this.splashActivity = splashActivity;

        this.activitySplashBinding = activitySplashBinding;
        utilityHelper = new UtilityHelper(context);
        databaseHelper = new DatabaseHelper(context);
        start();
    }

    public void start() {

        // Seeds "false" only when nothing is stored, so a saved value survives later starts.
        if (utilityHelper.getSharedPreferences("callAllowDialog").equalsIgnoreCase("")) {
            utilityHelper.setSharedPreferences("callAllowDialog", "false");
        }

        if (!utilityHelper.getSharedPreferences("version").equalsIgnoreCase("")) {
            activitySplashBinding.textViewVersion.setText("Version " + utilityHelper.getSharedPreferences("version"));
        }


        // Glide loads the stored logo address, and the bundled logo shows while loading and if
        // loading fails.
        if (!utilityHelper.getSharedPreferences("WelcomeLogo").equalsIgnoreCase("")) {
            Glide.with(context)
                    .load(utilityHelper.getSharedPreferences("WelcomeLogo"))
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .into(activitySplashBinding.imageViewLogo);
        }

        if (!utilityHelper.getSharedPreferences("WelcomeText").equalsIgnoreCase("")) {
            activitySplashBinding.textViewWelcomeText.setText(utilityHelper.getSharedPreferences("WelcomeText"));
        } else {
            activitySplashBinding.textViewWelcomeText.setText(context.getResources().getString(R.string.welcome_text));
        }

        if (!utilityHelper.getSharedPreferences("WelcomeSub").equalsIgnoreCase("")) {
            activitySplashBinding.textViewWelcomeSub.setText(utilityHelper.getSharedPreferences("WelcomeSub"));
        }

        // There are three outcomes. With nothing cached and no network, DisconnectActivity opens
        // at once. With a network, the data is fetched after UtilityHelper.sleep(2000, …) whether
        // or not a version is cached. With a cache but no network, MainActivity opens after the
        // same sleep.
        if (utilityHelper.getSharedPreferences("version").equalsIgnoreCase("")) {
            if (utilityHelper.isNetworkAvailable()) {
                UtilityHelper.sleep(2000, new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        getUssdData();
                        return null;
                    }
                });
            } else {
                sendToDisconnectActivity();
            }

        } else {

            if (utilityHelper.isNetworkAvailable()) {
                UtilityHelper.sleep(2000, new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        getUssdData();
                        return null;
                    }
                });
            } else {
                UtilityHelper.sleep(2000, new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        sendToMainActivity();
                        return null;
                    }
                });
            }
        }
    }

    private void getUssdData() {
        MyApplication.getRetrofit(context).Get().getInfo().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An error status has no body: handled as no answer.
                if (response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                try {
                    try {

                        // Every key read with getString is required. A missing key throws
                        // JSONException, which stops the copy partway, leaves the keys before it
                        // written and the menu table untouched, and still falls through to
                        // MainActivity.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        utilityHelper.setSharedPreferences("version", jsonObject.getString("version"));
                        utilityHelper.setSharedPreferences("WelcomeText", jsonObject.getString("WelcomeText"));
                        utilityHelper.setSharedPreferences("WelcomeSub", jsonObject.getString("WelcomeSub"));
                        utilityHelper.setSharedPreferences("WelcomeLogo", jsonObject.getString("WelcomeLogo"));
                        utilityHelper.setSharedPreferences("pageText1", jsonObject.getString("pageText1"));
                        utilityHelper.setSharedPreferences("pageText2", jsonObject.getString("pageText2"));
                        utilityHelper.setSharedPreferences("pageText3", jsonObject.getString("pageText3"));
                        utilityHelper.setSharedPreferences("pageText4", jsonObject.getString("pageText4"));
                        utilityHelper.setSharedPreferences("helpTitle", jsonObject.getString("helpTitle"));
                        utilityHelper.setSharedPreferences("helpText", jsonObject.getString("helpText"));
                        utilityHelper.setSharedPreferences("callAllow", jsonObject.getString("callAllow"));
                        // Read before clearing, so a reply without a menu array keeps the cached rows.
                        JSONArray jsonArray = jsonObject.getJSONArray("menu");
                        databaseHelper.deleteAll();

                        setMenu("", jsonArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Reached after a successful parse and after any read or parse error alike.
                sendToMainActivity();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // No answer: the same choice as an offline start.
                if (utilityHelper.getSharedPreferences("version").equalsIgnoreCase("")) {
                    // version is empty only while no fetch has ever succeeded, so an install that
                    // has never synced cannot reach MainActivity this way.
                    sendToDisconnectActivity();
                } else {
                    sendToMainActivity();
                }
            }
        });
    }

    public void sendToMainActivity() {
        if (sendToMainActivity) {
            sendToMainActivity = false;
            utilityHelper.startActivity(new Intent(context, MainActivity.class));
            splashActivity.finish();
        }
    }

    /**
     * The latch does not guard this method, so each call starts the activity again.
     */
    public void sendToDisconnectActivity() {
        utilityHelper.startActivity(new Intent(context, DisconnectActivity.class));
        splashActivity.finish();
    }

    /**
     * Adds each element of jsonArray as a row under parent, then recurses into that element's own
     * "menu" array. For example, [{"name":"A",…,"menu":[{"name":"B",…}]}] with parent "" stores A
     * under "" and B under "A". A "menu" value read as "" or "null" ends the branch. The
     * per-element catch skips an item that is missing a row field, skips only the children of an
     * item that lacks "menu" (the row itself is already added), and moves on to the next element.
     */
    public void setMenu(String parent, JSONArray jsonArray) {

        for (int j = 0; j < jsonArray.length(); j++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(j);
                databaseHelper.addMenu(
                        jsonObject.getString("name"),
                        jsonObject.getString("code"),
                        jsonObject.getString("type"),
                        jsonObject.getString("sub"),
                        jsonObject.getString("bg"),
                        jsonObject.getString("color"),
                        jsonObject.getString("size"),
                        jsonObject.getString("icon"),
                        parent
                );
                // nested items are stored with this item's name as their parent
                if (!jsonObject.getString("menu").equalsIgnoreCase("") && !jsonObject.getString("menu").equalsIgnoreCase("null")) {

                    setMenu(jsonObject.getString("name"), jsonObject.getJSONArray("menu"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
