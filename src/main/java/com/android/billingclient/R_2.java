/*
 * Maps the billing library's raw and XML resources to integer resource IDs, grouped by resource
 * type in nested classes.
 */
package com.android.billingclient;

public final class R_2  {
    private R_2() {}
    /**
     * Private constructors here and below stop these ID holder classes from being instantiated.
     */
    public static final class raw  {
        public static int com_android_billingclient_heterodyne_info       = 0x7f130005;
        public static int com_android_billingclient_registration_info     = 0x7f130006;

        private raw() {}
    }

    public static final class xml  {
        public static int com_android_billingclient_phenotype             = 0x7f170002;

        private xml() {}
    }
}
