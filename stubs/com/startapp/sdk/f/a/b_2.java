package com.startapp.sdk.f.a;

import java.util.HashMap;

/**
 * Stand-in for a type of StartApp's SDK, which no registry serves: a trigger configuration with an
 * action name and its string extras.
 */
public class b_2 extends e_2 {
    public final String action;
    public final HashMap<String, String> extras;

    public b_2(String action, HashMap<String, String> extras) {
        this.action = action;
        this.extras = extras;
    }
}
