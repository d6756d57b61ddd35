/*
 * Builds each screen the app asks for from the intent Host hands back, one after another. It stops
 * at MainActivity or DisconnectActivity, or when 15 s pass with no new start, and the last screen
 * built is the one reported. The report gathers in out and is written to disk only after every
 * step succeeds. The helpers read only visible text, so hidden views come out empty.
 */
package ir.fenvomex.ussdbox;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.fenvomex.ussdbox.view.activity.DisconnectActivity;
import ir.fenvomex.ussdbox.view.activity.MainActivity;
import ir.fenvomex.ussdbox.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start, not a test: runs the app as Android does, from its launcher activity, starting each
 * activity that the app asks for with the intent it gave, and writes what the last screen shows to
 * target/start.txt, with a screenshot in target/screenshot.png. Run it with the README's start
 * command while the server stand-in is up.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * INVISIBLE or GONE text gives "", so a report line never shows text the user cannot see.
     */
    private static String text(View view, int id) {
        TextView textView = view.findViewById(id);
        return textView.getVisibility() == View.VISIBLE ? textView.getText().toString() : "";
    }

    /**
     * The mark needs the icon to exist and be visible; for example, name "Part 1", an empty sub
     * and a visible icon give "  Part 1 /  [menu]".
     */
    private static String row(View row) {
        boolean menu = row.findViewById(R.id.imageViewMenu) != null
                && row.findViewById(R.id.imageViewMenu).getVisibility() == View.VISIBLE;
        return "  " + text(row, R.id.textViewName) + " / " + text(row, R.id.textViewSub) + (menu ? " [menu]" : "");
    }

    private final StringBuilder out = new StringBuilder();

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next;
        // The splash waits about 2 s, then syncs; a later screen may take a moment to ask.
        while ((next = Host.nextStartedActivity(15000)) != null) {
            // The screen is built with the intent itself, so its extras reach the new activity.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, next).setup().get();
            out.append("started " + screen.getSimpleName()).append('\n');
            // Only these two end the loop; any other screen is built and the loop waits again.
            if (activity instanceof MainActivity || activity instanceof DisconnectActivity) {
                break;
            }
        }
        View root = activity.getWindow().getDecorView();
        if (activity instanceof MainActivity) {
            for (int id : new int[]{R.id.textViewDate, R.id.textViewTitle, R.id.textViewDescription, R.id.textViewPage3,
                    R.id.textViewPage4, R.id.textViewVersion}) {
                out.append(activity.getResources().getResourceEntryName(id) + ": " + text(root, id)).append('\n');
            }
            out.append("Part 1:").append('\n');
            RecyclerView recyclerView = activity.findViewById(R.id.recyclerViewPart1);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // A missing adapter prints no rows; each row is bound into a fresh holder, so every
            // position prints, not just those the carousel has laid out.
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                out.append(row(holder.itemView)).append('\n');
            }
            for (int part : new int[]{R.id.linearLayoutPart2, R.id.linearLayoutPart3}) {
                out.append(part == R.id.linearLayoutPart2 ? "Part 2:" : "Part 3:").append('\n');
                LinearLayout rows = activity.findViewById(part);
                for (int i = 0; i < rows.getChildCount(); i++) {
                    out.append(row(rows.getChildAt(i))).append('\n');
                }
            }
        } else {
            out.append("on screen: " + activity.getClass().getSimpleName()).append('\n');
        }
        // Uses the decor view's laid-out size; a width or height of zero would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        out.append("screenshot: target/screenshot.png").append('\n');
        // Written as UTF-8 so the Persian menu names come through intact.
        Files.write(Paths.get("target/start.txt"), out.toString().getBytes(StandardCharsets.UTF_8));
    }
}
