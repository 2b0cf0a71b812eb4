/*
 * Holds the full details of a template activity: an int code, a message and a DataBean that
 * gathers one ActivityMessageBean, optional audio, video and article beans, and three lists of
 * packages, shop goods and types. A screen reads getData once and then each part on its own; any
 * part may be null when absent, so each needs its own null check. All nested classes implement
 * Serializable so the whole object graph can be written with Java serialization, provided the list
 * objects held are serializable too.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;
import java.util.List;

public class FindTackActivityDetailsResponse implements Serializable {
    /**
     * Unlike most replies in this package, code is an int here, so callers compare numbers, not
     * strings, and an unset code reads 0.
     */
    private int code;
    private String msg;
    private DataBean data;
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    public static class DataBean implements Serializable {
        private ActivityMessageBean activityMessage;
        private AudioBean audio;
        private VideoBean video;
        private ArticleBean article;
        /**
         * The setters store the list they are handed without copying it, so a caller that later
         * changes that list also changes what this bean returns.
         */
        private List<PackageListBean> packageList;
        private List<ShopGoodsListBean> shopGoodsList;
        /**
         * Each element carries only an id and typeName; nothing in this class links a type to a
         * package or a shop good.
         */
        private List<TypeList> typeList;
        public ActivityMessageBean getActivityMessage() { return activityMessage; }
        public void setActivityMessage(ActivityMessageBean activityMessage) { this.activityMessage = activityMessage; }
        public AudioBean getAudio() { return audio; }
        public void setAudio(AudioBean audio) { this.audio = audio; }
        public VideoBean getVideo() { return video; }
        public void setVideo(VideoBean video) { this.video = video; }
        public ArticleBean getArticle() { return article; }
        public void setArticle(ArticleBean article) { this.article = article; }
        public List<PackageListBean> getPackageList() { return packageList; }
        public void setPackageList(List<PackageListBean> packageList) { this.packageList = packageList; }
        public List<ShopGoodsListBean> getShopGoodsList() { return shopGoodsList; }
        public void setShopGoodsList(List<ShopGoodsListBean> shopGoodsList) { this.shopGoodsList = shopGoodsList; }
        public List<TypeList> getTypeList() { return typeList; }
        public void setTypeList(List<TypeList> typeList) { this.typeList = typeList; }
        /**
         * Holds the descriptive text and rules of the activity; every field is independent, and no
         * setter validates or trims its input.
         */
        public static class ActivityMessageBean implements Serializable {
            /**
             * aiIdentity and joinLimit are primitive, so 0 is both the unset value and a possible
             * real value.
             */
            private int id, aiIdentity, joinLimit;
            /**
             * Every time here, including startTime, endTime and joinEndTime, is plain text, so
             * ordering them needs parsing first; joinNumber is also a String, unlike the int
             * joinNumber in other beans of this package, so arithmetic on it needs
             * Integer.parseInt and fails with NumberFormatException on non-numeric text.
             */
            private String activityName, activityImg, startTime, endTime, activityAddress, mobile, joinNumber, joinAge, joinEndTime, joinDetails, joinAttention, activityIntroduce, activityAims;
            /**
             * A double fee; compare with a tolerance or round before display, since values such as
             * 0.1 are not exact in binary.
             */
            private double activityFee;
            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public int getAiIdentity() { return aiIdentity; }
            public void setAiIdentity(int aiIdentity) { this.aiIdentity = aiIdentity; }
            public String getActivityName() { return activityName; }
            public void setActivityName(String activityName) { this.activityName = activityName; }
            public String getActivityImg() { return activityImg; }
            public void setActivityImg(String activityImg) { this.activityImg = activityImg; }
            public double getActivityFee() { return activityFee; }
            public void setActivityFee(double activityFee) { this.activityFee = activityFee; }
            public String getStartTime() { return startTime; }
            public void setStartTime(String startTime) { this.startTime = startTime; }
            public String getEndTime() { return endTime; }
            public void setEndTime(String endTime) { this.endTime = endTime; }
            public String getActivityAddress() { return activityAddress; }
            public void setActivityAddress(String activityAddress) { this.activityAddress = activityAddress; }
            public String getMobile() { return mobile; }
            public void setMobile(String mobile) { this.mobile = mobile; }
            /**
             * Nothing here checks joinLimit against joinNumber; any such rule lives with the
             * caller.
             */
            public int getJoinLimit() { return joinLimit; }
            public void setJoinLimit(int joinLimit) { this.joinLimit = joinLimit; }
            public String getJoinNumber() { return joinNumber; }
            public void setJoinNumber(String joinNumber) { this.joinNumber = joinNumber; }
            public String getJoinAge() { return joinAge; }
            public void setJoinAge(String joinAge) { this.joinAge = joinAge; }
            public String getJoinEndTime() { return joinEndTime; }
            public void setJoinEndTime(String joinEndTime) { this.joinEndTime = joinEndTime; }
            public String getJoinDetails() { return joinDetails; }
            public void setJoinDetails(String joinDetails) { this.joinDetails = joinDetails; }
            public String getJoinAttention() { return joinAttention; }
            public void setJoinAttention(String joinAttention) { this.joinAttention = joinAttention; }
            public String getActivityIntroduce() { return activityIntroduce; }
            public void setActivityIntroduce(String activityIntroduce) { this.activityIntroduce = activityIntroduce; }
            public String getActivityAims() { return activityAims; }
            public void setActivityAims(String activityAims) { this.activityAims = activityAims; }
        }
        /**
         * Audio, video and article are single objects rather than lists, so this reply carries at
         * most one of each.
         */
        public static class AudioBean implements Serializable {
            private int aId;
            private String aName, aImage;
            /**
             * aTime is a long, wider than the int ids; this class fixes no unit for it.
             */
            private long aTime;
            public int getAId() { return aId; }
            public void setAId(int aId) { this.aId = aId; }
            public String getAName() { return aName; }
            public void setAName(String aName) { this.aName = aName; }
            public long getATime() { return aTime; }
            public void setATime(long aTime) { this.aTime = aTime; }
            public String getAImage() { return aImage; }
            public void setAImage(String aImage) { this.aImage = aImage; }
        }
        public static class VideoBean implements Serializable {
            /**
             * vId is a primitive int, so a VideoBean built without one reports id 0.
             */
            private int vId;
            private String vTitle, vImage;
            public int getVId() { return vId; }
            public void setVId(int vId) { this.vId = vId; }
            public String getVTitle() { return vTitle; }
            public void setVTitle(String vTitle) { this.vTitle = vTitle; }
            public String getVImage() { return vImage; }
            public void setVImage(String vImage) { this.vImage = vImage; }
        }
        public static class ArticleBean implements Serializable {
            /**
             * The article arrives as one content string; this class does no parsing or escaping of
             * it.
             */
            private String content;
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
        }
        public static class PackageListBean implements Serializable {
            /**
             * Package ids and shop-goods ids are separate fields in separate classes; equal
             * numbers need not mean the same item.
             */
            private int id;
            private String packageName, packageImage;
            /**
             * packagePrice, and goodsPrice below, are doubles with the same rounding caveat as
             * activityFee.
             */
            private double packagePrice;
            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getPackageName() { return packageName; }
            public void setPackageName(String packageName) { this.packageName = packageName; }
            public String getPackageImage() { return packageImage; }
            public void setPackageImage(String packageImage) { this.packageImage = packageImage; }
            public double getPackagePrice() { return packagePrice; }
            public void setPackagePrice(double packagePrice) { this.packagePrice = packagePrice; }
        }
        public static class ShopGoodsListBean implements Serializable {
            /**
             * As in the other beans, an unset goodsName or goodsImage stays null, so image-loading
             * code must handle a null value.
             */
            private int id;
            private String goodsName, goodsImage;
            private double goodsPrice;
            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getGoodsName() { return goodsName; }
            public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
            public String getGoodsImage() { return goodsImage; }
            public void setGoodsImage(String goodsImage) { this.goodsImage = goodsImage; }
            public double getGoodsPrice() { return goodsPrice; }
            public void setGoodsPrice(double goodsPrice) { this.goodsPrice = goodsPrice; }
        }
        public static class TypeList implements Serializable {
            private int id;
            private String typeName;
            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getTypeName() { return typeName; }
            public void setTypeName(String typeName) { this.typeName = typeName; }
        }
    }
}
