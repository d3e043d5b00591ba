package com.tallera.utils;

/**
 * Wrapper class for the resources of this project.
 */
public final class R {

    public static final class string {

        public static final int app_name = 2131492896;
    }
}
