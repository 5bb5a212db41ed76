// Stands in for the host server's attribute descriptor.
package com.lanvebex.DictionaryAuthor_itfs;

import java.util.ArrayList;
import matrix.db.Context;

public interface IDAuAttrInfos {
    String getType(Context context);
    String getMagnitude(Context context);
    String getPreferredUnit(Context context);
    String getLength(Context context);
    String getDefaultValue(Context context);
    String getVisualDefaultValue(Context context);
    String getUserAccess(Context context);
    String get6WPredicate(Context context);
    boolean getMultiValuated(Context context);
    boolean getResetOnCloning(Context context);
    boolean getResetOnNewVersion(Context context);
    boolean get3DXMLExposed(Context context);
    boolean getV6Exportable(Context context);
    boolean getIndexation(Context context);
    boolean isVolatile(Context context);
    ArrayList<String> getRange(Context context);
    ArrayList<String> getVisualRange(Context context);
    String getMKSValue(Context context, String value);
}
