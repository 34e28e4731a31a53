/*
 * Holds a vendor's contact details and address, read by Gson under the field names because no key
 * is renamed, and parcelled through PaperParcelVendorInfo.
 */
package com.selbenix.grasshopper.warehouse.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.PaperParcel;

@PaperParcel
public class VendorInfo implements Parcelable {
    /**
     * One plain string here, whereas Retailer uses Phone objects with a type code, so code that
     * moves numbers between the two must convert them.
     */
    private String phone;
    private String email;
    private String company;
    private Address address;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public static final Creator<VendorInfo> CREATOR = PaperParcelVendorInfo.CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelVendorInfo.writeToParcel(this, dest, flags);
    }
}
