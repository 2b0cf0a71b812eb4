/*
 * Carries every field of an activity form for adding or updating an activity. Its activity fields
 * share names and types with FindActivityDetailsResponse.ActivityBean, so a loaded activity copies
 * across getter to setter. The remaining fields hold extra details: name, address, a second
 * coordinate pair, phone, tag, imageUrl, image1, typeIds and wordJson, plus the update and expired
 * state. The static getBOOL helper reads int flags as booleans.
 */
package com.drabedex.app.teacher.campaign.bean.request;

import java.io.File;
import java.io.Serializable;

/** An activity to add or update (also the local draft, as JSON). Fields named as FindActivityDetailsResponse.ActivityBean. */
public class AddActivityRequest implements Serializable {
    /**
     * Only exactly 1 maps to true. Values such as 0, 2 and -1 all give false, so any value other
     * than 1 reads as off.
     */
    public static boolean getBOOL(int value) { return value == 1; }
    /**
     * Unset ints read 0, so id stays 0 until set, and a 0 id can't be told apart from a missing
     * one. isOnlineActivity and isShareReduce can be read as booleans through getBOOL.
     */
    private int id, activitySchoolId, isOnlineActivity, joinLimitNum, activityStatus, isShareReduce, posterId;
    /**
     * Every string starts null. Nothing here checks format or length, and the time fields stay
     * unparsed text.
     */
    private String activityName, activityImg, activityMobile, startTime, endTime, joinStartTime, joinEndTime, activityCategory, onlineAddress, activityAddress, ageRangeLimit, activityDescription, activityAttention, signLimit, name, address, imageUrl, image1, phone, wordJson, typeIds;
    /**
     * There are two coordinate pairs. activityAddressLatitude and activityAddressLongitude match
     * ActivityBean; latitude and longitude are grouped with name, address and phone. All four
     * default to 0.0.
     */
    private double activityAddressLatitude, activityAddressLongitude, activityFee, latitude, longitude;
    /**
     * activitySign starts at 0 instead of null, so a fresh form has a value until
     * setActivitySign(null) is called. isSupportRefund and tag start null.
     */
    private Integer activitySign = 0, isSupportRefund, tag;
    /**
     * A boxed Double, so null (no amount) stays distinct from 0.0.
     */
    private Double shareReduceMoney;
    /**
     * All four default to false. update and expired have no ActivityBean counterpart, so copying a
     * loaded activity leaves them false until they are set.
     */
    private boolean isShareScheme, isUseScheme, update, expired;
    /**
     * Marked transient, so Java serialization skips the file. A deserialized copy has a null
     * coverFile, and the file must be set again before use.
     */
    private transient File coverFile;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getActivityName() { return activityName; }
    public void setActivityName(String activityName) { this.activityName = activityName; }
    public String getActivityImg() { return activityImg; }
    public void setActivityImg(String activityImg) { this.activityImg = activityImg; }
    public int getActivitySchoolId() { return activitySchoolId; }
    public void setActivitySchoolId(int activitySchoolId) { this.activitySchoolId = activitySchoolId; }
    public String getActivityMobile() { return activityMobile; }
    public void setActivityMobile(String activityMobile) { this.activityMobile = activityMobile; }
    /**
     * Start, end and join times are plain strings. Comparing them needs parsing unless all share
     * one fixed pattern.
     */
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public String getJoinStartTime() { return joinStartTime; }
    public void setJoinStartTime(String joinStartTime) { this.joinStartTime = joinStartTime; }
    public String getJoinEndTime() { return joinEndTime; }
    public void setJoinEndTime(String joinEndTime) { this.joinEndTime = joinEndTime; }
    public String getActivityCategory() { return activityCategory; }
    public void setActivityCategory(String activityCategory) { this.activityCategory = activityCategory; }
    public int getIsOnlineActivity() { return isOnlineActivity; }
    public void setIsOnlineActivity(int isOnlineActivity) { this.isOnlineActivity = isOnlineActivity; }
    public String getOnlineAddress() { return onlineAddress; }
    public void setOnlineAddress(String onlineAddress) { this.onlineAddress = onlineAddress; }
    public String getActivityAddress() { return activityAddress; }
    public void setActivityAddress(String activityAddress) { this.activityAddress = activityAddress; }
    public double getActivityAddressLatitude() { return activityAddressLatitude; }
    public void setActivityAddressLatitude(double activityAddressLatitude) { this.activityAddressLatitude = activityAddressLatitude; }
    public double getActivityAddressLongitude() { return activityAddressLongitude; }
    public void setActivityAddressLongitude(double activityAddressLongitude) { this.activityAddressLongitude = activityAddressLongitude; }
    public String getAgeRangeLimit() { return ageRangeLimit; }
    public void setAgeRangeLimit(String ageRangeLimit) { this.ageRangeLimit = ageRangeLimit; }
    public int getJoinLimitNum() { return joinLimitNum; }
    public void setJoinLimitNum(int joinLimitNum) { this.joinLimitNum = joinLimitNum; }
    public String getActivityDescription() { return activityDescription; }
    public void setActivityDescription(String activityDescription) { this.activityDescription = activityDescription; }
    public String getActivityAttention() { return activityAttention; }
    public void setActivityAttention(String activityAttention) { this.activityAttention = activityAttention; }
    public Integer getActivitySign() { return activitySign; }
    public void setActivitySign(Integer activitySign) { this.activitySign = activitySign; }
    public int getActivityStatus() { return activityStatus; }
    public void setActivityStatus(int activityStatus) { this.activityStatus = activityStatus; }
    public Integer getIsSupportRefund() { return isSupportRefund; }
    public void setIsSupportRefund(Integer isSupportRefund) { this.isSupportRefund = isSupportRefund; }
    public int getIsShareReduce() { return isShareReduce; }
    public void setIsShareReduce(int isShareReduce) { this.isShareReduce = isShareReduce; }
    public Double getShareReduceMoney() { return shareReduceMoney; }
    public void setShareReduceMoney(Double shareReduceMoney) { this.shareReduceMoney = shareReduceMoney; }
    public double getActivityFee() { return activityFee; }
    public void setActivityFee(double activityFee) { this.activityFee = activityFee; }
    public int getPosterId() { return posterId; }
    public void setPosterId(int posterId) { this.posterId = posterId; }
    /**
     * The accessors keep "is" in the name after get/set, matching ActivityBean, so code copying
     * between the two classes pairs them by the same method names.
     */
    public boolean getIsShareScheme() { return isShareScheme; }
    public void setIsShareScheme(boolean isShareScheme) { this.isShareScheme = isShareScheme; }
    public boolean getIsUseScheme() { return isUseScheme; }
    public void setIsUseScheme(boolean isUseScheme) { this.isUseScheme = isUseScheme; }
    public String getSignLimit() { return signLimit; }
    public void setSignLimit(String signLimit) { this.signLimit = signLimit; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public Integer getTag() { return tag; }
    public void setTag(Integer tag) { this.tag = tag; }
    public String getImage1() { return image1; }
    public void setImage1(String image1) { this.image1 = image1; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    /**
     * Null is turned into an empty string on read, so callers may call isEmpty() or concatenate
     * directly. The field itself holds null until setWordJson gets a non-null value.
     */
    public String getWordJson() { return wordJson == null ? "" : wordJson; }
    public void setWordJson(String wordJson) { this.wordJson = wordJson; }
    public String getTypeIds() { return typeIds; }
    public void setTypeIds(String typeIds) { this.typeIds = typeIds; }
    public boolean isUpdate() { return update; }
    public void setUpdate(boolean update) { this.update = update; }
    public boolean isExpired() { return expired; }
    public void setExpired(boolean expired) { this.expired = expired; }
    public File getCoverFile() { return coverFile; }
    public void setCoverFile(File coverFile) { this.coverFile = coverFile; }
}
