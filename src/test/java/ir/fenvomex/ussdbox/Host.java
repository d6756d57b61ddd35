/*
 * Static test helpers over the Robolectric application: switching its active network, polling the
 * main looper for started activities, and launching the local test server script. The class cannot
 * be instantiated.
 */
package ir.fenvomex.ussdbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.Socket;

/**
 * The Android host's part in tests: the server stand-in, the network switch and the main looper
 * that the app's callbacks run on.
 */
public final class Host {
    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline is simulated by setting null as the active network info; online is a connected
        // Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Idles the main looper until the app starts an activity, for at most the given time. */
    public static Intent nextStartedActivity(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Intent intent;
        // This is a do-while, so a zero timeout still idles and polls once. Each
        // getNextStartedActivity call consumes the intent it returns, so the next call sees the
        // next one. Returns null if nothing appears in time.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app()).getNextStartedActivity();
            Thread.sleep(10);
        } while (intent == null && System.currentTimeMillis() < end);
        return intent;
    }

    /** Starts stubs/server/serve.sh and waits until it answers; an already running one serves too. */
    public static Process startServer() throws Exception {
        // Output and errors are discarded, so a full pipe cannot block the script.
        Process server = new ProcessBuilder("bash", "stubs/server/serve.sh")
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Makes up to 500 connection tries 10 ms apart, about five seconds in all. Each socket is
        // closed at once, because only reachability matters.
        for (int i = 0; i < 500; i++) {
            try (Socket socket = new Socket("127.0.0.1", 8765)) {
                return server;
            } catch (java.io.IOException notYet) {
                Thread.sleep(10);
            }
        }
        server.destroy();
        throw new IllegalStateException("the server stand-in did not start");
    }
}
