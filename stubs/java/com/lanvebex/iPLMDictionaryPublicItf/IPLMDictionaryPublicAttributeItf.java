// Stands in for the host server's attribute of the public dictionary.
package com.lanvebex.iPLMDictionaryPublicItf;

import java.util.List;
import matrix.db.Context;

public interface IPLMDictionaryPublicAttributeItf {
    String getName();
    String getPrimitive(Context context);
    List<String> getAuthorizedValues(Context context);
}
