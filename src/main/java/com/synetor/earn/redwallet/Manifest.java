/*
 * Holds the package-scoped C2D_MESSAGE permission name as a constant.
 */
package com.synetor.earn.redwallet;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.synetor.earn.redwallet.permission.C2D_MESSAGE";
    }
}
