/*
 * Lets a user type a free-text note for one order and returns the notes the presenter reports
 * back. start launches the screen for a result and passes the order id. The create button checks
 * the text and hands it to NewNotePresenter.sendNotes, which calls back showProgress and then
 * either onNoteCreated or onNoteCreationFailed. On success the activity finishes with RESULT_OK
 * and the filtered notes under EXTRA_NEW_NOTES. The up button finishes with RESULT_CANCELED, while
 * a failure only shows a toast and leaves the screen open.
 */
package com.selbenix.grasshopper.warehouse.ui.order.new_note;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Note;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusAppCompatActivity;
import com.selbenix.grasshopper.warehouse.ui.util.NoteUtil;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * The annotation names the presenter type the base activity creates, so getPresenter returns a
 * NewNotePresenter.
 */
@RequiresPresenter(NewNotePresenter.class)
public class NewNoteActivity extends DaggerNucleusAppCompatActivity<NewNotePresenter, ActivityComponent> implements NewNotePresenter.View {

	/**
	 * Key under which onNoteCreated puts the filtered notes in the result intent; callers read the
	 * result with this same constant.
	 */
	public static final String EXTRA_NEW_NOTES = " new_notes";
	private static final String EXTRA_ORDER_ID = "order_id";

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@BindView(R.id.order_new_notes)
	TextInputEditText notesEt;

	private String orderId;
	private ProgressDialog progressDialog = null;

	public static void start(Activity from, String orderId, int requestCode) {
		from.startActivityForResult(new Intent(from, NewNoteActivity.class)
				.putExtra(EXTRA_ORDER_ID, orderId), requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_new_note);
		// Must follow setContentView, since the bindings look the views up in the window's
		// content.
		ButterKnife.bind(this);

		// Null if the activity was started without start; the value is passed unchanged to
		// sendNotes.
		orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.new_note));
	}

	@Override
	protected ActivityComponent presenterComponent() {
		return App.getAppComponent().plus();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			setResult(Activity.RESULT_CANCELED);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@OnClick(R.id.btnCreateNewNote)
	void onCreateNoteClick() {
		String notes = notesEt.getText().toString();
		// Only the empty string is rejected; whitespace-only text counts as non-empty and is sent
		// as it is.
		if (TextUtils.isEmpty(notes)) {
			Toast.makeText(this, "Add notes before sending", Toast.LENGTH_SHORT).show();
		} else {
			getPresenter().sendNotes(orderId, notes);
		}
	}

	@Override
	public void showProgress(boolean show) {
		// The dialog is created on first use and reused for every later call.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getString(R.string.sending_notes));
		}
		if (show) {
			progressDialog.show();
		} else {
			progressDialog.cancel();
		}
	}

	@Override
	public void onNoteCreated(List<Note> notes) {
		Toast.makeText(this, R.string.note_created, Toast.LENGTH_SHORT).show();
		// Only the notes NoteUtil.filterUserNotes keeps from the reported list go back to the
		// caller.
		ArrayList<Note> newNotes = NoteUtil.filterUserNotes(notes);
		setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_NEW_NOTES, new ArrayList<>(newNotes)));
		finish();
	}

	@Override
	public void onNoteCreationFailed(Throwable throwable) {
		Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
