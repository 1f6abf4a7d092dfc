/*
 * Holds a label and a drawable resource id that cannot change after construction. The class adds
 * no behaviour beyond the two getters.
 */
package com.dranorio.ultdroid;

/**
 * One entry of a SpinnerAdapter: the label shown in app_name and the drawable shown in app_icon.
 */
public class SpinnerItem {
    private final String name;
    private final int iconResId;

    public SpinnerItem(String name, int iconResId) {
        this.name = name;
        this.iconResId = iconResId;
    }

    public String getName() {
        return name;
    }

    public int getIconResId() {
        return iconResId;
    }
}
