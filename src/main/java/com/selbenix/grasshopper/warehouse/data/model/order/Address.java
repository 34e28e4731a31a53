package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import paperparcel.PaperParcel;

@PaperParcel
public class Address implements Parcelable {
    private String zip;
    private String state;
    private String city;
    private String address2;
    private String address1;

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(address1) && TextUtils.isEmpty(address2) && TextUtils.isEmpty(city)
                && TextUtils.isEmpty(state) && TextUtils.isEmpty(zip);
    }

    /**
     * The address on one line for a map search, e.g. "1 Main St, Apt 2, Springfield, IL 62701".
     * Empty parts are left out.
     */
    public String getFullAddress() {
        ArrayList<String> parts = new ArrayList<>();
        for (String part : new String[]{address1, address2, city}) {
            if (!TextUtils.isEmpty(part)) {
                parts.add(part);
            }
        }
        String stateZip = (TextUtils.isEmpty(state) ? "" : state)
                + (!TextUtils.isEmpty(state) && !TextUtils.isEmpty(zip) ? " " : "")
                + (TextUtils.isEmpty(zip) ? "" : zip);
        if (!stateZip.isEmpty()) {
            parts.add(stateZip);
        }
        return TextUtils.join(", ", parts);
    }

    public static final Creator<Address> CREATOR = PaperParcelAddress.CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelAddress.writeToParcel(this, dest, flags);
    }
}
