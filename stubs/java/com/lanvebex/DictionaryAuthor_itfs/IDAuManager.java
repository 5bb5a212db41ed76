// Stands in for the host server's dictionary manager: the lists and lookups over the whole dictionary.
package com.lanvebex.DictionaryAuthor_itfs;

import com.lanvebex.ontology_itfs.OntoException;
import java.util.ArrayList;
import matrix.db.Context;

public interface IDAuManager {
    ArrayList<IDAuPackage> getSpecializationPackages(Context context, String filter);
    ArrayList<IDAuPackage> getDeploymentPackages(Context context);
    ArrayList<IDAuPackage> getDeploymentPackages(Context context, boolean withDS);
    ArrayList<IDAuPackage> getSpecializablePackages(Context context);
    ArrayList<IDAuPackage> getSpecializablePackages(Context context, boolean irpcCusto);
    ArrayList<IDAuPackage> getDSPublicPackages(Context context);
    ArrayList<IDAuPackage> getDSPublicPackages(Context context, boolean nonER);
    ArrayList<String> getSpecializationPackagePrefixes(Context context);
    ArrayList<String> getDeploymentPackagePrefixes(Context context);
    IDAuPackage getPackageFromId(Context context, String id) throws OntoException;
    DAuData getTypeOrExtensionFromId(Context context, String id) throws OntoException;
    IDAuAttribute getAttributeFromId(Context context, String id) throws OntoException;
    IDAuUniquenessKey getUniquenessKeyFromId(Context context, String id);
    ArrayList<String> getMagnitudes(Context context);
    ArrayList<String> getMagnitudeUnits(Context context, String magnitude);
}
