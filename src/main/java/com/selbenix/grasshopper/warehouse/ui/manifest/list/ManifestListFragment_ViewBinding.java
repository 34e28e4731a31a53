/*
 * Connects ManifestListFragment's bound fields and click methods to the views under its root. The
 * constructor looks up each view by id, failing if a view is missing or has the wrong type. It
 * then attaches listeners that call onPickDate, onCreateManifest and onTryAgainClicked. unbind
 * undoes all of this by clearing the fields and removing the listeners, and it may be called only
 * once for each binding.
 */
package com.selbenix.grasshopper.warehouse.ui.manifest.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbenix.grasshopper.warehouse.R;

public class ManifestListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ManifestListFragment target;
  private View chooseDateView;
  private View createManifestView;
  private View tryAgainView;

  public ManifestListFragment_ViewBinding(final ManifestListFragment target, View source) {
    this.target = target;

    target.manifestList = Utils.findRequiredViewAsType(source, R.id.manifest_list, "field 'manifestList'", RecyclerView.class);
    target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.dashboard_empty_container, "field 'emptyContainer'", ViewGroup.class);
    target.emptyLabel = Utils.findRequiredViewAsType(source, R.id.dashboard_empty_label, "field 'emptyLabel'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dashboard_progress, "field 'progressBar'", ProgressBar.class);
    View view;
    // choose_date is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.choose_date, "field 'selectedDateTv' and method 'onPickDate'");
    target.selectedDateTv = Utils.castView(view, R.id.choose_date, "field 'selectedDateTv'", TextView.class);
    chooseDateView = view;
    // A debouncing listener ignores a rapid repeat tap, so a double tap does not run the action
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_manifest, "field 'createManifest' and method 'onCreateManifest'");
    target.createManifest = view;
    createManifestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateManifest();
      }
    });
    // The try-again view has no field; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.dashboard_try_again, "method 'onTryAgainClicked'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ManifestListFragment target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manifestList = null;
    target.emptyContainer = null;
    target.emptyLabel = null;
    target.progressBar = null;
    target.selectedDateTv = null;
    target.createManifest = null;

    // Removing the listeners stops the views from calling back into a fragment whose fields are
    // now null.
    chooseDateView.setOnClickListener(null);
    chooseDateView = null;
    createManifestView.setOnClickListener(null);
    createManifestView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
