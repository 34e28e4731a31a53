package com.selbenix.grasshopper.warehouse.data.model.manifest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.selbenix.grasshopper.warehouse.data.model.Geolocation;

import java.util.List;

import paperparcel.PaperParcel;

@PaperParcel
public class Manifest implements Parcelable {
    // Package-private: PaperParcelManifest reads and writes it directly.
    @SerializedName("action_type")
    ActionType actionType;
    @SerializedName("_id")
    private String id;
    @SerializedName("manifest_id")
    private String manifestId;
    private Type type;
    @SerializedName("origin_region_id")
    private String originRegionId;
    @SerializedName("destination_region_id")
    private String destinationRegionId;
    @SerializedName("route_id")
    private String routeId;
    @SerializedName("origin_location_id")
    private String originLocationId;
    @SerializedName("destination_location_id")
    private String destinationLocationId;
    @SerializedName("__v")
    private Integer v;
    @SerializedName("updated_at")
    private String updatedAt;
    private Geolocation geolocation;
    private Pnl pnl;
    private List<Note> notes;
    private List<Verification> verifications;
    private List<Entry> entries;
    @SerializedName("total_pieces")
    private Integer totalPieces;
    @SerializedName("capacity_status")
    private Integer capacityStatus;
    @SerializedName("max_number_of_stops")
    private Integer maxNumberOfStops;
    @SerializedName("max_number_of_pieces")
    private Integer maxNumberOfPieces;
    private Integer tolls;
    @SerializedName("contractor_rate")
    private Double contractorRate;
    @SerializedName("total_duration")
    private Integer totalDuration;
    @SerializedName("total_mileage")
    private Double totalMileage;
    private Status status;
    @SerializedName("scheduled_date")
    private String scheduledDate;
    @SerializedName("truck_id")
    private String truckId;
    private String driver;
    @SerializedName("location_id")
    private String locationId;
    @SerializedName("location")
    private LocationInfo locationInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getManifestId() {
        return manifestId;
    }

    public void setManifestId(String manifestId) {
        this.manifestId = manifestId;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getOriginRegionId() {
        return originRegionId;
    }

    public void setOriginRegionId(String originRegionId) {
        this.originRegionId = originRegionId;
    }

    public String getDestinationRegionId() {
        return destinationRegionId;
    }

    public void setDestinationRegionId(String destinationRegionId) {
        this.destinationRegionId = destinationRegionId;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getOriginLocationId() {
        return originLocationId;
    }

    public void setOriginLocationId(String originLocationId) {
        this.originLocationId = originLocationId;
    }

    public String getDestinationLocationId() {
        return destinationLocationId;
    }

    public void setDestinationLocationId(String destinationLocationId) {
        this.destinationLocationId = destinationLocationId;
    }

    public Integer getV() {
        return v;
    }

    public void setV(Integer v) {
        this.v = v;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Geolocation getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    public Pnl getPnl() {
        return pnl;
    }

    public void setPnl(Pnl pnl) {
        this.pnl = pnl;
    }

    public List<Note> getNotes() {
        return notes;
    }

    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }

    public List<Verification> getVerifications() {
        return verifications;
    }

    public void setVerifications(List<Verification> verifications) {
        this.verifications = verifications;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public void setEntries(List<Entry> entries) {
        this.entries = entries;
    }

    public Integer getTotalPieces() {
        return totalPieces;
    }

    public void setTotalPieces(Integer totalPieces) {
        this.totalPieces = totalPieces;
    }

    public Integer getCapacityStatus() {
        return capacityStatus;
    }

    public void setCapacityStatus(Integer capacityStatus) {
        this.capacityStatus = capacityStatus;
    }

    public Integer getMaxNumberOfStops() {
        return maxNumberOfStops;
    }

    public void setMaxNumberOfStops(Integer maxNumberOfStops) {
        this.maxNumberOfStops = maxNumberOfStops;
    }

    public Integer getMaxNumberOfPieces() {
        return maxNumberOfPieces;
    }

    public void setMaxNumberOfPieces(Integer maxNumberOfPieces) {
        this.maxNumberOfPieces = maxNumberOfPieces;
    }

    public Integer getTolls() {
        return tolls;
    }

    public void setTolls(Integer tolls) {
        this.tolls = tolls;
    }

    public Double getContractorRate() {
        return contractorRate;
    }

    public void setContractorRate(Double contractorRate) {
        this.contractorRate = contractorRate;
    }

    public Integer getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
    }

    public Double getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(Double totalMileage) {
        this.totalMileage = totalMileage;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(String scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public String getTruckId() {
        return truckId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    public enum Type {
        @SerializedName("1")
        LINEHAUL(1),
        @SerializedName("2")
        HOME_DELIVERY(2),
        @SerializedName("3")
        INVENTORY(3);

        int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Looks a constant up by its numeric code; an unknown code gives null.
         */
        public static Type valueOf(int value) {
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

    public enum Status {
        @SerializedName("1")
        OPEN(1),
        @SerializedName("2")
        PRE_AUTHORIZED(2);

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

    public enum ActionType {
        @SerializedName("1")
        LOAD,
        @SerializedName("2")
        UNLOAD,
        @SerializedName("3")
        PICK,
        @SerializedName("4")
        RETURN_OR_TRANSFER,
        @SerializedName("5")
        OUTBOUND
    }

    public enum Direction {
        @SerializedName("1")
        INBOUND(1),
        @SerializedName("2")
        OUTBOUND(2);

        int value;

        Direction(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    public static final Creator<Manifest> CREATOR = PaperParcelManifest.CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelManifest.writeToParcel(this, dest, flags);
    }
}
