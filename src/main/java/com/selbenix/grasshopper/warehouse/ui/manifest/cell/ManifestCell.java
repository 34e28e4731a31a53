/*
 * Shows one manifest as a list row: route id, truck id, the number of entries, the number of
 * content items summed over all entries, and the location name. Taps on the attach-image button go
 * to the listener with the row's adapter position. syncUiWithItem sets the text of all five text
 * views and the location typeface from the current item, so a reused row keeps nothing from its
 * previous manifest.
 */
package com.selbenix.grasshopper.warehouse.ui.manifest.cell;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Content;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LocationInfo;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.cell.BaseCell;

import io.lorbeza.celladapter.Cell;
import io.lorbeza.celladapter.Layout;

import java.util.List;

@SuppressWarnings("WeakerAccess")
@Layout(R.layout.manifest_cell)
public class ManifestCell extends BaseCell<Manifest, ManifestCell.Listener> {

    @BindView(R.id.manifest_list_item_name) TextView routeId;
    @BindView(R.id.manifest_list_item_truck) TextView truck;

    @BindView(R.id.manifest_list_item_content) TextView contentCounter;
    @BindView(R.id.manifest_list_item_entries) TextView entriesCounter;

    @BindView(R.id.manifest_list_item_location) TextView location;

    @BindView(R.id.manifest_attach_image) ImageButton attachImage;

    public ManifestCell(View view) {
        super(view);

        // The position is read when the click happens, not when the listener is set, so it stays
        // correct after the row is rebound or moved.
        attachImage.setOnClickListener(v -> getListener().onAttachImageClicked(getAdapterPosition()));
    }

    @Override protected void syncUiWithItem() {
        routeId.setText(String.valueOf(getItem().getRouteId()));
        truck.setText(getItem().getTruckId());

        // Both counters start at 0, so a manifest with null entries shows 0 and 0. A null content
        // list counts as 0: entries holding 2, null and 3 items show 3 entries and 5 content.
        int entriesSize = 0;
        int contentSize = 0;
        List<Entry> entries = getItem().getEntries();
        if (entries != null) {
            entriesSize = entries.size();
            for (Entry entry : entries) {
                List<Content> content = entry.getContent();
                contentSize += content != null ? content.size() : 0;
            }
        }
        entriesCounter.setText(String.valueOf(entriesSize));
        contentCounter.setText(String.valueOf(contentSize));

        LocationInfo locationInfo = getItem().getLocationInfo();
        // A null location, or a name that is null or empty, falls to the unassigned message. The
        // typeface is set in both branches because a reused row may still be italic from an
        // unassigned manifest.
        if (locationInfo != null && !TextUtils.isEmpty(locationInfo.getName())) {
            location.setText(locationInfo.getName());
            // remove resource italic style
            location.setTypeface(Typeface.create(location.getTypeface(), Typeface.NORMAL));
        } else {
            location.setText(R.string.location_unassigned_message);
            // add italic style
            location.setTypeface(location.getTypeface(), Typeface.ITALIC);
        }
    }

    /**
     * Adds the attach-image callback, which receives the adapter position of the tapped row.
     */
    public interface Listener extends Cell.Listener<Manifest> {
        void onAttachImageClicked(int position);
    }
}
