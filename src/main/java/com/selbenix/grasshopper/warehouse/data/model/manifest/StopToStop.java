package com.selbenix.grasshopper.warehouse.data.model.manifest;

import java.io.Serializable;

public class StopToStop implements Serializable {
    private static final long serialVersionUID = 1L;

    private String duration;
    private double distance;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
