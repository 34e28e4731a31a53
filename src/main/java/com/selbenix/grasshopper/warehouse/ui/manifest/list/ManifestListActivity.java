/*
 * Shows one screen that lists the open inbound line-haul manifests to unload. start() launches it.
 * onCreate installs the toolbar and places a ManifestListFragment, set up with those filters, into
 * the layout's container.
 */
package com.selbenix.grasshopper.warehouse.ui.manifest.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;

public class ManifestListActivity extends AppCompatActivity {
  public static void start(final Context context) {
    final Intent intent = new Intent(context, ManifestListActivity.class);
    context.startActivity(intent);
  }

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_manifest_list);
    final Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    // Entry.ActionType UNLOAD decides that a tapped row opens the scan-unload screen. The
    // Manifest.ActionType UNLOAD is only passed on when a manifest is created, and true shows the
    // create button.
    final ManifestListFragment fragment =
        ManifestListFragment.newInstance(R.string.line_haul_unload, Manifest.Type.LINEHAUL,
            Manifest.Status.OPEN, Entry.ActionType.UNLOAD, true, Manifest.ActionType.UNLOAD,
            Manifest.Direction.INBOUND);

    final FragmentManager fragmentManager = getSupportFragmentManager();
    final FragmentTransaction transaction = fragmentManager.beginTransaction();
    // The tag lets the fragment be found again under ManifestListFragment.TAG, the same value its
    // getFragmentTag returns.
    transaction.replace(R.id.manifest_list_fragment, fragment, ManifestListFragment.TAG);
    transaction.commit();

    // The title is set from the same string resource that the fragment gets as its title argument.
    getSupportActionBar().setTitle(R.string.line_haul_unload);
  }
}
