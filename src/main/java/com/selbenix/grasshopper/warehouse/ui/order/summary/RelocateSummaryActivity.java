/*
 * Lists the outcome of a relocation run and tells the caller whether any item failed. The caller
 * passes the results through newIntent. onCreate reads them, sets the activity result from
 * hasErrors, and shows them through a BaseAdapter of RelocateCell rows. Tapping the warning icon
 * of a failed row opens a dialog with its error message.
 */
package com.selbenix.grasshopper.warehouse.ui.order.summary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.order.RelocateResult;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.BaseAdapter;

import java.util.ArrayList;

public class RelocateSummaryActivity extends AppCompatActivity {

    private static String EXTRA_RELOCATION_RESULT = "relocation_result";
    @BindView(R.id.itemsList) RecyclerView itemListRv;
    @BindView(R.id.toolbar) Toolbar toolbar;

    private BaseAdapter<RelocateResult> adapter;
    /**
     * The results are kept so hasErrors can run both at creation and again in the navigation
     * listener.
     */
    private ArrayList<RelocateResult> results;

    public static Intent newIntent(Context context, ArrayList<RelocateResult> results) {
        return new Intent(context, RelocateSummaryActivity.class)
            .putExtra(EXTRA_RELOCATION_RESULT, results);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relocate_summary);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Navigation and Back report RESULT_CANCELED when any relocation failed. They report
        // RESULT_OK when all succeeded, including when the list is empty.
        toolbar.setNavigationOnClickListener(v -> {
            setResult(hasErrors() ? Activity.RESULT_CANCELED : Activity.RESULT_OK);
            finish();
        });

        results = getIntent().getParcelableArrayListExtra(EXTRA_RELOCATION_RESULT);
        // Setting the result here covers Back, which finishes without passing through the
        // navigation listener.
        setResult(hasErrors() ? Activity.RESULT_CANCELED : Activity.RESULT_OK);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new BaseAdapter<>(this);
        // The anonymous listener only has to supply showError, and it forwards the message to a
        // dialog.
        adapter.registerCell(RelocateResult.class, RelocateCell.class, new RelocateCell.BaseRelocateCellListener() {
            @Override
            void showError(String error) {
                showErrorLog(error);
            }
        });
        adapter.setItems(results);
        itemListRv.setLayoutManager(manager);
        itemListRv.setAdapter(adapter);
        // Dividers follow the manager's orientation, which is vertical by default.
        itemListRv.addItemDecoration(new DividerItemDecoration(this, manager.getOrientation()));
    }

    private boolean hasErrors() {
        // The loop stops at the first failure: for success, failure, success it returns true on
        // the second item.
        for (RelocateResult result : results) {
            if (!result.isStatus()) return true;
        }
        return false;
    }

    private void showErrorLog(String error) {
        // The Close button only dismisses the dialog and leaves the summary open.
        new AlertDialog.Builder(this)
            .setMessage(error)
            .setPositiveButton(R.string.close, (dialog, which) -> dialog.dismiss())
            .show();
    }
}
