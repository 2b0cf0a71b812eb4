/*
 * Event object carrying a school's name, id, coordinates, address and phone to whatever listens
 * for it. The field names follow SchoolEntity, except that latitude is named plainly here instead
 * of dimensions.
 */
package com.drabedex.app.teacher.campaign.bean.event;

/** Posted when a school was created for the publish form. */
public class ChooseSchoolAddressEvent {
    /**
     * Sets six fields but not tag, which stays null until setTag is called. Latitude comes before
     * longitude here, the reverse of SchoolEntity's constructor.
     */
    public ChooseSchoolAddressEvent(String name, int id, double latitude, double longitude, String schoolAddress, String phone) {
        this.name = name; this.id = id; this.latitude = latitude; this.longitude = longitude; this.schoolAddress = schoolAddress; this.phone = phone;
    }
    private String name, schoolAddress, phone;
    private int id;
    private double latitude, longitude;
    private Integer tag;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getSchoolAddress() { return schoolAddress; }
    public void setSchoolAddress(String schoolAddress) { this.schoolAddress = schoolAddress; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public Integer getTag() { return tag; }
    public void setTag(Integer tag) { this.tag = tag; }
}
