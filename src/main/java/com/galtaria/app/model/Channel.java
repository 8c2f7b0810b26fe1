package com.galtaria.app.model;

import java.io.Serializable;

/**
 * One playable channel as the lists, the favourites store and the player pass it around. Related
 * channels are the other channels of a schedule; they show no favourite toggle.
 */
public class Channel implements Serializable {
    private String id, name, country, image, link, type;
    private final boolean live;
    private final boolean related;

    public Channel(String id, String name, String country, String image, String link, boolean live, String type) {
        this(id, name, country, image, link, live, type, false);
    }

    public Channel(String id, String name, String country, String image, String link, boolean live, String type, boolean related) {
        this.id = id;
        this.name = name;
        this.country = country;
        this.image = image;
        this.link = link;
        this.live = live;
        this.type = type;
        this.related = related;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isRelated() {
        return related;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
