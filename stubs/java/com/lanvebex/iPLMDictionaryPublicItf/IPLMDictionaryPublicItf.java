// Stands in for the host server's public dictionary: packages, classes, relation classes and interfaces by name.
package com.lanvebex.iPLMDictionaryPublicItf;

import matrix.db.Context;

public interface IPLMDictionaryPublicItf {
    IPLMDictionaryPublicPackageItf getPackage(Context context, String name);
    IPLMDictionaryPublicEntityItf getClass(Context context, String name);
    IPLMDictionaryPublicEntityItf getClass(Context context, String name, boolean withoutPrefix);
    IPLMDictionaryPublicEntityItf getRelationClass(Context context, String name);
    IPLMDictionaryPublicEntityItf getRelationClass(Context context, String name, boolean withoutPrefix);
    IPLMDictionaryPublicEntityItf getInterface(Context context, String name);
    IPLMDictionaryPublicEntityItf getInterface(Context context, String name, boolean withoutPrefix);
}
