package com.selbenix.grasshopper.warehouse.ui.order.failed_delux;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.PaperParcel;

@PaperParcel
public class LineItemInfo implements Parcelable {
    private String itemId;
    private String description;
    private List<String> images;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public static final Creator<LineItemInfo> CREATOR = PaperParcelLineItemInfo.CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelLineItemInfo.writeToParcel(this, dest, flags);
    }
}
