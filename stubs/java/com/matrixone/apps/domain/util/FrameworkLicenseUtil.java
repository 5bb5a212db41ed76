// Stands in for the host server's licence check. It stands for a licence server, so it always
// refuses.
package com.matrixone.apps.domain.util;

import matrix.db.Context;
import matrix.util.MatrixException;

public class FrameworkLicenseUtil {
    public static void checkLicenseReserved(Context context, String license, String application) throws MatrixException {
        throw new MatrixException("No licence " + license + " is reserved for this user");
    }
}
