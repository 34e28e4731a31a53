/*
 * Mirrors one order record from JSON, mapped by Gson through the @SerializedName keys, and carries
 * it between Android components as a Parcelable whose parcel work goes through PaperParcelOrder.
 * Most of its content sits in nested objects and lists, several of them other Parcelable types in
 * this package, so parcelling an Order also writes those nested objects. Every accessor reads or
 * writes its field directly, with no checks and no copies, so callers see exactly what Gson or the
 * last setter stored.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Note;

import java.util.List;

import paperparcel.PaperParcel;

@PaperParcel
public class Order implements Parcelable {
    /**
     * internal_id is kept apart from id, which comes from _id; they are two separate strings and
     * nothing here links them.
     */
    @SerializedName("internal_id")
    private String internalId;
    private String origination;
    @SerializedName("_id")
    private String id;
    @SerializedName("designated_region")
    private String designatedRegion;
    @SerializedName("designated_sub_region")
    private String designatedSubRegion;
    @SerializedName("ref_order_number")
    private String refOrderNumber;
    private String source;
    @SerializedName("linked_to_order")
    private String linkedToOrder;
    @SerializedName("pickup_info")
    private PickupInfo pickupInfo;
    /**
     * Filled from the key __v; like each primitive field here, it stays 0 when the key is missing,
     * so an absent value and a sent zero look the same.
     */
    @SerializedName("__v")
    private int v;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("source_app_id")
    private String sourceAppId;
    /**
     * An int, while status below is a Status object, so comparing the old and the new status has
     * to go through whatever Status exposes.
     */
    @SerializedName("previous_status")
    private int previousStatus;
    @SerializedName("freight_info")
    private FreightInfo freightInfo;
    /**
     * Costs are doubles, so sums of them can pick up binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    @SerializedName("delivery_cost")
    private double deliveryCost;
    @SerializedName("storage_cost")
    private double storageCost;
    /**
     * Read as its own value from total_price; nothing here checks it against deliveryCost and
     * storageCost.
     */
    @SerializedName("total_price")
    private double totalPrice;
    /**
     * An int: a JSON value with a fraction, such as 12.5, makes Gson's int parsing fail the whole
     * order instead of rounding; distance_from_hub below is a double and takes fractions.
     */
    @SerializedName("travel_time_from_hub")
    private int travelTimeFromHub;
    @SerializedName("distance_from_hub")
    private double distanceFromHub;
    /**
     * Null when the JSON has no service_level, as with every object and list field in this class.
     */
    @SerializedName("service_level")
    private ServiceLevel serviceLevel;
    /**
     * Entries keep the order of the JSON array; getTracking returns this same list, so changes
     * made through it change the order itself.
     */
    private List<Tracking> tracking;
    @SerializedName("label_recipients")
    private List<LabelRecipient> labelRecipients;
    private Payload payload;
    @SerializedName("haul_away")
    private boolean haulAway;
    @SerializedName("is_vip")
    private boolean isVip;
    /**
     * A plain int with no meaning assigned in this class; skipNotifyExpiredFlag below is a
     * separate boolean and is not derived from it.
     */
    private int flag;
    private Payment payment;
    @SerializedName("skip_notify_expired_flag")
    private boolean skipNotifyExpiredFlag;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * LineItem and Note come from the manifest package, so Order depends on those models for both
     * Gson and parcel handling.
     */
    @SerializedName("line_items")
    private List<LineItem> lineItems;
    /**
     * Retailer, Customer and Delivery are single nested objects, each null when its key is absent.
     */
    private Retailer retailer;
    private Customer customer;
    private Delivery delivery;
    private List<Note> notes;
    /**
     * An int read from type; nothing here restricts it to a set of values.
     */
    private int type;
    private Status status;
    @SerializedName("retail_value")
    private double retailValue;
    /**
     * An int, so a fractional total_cubes fails the parse just as travel_time_from_hub does; both
     * totals are taken as sent and never summed from lineItems.
     */
    @SerializedName("total_cubes")
    private int totalCubes;
    @SerializedName("total_weight")
    private double totalWeight;
    @SerializedName("is_terminal")
    private boolean isTerminal;
    /**
     * origin is a string separate from origination above; both are read as given and nothing here
     * relates them.
     */
    private String origin;
    @SerializedName("is_fob")
    private boolean isFob;

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    public String getOrigination() {
        return origination;
    }

    public void setOrigination(String origination) {
        this.origination = origination;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesignatedRegion() {
        return designatedRegion;
    }

    public void setDesignatedRegion(String designatedRegion) {
        this.designatedRegion = designatedRegion;
    }

    public String getDesignatedSubRegion() {
        return designatedSubRegion;
    }

    public void setDesignatedSubRegion(String designatedSubRegion) {
        this.designatedSubRegion = designatedSubRegion;
    }

    public String getRefOrderNumber() {
        return refOrderNumber;
    }

    public void setRefOrderNumber(String refOrderNumber) {
        this.refOrderNumber = refOrderNumber;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLinkedToOrder() {
        return linkedToOrder;
    }

    public void setLinkedToOrder(String linkedToOrder) {
        this.linkedToOrder = linkedToOrder;
    }

    public PickupInfo getPickupInfo() {
        return pickupInfo;
    }

    public void setPickupInfo(PickupInfo pickupInfo) {
        this.pickupInfo = pickupInfo;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getSourceAppId() {
        return sourceAppId;
    }

    public void setSourceAppId(String sourceAppId) {
        this.sourceAppId = sourceAppId;
    }

    public int getPreviousStatus() {
        return previousStatus;
    }

    public void setPreviousStatus(int previousStatus) {
        this.previousStatus = previousStatus;
    }

    public FreightInfo getFreightInfo() {
        return freightInfo;
    }

    public void setFreightInfo(FreightInfo freightInfo) {
        this.freightInfo = freightInfo;
    }

    public double getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(double deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public double getStorageCost() {
        return storageCost;
    }

    public void setStorageCost(double storageCost) {
        this.storageCost = storageCost;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTravelTimeFromHub() {
        return travelTimeFromHub;
    }

    public void setTravelTimeFromHub(int travelTimeFromHub) {
        this.travelTimeFromHub = travelTimeFromHub;
    }

    public double getDistanceFromHub() {
        return distanceFromHub;
    }

    public void setDistanceFromHub(double distanceFromHub) {
        this.distanceFromHub = distanceFromHub;
    }

    public ServiceLevel getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(ServiceLevel serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    public List<Tracking> getTracking() {
        return tracking;
    }

    public void setTracking(List<Tracking> tracking) {
        this.tracking = tracking;
    }

    public List<LabelRecipient> getLabelRecipients() {
        return labelRecipients;
    }

    public void setLabelRecipients(List<LabelRecipient> labelRecipients) {
        this.labelRecipients = labelRecipients;
    }

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public boolean isHaulAway() {
        return haulAway;
    }

    public void setHaulAway(boolean haulAway) {
        this.haulAway = haulAway;
    }

    public boolean isIsVip() {
        return isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public boolean isSkipNotifyExpiredFlag() {
        return skipNotifyExpiredFlag;
    }

    public void setSkipNotifyExpiredFlag(boolean skipNotifyExpiredFlag) {
        this.skipNotifyExpiredFlag = skipNotifyExpiredFlag;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public List<LineItem> getLineItems() {
        return lineItems;
    }

    public void setLineItems(List<LineItem> lineItems) {
        this.lineItems = lineItems;
    }

    public Retailer getRetailer() {
        return retailer;
    }

    public void setRetailer(Retailer retailer) {
        this.retailer = retailer;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }

    public List<Note> getNotes() {
        return notes;
    }

    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public double getRetailValue() {
        return retailValue;
    }

    public void setRetailValue(double retailValue) {
        this.retailValue = retailValue;
    }

    public int getTotalCubes() {
        return totalCubes;
    }

    public void setTotalCubes(int totalCubes) {
        this.totalCubes = totalCubes;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public boolean isIsTerminal() {
        return isTerminal;
    }

    public void setIsTerminal(boolean isTerminal) {
        this.isTerminal = isTerminal;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public boolean isIsFob() {
        return isFob;
    }

    public void setIsFob(boolean isFob) {
        this.isFob = isFob;
    }

    /**
     * Android reads an Order back through this static CREATOR, taken from PaperParcelOrder, the
     * same class writeToParcel calls.
     */
    public static final Creator<Order> CREATOR = PaperParcelOrder.CREATOR;

    @Override
    public int describeContents() {
        // 0: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Hands the whole object to PaperParcelOrder, so what goes into the parcel follows the
        // fields declared above.
        PaperParcelOrder.writeToParcel(this, dest, flags);
    }
}
