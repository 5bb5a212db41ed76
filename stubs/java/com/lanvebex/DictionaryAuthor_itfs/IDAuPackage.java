// Stands in for the host server's dictionary package.
package com.lanvebex.DictionaryAuthor_itfs;

import java.util.ArrayList;
import matrix.db.Context;

public interface IDAuPackage {
    String getID(Context context);
    String getName(Context context);
    String getDescription(Context context);
    String getPrefix(Context context);
    String getPublishStatus(Context context);
    String getType(Context context);
    String getIRPCCusto(Context context);
    boolean canBeModified(Context context);
    boolean isERPackage(Context context);
    boolean isTopPackage(Context context);
    boolean isDSModeler(Context context);
    ArrayList<IDAuPackage> getDirectParents(Context context);
    ArrayList<IDAuType> getSpecializableTypes(Context context);
    ArrayList<IDAuExtension> getSpecializableExtensions(Context context);
    ArrayList<IDAuType> getFirstLevelSpecializableTypes(Context context);
    ArrayList<IDAuType> getFirstLevelSpecializableInstances(Context context);
    ArrayList<IDAuExtension> getFirstLevelSpecializableExtensions(Context context);
    ArrayList<IDAuType> getTypes(Context context);
    ArrayList<IDAuExtension> getExtensions(Context context);
    ArrayList<IDAuType> getExtensibleTypes(Context context);
    ArrayList<IDAuType> getExtensibleInstances(Context context);
    ArrayList<IDAuType> getPublicTypes(Context context);
    ArrayList<IDAuType> getPublicInstances(Context context);
    ArrayList<IDAuUniquenessKey> getUniquenessKeys(Context context);
    ArrayList getInstanceNamesForType(Context context, IDAuType type);
    DAuData getTypeOrExtensionFromId(Context context, String id);
}
