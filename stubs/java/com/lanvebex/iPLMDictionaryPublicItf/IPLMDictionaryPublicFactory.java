// Stands in for the host server's factory of the public dictionary, here a view by name of the in-memory dictionary.
package com.lanvebex.iPLMDictionaryPublicItf;

import host.Dictionary;

public class IPLMDictionaryPublicFactory {
    public IPLMDictionaryPublicItf getDictionary() {
        return Dictionary.get().publicView();
    }
}
