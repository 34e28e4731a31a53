/*
 * Moves a Delivery through a Parcel as nine values: three dates, completedBy, a list of notes, a
 * cost, the issued string, and then type and status as longs. The CREATOR reads them in the same
 * order that writeToParcel writes them and sets each one on a fresh Delivery, so both sequences
 * must change together.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selbenix.grasshopper.warehouse.data.model.manifest.Note;

import java.util.Date;
import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelDelivery {
    /**
     * Dates travel as Java-serialized objects through this adapter, not as a millisecond count.
     */
    static final TypeAdapter<Date> DATE_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();
    static final TypeAdapter<Note> NOTE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
    /**
     * Builds the notes list adapter on top of the single-note adapter, so each element is nested
     * with Note's own Parcelable code.
     */
    static final TypeAdapter<List<Note>> NOTE_LIST_ADAPTER = new ListAdapter<>(NOTE_PARCELABLE_ADAPTER);
    static final TypeAdapter<Cost> COST_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

    static final Parcelable.Creator<Delivery> CREATOR = new Parcelable.Creator<Delivery>() {
        @Override
        public Delivery createFromParcel(Parcel source) {
            // Dates and notes are read with the nullable helper to match the nullable writes. A
            // delivery without an end time, for example, comes back with a null end time.
            Date scheduledDate = Utils.readNullable(source, DATE_SERIALIZABLE_ADAPTER);
            Date startTime = Utils.readNullable(source, DATE_SERIALIZABLE_ADAPTER);
            Date endTime = Utils.readNullable(source, DATE_SERIALIZABLE_ADAPTER);
            String completedBy = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            List<Note> notes = Utils.readNullable(source, NOTE_LIST_ADAPTER);
            // Unlike the dates and notes, cost is read without the nullable wrapper, which mirrors
            // writeToParcel.
            Cost cost = COST_PARCELABLE_ADAPTER.readFromParcel(source);
            String issued = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            // type and status are read as 64-bit longs, in the order type then status.
            long type = source.readLong();
            long status = source.readLong();
            Delivery delivery = new Delivery();
            delivery.setScheduledDate(scheduledDate);
            delivery.setStartTime(startTime);
            delivery.setEndTime(endTime);
            delivery.setCompletedBy(completedBy);
            delivery.setNotes(notes);
            delivery.setCost(cost);
            delivery.setIssued(issued);
            delivery.setType(type);
            delivery.setStatus(status);
            return delivery;
        }

        @Override
        public Delivery[] newArray(int size) {
            return new Delivery[size];
        }
    };

    private PaperParcelDelivery() {
    }

    static void writeToParcel(Delivery value, Parcel dest, int flags) {
        Utils.writeNullable(value.getScheduledDate(), dest, flags, DATE_SERIALIZABLE_ADAPTER);
        Utils.writeNullable(value.getStartTime(), dest, flags, DATE_SERIALIZABLE_ADAPTER);
        Utils.writeNullable(value.getEndTime(), dest, flags, DATE_SERIALIZABLE_ADAPTER);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCompletedBy(), dest, flags);
        Utils.writeNullable(value.getNotes(), dest, flags, NOTE_LIST_ADAPTER);
        COST_PARCELABLE_ADAPTER.writeToParcel(value.getCost(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIssued(), dest, flags);
        dest.writeLong(value.getType());
        dest.writeLong(value.getStatus());
    }
}
