/*
 * Reads manifests for the UI: counts their line items, maps each item id to its stop number, and
 * lists distinct item ids. The list can be filtered by entry type and ordered by stop number
 * through EntriesComparator, which sorts ascending or descending and places entries without a stop
 * at one end.
 */
package com.selbenix.grasshopper.warehouse.ui.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.selbenix.grasshopper.warehouse.data.model.manifest.Content;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManifestUtil {

    public enum SortOrder {
        ASC,
        DESC,
    }

    public static class EntriesComparator implements Comparator<Entry> {

        private final SortOrder sortOrder;

        public EntriesComparator(SortOrder sortOrder) {
            this.sortOrder = sortOrder;
        }

        /**
         * Entries with equal stop numbers, or with both null, compare as 0. A null stop sorts
         * first in ASC and last in DESC. For stops 3 and 5, ASC gives "3 < 5" true against true,
         * so -1; DESC gives true against false, so 1.
         */
        @Override
        public int compare(Entry lhs, Entry rhs) {
            if (lhs == rhs) {
                return 0;
            }

            // The == check covers two nulls and the same boxed instance; equals covers equal
            // values held in distinct Integer objects.
            if (lhs.getStopNumber() == rhs.getStopNumber()
                    || (lhs.getStopNumber() != null && lhs.getStopNumber().equals(rhs.getStopNumber()))) {
                return 0;
            }

            if (lhs.getStopNumber() == null) {
                return sortOrder == SortOrder.ASC ? -1 : 1;
            } else if (rhs.getStopNumber() == null) {
                return sortOrder == SortOrder.ASC ? 1 : -1;
            }
            return (lhs.getStopNumber() < rhs.getStopNumber() == (sortOrder == SortOrder.ASC))
                    ? -1
                    : 1;
        }
    }

    public static int getLineItemsCount(Manifest m) {
        int count = 0;
        if (m.getEntries() != null) {
            for(Entry entry: m.getEntries()) {
                if(entry.getContent() != null) {
                    count = count + entry.getContent().size();
                }
            }
        }
        return count;
    }

    /**
     * An id found in several entries keeps the stop of the last entry visited.
     */
    public static Map<String, Integer> getLineItemsStops(Manifest m) {
        Map<String, Integer> lineItemsStops = new HashMap<>();
        if (m.getEntries() != null) {
            for(Entry entry: m.getEntries()) {
                for (Content content: entry.getContent()) {
                    lineItemsStops.put(content.getItemId(), entry.getStopNumber());
                }
            }
        }
        return lineItemsStops;
    }

    public static ArrayList<String> getLineItemsIds(Manifest m,
                                                    @Nullable Entry.Type type,
                                                    @Nullable EntriesComparator comparator) {
        ArrayList<String> lineItemsIds = new ArrayList<>();
        if (m.getEntries() != null) {
            List<Entry> entries = m.getEntries();
            // Sorting a copy leaves the manifest's own list unchanged; without a comparator the
            // manifest order is used.
            if (comparator != null) {
                entries = new ArrayList<>(m.getEntries());
                Collections.sort(entries, comparator);
            }
            for(Entry entry: entries) {
                if (type != null && entry.getType() != type) {
                    continue;
                }
                if(entry.getContent() != null) {
                    lineItemsIds.ensureCapacity(lineItemsIds.size() + entry.getContent().size());
                    for (Content content : entry.getContent()) {
                        String id = content.getItemId();
                        if (!TextUtils.isEmpty(id)) {
                            // Empty ids and duplicates are dropped and first-occurrence order is
                            // kept, so entries holding [a, b] and [b, c] give [a, b, c]. Because
                            // contains is linear, the work grows with the square of the id count.
                            if (!lineItemsIds.contains(id)) {
                                lineItemsIds.add(id);
                            }
                        }
                    }
                }
            }
        }
        return lineItemsIds;
    }
}
