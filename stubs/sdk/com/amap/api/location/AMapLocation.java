package com.amap.api.location;

import android.location.Location;

/** Stand-in for the AMap location SDK: 一次定位结果 (经纬度、地址、错误码, 0 为成功)。 */
public class AMapLocation extends Location {
    private final int errorCode;
    private final String city;
    private final String district;
    private final String street;
    private final String address;

    /**
     * The real class is filled through setters. Here every field is fixed by this constructor, and
     * the provider is always "stub".
     */
    public AMapLocation(int errorCode, String city, String district, String street, String address) {
        super("stub");
        this.errorCode = errorCode;
        this.city = city;
        this.district = district;
        this.street = street;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }
}
