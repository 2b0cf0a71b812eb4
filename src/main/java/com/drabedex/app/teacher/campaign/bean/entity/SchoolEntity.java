/*
 * Holds one school as a Serializable bean. It can be filled field by field after the no-arg
 * constructor, or in one call through the seven-argument constructor.
 */
package com.drabedex.app.teacher.campaign.bean.entity;

import java.io.Serializable;

/** One of the user's schools; dimensions is the latitude. */
public class SchoolEntity implements Serializable {
    public SchoolEntity() { }
    /**
     * Leaves image null. Longitude comes before dimensions in the argument list, so passing the
     * coordinates in latitude-first order swaps them.
     */
    public SchoolEntity(int id, String name, String schoolAddress, double longitude, double dimensions, String phone, Integer tag) {
        this.id = id; this.name = name; this.schoolAddress = schoolAddress; this.longitude = longitude; this.dimensions = dimensions; this.phone = phone; this.tag = tag;
    }
    private int id;
    private String name, schoolAddress, phone, image;
    private double longitude, dimensions;
    /**
     * tag is a boxed Integer and may be null, while id and both coordinates default to 0.
     */
    private Integer tag;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSchoolAddress() { return schoolAddress; }
    public void setSchoolAddress(String schoolAddress) { this.schoolAddress = schoolAddress; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public double getDimensions() { return dimensions; }
    public void setDimensions(double dimensions) { this.dimensions = dimensions; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public Integer getTag() { return tag; }
    public void setTag(Integer tag) { this.tag = tag; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
}
