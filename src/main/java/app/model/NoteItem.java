/*
 * A mutable holder that is built empty and then filled through setters. getNote returns whatever
 * setNote last stored, or null before any call.
 */
package app.model;

/**
 * One row of the notes table: its id and the package name stored as the note.
 */
public class NoteItem {

    private int id;
    private String note;

    public void setId(int id) {
        this.id = id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
