// Stands in for the host server's package of the public dictionary.
package com.lanvebex.iPLMDictionaryPublicItf;

import java.util.List;
import matrix.db.Context;

public interface IPLMDictionaryPublicPackageItf {
    String getPropertyValue(Context context, String property);
    List<String> getClassNames(Context context);
    List<String> getRelationClassNames(Context context);
    List<String> getInterfaceNames(Context context);
    String getCOREPrerequisite(Context context);
}
