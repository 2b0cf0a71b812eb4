package com.drabedex.app.teacher.my.portjk.viewjk;

import com.drabedex.app.teacher.my.bean.CommoditySiteBean;

/** View of the prize-claim screen: gives the claim fields and takes the answer. */
public interface CommoditySiteViewjk {
    void listviewjk(CommoditySiteBean data);

    int getcontentId();

    String getname();

    String getaddress();

    String getPhone();
}
