/*
 * Stores plain text entries in a single SQLite table named notes, with an auto-incrementing
 * integer id, through Android's SQLiteOpenHelper. The write methods open the writable database,
 * run one statement and close it. getAllNotes copies every row into NoteItem objects before
 * closing. The adapters use the text column to hold package names, which they record and display.
 */
package app.notes.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.NoteItem;

import java.util.ArrayList;
import java.util.List;

public class NotesDatabase extends SQLiteOpenHelper {

    public NotesDatabase(Context context) {
        // Version 1; raising this number makes the framework call onUpgrade.
        super(context, "notes_db", null, 1);
    }

    public long insertNote(String note) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("note", note);

        // Returns the new row id, or -1 if the insert fails.
        long id = db.insert("notes", null, values);
        db.close();
        return id;
    }

    public List<NoteItem> getAllNotes() {
        List<NoteItem> notes = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM notes", null);
        if (cursor.moveToFirst()) {
            do {
                NoteItem note = new NoteItem();
                note.setId(cursor.getInt(cursor.getColumnIndex("id")));
                note.setNote(cursor.getString(cursor.getColumnIndex("note")));

                notes.add(note);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return notes;
    }

    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM notes");
    }

    public void deleteNote(String note) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches by text, so every row holding this exact value is removed in one call.
        db.delete("notes", "note = ?", new String[]{note});
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE notes(id INTEGER PRIMARY KEY AUTOINCREMENT,note TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Drops all stored rows before recreating the empty table.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS notes");
        onCreate(sqLiteDatabase);
    }
}
