package com.startapp.sdk.f.a;

import com.startapp.sdk.adsbase.infoevents.InfoEventCategory;

import java.util.LinkedList;

/**
 * Stand-in for a type of StartApp's SDK, which no registry serves: a trigger configuration with a
 * list of info event categories.
 */
public class c_2 extends e_2 {
    public final LinkedList<InfoEventCategory> categories;

    public c_2(LinkedList<InfoEventCategory> categories) {
        this.categories = categories;
    }
}
