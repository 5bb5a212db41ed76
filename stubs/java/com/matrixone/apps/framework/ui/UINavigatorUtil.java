// Stands in for the host server's class UINavigatorUtil: the "platform.cloud" setting says whether
// this is a cloud deployment (false by default).
package com.matrixone.apps.framework.ui;

import matrix.db.Context;

public class UINavigatorUtil {
    public static boolean isCloud(Context context) {
        return Boolean.getBoolean("platform.cloud");
    }
}
