// Stands in for the host server's uniqueness key of a deployment package.
package com.lanvebex.DictionaryAuthor_itfs;

import java.util.ArrayList;
import matrix.db.Context;

public interface IDAuUniquenessKey {
    String getUniquenessKeyID(Context context);
    String getUniquenessKeyName(Context context);
    String getName(Context context);
    String getPublishStatus(Context context);
    IDAuPackage getPackage(Context context);
    IDAuType getConstrainedType(Context context);
    IDAuExtension getConstrainedExtension(Context context);
    ArrayList<IDAuAttribute> getConstrainedAttributes(Context context);
    ArrayList<IDAuAttribute> getConstrainableAttributes(Context context);
}
