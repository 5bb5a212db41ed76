// Stands in for the host server's dictionary extension (an interface added to objects).
package com.lanvebex.DictionaryAuthor_itfs;

import java.util.ArrayList;
import matrix.db.Context;

public interface IDAuExtension {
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
    boolean isRoot(Context context);
    boolean isCustomerInterface(Context context);
    boolean extendsEREntities(Context context);
    boolean canBeDerivedToAddScope(Context context);
    boolean isStaticAssociation(Context context);
    void setStaticAssociation(Context context, boolean isStatic, boolean save);
    String getIconName(Context context);
    void setIconName(Context context, String name, boolean save);
    IDAuPackage getPackage(Context context);
    IDAuExtension getDirectParent(Context context);
    ArrayList<IDAuExtension> getChildren(Context context, boolean directOnly, IDAuPackage pkg);
    boolean hasSpecializationInSpecifiedPackage(Context context, IDAuPackage pkg);
    ArrayList<IDAuType> getScopes(Context context, boolean withInherited);
    ArrayList<IDAuType> getInheritedScopes(Context context);
    ArrayList<IDAuAttribute> getAttributes(Context context);
    IDAuAttribute getAttributeFromId(Context context, String id);
    IDAuAttrInfos createAttrInfos(Context context, DAuAttrInfosData data);
}
