package com.startapp.sdk.adsbase.infoevents;

/**
 * Stand-in for a type of StartApp's SDK, which no registry serves: the categories of info events,
 * each known by its name in any case.
 */
public enum InfoEventCategory {
    GENERAL, ERROR, EXCEPTION, PERIODIC;

    /** The category with the given name, or null for a name that is not known. */
    public static InfoEventCategory a(String name) {
        for (InfoEventCategory category : values()) {
            if (category.name().equalsIgnoreCase(name)) {
                return category;
            }
        }
        return null;
    }
}
