// Stand-in for XXPermissions' OnPermission (runtime permissions library, not served by any registry).
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** Some or all permissions granted; isAll is true when every requested one is. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Some permissions denied; quick is true when one of them was denied for good ("don't ask again"). */
    void noPermission(List<String> denied, boolean quick);
}
