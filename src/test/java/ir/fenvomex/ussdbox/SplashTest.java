/*
 * Robolectric tests of where the splash screen sends the user: an offline start, an online sync
 * against the server process from Host, a sync that fails, and the retry button on the disconnect
 * screen. Host supplies the application, the online flag, the server and the queue of activities
 * the app asks to start. Each test reads that queue through started or Host.nextStartedActivity.
 * Shared preferences, reached through utilityHelper, carry state from one splash start to the next
 * within a test: values written between starts act as an earlier sync, and values read afterwards
 * show what the sync stored.
 */
package ir.fenvomex.ussdbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.sun.net.httpserver.HttpServer;

import ir.fenvomex.ussdbox.helper.DatabaseHelper;
import ir.fenvomex.ussdbox.helper.UtilityHelper;
import ir.fenvomex.ussdbox.model.MenuModel;
import ir.fenvomex.ussdbox.view.activity.DisconnectActivity;
import ir.fenvomex.ussdbox.view.activity.MainActivity;
import ir.fenvomex.ussdbox.view.activity.SplashActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Reads and writes the same preferences the activities use, so a test can seed values before a
     * start and check what a sync stored.
     */
    private final UtilityHelper utilityHelper = new UtilityHelper(Host.app());

    /**
     * The cast assumes the id names a TextView; an id missing from the layout gives null and so a
     * NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each name is followed by '|', so an empty list gives "" and three rows give "a|b|c|",
     * letting a whole list be compared as one string.
     */
    private static String names(ArrayList<MenuModel> rows) {
        StringBuilder names = new StringBuilder();
        for (MenuModel row : rows) {
            names.append(row.name).append('|');
        }
        return names.toString();
    }

    /**
     * Waits up to millis for the next start; if nothing starts in time, the test fails with a
     * NullPointerException rather than an assertion.
     */
    private static String started(long millis) throws InterruptedException {
        return Host.nextStartedActivity(millis).getComponent().getClassName();
    }

    /** The branding, and where an offline start goes. */
    @Test
    public void offlineSplashShowsBrandingThenOpensDisconnectUntilSyncedElseMain() throws Exception {
        Host.setOnline(false);
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(Host.app().getString(R.string.welcome_text), text(first, R.id.textViewWelcomeText));
        // The first start stores "false" here.
        assertEquals("false", utilityHelper.getSharedPreferences("callAllowDialog"));
        // With no version stored yet, an offline start goes to the disconnect screen at once, so
        // no wait is needed.
        assertEquals(DisconnectActivity.class.getName(), started(0));

        utilityHelper.setSharedPreferences("callAllowDialog", "true");
        utilityHelper.setSharedPreferences("version", "3.0");
        utilityHelper.setSharedPreferences("WelcomeText", "Hello");
        utilityHelper.setSharedPreferences("WelcomeSub", "Sub");
        utilityHelper.setSharedPreferences("WelcomeLogo", "http://127.0.0.1:1/logo.png");
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The stored version is shown after the "Version " prefix.
        assertEquals("Version 3.0", text(second, R.id.textViewVersion));
        assertEquals("Hello", text(second, R.id.textViewWelcomeText));
        assertEquals("Sub", text(second, R.id.textViewWelcomeSub));
        ImageView logo = second.findViewById(R.id.imageViewLogo);
        // The image still comes from the bundled logo resource, not from the WelcomeLogo address
        // stored above.
        assertEquals(R.drawable.logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertEquals("true", utilityHelper.getSharedPreferences("callAllowDialog"));
        // With a version stored, the same offline start now opens the main screen; it may take a
        // moment, hence the 5 s wait.
        assertEquals(MainActivity.class.getName(), started(5000));
    }

    @Test
    public void onlineStartSyncsTheDocumentAndOpensMainOnce() throws Exception {
        // Destroyed in finally, so a failed assertion does not leave the server running into the
        // next test.
        Process server = Host.startServer();
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertEquals(MainActivity.class.getName(), started(10000));
            // A second start within 500 ms would mean the splash navigated twice.
            assertNull(Host.nextStartedActivity(500));
        } finally {
            server.destroy();
        }
        JSONObject document = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/info.json")), "UTF-8"));
        for (String key : new String[]{"version", "WelcomeText", "WelcomeSub", "WelcomeLogo", "pageText1", "pageText2",
                "pageText3", "pageText4", "helpTitle", "helpText", "callAllow"}) {
            // The key is the failure message, so a mismatch names the preference that differs.
            assertEquals(key, document.getString(key), utilityHelper.getSharedPreferences(key));
        }
        // The one-slot array lets the anonymous wrapper record the database it opened, since a
        // local it captures must be effectively final.
        final SQLiteDatabase[] opened = new SQLiteDatabase[1];
        DatabaseHelper databaseHelper = new DatabaseHelper(new ContextWrapper(Host.app()) {
            @Override
            public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
                return opened[0] = super.openOrCreateDatabase(name, mode, factory);
            }
        });
        // An unknown parent gives an empty list, and the database is still closed afterwards.
        assertEquals("", names(databaseHelper.getMenus("none")));
        assertFalse(opened[0].isOpen());
        // An empty parent selects the top-level parts, in order.
        assertEquals("Part 1|Part 2|Part 3|", names(databaseHelper.getMenus("")));
        assertFalse(opened[0].isOpen());
        assertEquals("موجودی|بسته اینترنت|سایت|", names(databaseHelper.getMenus("Part 1")));
        assertEquals("پیگیری|راهنمای وب|", names(databaseHelper.getMenus("پشتیبانی")));
        MenuModel first = databaseHelper.getMenus("Part 1").get(0);
        // Size and code of the first row of Part 1, as stored by the sync: "14" and "*140#".
        assertEquals("14", first.size);
        assertEquals("*140#", first.getCode());
    }

    /** The sync fails: no server answers, or it answers an error status with no body. */
    @Test
    public void failedSyncOpensDisconnectUntilSyncedElseMain() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // With no server answering and no version stored, the failed sync leads to the disconnect
        // screen.
        assertEquals(DisconnectActivity.class.getName(), started(10000));

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/", exchange -> {
            // Status 500 for every path; a length of -1 sends no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            utilityHelper.setSharedPreferences("version", "3.0");
            Robolectric.buildActivity(SplashActivity.class).setup();
            // Once a version is stored, a failed sync opens the main screen instead.
            assertEquals(MainActivity.class.getName(), started(10000));
        } finally {
            // A delay of 0 frees the port at once for later tests.
            server.stop(0);
        }
    }

    @Test
    public void retryReopensTheSplashWhenOnlineElseToasts() throws Exception {
        Host.setOnline(false);
        DisconnectActivity activity = Robolectric.buildActivity(DisconnectActivity.class).setup().get();
        // The ripple layout hands its click listener to the control it wraps.
        View retry = ((MaterialRippleLayout) activity.findViewById(R.id.materialRippleLayoutRetry)).getChildView();
        // Offline, the click only shows the connection error toast and starts nothing.
        retry.performClick();
        assertEquals(Host.app().getString(R.string.internet_connection_error), ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextStartedActivity(0));

        Host.setOnline(true);
        retry.performClick();
        assertEquals(SplashActivity.class.getName(), started(0));
        // Online, the click starts the splash again and finishes this screen, so it does not stay
        // behind the new one.
        assertTrue(activity.isFinishing());
    }
}
