/*
 * Drives MainActivity under Robolectric on data seeded before each test. Page texts and flags go
 * into shared preferences and menu rows into the database, the same stores the activity reads.
 * Each test starts the activity and idles the main looper, then checks the header, the help
 * dialog, the Part 1 carousel, the Part 2 and Part 3 lists, and what tapping a row starts. Started
 * intents are read back through Host.nextStartedActivity. MainViewModel.powerMenu is a static
 * field shared by whichever activity opened it last.
 */
package ir.fenvomex.ussdbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mig35.carousellayoutmanager.CarouselLayoutManager;

import ir.fenvomex.ussdbox.helper.DatabaseHelper;
import ir.fenvomex.ussdbox.helper.DateHelper;
import ir.fenvomex.ussdbox.helper.UtilityHelper;
import ir.fenvomex.ussdbox.view.activity.MainActivity;
import ir.fenvomex.ussdbox.view.customView.JustifyTextView;
import ir.fenvomex.ussdbox.viewmodel.MainViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Date;

/** The main screen on the data that a sync stores. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Built on the Robolectric application, so its preferences are the ones the activity reads.
     */
    private final UtilityHelper utilityHelper = new UtilityHelper(Host.app());

    @Before
    public void storeSyncedData() {
        // callAllowDialog is "false" so the dial notice still shows; helpTitle and helpText fill
        // the help dialog shown at start.
        String[][] texts = {{"pageText1", "Title"}, {"pageText2", "Description"}, {"pageText3", "Page 3"},
                {"pageText4", "Page 4"}, {"version", "2.1"}, {"helpTitle", "Help"}, {"helpText", "Tap a row"},
                {"callAllow", "It dials"}, {"callAllowDialog", "false"}};
        for (String[] text : texts) {
            utilityHelper.setSharedPreferences(text[0], text[1]);
        }
        DatabaseHelper databaseHelper = new DatabaseHelper(Host.app());
        // name, code, type, sub, bg, color, size, icon, parent
        String[][] rows = {{"A", "*1#", "ussd", "", "", "", "", "", "Part 1"},
                {"B", "*2#", "ussd", "", "", "", "", "", "Part 1"},
                {"C", "https://example.com/c", "link", "Sub C", "#112233", "#FFEEDD", "20", "icon_phone", "Part 1"},
                {"D", "*4#", "ussd", "", "", "", "", "", "Part 1"},
                {"Web", "https://example.com/w", "webview", "", "", "", "", "", "Part 2"},
                {"Services", "", "ussd", "", "#607D8B", "", "", "", "Part 2"},
                {"Track", "*800#", "ussd", "", "", "", "", "", "Services"},
                {"Guide", "https://example.com/g", "link", "", "", "", "", "", "Services"},
                {"X", "https://example.com/x", "link", "", "", "", "", "", "Part 3"},
                {"Y", "*140#", "ussd", "", "", "", "", "", "Part 3"}};
        // The last column groups the rows. "Part 1" rows fill the carousel, "Part 2" and "Part 3"
        // fill the two lists, and rows whose parent is "Services" become that row's popup items.
        for (String[] row : rows) {
            databaseHelper.addMenu(row[0], row[1], row[2], row[3], row[4], row[5], row[6], row[7], row[8]);
        }
    }

    private static MainActivity start() {
        // setup() brings the activity to resumed; the second of idling then lets work posted to
        // the main looper finish before the checks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static String text(View view, int id) {
        // Fails with ClassCastException if the id names a view that is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String names(LinearLayout part) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < part.getChildCount(); i++) {
            // Each row's name followed by '|', e.g. "Web|Services|" for Part 2.
            names.append(text(part.getChildAt(i), R.id.textViewName)).append('|');
        }
        return names.toString();
    }

    private static Intent started() throws InterruptedException {
        // A zero timeout polls once, so null means the preceding step started nothing.
        return Host.nextStartedActivity(0);
    }

    @Test
    public void headerShowsDatePageTextsAndVersion() {
        View screen = start().getWindow().getDecorView();
        assertEquals(DateHelper.getCurrentShamsiDate(new Date()), text(screen, R.id.textViewDate));
        assertEquals("Title", text(screen, R.id.textViewTitle));
        assertEquals("Description", text(screen, R.id.textViewDescription));
        assertEquals("Page 3", text(screen, R.id.textViewPage3));
        assertEquals("Page 4", text(screen, R.id.textViewPage4));
        // The stored version "2.1" is shown with the "Version " prefix.
        assertEquals("Version 2.1", text(screen, R.id.textViewVersion));
    }

    @Test
    public void helpDialogShowsOnceAndItsLabelClosesIt() {
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Help", ((TextView) dialog.findViewById(R.id.justifiedTextViewTitle)).getText().toString());
        JustifyTextView helpText = dialog.findViewById(R.id.justifiedTextViewText);
        assertEquals("Tap a row", helpText.getText().toString());
        // The help text is expected justified between words, so the dialog uses the justifying
        // setText.
        assertEquals(Layout.JUSTIFICATION_MODE_INTER_WORD, helpText.getJustificationMode());
        dialog.findViewById(R.id.textViewClose).performClick();
        assertFalse(dialog.isShowing());

        start();
        // Shown dialogs are counted across both starts in this test, so 1 means the second start
        // opened no help dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void part1CarouselShowsStyledRowsAndRemembersTheCentre() throws Exception {
        // Saved before start, so the carousel opens centred on index 2, which is row C.
        utilityHelper.setSharedPreferences("recyclerViewPosition", "2");
        MainActivity activity = start();
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerViewPart1);
        CarouselLayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
        // Only the four "Part 1" rows reach the adapter.
        assertEquals(4, recyclerView.getAdapter().getItemCount());
        assertEquals(2, layoutManager.getCenterItemPosition());

        View row = recyclerView.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("C", text(row, R.id.textViewName));
        TextView sub = row.findViewById(R.id.textViewSub);
        assertEquals("Sub C", sub.getText().toString());
        assertEquals(View.VISIBLE, sub.getVisibility());
        assertEquals(14f, sub.getTextSize(), 0.01f);
        // The color "#FFEEDD" comes back fully opaque as 0xFFFFEEDD, and bg likewise becomes the
        // row background's color.
        assertEquals(0xFFFFEEDD, sub.getCurrentTextColor());
        assertEquals(0xFF112233, ((ColorDrawable) row.findViewById(R.id.linearLayoutBackground).getBackground()).getColor());
        // The icon name "icon_phone" is looked up as a string resource and shown as text in the
        // font icon view.
        assertEquals(Host.app().getString(R.string.icon_phone), text(row, R.id.fontIconView));
        assertEquals(1f, row.getScaleX(), 0.01f);
        // The centre row is at full scale and the row beside it is smaller.
        assertTrue(recyclerView.findViewHolderForAdapterPosition(1).itemView.getScaleX() < 1f);

        recyclerView.smoothScrollToPosition(1);
        // Two seconds of idling let the smooth scroll settle; the new centre is then saved as the
        // string "1".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, layoutManager.getCenterItemPosition());
        assertEquals("1", utilityHelper.getSharedPreferences("recyclerViewPosition"));

        ((ViewGroup) row).getChildAt(0).performClick();
        // The click above, on the row's first child, starts a view intent on row C's code.
        assertEquals("https://example.com/c", started().getDataString());

        // A reused row takes back the layout's defaults for the fields that its new item leaves empty.
        recyclerView.getAdapter().bindViewHolder(recyclerView.getChildViewHolder(row), 0);
        // Row B at position 1 has no styling, so its name shows the layout's default color and
        // size, which serve as the baseline.
        TextView plainName = recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textViewName);
        TextView name = row.findViewById(R.id.textViewName);
        // sub and row still refer to the same views, because the holder is rebound rather than
        // replaced.
        assertEquals(View.GONE, sub.getVisibility());
        assertNull(row.findViewById(R.id.linearLayoutBackground).getBackground());
        assertEquals(plainName.getCurrentTextColor(), name.getCurrentTextColor());
        assertEquals(plainName.getTextSize(), name.getTextSize(), 0.01f);
        assertEquals(View.GONE, row.findViewById(R.id.fontIconView).getVisibility());
    }

    @Test
    public void part2AndPart3ListRowsAndARowWithChildrenOpensThemInAPopup() throws Exception {
        MainActivity activity = start();
        LinearLayout part2 = activity.findViewById(R.id.linearLayoutPart2);
        // Part 2 keeps insertion order, while Part 3 shows Y before X, the reverse of insertion.
        assertEquals("Web|Services|", names(part2));
        assertEquals("Y|X|", names(activity.findViewById(R.id.linearLayoutPart3)));
        assertEquals(View.GONE, part2.getChildAt(0).findViewById(R.id.imageViewMenu).getVisibility());
        View services = part2.getChildAt(1);
        // The menu image shows only on a row that has children.
        assertEquals(View.VISIBLE, services.findViewById(R.id.imageViewMenu).getVisibility());

        services.performClick();
        // The popup is a static field of MainViewModel, so it outlives the activity that opened
        // it.
        assertTrue(MainViewModel.powerMenu.isShowing());
        assertEquals("Track", MainViewModel.powerMenu.getItemList().get(0).title);
        // Position 1 is "Guide", a link row; choosing it starts its URL and closes the popup.
        MainViewModel.powerMenu.getMenuListView().performItemClick(null, 1, 1);
        assertEquals("https://example.com/g", started().getDataString());
        assertFalse(MainViewModel.powerMenu.isShowing());

        // Back ends in MainActivity.finish().
        services.performClick();
        // This first finish() only closes the open popup and keeps the activity running; the
        // second call finishes it.
        activity.finish();
        assertFalse(MainViewModel.powerMenu.isShowing());
        assertFalse(activity.isFinishing());
        activity.finish();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkAndWebviewRowsOpenTheirCodeInACustomTab() throws Exception {
        MainActivity activity = start();
        ((LinearLayout) activity.findViewById(R.id.linearLayoutPart3)).getChildAt(1).performClick();
        // Child 1 of Part 3, clicked above, is X, given the Y|X order.
        Intent link = started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/x", link.getDataString());
        // The session extra marks a Custom Tabs intent rather than a plain view intent.
        assertTrue(link.hasExtra("android.support.customtabs.extra.SESSION"));
        ((LinearLayout) activity.findViewById(R.id.linearLayoutPart2)).getChildAt(0).performClick();
        // A "webview" row opens the same way as a "link" row.
        assertEquals("https://example.com/w", started().getDataString());
    }

    @Test
    public void ussdRowShowsTheNoticeUntilClosedAndDialsOnlyWithPermission() throws Exception {
        MainActivity activity = start();
        // Child 0 of Part 3 is Y, a ussd row with the code "*140#".
        View row = ((LinearLayout) activity.findViewById(R.id.linearLayoutPart3)).getChildAt(0);
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CALL_PHONE);

        row.performClick();
        // callAllowDialog is "false", so the click shows the dial notice first.
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("It dials", ((TextView) notice.findViewById(R.id.justifiedTextViewText)).getText().toString());
        // Cancelling still dials but keeps the preference at "false", so the notice would show
        // again.
        notice.cancel();
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The '#' of the code is encoded as %23 in the tel: URI.
        assertEquals("tel:*140%23", call.getDataString());
        assertEquals("false", utilityHelper.getSharedPreferences("callAllowDialog"));

        row.performClick();
        // Closing through the label stores "true", so later clicks skip the notice.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.textViewClose).performClick();
        assertEquals("true", utilityHelper.getSharedPreferences("callAllowDialog"));
        assertEquals("tel:*140%23", started().getDataString());

        shadowOf(Host.app()).denyPermissions(Manifest.permission.CALL_PHONE);
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Without the permission and with the notice off, a click opens no dialog and asks for the
        // permission instead of dialing.
        row.performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started().getAction());
        // Nothing else was started: no call intent follows the permission request.
        assertNull(started());
    }
}
