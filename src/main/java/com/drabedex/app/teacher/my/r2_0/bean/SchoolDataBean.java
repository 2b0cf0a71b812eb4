/*
 * Carries one school between screens. It is Serializable, so activities pass it whole as the
 * "data" extra. Every field is read-only through getters. my_school_id and tag are int, while
 * certificationState, schoolType and my_school_unit_size are Integer and may be null, which the
 * info screen tests before printing.
 */
package com.drabedex.app.teacher.my.r2_0.bean;

import java.io.Serializable;

/** One school of the user (my_school_* fields as the server names them). */
public class SchoolDataBean implements Serializable {
    /**
     * The certification screen reads the tag this way: 4, 0 and -1 mean certified, 2 in review, 3
     * failed, and any other value not certified.
     */
    private int my_school_id, tag;
    private Integer certificationState, schoolType, my_school_unit_size;
    /**
     * image1 doubles as the logo on the certification screen; the info screen shows all five,
     * skipping empty ones.
     */
    private String my_school_name, my_school_image1, my_school_image2, my_school_image3, my_school_image4, my_school_image5;
    private String my_school_web_address, my_school_address, my_school_address_detailed, my_school_content, my_school_phone;
    private String nature, welfare, reason, shareUrl;
    private double latitude, longitude;

    public int getMy_school_id() { return my_school_id; }
    public int getTag() { return tag; }
    public Integer getCertificationState() { return certificationState; }
    /**
     * 1 is shown as a training institution and 2 as a kindergarten; other values print nothing.
     */
    public Integer getSchoolType() { return schoolType; }
    public Integer getMy_school_unit_size() { return my_school_unit_size; }
    public String getMy_school_name() { return my_school_name; }
    public String getMy_school_image1() { return my_school_image1; }
    public String getMy_school_image2() { return my_school_image2; }
    public String getMy_school_image3() { return my_school_image3; }
    public String getMy_school_image4() { return my_school_image4; }
    public String getMy_school_image5() { return my_school_image5; }
    public String getMy_school_web_address() { return my_school_web_address; }
    public String getMy_school_address() { return my_school_address; }
    public String getMy_school_address_detailed() { return my_school_address_detailed; }
    public String getMy_school_content() { return my_school_content; }
    public String getMy_school_phone() { return my_school_phone; }
    public String getNature() { return nature; }
    public String getWelfare() { return welfare; }
    public String getReason() { return reason; }
    public String getShareUrl() { return shareUrl; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}
