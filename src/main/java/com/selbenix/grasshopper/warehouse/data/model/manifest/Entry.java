/*
 * Entry is one entry of a manifest, which Gson reads from JSON and which is parcelled through
 * PaperParcelEntry. It holds its items in content and its verifications in a separate list. The
 * three nested enums turn numeric codes into constants: Gson maps the JSON codes through
 * @SerializedName, and each enum's valueOf(int) does the same for a code already held as an int.
 * Every reference field, including the boxed stopNumber and scheduleConfirmed, is null when its
 * key is missing.
 */
package com.selbenix.grasshopper.warehouse.data.model.manifest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import paperparcel.PaperParcel;

@PaperParcel
public class Entry implements Parcelable {
    /**
     * The Gson instance that parses the answer converts these fields to Date, so the accepted text
     * format is set there, not here.
     */
    @SerializedName("expected_departure")
    private Date expectedDeparture;
    @SerializedName("expected_arrival")
    private Date expectedArrival;
    @SerializedName("stop_number")
    private Integer stopNumber;
    @SerializedName("_id")
    private String id;
    private List<EntryVerification> verifications;
    private List<Content> content;
    @SerializedName("schedule_confirmed")
    private Boolean scheduleConfirmed;
    @SerializedName("stop_to_stop")
    private StopToStop stopToStop;
    /**
     * This field is typed as the nested Status below, which has no constants, so Gson leaves it
     * null whatever status value the server sends.
     */
    private Status status;
    private Type type;

    public Date getExpectedDeparture() {
        return expectedDeparture;
    }

    public void setExpectedDeparture(Date expectedDeparture) {
        this.expectedDeparture = expectedDeparture;
    }

    public Date getExpectedArrival() {
        return expectedArrival;
    }

    public void setExpectedArrival(Date expectedArrival) {
        this.expectedArrival = expectedArrival;
    }

    public Integer getStopNumber() {
        return stopNumber;
    }

    public void setStopNumber(Integer stopNumber) {
        this.stopNumber = stopNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<EntryVerification> getVerifications() {
        return verifications;
    }

    public void setVerifications(List<EntryVerification> verifications) {
        this.verifications = verifications;
    }

    public List<Content> getContent() {
        return content;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public Boolean getScheduleConfirmed() {
        return scheduleConfirmed;
    }

    public void setScheduleConfirmed(Boolean scheduleConfirmed) {
        this.scheduleConfirmed = scheduleConfirmed;
    }

    public StopToStop getStopToStop() {
        return stopToStop;
    }

    public void setStopToStop(StopToStop stopToStop) {
        this.stopToStop = stopToStop;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public enum Type {
        /**
         * Gson reads the JSON code 1 as DROP_OFF and writes DROP_OFF back as "1". The constructor
         * argument must carry the same number so that valueOf(int) agrees with the JSON.
         */
        @SerializedName("1")
        DROP_OFF(1);

        int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Looks a constant up by its numeric code; an unknown code gives null.
         */
        public static Type valueOf(int value) {
            // This int overload sits beside the enum's built-in valueOf(String), which matches
            // constant names such as "DROP_OFF" instead. With one constant the scan checks once,
            // so valueOf(1) gives DROP_OFF and valueOf(2) gives null.
            for (Type item : Type.values()) {
                if (item.value == value) {
                    return item;
                }
            }
            return null;
        }

        public int value() {
            return value;
        }
    }

    public enum ActionType {
        @SerializedName("1")
        LOAD(1),
        @SerializedName("2")
        UNLOAD(2),
        @SerializedName("3")
        LINE_HAUL_PICK(3),
        @SerializedName("4")
        LINE_HAUL_RETURN_TO_VENDOR(4),
        @SerializedName("5")
        BUILD(5),
        @SerializedName("6")
        HOME_DELIVERY_DELUX(6),
        @SerializedName("7")
        VERIFICATION(7);

        int value;

        ActionType(int value) {
            this.value = value;
        }

        /**
         * Looks a constant up by its numeric code; an unknown code gives null.
         */
        public static ActionType valueOf(int value) {
            // The codes run from 1 to 7 in declaration order, so valueOf(5) returns BUILD on the
            // fifth check, while valueOf(0) or valueOf(8) falls through to null.
            for (ActionType item : ActionType.values()) {
                if (item.value == value) {
                    return item;
                }
            }
            return null;
        }

        public int value() {
            return value;
        }
    }

    /**
     * No entry status code is named by the app yet, so every code reads as null.
     */
    public enum Status {
        /**
         * With this empty constant list the constructor is never run and values() is empty.
         */
        ;

        int value;

        Status(int value) {
            this.value = value;
        }

        /**
         * Looks a constant up by its numeric code; an unknown code gives null.
         */
        public static Status valueOf(int value) {
            for (Status item : Status.values()) {
                if (item.value == value) {
                    return item;
                }
            }
            return null;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Android looks up this static field to rebuild an Entry from a Parcel.
     */
    public static final Creator<Entry> CREATOR = PaperParcelEntry.CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelEntry.writeToParcel(this, dest, flags);
    }
}
