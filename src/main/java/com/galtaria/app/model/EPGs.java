/*
 * Groups a channel's id, name and image with its list of programme-guide entries.
 */
package com.galtaria.app.model;

import java.util.List;

public class EPGs {
    String id, name, image;
    List<EPG> epgList;

    public EPGs(String id, String name, String image, List<EPG> epgs) {
        this.id = id;
        this.name = name;
        this.image = image;
        // Keeps the caller's list reference, so later changes to that list show through
        // getEpgList.
        epgList = epgs;
    }

    public List<EPG> getEpgList() {
        return epgList;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

}
