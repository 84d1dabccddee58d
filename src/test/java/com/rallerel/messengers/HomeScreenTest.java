/*
 * Robolectric tests that install one launchable app, com.example.chat labelled Chat with a blue
 * icon, before each test. They then drive ActivityDefault through setup, clicks and pause/resume
 * cycles, finding rows by their visible name. Prefs and the notes database persist across activity
 * instances within one test, which the reload checks rely on. Robolectric gives each test a fresh
 * application.
 */
package com.rallerel.messengers;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.notes.db.NotesDatabase;
import app.usage.data.AppConstants;
import app.usage.data.AppUsageItem;
import app.usage.data.AppUsageStore;
import app.usage.data.PrefsHelper;

import com.rallerel.messengers.AppContent.ActivityAllApp;
import com.rallerel.messengers.AppContent.ActivityDefault;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's app list, opening an app, and the recent apps strip. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installChat() {
        ComponentName main = new ComponentName("com.example.chat", "com.example.chat.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // An activity with a MAIN/LAUNCHER filter is what queryIntentActivities in
        // saveInstalledApps matches, so Chat is scanned on the first start.
        pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, launcher);
        // Sets the label that loadLabel yields for the row's name, which row() below matches on.
        pm.getInternalMutablePackageInfo("com.example.chat").applicationInfo.nonLocalizedLabel = "Chat";
        // This is the icon the list row shows. A package with no icon set gets no drawable, as the
        // gone-app test checks.
        pm.setApplicationIcon("com.example.chat", new ColorDrawable(Color.BLUE));
    }

    /**
     * setup runs create, start and resume. Idling the main looper then runs the posted work, such
     * as RecyclerView layout, so rows exist before any lookup.
     */
    private static ActivityController<ActivityDefault> start() {
        ActivityController<ActivityDefault> home = Robolectric.buildActivity(ActivityDefault.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Only searches the children currently laid out, not the whole adapter, and matches the
     * tvappname text exactly. A row that is scrolled off screen fails with AssertionError just
     * like a missing one.
     */
    private static View row(ActivityDefault home, int list, String name) {
        RecyclerView rows = home.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tvappname)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Returns the count text, which the tests expect as the number of opens followed by x, for
     * example "2x".
     */
    private static String count(View row) {
        return ((TextView) row.findViewById(R.id.tvcount)).getText().toString();
    }

    @Test
    public void listsLaunchableAppsWithIconAndCount() {
        ActivityDefault home = start().get();
        View chat = row(home, R.id.applist, "Chat");
        // A freshly scanned app starts at zero opens.
        assertEquals("0x", count(chat));
        assertNotNull(((ImageView) chat.findViewById(R.id.ivapp)).getDrawable());
        // Every stored app gets a row, so the adapter's count equals the saved total, whatever
        // other launchers the environment reports.
        int saved = PrefsHelper.getInt(app, AppConstants.totalAppCountKey, 0);
        assertEquals(saved, ((RecyclerView) home.findViewById(R.id.applist)).getAdapter().getItemCount());

        home.findViewById(R.id.sites).performClick();
        // The sites button starts the site grid activity.
        assertEquals(ActivityAllApp.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openingAnAppCountsItStartsItAndKeepsOneRecentRow() {
        ActivityDefault home = start().get();
        for (int i = 1; i <= 2; i++) {
            row(home, R.id.applist, "Chat").findViewById(R.id.ivapp).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity takes the intent off the queue, so the second pass sees only
            // its own launch.
            assertEquals("com.example.chat", shadowOf(home).getNextStartedActivity().getPackage());
            assertEquals(i + "x", count(row(home, R.id.applist, "Chat")));
        }
        // Two opens leave one note, so opening an app that is already in the recent list adds no
        // second row.
        assertEquals(1, new NotesDatabase(app).getAllNotes().size());
        assertEquals("com.example.chat", new NotesDatabase(app).getAllNotes().get(0).getNote());

        // A new activity instance reloads from prefs, so the count survives as 2x, not 0x. The
        // stored total is already nonzero, so no rescan resets it.
        ActivityDefault again = start().get();
        assertEquals("2x", count(row(again, R.id.applist, "Chat")));
    }

    @Test
    public void storedAppThatIsGoneKeepsItsRowWithoutIcon() {
        AppUsageItem gone = new AppUsageItem("com.example.gone", "Gone", null);
        gone.setTotalOpened(3);
        // Seeds storage directly with a total of 1, so onCreate skips the scan and loads only
        // app0, a package the package manager does not know.
        AppUsageStore.saveAppUsage(gone, app, "app0");
        PrefsHelper.putInt(app, AppConstants.totalAppCountKey, 1);
        View row = row(start().get(), R.id.applist, "Gone");
        assertEquals("3x", count(row));
        // No icon exists for an uninstalled package, yet its stored row with 3 opens stays.
        assertNull(((ImageView) row.findViewById(R.id.ivapp)).getDrawable());
        row.findViewById(R.id.ivapp).performClick();
        // The package has no launch intent, so nothing is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void recentStripShowsStoredAppsAndCloseClearsThem() {
        ActivityController<ActivityDefault> controller = start();
        // With the notes table empty, the strip stays invisible after the first resume.
        assertEquals(View.INVISIBLE, ActivityDefault.recentContainer.getVisibility());
        new NotesDatabase(app).insertNote("com.example.chat");
        // The note is inserted without going through the activity. Only a pause/resume cycle,
        // which builds a new adapter in onResume, makes it appear.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, ActivityDefault.recentContainer.getVisibility());

        View card = row(controller.get(), R.id.recentlist, "Chat");
        View close = card.findViewById(R.id.ivclose);
        // The close button is hidden until a long press on the card reveals it.
        assertEquals(View.GONE, close.getVisibility());
        card.findViewById(R.id.cv).performLongClick();
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        // Closing deletes the note and at once takes the card out of the current adapter, without
        // needing a resume.
        assertTrue(new NotesDatabase(app).getAllNotes().isEmpty());
        assertEquals(0, ((RecyclerView) controller.get().findViewById(R.id.recentlist)).getAdapter().getItemCount());
        // The next resume hides the container again, since no card is bound.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, ActivityDefault.recentContainer.getVisibility());
    }
}
