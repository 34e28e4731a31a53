/*
 * Collects a note for copying an order as one OrderCloneType and reports the new order to the
 * caller. newIntent packs the source order id, the clone type, the selected line item ids and a
 * request code. The create button checks the note and calls NewOrderPresenter.cloneOrder. On
 * success onOrderCloned shows a non-cancelable dialog whose buttons finish with RESULT_OK, the new
 * order id and the echoed request code. Errors appear as a snackbar.
 */
package com.selbenix.grasshopper.warehouse.ui.order.new_order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.service.model.OrderCloneType;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusAppCompatActivity;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorView;

import java.util.ArrayList;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(NewOrderPresenter.class)
public class NewOrderActivity extends DaggerNucleusAppCompatActivity<NewOrderPresenter, ActivityComponent> implements NewOrderPresenter.View {

	public static final String EXTRA_ORDER_ID = "order_id";
	/**
	 * Echoed back in the result so the caller can tell which request finished; it travels as an
	 * extra because newIntent does not start the activity itself.
	 */
	public static final String EXTRA_REQUEST_CODE = "request_code";
	private static final String EXTRA_TYPE = "type";
	/**
	 * Set only for DISPOSE results: 0 when the user chose now, 1 for later.
	 */
	public static final String EXTRA_CHOICE = "choice";
	private static final String EXTRA_LINE_ITEMS_IDS = "line_items_ids";

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.appbar)
	AppBarLayout appbar;
	@BindView(R.id.order_new_notes_layout)
	TextInputLayout notesLayout;
	@BindView(R.id.order_new_notes)
	TextInputEditText notes;

	private String orderId;
	private OrderCloneType cloneType;
	private static final int MIN_NOTE_LENGTH = 3;
	private ArrayList<String> lineItemsIds;

	public static Intent newIntent(Context context, String orderId, OrderCloneType type, ArrayList<String> lineItemsIds, int requestCode) {
		return new Intent(context, NewOrderActivity.class)
				.putExtra(EXTRA_ORDER_ID, orderId)
				.putExtra(EXTRA_TYPE, type)
				.putExtra(EXTRA_LINE_ITEMS_IDS, lineItemsIds)
				.putExtra(EXTRA_REQUEST_CODE, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_order);
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
		// A null type here makes the switch in onOrderCloned throw NullPointerException, so
		// callers must supply one.
		cloneType = (OrderCloneType) getIntent().getSerializableExtra(EXTRA_TYPE);
		lineItemsIds = getIntent().getStringArrayListExtra(EXTRA_LINE_ITEMS_IDS);
	}

	@OnClick(R.id.btnCreateNewOrder)
	void onCreateNewOrder() {
		String note = notes.getText().toString().trim();
		// Length is counted after trimming. For example "  ab " becomes "ab", and 2 < 3, so the
		// error is shown; "abc" passes and clears the error.
		if (note.length() < MIN_NOTE_LENGTH) {
			notesLayout.setErrorEnabled(true);
			notesLayout.setError(getString(R.string.order_note_requires_at_least_n_chars, MIN_NOTE_LENGTH));
		} else {
			notesLayout.setErrorEnabled(false);
			getPresenter().cloneOrder(orderId, cloneType, note, lineItemsIds);
		}
	}

	@Override
	protected ActivityComponent presenterComponent() {
		return App.getAppComponent().plus();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Finishing without setResult leaves the result at RESULT_CANCELED.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void showProgress(boolean show) {

	}

	@Override
	public void onOrderCloned(Order clonedOrder) {
		// No dialog is built once the activity is finishing.
		if (isFinishing()) {
			return;
		}
		// The dialog is not cancelable, so it can close only through a button, and each button
		// finishes with RESULT_OK.
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setCancelable(false);
		String printLabelsMessage = getString(R.string.print_labels_for_order, clonedOrder.getId());
		int continueMessage;
		switch (cloneType) {
			case REPAIR:
				continueMessage = R.string.continue_to_repair;
				break;
			case RETURN_AUTHORIZATION:
				continueMessage = R.string.continue_to_return;
				break;
			// DISPOSE offers two buttons and returns early, so the single-button dialog below is
			// not shown as well.
			case DISPOSE:
				builder.setMessage(printLabelsMessage + "\n\n" + getString(R.string.continue_for_disposing))
						.setPositiveButton(R.string.now,
								(dialog, which) -> finishWithIntent(new Intent().putExtra(EXTRA_CHOICE, 0), clonedOrder))
						.setNegativeButton(R.string.later,
								(dialog, which) -> finishWithIntent(new Intent().putExtra(EXTRA_CHOICE, 1), clonedOrder))
				.show();
				return;
			// Every other type, including ones not listed here, uses the continue_to_receive
			// message.
			default:
				continueMessage = R.string.continue_to_receive;
				break;
		}
		builder.setMessage(printLabelsMessage)
				.setPositiveButton(continueMessage,
						(dialog, which) -> finishWithIntent(new Intent(), clonedOrder))
				.show();
	}

	private void finishWithIntent(Intent intent, Order clonedOrder) {
		// The request code comes from the launch intent, or 0 if it is absent. A caller that
		// passed 5 to newIntent gets 5 back, with the new order's id under EXTRA_ORDER_ID.
		setResult(RESULT_OK, intent.putExtra(EXTRA_ORDER_ID, clonedOrder.getId())
				.putExtra(EXTRA_REQUEST_CODE, getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0)));
		finish();
	}

	@Override
	public ErrorView error() {
		// Errors from the presenter show as a long snackbar anchored to the app bar.
		return message -> Snackbar.make(appbar, message, Snackbar.LENGTH_LONG).show();
	}
}
