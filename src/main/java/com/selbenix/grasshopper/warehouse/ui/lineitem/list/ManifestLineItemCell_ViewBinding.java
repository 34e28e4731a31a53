/*
 * Finds the cell's thirteen views by id in the row layout and assigns them to its fields. The
 * cell's constructor uses these fields right after the super call to attach click listeners, so
 * the binding has to be complete by then. unbind nulls every field so the views can be released.
 */
package com.selbenix.grasshopper.warehouse.ui.lineitem.list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class ManifestLineItemCell_ViewBinding implements Unbinder {
  private ManifestLineItemCell target;

  /**
   * Each required lookup fails at bind time when its id is missing, and the field name is given in
   * the message. Views used only as plain containers are looked up without a type check.
   */
  public ManifestLineItemCell_ViewBinding(ManifestLineItemCell target, View source) {
    this.target = target;

    target.orderIcon = Utils.findRequiredViewAsType(source, R.id.line_item_cell_icon, "field 'orderIcon'", ImageView.class);
    target.orderIdView = Utils.findRequiredViewAsType(source, R.id.line_item_cell_id, "field 'orderIdView'", TextView.class);
    target.lineItemLocation = Utils.findRequiredViewAsType(source, R.id.line_item_cell_location, "field 'lineItemLocation'", TextView.class);
    target.lineItemInfo = Utils.findRequiredView(source, R.id.line_item_info, "field 'lineItemInfo'");
    target.lineItemProductName = Utils.findRequiredViewAsType(source, R.id.line_item_product_name, "field 'lineItemProductName'", TextView.class);
    target.lineItemStatus = Utils.findRequiredViewAsType(source, R.id.line_item_status, "field 'lineItemStatus'", TextView.class);
    target.lineItemSku = Utils.findRequiredViewAsType(source, R.id.line_item_sku, "field 'lineItemSku'", TextView.class);
    target.lineItemVendor = Utils.findRequiredViewAsType(source, R.id.line_item_vendor, "field 'lineItemVendor'", TextView.class);
    target.lineItemIssue = Utils.findRequiredViewAsType(source, R.id.line_item_issue, "field 'lineItemIssue'", TextView.class);
    target.lineItemLocationItem = Utils.findRequiredViewAsType(source, R.id.line_item_sku_location, "field 'lineItemLocationItem'", TextView.class);
    target.stopNumber = Utils.findRequiredViewAsType(source, R.id.line_item_stop_number, "field 'stopNumber'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
    target.btnAttachInspection = Utils.findRequiredViewAsType(source, R.id.btn_attach_inspection, "field 'btnAttachInspection'", Button.class);
  }

  @Override
  public void unbind() {
    ManifestLineItemCell target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderIcon = null;
    target.orderIdView = null;
    target.lineItemLocation = null;
    target.lineItemInfo = null;
    target.lineItemProductName = null;
    target.lineItemStatus = null;
    target.lineItemSku = null;
    target.lineItemVendor = null;
    target.lineItemIssue = null;
    target.lineItemLocationItem = null;
    target.stopNumber = null;
    target.btnAction = null;
    target.btnAttachInspection = null;
  }
}
