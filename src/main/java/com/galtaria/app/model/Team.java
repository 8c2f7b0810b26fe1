package com.galtaria.app.model;

import java.io.Serializable;

/**
 * One side of a scheduled match: its name and the path of its logo on the server.
 */
public class Team implements Serializable {
    private final String name, logo;

    public Team(String name, String logo) {
        this.name = name;
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
