package com.selbenix.grasshopper.warehouse.ui.order.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Note;
import com.selbenix.grasshopper.warehouse.ui.order.OrderDetailActivity;
import com.selbenix.grasshopper.warehouse.ui.order.OrderScreens;
import com.selbenix.grasshopper.warehouse.ui.order.new_note.NewNoteActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.WarehouseServer;

/** The detail's Notes: the user's notes of the order, and a new one sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class NotesJobTest {

    private static WarehouseServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static List<String> shown(NotesActivity notes) {
        RecyclerView list = notes.findViewById(R.id.notes_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return AppRun.visibleTexts(list);
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void back(Activity child, Activity parent) {
        AppRun.waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        AppRun.waitFor(() -> true);
    }

    private static NewNoteActivity openNewNote(OrderDetailActivity detail) {
        OrderScreens.click(detail.findViewById(R.id.btnNotes));
        NotesActivity notes = OrderScreens.next(detail, NotesActivity.class);
        OrderScreens.click(notes.findViewById(R.id.notes_add));
        return OrderScreens.next(notes, NewNoteActivity.class);
    }

    @Test
    public void newNoteGoesToTheServerAndBackToTheDetail() throws Exception {
        OrderDetailActivity detail = OrderScreens.openByScan(AppRun.logIn("alice", "alice123"), "li-1001-1");
        OrderScreens.click(detail.findViewById(R.id.btnNotes));
        NotesActivity notes = OrderScreens.next(detail, NotesActivity.class);
        assertEquals(Arrays.asList("Call before delivery"), shown(notes));

        OrderScreens.click(notes.findViewById(R.id.notes_add));
        NewNoteActivity newNote = OrderScreens.next(notes, NewNoteActivity.class);
        ((TextView) newNote.findViewById(R.id.order_new_notes)).setText("Leave at the back door");
        OrderScreens.click(newNote.findViewById(R.id.btnCreateNewNote));
        back(newNote, notes);
        assertEquals(Arrays.asList("Call before delivery", "Leave at the back door"), shown(notes));
        JsonArray onServer = server.order("o-1001").getAsJsonArray("notes");
        assertEquals("Leave at the back door", onServer.get(1).getAsJsonObject().get("note").getAsString());

        notes.finish();
        back(notes, detail);
        OrderScreens.click(detail.findViewById(R.id.btnNotes));
        Intent again = OrderScreens.opened(detail);
        List<Note> passed = again.getParcelableArrayListExtra(NotesActivity.EXTRA_NOTES);
        assertEquals(2, passed.size());
    }

    @Test
    public void emptyNoteIsRefused() throws Exception {
        NewNoteActivity newNote = openNewNote(
                OrderScreens.openByScan(AppRun.logIn("alice", "alice123"), "li-1003-1"));
        OrderScreens.click(newNote.findViewById(R.id.btnCreateNewNote));
        assertEquals("Add notes before sending", ShadowToast.getTextOfLatestToast());
        assertFalse(newNote.isFinishing());
        assertEquals(0, server.order("o-1003").getAsJsonArray("notes").size());
    }
}
