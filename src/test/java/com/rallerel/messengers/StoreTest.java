/*
 * Tests both stores directly, with no activity. AppUsageStore must round-trip every AppUsageItem
 * field through prefs under a key the caller chooses. NotesDatabase must insert package names and
 * delete them by name or all at once.
 */
package com.rallerel.messengers;

import android.content.Context;

import app.notes.db.NotesDatabase;
import app.usage.data.AppUsageItem;
import app.usage.data.AppUsageStore;
import app.usage.data.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Stored usage (AppUsageStore, PrefsHelper) and stored recent apps (NotesDatabase). */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Compares all five fields, so a field dropped by either save or load fails here.
     */
    private static void assertUsage(AppUsageItem item, String pkg, String name, String last, int opened, int percent) {
        assertEquals(pkg, item.getPackageName());
        assertEquals(name, item.getAppName());
        assertEquals(last, item.getLastOpened());
        assertEquals(opened, item.getTotalOpened());
        assertEquals(percent, item.getPercentage());
    }

    @Test
    public void usageIsKeptUnderItsKeyUntilClearAll() {
        AppUsageItem item = new AppUsageItem("com.example.chat", "Chat", null);
        item.setTotalOpened(5);
        item.setLastOpened("1700000000000");
        item.setPercentage(40);
        AppUsageStore.saveAppUsage(item, app, "app3");

        assertUsage(AppUsageStore.loadAppUsage(app, "app3"), "com.example.chat", "Chat", "1700000000000", 5, 40);
        // A key that was never written loads as empty strings and zero counts rather than null.
        assertUsage(AppUsageStore.loadAppUsage(app, "app4"), "", "", "", 0, 0);
        // clearAll reports true and removes every stored key, app3 included.
        assertTrue(PrefsHelper.clearAll(app));
        assertUsage(AppUsageStore.loadAppUsage(app, "app3"), "", "", "", 0, 0);
    }

    @Test
    public void recentAppsAreDeletedByPackageOrAll() {
        NotesDatabase notes = new NotesDatabase(app);
        assertTrue(notes.getAllNotes().isEmpty());
        notes.insertNote("com.example.chat");
        notes.insertNote("com.example.mail");
        notes.insertNote("com.example.chat");
        // deleteNote removes every row holding that package name. Afterwards only mail remains,
        // whether or not the second chat insert added its own row.
        notes.deleteNote("com.example.chat");
        assertEquals(1, notes.getAllNotes().size());
        assertEquals("com.example.mail", notes.getAllNotes().get(0).getNote());
        // deleteAll empties the table whatever it held.
        notes.deleteAll();
        assertTrue(notes.getAllNotes().isEmpty());
    }
}
