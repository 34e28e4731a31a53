/*
 * Sends a note through OrderInteractor.addNote and reports the result to the attached view,
 * showing progress while the request runs.
 */
package com.selbenix.grasshopper.warehouse.ui.order.new_note;

import com.selbenix.grasshopper.warehouse.data.model.manifest.Note;
import com.selbenix.grasshopper.warehouse.service.OrderInteractor;
import com.selbenix.grasshopper.warehouse.ui.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

public class NewNotePresenter extends Presenter<NewNotePresenter.View> {

	@Inject
	OrderInteractor orderInteractor;

	void sendNotes(String orderId, String notes) {
		// Results move to the main thread because every callback touches views. Progress is shown
		// on subscribe, on the caller's thread, and hidden only after the success or failure
		// callback has run.
		orderInteractor.addNote(orderId, notes)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> getView().showProgress(true))
				.doAfterTerminate(() -> getView().showProgress(false))
				// Ends at destroy, before the view is dropped.
				.compose(getView().bindUntilDestroy())
				.subscribe(newNotes -> getView().onNoteCreated(newNotes),
						throwable -> getView().onNoteCreationFailed(throwable));
	}

	interface View extends BindView {
		void showProgress(boolean show);
		void onNoteCreated(List<Note> newNotes);
		void onNoteCreationFailed(Throwable throwable);
	}

}
