// Stands in for the host server's dictionary type; instances and relations are types too.
package com.lanvebex.DictionaryAuthor_itfs;

import java.util.ArrayList;
import matrix.db.Context;

public interface IDAuType {
    String getID(Context context);
    String getName(Context context);
    String getDescription(Context context);
    void setDescription(Context context, String description);
    String getPublishStatus(Context context);
    int getNumberOfAttributes(Context context);
    int getNatureInfos(Context context);
    boolean isAbstract(Context context);
    void setAbstract(Context context, boolean isAbstract, boolean save);
    boolean isDeprecated(Context context);
    boolean canBeModified(Context context);
    boolean isAnInstance(Context context);
    String getCoreType(Context context);
    IDAuPackage getPackage(Context context);
    IDAuType getDirectParent(Context context);
    ArrayList<IDAuType> getChildren(Context context, boolean directOnly, IDAuPackage pkg);
    boolean hasSpecializationInSpecifiedPackage(Context context, IDAuPackage pkg);
    ArrayList getExtendingExtensions(Context context);
    String getInstanceName(Context context, boolean inherited);
    void setInstanceName(Context context, String name, boolean save);
    String getIconName(Context context);
    void setIconName(Context context, String name, boolean save);
    ArrayList<IDAuAttribute> getAttributes(Context context);
    IDAuAttribute getAttributeFromId(Context context, String id);
    IDAuAttrInfos createAttrInfos(Context context, DAuAttrInfosData data);
}
