/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.pritatec.girls.simulator;

public final class Manifest {

    public static final class permission {
        public static final String TT_PANGOLIN = "com.pritatec.mtrscjh.mi.openadsdk.permission.TT_PANGOLIN";
    }
}
