/*
 * Lets the user tick line items in a list and returns the ids of those ticked. A caller builds the
 * launch Intent with a newIntent overload, giving a title, an optional description and the items.
 * onCreate wraps each LineItem in a SelectableLineItem and shows them through a BaseAdapter whose
 * rows flip their flag on tap. The wrapped list, flags included, goes into the saved state and is
 * read back instead of the Intent extras, so choices survive recreation. Next returns RESULT_OK
 * with the chosen ids, while Up finishes with no result set.
 */
package com.selbenix.grasshopper.warehouse.ui.order.select_items;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectItemsActivity extends AppCompatActivity {

    /**
     * These are private keys for the launch extras and the saved list.
     * EXTRA_SELECTED_LINE_ITEM_IDS is public because the caller reads it from the result Intent.
     */
    private static final String EXTRA_TITLE_ID = "title_res_id";
    private static final String EXTRA_DESC_ID = "desc_res_id";
    private static final String EXTRA_LINE_ITEMS = "line_items";
    private static final String STATE_SELECTABLE_LINE_ITEMS = "selectable_line_items";

    public static final String EXTRA_SELECTED_LINE_ITEM_IDS = "selected_line_item_ids";

    @BindView(R.id.line_items_list) RecyclerView lineItemsList;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.description) TextView description;

    private BaseAdapter<SelectableLineItem> adapter;

    /**
     * The items are copied into an ArrayList of Parcelable because that is the list type Intent
     * extras accept.
     */
    public static Intent newIntent(Context context,
                                   @StringRes int titleResId,
                                   @StringRes int descResId,
                                   List<LineItem> lineItems) {
        return new Intent(context, SelectItemsActivity.class)
            .putExtra(EXTRA_TITLE_ID, titleResId)
            .putExtra(EXTRA_DESC_ID, descResId)
            .putExtra(EXTRA_LINE_ITEMS, new ArrayList<Parcelable>(lineItems));
    }

    /**
     * This overload leaves out the description extra, so onCreate reads 0 and hides the
     * description view.
     */
    public static Intent newIntent(Context context,
                                   @StringRes int titleResId,
                                   List<LineItem> lineItems) {
        return new Intent(context, SelectItemsActivity.class)
            .putExtra(EXTRA_TITLE_ID, titleResId)
            .putExtra(EXTRA_LINE_ITEMS, new ArrayList<Parcelable>(lineItems));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_items);

        ButterKnife.bind(this);

        // setSupportActionBar must come first, or getSupportActionBar below has no action bar to
        // return.
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //noinspection ConstantConditions
        getSupportActionBar().setTitle(getIntent().getIntExtra(EXTRA_TITLE_ID, 0));

        adapter = new BaseAdapter<>(this);
        adapter.registerCell(
            SelectableLineItem.class,
            SelectLineItemCell.class,
            (SelectLineItemCell.Listener) item -> {
                // The flag is flipped on the wrapper held by the adapter, and only that row is
                // refreshed so its cell redraws with the new state.
                item.setSelected(!item.isSelected());
                adapter.notifyItemChanged(adapter.findItemPosition(item));
            });

        int descResId = getIntent().getIntExtra(EXTRA_DESC_ID, 0);
        // A missing extra reads as 0, which is not a valid resource id, so the view is removed
        // from the layout instead of being shown empty.
        if (descResId > 0) {
            description.setText(descResId);
        } else {
            description.setVisibility(View.GONE);
        }

        List<SelectableLineItem> selectableLineItems;

        // The restored list carries the selection flags, whereas rebuilding from the Intent would
        // start every item unselected.
        if (savedInstanceState != null) {
            selectableLineItems = savedInstanceState.getParcelableArrayList(STATE_SELECTABLE_LINE_ITEMS);
        } else {
            List<LineItem> lineItems =
                getIntent().getParcelableArrayListExtra(EXTRA_LINE_ITEMS);
            selectableLineItems = new ArrayList<>(lineItems.size());
            for (int i = 0; i < lineItems.size(); i++) {
                selectableLineItems.add(new SelectableLineItem(lineItems.get(i)));
            }
        }

        adapter.setItems(selectableLineItems);

        lineItemsList.setNestedScrollingEnabled(true);
        lineItemsList.setAdapter(adapter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast needs getItems to hand back an ArrayList, the only list type
        // putParcelableArrayList takes.
        outState.putParcelableArrayList(
            STATE_SELECTABLE_LINE_ITEMS,
            (ArrayList<? extends Parcelable>) adapter.getItems());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_next:
                List<SelectableLineItem> items = adapter.getItems();
                ArrayList<String> selectedIds = new ArrayList<>();
                // Ids are gathered in list order. With rows A (ticked), B and C (ticked) the
                // result is A then C, and with none ticked an empty list is still returned with
                // RESULT_OK.
                for (SelectableLineItem selectableLineItem : items) {
                    if (selectableLineItem.isSelected()) {
                        selectedIds.add(selectableLineItem.getLineItem().getId());
                    }
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_LINE_ITEM_IDS,
                    selectedIds));
                finish();
                return true;

            // This is the Up arrow enabled in onCreate, and finishing without setResult gives the
            // caller RESULT_CANCELED.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
