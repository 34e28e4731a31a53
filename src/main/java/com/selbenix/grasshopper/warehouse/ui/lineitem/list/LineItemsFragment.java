/*
 * Shows a manifest's line items in a RecyclerView through a BaseToggleAdapter, and keeps the
 * position returned by the adapter's setExpandedPosition as the current selection. A host builds
 * it with newInstance and then feeds data through setLineItems, addOrUpdateItem,
 * updateLineItemStatus and onLineItemVerified. It reads results back through counts and lookups.
 * All of these act on the adapter's single item list, which is the shared state. The items and the
 * selection are saved to and restored from the instance-state Bundle. Cell callbacks set an issue
 * type through a dialog or open the camera, and the camera result schedules an inspection
 * attachment for the selected row.
 */
package com.selbenix.grasshopper.warehouse.ui.lineitem.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbenix.grasshoper.core.camera.ImageProcessing;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.order.IssueType;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.service.job.ScheduledActionCreator;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithVerification;
import com.selbenix.grasshopper.warehouse.ui.AppCameraActivity;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.BaseToggleAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Fragment for display list of line items.
 */
public class LineItemsFragment extends Fragment {
    public static final String TAG = "manifestLineItems";
    /**
     * Keys for the saved-instance Bundle; the ARG_ keys below are for the arguments Bundle that
     * newInstance builds.
     */
    private static final String STATE_ITEMS = "items";
    private static final String STATE_SELECTED_ITEM_POSITION = "selected_item_position";
    private static final String ARG_HAS_ISSUES_SUPPORT = "has_issues_support";
    private static final String ARG_STATUS_ARRAY_TO_FILTER = "statuses_for_filter";

