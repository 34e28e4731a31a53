/*
 * Moves a FreightInfo through a Parcel as eleven values and rebuilds it with setters. The reads
 * follow the exact order that writeToParcel writes: two nullable dates, the vendor info, then
 * isMinimum, rate, paid, verified, fsc, weight, totalCost and name. The untyped fields and the
 * validations list are neither written nor read, so they come back null.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelFreightInfo {
    static final TypeAdapter<Date> DATE_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();
    /**
     * Vendor info is nested using VendorInfo's own Parcelable code.
     */
    static final TypeAdapter<VendorInfo> VENDOR_INFO_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

    static final Parcelable.Creator<FreightInfo> CREATOR = new Parcelable.Creator<FreightInfo>() {
        @Override
        public FreightInfo createFromParcel(Parcel source) {
            Date scheduledPickupDate = Utils.readNullable(source, DATE_SERIALIZABLE_ADAPTER);
            Date pickedUpAt = Utils.readNullable(source, DATE_SERIALIZABLE_ADAPTER);
            VendorInfo vendorInfo = VENDOR_INFO_PARCELABLE_ADAPTER.readFromParcel(source);
            // Booleans are stored as ints, where 1 means true and anything else means false,
            // matching the 1 or 0 written by writeToParcel.
            boolean isMinimum = source.readInt() == 1;
            double rate = source.readDouble();
            boolean paid = source.readInt() == 1;
            boolean verified = source.readInt() == 1;
            // fsc sits between verified and weight, and reading it as a double would shift every
            // later value.
            int fsc = source.readInt();
            double weight = source.readDouble();
            double totalCost = source.readDouble();
            String name = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            FreightInfo freightInfo = new FreightInfo();
            freightInfo.setScheduledPickupDate(scheduledPickupDate);
            freightInfo.setPickedUpAt(pickedUpAt);
            freightInfo.setVendorInfo(vendorInfo);
            freightInfo.setIsMinimum(isMinimum);
            freightInfo.setRate(rate);
            freightInfo.setPaid(paid);
            freightInfo.setVerified(verified);
            freightInfo.setFsc(fsc);
            freightInfo.setWeight(weight);
            freightInfo.setTotalCost(totalCost);
            freightInfo.setName(name);
            return freightInfo;
        }

        @Override
        public FreightInfo[] newArray(int size) {
            return new FreightInfo[size];
        }
    };

    private PaperParcelFreightInfo() {
    }

    static void writeToParcel(FreightInfo value, Parcel dest, int flags) {
        Utils.writeNullable(value.getScheduledPickupDate(), dest, flags, DATE_SERIALIZABLE_ADAPTER);
        Utils.writeNullable(value.getPickedUpAt(), dest, flags, DATE_SERIALIZABLE_ADAPTER);
        VENDOR_INFO_PARCELABLE_ADAPTER.writeToParcel(value.getVendorInfo(), dest, flags);
        // true becomes 1 and false becomes 0, so isMinimum true with rate 2.5 writes the int 1
        // followed by the double 2.5.
        dest.writeInt(value.isIsMinimum() ? 1 : 0);
        dest.writeDouble(value.getRate());
        dest.writeInt(value.isPaid() ? 1 : 0);
        dest.writeInt(value.isVerified() ? 1 : 0);
        dest.writeInt(value.getFsc());
        dest.writeDouble(value.getWeight());
        dest.writeDouble(value.getTotalCost());
        // name is written last, so adding new fields after it keeps the earlier positions
        // unchanged on both sides.
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
    }
}
