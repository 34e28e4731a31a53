/*
 * List cell that shows one Order in the search results: its id with its reference order number,
 * its customer name and its status name.
 */
package com.selbenix.grasshopper.warehouse.ui.order.search;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.order.Customer;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.ui.util.StatusUtil;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.cell.BaseCell;

import io.lorbeza.celladapter.Cell;
import io.lorbeza.celladapter.Layout;

@Layout(R.layout.cell_search_order)
public class SearchOrderCell extends BaseCell<Order, SearchOrderCell.Listener> {

  @BindView(R.id.order_id) TextView orderId;
  @BindView(R.id.order_name) TextView orderName;
  @BindView(R.id.order_status) TextView orderStatus;

  /**
   * Both format strings are read from resources once per cell, in the constructor, and reused on
   * every rebind.
   */
  private final String orderNumFmt;
  private final String statusFmt;

  public SearchOrderCell(View view) {
    super(view);
    Resources resources = view.getResources();
    this.orderNumFmt = resources.getString(R.string.order_id_po_fmt);
    this.statusFmt = resources.getString(R.string.status_fmt);
  }

  /**
   * orderNumFmt gets the id and then the reference number as its two arguments. A missing customer
   * sets the name text to null instead of leaving an earlier row's value.
   */
  @Override protected void syncUiWithItem() {
    Order order = getItem();
    orderId.setText(String.format(orderNumFmt, order.getId(), order.getRefOrderNumber()));
    Customer customer = order.getCustomer();
    orderName.setText(customer != null ? customer.getName() : null);
    // The status name is localised through StatusUtil with the TextView's context and then wrapped
    // by statusFmt.
    orderStatus.setText(String.format(statusFmt, StatusUtil.statusToName(orderStatus.getContext(), order.getStatus())));
  }

  public interface Listener extends Cell.Listener<Order> {
  }
}
