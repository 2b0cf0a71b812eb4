/*
 * Turns either a package or a shop good from FindTackActivityDetailsResponse into one Serializable
 * shape, so a single list can hold both kinds. The two constructors differ only in which bean they
 * read and the type value they set.
 */
package com.drabedex.app.teacher.campaign.bean.entity;

import java.io.Serializable;
import com.drabedex.app.teacher.campaign.bean.response.FindTackActivityDetailsResponse;

/** A related material of a template activity: type 1 package, 2 book. */
public class ShopGoodsListEntity implements Serializable {
    /**
     * There is no no-arg constructor, so each instance comes from one of these two beans. A null
     * bean throws NullPointerException.
     */
    public ShopGoodsListEntity(FindTackActivityDetailsResponse.DataBean.PackageListBean p) { id = p.getId(); name = p.getPackageName(); image = p.getPackageImage(); price = p.getPackagePrice(); type = 1; }
    public ShopGoodsListEntity(FindTackActivityDetailsResponse.DataBean.ShopGoodsListBean g) { id = g.getId(); name = g.getGoodsName(); image = g.getGoodsImage(); price = g.getGoodsPrice(); type = 2; }
    private int id, type;
    private String name, image;
    private double price;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