    /**
     * Holds the displayed list and is created in onCreate, so every public method here needs
     * onCreate to have run before it is called.
     */
    private BaseToggleAdapter<LineItemWithVerification> adapter;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.line_item_list)
    RecyclerView lineItemList;
    @BindView(R.id.empty_label)
    View emptyLabel;

    /**
     * Read by the cell listener to decide whether each row shows its action button.
     */
    private boolean hasIssuesSupport;
    /**
     * Items whose status is in this list are dropped by setLineItems; null turns filtering off.
     */
    private List<Status> filterStatuses;
    /**
     * -1 means nothing is selected; otherwise it holds the value from the last setExpandedPosition
     * call, and onActivityResult uses it to choose the row.
     */
    private int selectItemPosition;

    /**
     * Stores the options as arguments so they survive fragment recreation; an ArrayList is taken
     * because putSerializable needs a Serializable list, and null is allowed.
     */
    public static Fragment newInstance(boolean hasIssuesSupport, ArrayList<Status> filterStatuses) {
        Fragment fragment = new LineItemsFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_HAS_ISSUES_SUPPORT, hasIssuesSupport);
        bundle.putSerializable(ARG_STATUS_ARRAY_TO_FILTER, filterStatuses);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Defaults to false when the argument is absent.
        hasIssuesSupport = arguments.getBoolean(ARG_HAS_ISSUES_SUPPORT, false);
        // Unchecked cast; the result is null when no filter list was passed.
        filterStatuses = (List<Status>) arguments.getSerializable(ARG_STATUS_ARRAY_TO_FILTER);

        // A restored selection wins over the default of -1.
        if (savedInstanceState != null) {
            selectItemPosition = savedInstanceState.getInt(STATE_SELECTED_ITEM_POSITION);
        } else {
            selectItemPosition = -1;
        }

        // Built here rather than in onCreateView, so the adapter and its items outlive recreation
        // of the view.
        adapter = new BaseToggleAdapter<>(getActivity());
        adapter.registerCell(LineItemWithVerification.class, ManifestLineItemCell.class, new ManifestLineItemCell.Listener() {
            @Override
            public boolean hasIssuesSupport() {
                return hasIssuesSupport;
            }

            @Override
            public void onActionClicked(int position) {
                // This local adapter shadows the field, which is why the dialog callback reaches
                // the list through LineItemsFragment.this.adapter.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_singlechoice);
                adapter.add(getString(R.string.no_issue));
                adapter.add(getString(R.string.not_received));
                adapter.add(getString(R.string.not_at_location));

                new AlertDialog.Builder(getActivity())
                        .setAdapter(adapter, (dialog, which) -> {
                            LineItemWithVerification item = LineItemsFragment.this.adapter.getItem(position);
                            switch (which) {
                                case 0:
                                    item.setIssueType(null);
                                    break;
                                case 1:
                                    item.setIssueType(IssueType.NOT_RECEIVED);
                                    break;
                                case 2:
                                    item.setIssueType(IssueType.NOT_AT_LOCATION);
                                    break;
                            }
                            // Rebinds the row so the cell shows or hides its issue label.
                            LineItemsFragment.this.adapter.notifyItemChanged(position);
                        }).show();
            }

            @Override
            public void onAttachInspectionClicked(int position) {
                // The clicked position is not passed on; onActivityResult takes the item from
                // selectItemPosition instead.
                AppCameraActivity.start(LineItemsFragment.this, ImageProcessing.KEEP_ORIGINAL_SIZE);
            }

            @Override
            public void onCellClicked(LineItemWithVerification item) {
                // Rows with an empty product name cannot be expanded or selected.
                if (TextUtils.isEmpty(item.getItem().getName())) return;

                selectItemPosition = adapter.setExpandedPosition(adapter.findItemPosition(item));
            }
        });
        // Applies the restored expansion, or -1 when there is none, before any items are set.
        adapter.setExpandedPosition(selectItemPosition);
        if (savedInstanceState != null) {
            ArrayList<LineItemWithVerification> items = savedInstanceState.getParcelableArrayList(STATE_ITEMS);
            // A missing saved list leaves the adapter empty until setLineItems is called.
            if (items != null) {
                adapter.setItems(items);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED_ITEM_POSITION, selectItemPosition);
        List<LineItemWithVerification> items = adapter.getItems();
        if (items != null) {
            // Copied into an ArrayList because putParcelableArrayList accepts only that type.
            outState.putParcelableArrayList(STATE_ITEMS, new ArrayList<>(items));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manifest_line_items, container, false);
        // Fills the @BindView fields; this must happen before lineItemList is used below.
        ButterKnife.bind(this, view);

        lineItemList.setHasFixedSize(true);
        lineItemList.setLayoutManager(new LinearLayoutManager(getActivity()));
        lineItemList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        lineItemList.setAdapter(adapter);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only successful results whose request code the camera activity recognises as its
        // own.
        if (resultCode == Activity.RESULT_OK && AppCameraActivity.catchCameraResult(requestCode)) {
            List<String> filesPath = AppCameraActivity.takePickedPhotos(data);
            // Both the order id and the line item id come from the row at selectItemPosition.
            ScheduledActionCreator.scheduleAttachInspection(
                    adapter.getItem(selectItemPosition).item.getOrderId(),
                    adapter.getItem(selectItemPosition).item.getId(),
                    filesPath);
            Toast.makeText(getContext(), R.string.item_line_item_attach_inspection_job_msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Counts every item that is not VERIFIED, so NONE and ERROR both count; for example, the
     * states VERIFIED, ERROR and NONE give 2. A null list gives 0.
     */
    public int getUnverifiedItemsCount() {
        List<LineItemWithVerification> items = adapter.getItems();
        int unverifiedCount = 0;
        if (items != null) {
            for (LineItemWithVerification item : items) {
                if (item.getVerificationState() != LineItemWithVerification.VerificationState.VERIFIED) {
                    unverifiedCount++;
                }
            }
        }
        return unverifiedCount;
    }

    /**
     * Linear search returning the first item whose id matches, or null; TextUtils.equals treats
     * two null ids as equal.
     */
    public LineItemWithVerification findItemById(String itemId) {
        List<LineItemWithVerification> items = adapter.getItems();
        if (items != null) {
            for (LineItemWithVerification item : items) {
                if (TextUtils.equals(item.getItem().getId(), itemId)) {
                    return item;
                }
            }
        }
        return null;
    }

    public int getTotalLineItems() {
        return adapter.getItemCount();
    }

    /**
     * Updates only the first match and redraws that row; an unknown id does nothing.
     */
    public void updateLineItemStatus(String itemId, Status status) {
        List<LineItemWithVerification> items = adapter.getItems();
        if (items != null) {
            for (LineItemWithVerification item : items) {
                if (TextUtils.equals(item.getItem().getId(), itemId)) {
                    item.getItem().setStatus(status);
                    adapter.notifyItemChanged(adapter.findItemPosition(item));
                    return;
                }
            }
        }
    }

    /**
     * Removes matching items in place from the caller's list, using the iterator to avoid
     * concurrent modification; for example, with filter [A] and items of status A, B, A, only B
     * remains.
     */
    private void filterIfNeeded(List<LineItemWithVerification> items){
        if(filterStatuses == null || items == null) return;

        Iterator<LineItemWithVerification> iterator = items.iterator();
        while (iterator.hasNext()){
            if(oneOf(iterator.next().getItem().getStatus(), filterStatuses)){
                iterator.remove();
            }
        }
    }

    /**
     * Compares by reference (==) rather than equals.
     */
    private boolean oneOf(Status status, List<Status> statuses){
        for (Status s : statuses){
            if(status == s) return true;
        }
        return false;
    }

    /**
     * Passing false shows the empty label but leaves the progress bar untouched; passing true
     * hides both.
     */
    private void toggleListVisibility(boolean visible) {
        emptyLabel.setVisibility(visible ? View.GONE : View.VISIBLE);
        lineItemList.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void hideProgress(){
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Returns the first non-VERIFIED item in list order, or null if all are verified.
     */
    public LineItem getNextUnverifiedLineItem() {
        for (LineItemWithVerification item : adapter.getItems()) {
            if (item.getVerificationState() != LineItemWithVerification.VerificationState.VERIFIED) {
                return item.getItem();
            }
        }
        return null;
    }

    /**
     * true becomes VERIFIED and false becomes ERROR; only the first item with the id changes.
     */
    public void onLineItemVerified(String lineItemId, boolean verified) {
        List<LineItemWithVerification> items = adapter.getItems();
        if (items != null) {
            for (int position = 0; position < items.size(); position++) {
                LineItemWithVerification item = items.get(position);
                if (TextUtils.equals(lineItemId, item.getItem().getId())) {
                    item.setVerificationState(verified ?
                            LineItemWithVerification.VerificationState.VERIFIED :
                            LineItemWithVerification.VerificationState.ERROR);
                    adapter.notifyItemChanged(position);
                    return;
                }
            }
        }
    }

    public List<LineItemWithVerification> getLineItems() {
        return adapter.getItems();
    }

    public void setLineItems(List<LineItemWithVerification> items) {
        // Filters before the emptiness check, so a list that filtering empties shows the empty
        // label.
        filterIfNeeded(items);
        toggleListVisibility(items != null && !items.isEmpty());
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * A matching id replaces the wrapped LineItem but keeps its verification state; otherwise the
     * item is appended with state NONE.
     */
    public void addOrUpdateItem(LineItem newItem) {
        if(newItem == null) return;

        List<LineItemWithVerification> items = adapter.getItems();
        if (items != null) {
            for (int position = 0; position < items.size(); position++) {
                LineItemWithVerification item = items.get(position);
                if (TextUtils.equals(item.getItem().getId(), newItem.getId())) {
                    item.setItem(newItem);
                    adapter.notifyItemChanged(position);
                    return;
                }
            }
        }

        LineItemWithVerification wrapped = new LineItemWithVerification();
        wrapped.setItem(newItem);
        wrapped.setVerificationState(LineItemWithVerification.VerificationState.NONE);
        // Checked before the add, so the list replaces the empty label only when the first item
        // arrives.
        boolean isEmptyBeforAdd = adapter.getItemCount() <= 0;
        adapter.addItem(wrapped);
        if(isEmptyBeforAdd) toggleListVisibility(true);
    }

    /**
     * Returns ids in list order, or null when the adapter has no list.
     */
    public List<String> getVerifiedLineItemIds() {
        List<LineItemWithVerification> items = adapter.getItems();
        if (items != null) {
            List<String> result = new ArrayList<>();
            for (LineItemWithVerification item : items) {
                if (item.getVerificationState() == LineItemWithVerification.VerificationState.VERIFIED) {
                    result.add(item.getItem().getId());
                }
            }
            return result;
        }
        return null;
    }
}
