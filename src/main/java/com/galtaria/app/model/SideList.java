package com.galtaria.app.model;

import java.io.Serializable;

/**
 * One entry of a picker (SideSelectActivity): an id, a name, and either an image URL or a bundled
 * drawable as its logo. A logo of 0 means there is none and the image URL is shown.
 */
public class SideList implements Serializable {
    private final String id, name;
    private String image;
    private int logo;

    public SideList(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public SideList(String id, String name, int logo) {
        this.id = id;
        this.name = name;
        this.logo = logo;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }
}
