package com.startapp.sdk.f.a;

/**
 * Stand-in for a type of StartApp's SDK, which no registry serves: a trigger configuration with
 * one number.
 */
public class a_2 extends e_2 {
    public final int value;

    public a_2(int value) {
        this.value = value;
    }
}
