package com.galtaria.app.model;

/**
 * A category tab of CategoryItemAdapter: its name and whether it is the chosen one.
 */
public class Category {
    private final String name;
    private final boolean selected;

    public Category(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
