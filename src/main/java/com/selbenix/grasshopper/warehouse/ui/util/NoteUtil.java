package com.selbenix.grasshopper.warehouse.ui.util;

import com.selbenix.grasshopper.warehouse.data.model.manifest.Note;

import java.util.ArrayList;
import java.util.List;

public final class NoteUtil {

    private NoteUtil() { }

    /**
     * The notes users wrote, in their order: system notes are left out.
     */
    public static ArrayList<Note> filterUserNotes(List<Note> notes) {
        ArrayList<Note> userNotes = new ArrayList<>();
        for (Note note : notes) {
            if (!note.getIsSystem()) {
                userNotes.add(note);
            }
        }
        return userNotes;
    }
}
