package com.startapp.sdk.f.a;

/**
 * Stand-in for a type of StartApp's SDK, which no registry serves: the plain trigger
 * configuration that com.startapp.sdk.f.a.f.a gives when its input names no known type.
 */
public class e_2 {
}
