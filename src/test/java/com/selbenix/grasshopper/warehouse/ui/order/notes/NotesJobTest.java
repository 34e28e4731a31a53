/*
 * Covers the notes flow reached from an order's detail: the notes list, the new-note screen that
 * posts to the server, the refusal of an empty note, and a send abandoned by destroying the
 * screen. Each test opens its order by scanning one of the order's line items. openNewNote chains
 * detail, NotesActivity and NewNoteActivity. shown reads the texts visible in the laid-out notes
 * list.
 */
package com.selbenix.grasshopper.warehouse.ui.order.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ServerJobTest;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Note;
import com.selbenix.grasshopper.warehouse.ui.order.OrderDetailActivity;
import com.selbenix.grasshopper.warehouse.ui.order.OrderScreens;
import com.selbenix.grasshopper.warehouse.ui.order.new_note.NewNoteActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The detail's Notes: the user's notes of the order, and a new one sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class NotesJobTest extends ServerJobTest {

    private static List<String> shown(NotesActivity notes) {
        return AppRun.visibleTexts(AppRun.layOut(notes.findViewById(R.id.notes_list)));
    }

    /**
     * Used by the two tests that start on the new-note screen: the detail's Notes button opens
     * NotesActivity, and its add button opens NewNoteActivity.
     */
    private static NewNoteActivity openNewNote(OrderDetailActivity detail) {
        AppRun.click(detail.findViewById(R.id.btnNotes));
        NotesActivity notes = AppRun.next(detail, NotesActivity.class);
        AppRun.click(notes.findViewById(R.id.notes_add));
        return AppRun.next(notes, NewNoteActivity.class);
    }

    @Test
    public void newNoteGoesToTheServerAndBackToTheDetail() throws Exception {
        OrderDetailActivity detail = OrderScreens.openByScan(AppRun.logIn("alice", "alice123"), "li-1001-1");
        AppRun.click(detail.findViewById(R.id.btnNotes));
        NotesActivity notes = AppRun.next(detail, NotesActivity.class);
        // Order o-1001 starts with exactly one note, so the list holds only that text.
        assertEquals(Arrays.asList("Call before delivery"), shown(notes));

        AppRun.click(notes.findViewById(R.id.notes_add));
        NewNoteActivity newNote = AppRun.next(notes, NewNoteActivity.class);
        ((TextView) newNote.findViewById(R.id.order_new_notes)).setText("Leave at the back door");
        AppRun.click(newNote.findViewById(R.id.btnCreateNewNote));
        // Back on the notes screen, the new note follows the existing one, and the server's note
        // array holds it at index 1, in the same order.
        AppRun.back(newNote, notes);
        assertEquals(Arrays.asList("Call before delivery", "Leave at the back door"), shown(notes));
        JsonArray onServer = server.order("o-1001").getAsJsonArray("notes");
        assertEquals("Leave at the back door", onServer.get(1).getAsJsonObject().get("note").getAsString());

        // Finishing the notes screen and pressing Notes again checks that the detail passes on the
        // updated notes: the intent it starts carries both notes under EXTRA_NOTES.
        notes.finish();
        AppRun.back(notes, detail);
        AppRun.click(detail.findViewById(R.id.btnNotes));
        Intent again = AppRun.opened(detail);
        List<Note> passed = again.getParcelableArrayListExtra(NotesActivity.EXTRA_NOTES);
        assertEquals(2, passed.size());
    }

    @Test
    public void emptyNoteIsRefused() throws Exception {
        NewNoteActivity newNote = openNewNote(
                OrderScreens.openByScan(AppRun.logIn("alice", "alice123"), "li-1003-1"));
        // The server's note count is read before the press, so the final assert proves nothing was
        // posted.
        int before = server.order("o-1003").getAsJsonArray("notes").size();
        AppRun.click(newNote.findViewById(R.id.btnCreateNewNote));
        // An empty note gets this toast, the screen stays open and the server's note count is
        // unchanged.
        assertEquals("Add notes before sending", ShadowToast.getTextOfLatestToast());
        assertFalse(newNote.isFinishing());
        assertEquals(before, server.order("o-1003").getAsJsonArray("notes").size());
    }

    @Test
    public void leavingWhileTheNoteIsSentDropsTheReply() throws Exception {
        NewNoteActivity newNote = openNewNote(
                OrderScreens.openByScan(AppRun.logIn("alice", "alice123"), "li-1003-1"));
        ((TextView) newNote.findViewById(R.id.order_new_notes)).setText("Ring twice");
        // The screen is clicked and then destroyed at once, so the reply comes back to a destroyed
        // activity; the test passes if nothing throws during the wait below.
        newNote.findViewById(R.id.btnCreateNewNote).performClick();
        AppRun.destroy(newNote);
        // The reply would have reached the destroyed screen well within this second.
        long end = System.currentTimeMillis() + 1000;
        AppRun.waitFor(() -> System.currentTimeMillis() > end);
    }
}
