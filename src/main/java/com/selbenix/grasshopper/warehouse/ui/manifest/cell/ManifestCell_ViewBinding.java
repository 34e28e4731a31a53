/*
 * Connects ManifestCell's six view fields to the views with matching ids under a source view, and
 * clears them again. The constructor looks up each id with findRequiredViewAsType, which throws if
 * a view is missing or has another type. unbind nulls every field and may run only once for each
 * binding.
 */
package com.selbenix.grasshopper.warehouse.ui.manifest.cell;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class ManifestCell_ViewBinding implements Unbinder {
  private ManifestCell target;

  @UiThread
  public ManifestCell_ViewBinding(ManifestCell target, View source) {
    this.target = target;

    target.routeId = Utils.findRequiredViewAsType(source, R.id.manifest_list_item_name, "field 'routeId'", TextView.class);
    target.truck = Utils.findRequiredViewAsType(source, R.id.manifest_list_item_truck, "field 'truck'", TextView.class);
    target.contentCounter = Utils.findRequiredViewAsType(source, R.id.manifest_list_item_content, "field 'contentCounter'", TextView.class);
    target.entriesCounter = Utils.findRequiredViewAsType(source, R.id.manifest_list_item_entries, "field 'entriesCounter'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.manifest_list_item_location, "field 'location'", TextView.class);
    target.attachImage = Utils.findRequiredViewAsType(source, R.id.manifest_attach_image, "field 'attachImage'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManifestCell target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the check above.
    this.target = null;

    target.routeId = null;
    target.truck = null;
    target.contentCounter = null;
    target.entriesCounter = null;
    target.location = null;
    target.attachImage = null;
  }
}
