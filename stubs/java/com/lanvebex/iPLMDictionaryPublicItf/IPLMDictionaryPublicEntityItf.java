// Stands in for the host server's class, relation class or interface of the public dictionary.
package com.lanvebex.iPLMDictionaryPublicItf;

import java.util.List;
import matrix.db.Context;

public interface IPLMDictionaryPublicEntityItf {
    IPLMDictionaryPublicAttributeItf getAttribute(Context context, String name);
    List<IPLMDictionaryPublicAttributeItf> getAttributes(Context context, boolean inherited);
}
