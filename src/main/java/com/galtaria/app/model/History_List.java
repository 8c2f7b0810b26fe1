/*
 * Holds a list of Channel items, which stays null until setChannels is called because the
 * constructor sets nothing.
 */
package com.galtaria.app.model;

import java.util.List;

public class History_List {
    List<Channel> channelList;

    public History_List() {
    }

    public List<Channel> getChannels() {
        return channelList;
    }

    public void setChannels(List<Channel> channels) {
        this.channelList = channels;
    }
}
