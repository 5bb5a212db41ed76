// Stands in for the host server's dictionary attribute.
package com.lanvebex.DictionaryAuthor_itfs;

import com.lanvebex.ontology_itfs.OntoException;
import java.util.ArrayList;
import matrix.db.Context;

public interface IDAuAttribute {
    String getID(Context context);
    String getName(Context context);
    void setName(Context context, String name);
    String getPublishStatus(Context context);
    boolean isVolatile(Context context);
    boolean isDeprecated(Context context);
    boolean isBasic(Context context);
    boolean isString(Context context);
    boolean hasMagnitude(Context context);
    boolean canBeModified(Context context) throws OntoException;
    String getPrimitive(Context context);
    String getMaxLengthFromAdmin(Context context);
    String getOwnerName(boolean withPrefix);
    IDAuAttrInfos getAttrInfos(Context context);
    void setAttrInfos(Context context, IDAuAttrInfos infos, boolean save);
    DAuData getData(Context context);
    ArrayList<IDAuUniquenessKey> getUniquenessKeys(Context context);
}
