package com.selbenix.grasshopper.warehouse.ui.order.notes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Note;
import com.selbenix.grasshopper.warehouse.ui.TouchActivity;
import com.selbenix.grasshopper.warehouse.ui.order.cell.NoteCell;
import com.selbenix.grasshopper.warehouse.ui.order.new_note.NewNoteActivity;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.BaseAdapter;

import java.util.ArrayList;

/**
 * Lists the user notes of one order and adds new ones through NewNoteActivity. Whenever it
 * finishes, the caller gets RESULT_OK with the current list under EXTRA_NOTES.
 */
public class NotesActivity extends TouchActivity {

    public static final String EXTRA_NOTES = "notes";
    private static final String EXTRA_ORDER_ID = "order_id";
    private static final int REQUEST_NEW_NOTE = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.notes_list)
    RecyclerView notesList;
    @BindView(R.id.notes_empty)
    View emptyPlaceHolder;

    private String orderId;
    private ArrayList<Note> notes;
    private BaseAdapter<Note> adapter;

    /**
     * userNotes may be null when the order has no user notes yet; the screen then starts empty.
     */
    public static void start(Activity from, String orderId, ArrayList<Note> userNotes, int requestCode) {
        from.startActivityForResult(new Intent(from, NotesActivity.class)
                .putExtra(EXTRA_ORDER_ID, orderId)
                .putParcelableArrayListExtra(EXTRA_NOTES, userNotes), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.notes_title);

        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        // Notes added before a recreation come back from the saved state rather than the intent.
        if (savedInstanceState != null) {
            notes = savedInstanceState.getParcelableArrayList(EXTRA_NOTES);
        } else {
            notes = getIntent().getParcelableArrayListExtra(EXTRA_NOTES);
        }
        if (notes == null) {
            notes = new ArrayList<>();
        }

        adapter = new BaseAdapter<>(this);
        adapter.registerCell(Note.class, NoteCell.class);
        notesList.setLayoutManager(new LinearLayoutManager(this));
        notesList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        notesList.setAdapter(adapter);
        showNotes();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(EXTRA_NOTES, notes);
    }

    @OnClick(R.id.notes_add)
    void onAddNoteClick() {
        NewNoteActivity.start(this, orderId, REQUEST_NEW_NOTE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NEW_NOTE && resultCode == RESULT_OK && data != null) {
            // The new-note screen returns the order's user notes as the server holds them after
            // the note was added, so they replace the list rather than being appended to it.
            ArrayList<Note> newNotes = data.getParcelableArrayListExtra(NewNoteActivity.EXTRA_NEW_NOTES);
            if (newNotes != null) {
                notes = newNotes;
                showNotes();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Up and Back both end here, so the caller always receives the current list.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_NOTES, notes));
        super.finish();
    }

    private void showNotes() {
        adapter.setItems(notes);
        adapter.notifyDataSetChanged();

        final boolean listVisible = !notes.isEmpty();
        notesList.setVisibility(listVisible ? View.VISIBLE : View.GONE);
        emptyPlaceHolder.setVisibility(listVisible ? View.GONE : View.VISIBLE);
    }
}
