package com.selbenix.grasshopper.warehouse.data.model.manifest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.selbenix.grasshopper.warehouse.data.model.Geolocation;

import java.util.Date;

import paperparcel.PaperParcel;

/**
 * A verification record made of a type, an id, a verification time and a geolocation. Gson fills
 * it from JSON, and it is passed between Android components as a Parcelable, with parcelling
 * delegated to PaperParcelVerification.
 */
@PaperParcel
public class Verification implements Parcelable {

    /**
     * Android looks up a public static field named CREATOR when it unparcels a Verification, so it
     * must keep this name and modifiers.
     */
    public static final Creator<Verification> CREATOR = PaperParcelVerification.CREATOR;

    private VerificationType type;
    /**
     * Maps the JSON key "_id" onto id; the other fields use their own names as keys.
     */
    @SerializedName("_id")
    private String id;
    @SerializedName("verified_at")
    private Date verifiedAt;
    private Geolocation geolocation;

    /**
     *
     * @return
     * The type
     */
    public VerificationType getType() {
        return type;
    }

    /**
     *
     * @param type
     * The type
     */
    public void setType(VerificationType type) {
        this.type = type;
    }

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @param id
     * The _id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The verifiedAt
     */
    public Date getVerifiedAt() {
        return verifiedAt;
    }

    /**
     *
     * @param verifiedAt
     * The verified_at
     */
    public void setVerifiedAt(Date verifiedAt) {
        this.verifiedAt = verifiedAt;
    }

    public Geolocation getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates so that the write order stays defined in one place, next to the matching read
        // in PaperParcelVerification.CREATOR.
        PaperParcelVerification.writeToParcel(this, dest, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public enum VerificationType {
        @SerializedName("1")
        UNLOAD_MILK_RUN(1),
        @SerializedName("2")
        UNLOAD_LINEHAUL(2),
        @SerializedName("3")
        PRELOAD_HOME_DELIVERY(3),
        @SerializedName("4")
        HOME_DELIVERY_DRIVER_ACCEPTANCE(4),
        @SerializedName("5")
        LINEHAUL_LOAD_VERIFICATION(5),
        @SerializedName("6")
        UNLOAD_HOME_DELIVERY(6),
        @SerializedName("7")
        RETURN_TO_VENDOR_VERIFICATION(7);

        /**
         * Holds the int code; constructors set it and value() returns it.
         */
        int value;

        private VerificationType(int value) {
            this.value = value;
        }

        /**
         * Overloads the built-in valueOf(String) with a lookup by int code. It scans every
         * constant linearly, so 3 returns PRELOAD_HOME_DELIVERY, and a code with no match, such as
         * 8, returns null rather than throwing.
         */
        public static VerificationType valueOf(int code) {
            for (VerificationType type : VerificationType.values()) {
                if (type.value() == code) {
                    return type;
                }
            }
            return null;
        }

        public int value() {
            return value;
        }
    }
}
