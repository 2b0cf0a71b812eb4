/*
 * A guardian record as the server sends it, read only through getters; it is Serializable so it
 * can travel in an Intent or Bundle.
 */
package com.drabedex.app.teacher.data.entity.response;

import java.io.Serializable;

/** A guardian of a child: name, relation (ServerConstants.CuratorRelationType), phone and picture. */
public class CuratorInfo implements Serializable {
    private Long id;
    private String name, phoneNumber, parentBasePic;
    /**
     * Boxed, so it may be null; ServerConstants.CuratorRelationType.desc then shows "--".
     */
    private Integer relationType;

    public Long getId() { return id; }
    public String getName() { return name; }
    public String getPhoneNumber() { return phoneNumber; }
    public String getParentBasePic() { return parentBasePic; }
    public Integer getRelationType() { return relationType; }
}
