package com.selbenix.grasshopper.warehouse.ui.lineitem.scan;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selbenix.grasshopper.warehouse.AppRun;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithVerification;
import com.selbenix.grasshopper.warehouse.ui.lineitem.list.LineItemsFragment;
import com.selbenix.grasshopper.warehouse.ui.manifest.list.ManifestListFragment;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** Steps shared by the manifest job tests: tile, manifest list and the scan screens' line items. */
public final class ScanFlow {

    private ScanFlow() {
    }

    /** Picks the drawer destination, then the tile; returns the tile's list once loaded. */
    public static ManifestListFragment openList(AppCompatActivity main, int drawerId, int tileId) {
        AppRun.drawer(main, drawerId);
        AppRun.waitFor(() -> main.findViewById(tileId) != null);
        main.findViewById(tileId).performClick();
        AppRun.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                instanceof ManifestListFragment);
        ManifestListFragment list = (ManifestListFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        AppRun.waitFor(() -> list.getView().findViewById(R.id.dashboard_progress).getVisibility() != View.VISIBLE);
        return list;
    }

    /** The manifest ids the list shows. */
    @SuppressWarnings("unchecked")
    public static List<String> shown(ManifestListFragment list) {
        RecyclerView rows = list.getView().findViewById(R.id.manifest_list);
        List<String> ids = new ArrayList<>();
        if (rows.getVisibility() == View.VISIBLE) {
            BaseAdapter<Manifest> adapter = (BaseAdapter<Manifest>) rows.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ids.add(adapter.getItem(i).getId());
            }
        }
        return ids;
    }

    /** Taps the manifest's row and starts the screen it opens. */
    public static <T extends Activity> T open(ManifestListFragment list, String manifestId, Class<T> type) {
        RecyclerView rows = list.getView().findViewById(R.id.manifest_list);
        AppRun.row(rows, shown(list).indexOf(manifestId)).performClick();
        return AppRun.next(list.getActivity(), type);
    }

    /**
     * Logs in as alice, who granted the app's permissions, opens the scan screen of the manifest
     * from the tile's list and waits for its items.
     */
    public static <T extends BaseLineItemScanActivity<?>> T openScan(int drawerId, int tileId,
            String manifestId, Class<T> type) throws Exception {
        AppRun.grantPermissions();
        AppCompatActivity main = AppRun.logIn("alice", "alice123");
        T screen = open(openList(main, drawerId, tileId), manifestId, type);
        AppRun.waitFor(() -> screen.getPresenter().hasItemsLoaded());
        return screen;
    }

    /**
     * Does the step that verifies the item, then waits until the screen shows it verified and has
     * reloaded its list from the server, as a user waits before the next scan.
     */
    public static void verify(AppCompatActivity screen, Runnable step, String itemId) {
        List<LineItemWithVerification> before = items(screen);
        step.run();
        AppRun.waitFor(() -> items(screen) != before
                && item(screen, itemId).getVerificationState() == LineItemWithVerification.VerificationState.VERIFIED);
    }

    /** The items of the screen's line-item drawer. */
    public static List<LineItemWithVerification> items(AppCompatActivity screen) {
        return ((LineItemsFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.manifestLineItemsContainer)).getLineItems();
    }

    public static LineItemWithVerification item(AppCompatActivity screen, String itemId) {
        for (LineItemWithVerification item : items(screen)) {
            if (item.getItem().getId().equals(itemId)) {
                return item;
            }
        }
        return null;
    }

    /** The row's texts in the line-item drawer's list. */
    public static List<String> row(AppCompatActivity screen, String itemId) {
        RecyclerView rows = screen.findViewById(R.id.line_item_list);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            List<String> texts = AppRun.visibleTexts(AppRun.row(rows, i));
            if (texts.contains(itemId)) {
                return texts;
            }
        }
        return new ArrayList<>();
    }
}
