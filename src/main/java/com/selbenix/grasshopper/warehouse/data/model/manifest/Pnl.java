/*
 * Holds five nullable Double figures and an update Date. Gson fills these from JSON keys named by
 * @SerializedName. The class is Serializable so that PaperParcelManifest can put it into a parcel
 * through SerializableAdapter.
 */
package com.selbenix.grasshopper.warehouse.data.model.manifest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class Pnl implements Serializable {
    /**
     * A fixed serialVersionUID lets Java deserialization accept bytes written by a compatible Pnl.
     * Changing it makes earlier serialized Pnl data fail to read with an InvalidClassException.
     */
    private static final long serialVersionUID = -7627100908337322114L;

    @SerializedName("fob_ratio")
    @Expose
    private Double fobRatio;
    @SerializedName("net")
    @Expose
    private Double net;
    @SerializedName("freight_cost")
    @Expose
    private Double freightCost;
    @SerializedName("revenue")
    @Expose
    private Double revenue;
    @SerializedName("home_delivery_cost")
    @Expose
    private Double homeDeliveryCost;
    /**
     * Gson parses updated_at into a Date using the date format settings of whichever Gson instance
     * reads the JSON.
     */
    @SerializedName("updated_at")
    @Expose
    private Date updatedAt;

    /**
     * 
     * @return
     *     The fobRatio
     */
    public Double getFobRatio() {
        // May return null when the JSON lacked fob_ratio.
        return fobRatio;
    }

    /**
     * 
     * @param fobRatio
     *     The fob_ratio
     */
    public void setFobRatio(Double fobRatio) {
        this.fobRatio = fobRatio;
    }

    /**
     * 
     * @return
     *     The net
     */
    public Double getNet() {
        return net;
    }

    /**
     * 
     * @param net
     *     The net
     */
    public void setNet(Double net) {
        this.net = net;
    }

    /**
     * 
     * @return
     *     The freightCost
     */
    public Double getFreightCost() {
        return freightCost;
    }

    /**
     * 
     * @param freightCost
     *     The freight_cost
     */
    public void setFreightCost(Double freightCost) {
        this.freightCost = freightCost;
    }

    /**
     * 
     * @return
     *     The revenue
     */
    public Double getRevenue() {
        return revenue;
    }

    /**
     * 
     * @param revenue
     *     The revenue
     */
    public void setRevenue(Double revenue) {
        this.revenue = revenue;
    }

    /**
     * 
     * @return
     *     The homeDeliveryCost
     */
    public Double getHomeDeliveryCost() {
        return homeDeliveryCost;
    }

    /**
     * 
     * @param homeDeliveryCost
     *     The home_delivery_cost
     */
    public void setHomeDeliveryCost(Double homeDeliveryCost) {
        this.homeDeliveryCost = homeDeliveryCost;
    }

    /**
     * 
     * @return
     *     The updatedAt
     */
    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * 
     * @param updatedAt
     *     The updated_at
     */
    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

}
