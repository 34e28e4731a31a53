/*
 * Pairs a LineItem with a mutable selection flag that starts false, and parcels both so the flag
 * survives saved state and Intents. writeToParcel and the Parcel constructor must keep the same
 * order: the LineItem first, then one byte.
 */
package com.selbenix.grasshopper.warehouse.ui.order.select_items;

import android.os.Parcel;
import android.os.Parcelable;

import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;

/**
 * An implementation of {@link Parcelable} that wraps a {@link LineItem}.
 */
public class SelectableLineItem implements Parcelable {

    public static final Creator<SelectableLineItem> CREATOR =
        new Creator<SelectableLineItem>() {
            @Override
            public SelectableLineItem createFromParcel(Parcel in) {
                return new SelectableLineItem(in);
            }

            @Override
            public SelectableLineItem[] newArray(int size) {
                return new SelectableLineItem[size];
            }
        };

    private final LineItem lineItem;
    private boolean isSelected;

    public SelectableLineItem(LineItem lineItem) {
        this.lineItem = lineItem;
    }

    protected SelectableLineItem(Parcel in) {
        // LineItem's class loader is passed so the nested parcelable can be rebuilt.
        lineItem = in.readParcelable(LineItem.class.getClassLoader());
        // Any nonzero byte reads back as true.
        isSelected = in.readByte() != 0;
    }

    public LineItem getLineItem() {
        return lineItem;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(lineItem, flags);
        // The flag is written as 1 or 0, after the LineItem, matching the read order.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
