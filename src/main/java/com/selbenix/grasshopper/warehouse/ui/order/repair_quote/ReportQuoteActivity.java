/*
 * Hosts the repair quote screen for one order. It lists the order's line item ids in a two-column
 * grid and embeds the form fragment underneath. The order id and line item ids come from the
 * starter intent on first launch and from saved state after recreation. The done menu item asks
 * the fragment to validate and then passes the values to the presenter. The presenter schedules
 * the job and calls back so that the activity can return RESULT_OK and finish.
 */
package com.selbenix.grasshopper.warehouse.ui.order.repair_quote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusAppCompatActivity;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ReportQuotePresenter.class)
public class ReportQuoteActivity extends DaggerNucleusAppCompatActivity<ReportQuotePresenter, ActivityComponent>
    implements ReportQuotePresenter.View {

  /**
   * The same keys serve for the intent extras and the saved instance state.
   */
  private static final String EXTRA_LINE_ITEM_IDS = "line_item_ids";
  private static final String EXTRA_ORDER_ID = "order-id";
  /**
   * The form fragment is added under this tag and found by it again in onCreate and performDone.
   */
  private static final String TAG = "data";
  /**
   * This is the lowest photo count the form requires, however few line items there are.
   */
  private static final int MIN_PICTURE_COUNT = 3;

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.appbar) View appBar;
  @BindView(R.id.line_items_list) RecyclerView listOfLineItems;
  private ArrayList<String> lineItemIds;
  private String orderId;

  public static Intent starterIntent(Context context, String orderId, ArrayList<String> lineItemIds) {
    return new Intent(context, ReportQuoteActivity.class)
        .putExtra(EXTRA_ORDER_ID, orderId)
        .putExtra(EXTRA_LINE_ITEM_IDS, lineItemIds);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_report_quote);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // When saved state is present it is read instead of the intent.
    if (savedInstanceState != null) {
      lineItemIds = savedInstanceState.getStringArrayList(EXTRA_LINE_ITEM_IDS);
      orderId = savedInstanceState.getString(EXTRA_ORDER_ID);
    } else {
      lineItemIds = getIntent().getStringArrayListExtra(EXTRA_LINE_ITEM_IDS);
      orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
    }

    final BaseAdapter<String> adapter = new BaseAdapter<>(this);
    adapter.registerCell(String.class, LineItemInfoIdCell.class);
    adapter.addItems(lineItemIds);
    listOfLineItems.setHasFixedSize(true);
    // Lays the line item id cells out in two columns.
    listOfLineItems.setLayoutManager(new GridLayoutManager(this, 2));
    listOfLineItems.setNestedScrollingEnabled(true);
    listOfLineItems.setAdapter(adapter);
    // The required count is the larger of the line item count and 3. For example, 5 ids require 5
    // photos, while 2 ids require 3.
    final int minImages = lineItemIds.size() >= MIN_PICTURE_COUNT ? lineItemIds.size() : MIN_PICTURE_COUNT;
    // After recreation the fragment manager restores the form with what was entered, so a new one
    // is added only on first launch.
    if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.repair_quote_container, RepairQuoteFragment.newInstance(minImages), TAG).commit();
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_done, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();
    // Home closes the screen and done submits. Both still pass through to super.
    switch (id) {
      case android.R.id.home:
        finish();
        break;
      case R.id.menu_item_done:
        performDone();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Stores the ids so that onCreate can read them back after recreation.
   */
  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(EXTRA_ORDER_ID, orderId);
    outState.putStringArrayList(EXTRA_LINE_ITEM_IDS, lineItemIds);
  }

  @Override protected ActivityComponent presenterComponent() {
    return App.getAppComponent().plus();
  }

  /**
   * The presenter calls this after scheduling; the caller receives RESULT_OK.
   */
  @Override public void showScheduledRepairQuoteMessageAndFinish() {
    Toast.makeText(ReportQuoteActivity.this, R.string.repair_quote_scheduled_job, Toast.LENGTH_SHORT).show();
    setResult(Activity.RESULT_OK);
    finish();
  }

  private void performDone() {
    final RepairQuoteFragment repairQuoteFragment = (RepairQuoteFragment) getSupportFragmentManager().findFragmentByTag(TAG);
    // If validation fails, the fragment has already shown a snackbar and nothing is sent.
    // Validating first also ensures that getCostOfMaterials parses.
    if (repairQuoteFragment.validate()) {
      final String description = repairQuoteFragment.getDescription();
      final List<String> images = repairQuoteFragment.getImages();
      // The fragment's int minutes are widened to long to match the presenter's parameter.
      final long expectedTimeInMin = repairQuoteFragment.getExpectedTimeInMin();
      final double costOfMaterials = repairQuoteFragment.getCostOfMaterials();

      getPresenter().repairQuote(orderId, lineItemIds, images, expectedTimeInMin, costOfMaterials, description);
    }
  }
}
