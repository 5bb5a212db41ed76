import com.lanvebex.DictionaryAuthor_itfs.DAuData;
import com.lanvebex.DictionaryAuthor_itfs.DAuUtilities;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttrInfos;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttribute;
import com.lanvebex.DictionaryAuthor_itfs.IDAuExtension;
import com.lanvebex.DictionaryAuthor_itfs.IDAuManager;
import com.lanvebex.DictionaryAuthor_itfs.IDAuPackage;
import com.lanvebex.DictionaryAuthor_itfs.IDAuType;
import com.lanvebex.DictionaryAuthor_itfs.IDAuUniquenessKey;
import com.matrixone.apps.domain.util.EnoviaResourceBundle;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.framework.ui.ProgramCallable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import matrix.db.Context;
import matrix.db.JPO;
import matrix.util.StringList;

/**
 * Supplies table rows and per-row column values for configuring deployment packages, their
 * extensions, attributes and uniqueness keys. Column methods return a Vector of display strings
 * that the table pairs with objectList rows by position.
 */
public class emxPackagesConfigurationProgram_mxJPO
{
    public static Vector <String> getPackageOrTypeComment(Context context, String[] args)
    throws Exception
    {
        // get comment on package or type
        return getPackageOrTypeInfo(context, args, 2);
    }
    
    public static Vector <String> getPackageOrTypeNature(Context context, String[] args)
    throws Exception
    {
        // get nature of package or type
        return getPackageOrTypeInfo(context, args, 3);
    }
    
    /**
     * Builds table rows of the uniqueness keys held by package parentOID, each row map holding
     * "id" and "name". Keys with a null or empty ID are left out, and a repeated ID is listed
     * once. Returns an empty list when the manager or the package is not found.
     */
    @ProgramCallable
    public static MapList getDeploymentUniquenssKeys(Context context, String[] args)
    throws Exception
    {
        MapList returnKeys = new MapList();
        // Holds key IDs already emitted, so each ID is returned at most once.
        StringList addedKeys = new StringList();
        
        // These row builders read "parentOID" and "objectId" from the top level of the unpacked
        // map. The column methods below read "objectId" from the nested "paramList".
        HashMap programMap = (HashMap)JPO.unpackArgs(args);
        String parentObjectId = (String)programMap.get("parentOID");
        String objectId = (String)programMap.get("objectId");
        IDAuManager dAuMgr = getDAuManager(context);
        
        if (null != dAuMgr)
        {
            IDAuPackage packageRef = dAuMgr.getPackageFromId(context, parentObjectId);
            
            if (null != packageRef)
            {
                packageRef.getExtensions(context);
                ArrayList uniqueKeys = packageRef.getUniquenessKeys(context);
                                
                for (int i = 0; i < uniqueKeys.size(); i++)
                {
                    IDAuUniquenessKey uniqueKey = (IDAuUniquenessKey)uniqueKeys.get(i);
                    String keyId = uniqueKey.getUniquenessKeyID(context);
                    
                    if (null != keyId && !keyId.isEmpty() && !addedKeys.contains(keyId))
                    {
                        addedKeys.addElement(keyId);
                        HashMap map = new HashMap();
                        
                        map.put("id", keyId);
                        map.put("name", uniqueKey.getName(context));
                        
                        returnKeys.add(map);
                    }
                }
            }
        }
    
        return returnKeys;
    }
    
    /**
     * Builds table rows of uniqueness keys that could apply to package parentOID. A key qualifies
     * if any deployment package holds it, its constrained type has the name of one of the
     * package's types or one of its parent's specializable types, and the parent package does not
     * already hold it. Each row map has "id" and "name". Keys with a null or empty ID are skipped.
     */
    @ProgramCallable
    public static MapList getUniquenessKeysForPackage(Context context, String[] args)
    throws Exception
    {
        MapList returnUniquenessKeys = new MapList();
        StringList addedKeys = new StringList();
        
        HashMap programMap = (HashMap)JPO.unpackArgs(args);
        String parentObjectId = (String)programMap.get("parentOID");
        String objectId = (String)programMap.get("objectId");
        
        IDAuManager dAuMgr = getDAuManager(context);
        
        if (null != dAuMgr)
        {
            IDAuPackage packageRef = dAuMgr.getPackageFromId(context, parentObjectId);
            ArrayList parents = packageRef.getDirectParents(context);
            IDAuPackage parentPkg = null;
            
            if (null != parents)
            {
                int numParents = parents.size();
                
                if (numParents > 0)
                {
                    if (1 == numParents)
                    {
                        parentPkg = (IDAuPackage)parents.get(0);
                    }
                    else
                    {
                        // Only a single direct parent is accepted. With more than one, there is no
                        // single parent whose keys and specializable types apply, so the call
                        // throws rather than picking one.
                        throw new Exception(("getPackageInformation:  Package modified outside of Custo tool and contains multiple parents."));
                    }
                }
            }
            
            // keys of the parent package are already taken
            ArrayList parentUniqueKeys = parentPkg.getUniquenessKeys(context);
            
            // The parent package's key IDs are put into addedKeys before the scan below. Those
            // keys are then treated as already listed and never returned.
            for (int i = 0; i < parentUniqueKeys.size(); i++)
            {
                IDAuUniquenessKey uniqueKey = (IDAuUniquenessKey)parentUniqueKeys.get(i);
                String id = uniqueKey.getUniquenessKeyID(context);
                
                addedKeys.add(id);
            }
            
            // names of the package's types and of the parent's specializable types;
            // only uniqueness keys constraining one of these are returned
            ArrayList specializableTypes = new ArrayList();
            // Only the type names are kept. A type in both the package's types and the parent's
            // specializable types just repeats a name, and contains() below is unaffected.
            ArrayList types = packageRef.getTypes(context);
            types.addAll(parentPkg.getSpecializableTypes(context));
            
            for (int i = 0; i < types.size(); i++)
            {
                IDAuType type = (IDAuType)types.get(i);
                String typeName = type.getName(context);
                specializableTypes.add(typeName);
            }
            
            parentPkg.getName(context);
            ArrayList packages = dAuMgr.getDeploymentPackages(context);
            
            if (null != packages)
            {
                for (int i = 0; i < packages.size(); i++)
                {
                    IDAuPackage pak = (IDAuPackage)packages.get(i);
                    
                    if (null != pak)
                    {
                        ArrayList keys = pak.getUniquenessKeys(context);
                        
                        for (int idx = 0; idx < keys.size(); idx++)
                        {
                            IDAuUniquenessKey key = (IDAuUniquenessKey)keys.get(idx);
                            IDAuType constrainedType = key.getConstrainedType(context);
                            String typeName = constrainedType.getName(context);
                            
                            // Types are matched by name, not by object. A key constraining a
                            // same-named type in another package still matches.
                            if (specializableTypes.contains(typeName))
                            {
                                String id = key.getUniquenessKeyID(context);
                                
                                if (null != id && !id.isEmpty())
                                {
                                    // One addedKeys list does two jobs. It drops keys already
                                    // defined on the parent, and it collapses a key ID found in
                                    // several deployment packages into one row. The first package
                                    // in getDeploymentPackages order supplies that row's name.
                                    if (!addedKeys.contains(id))
                                    {
                                        addedKeys.addElement(id);
                                        
                                        HashMap keyMap = new HashMap();
                                        String name = key.getName(context);
                                        
                                        keyMap.put("id", id);
                                        keyMap.put("name", name);
                                        returnUniquenessKeys.add(keyMap);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        return returnUniquenessKeys;
    }
    
    /**
     * Column values for a table of types and extensions of package objectId. Mode 1 is name, 2
     * publication status, 3 attribute count, 4 scope, 5 comment, 6 static association. Every
     * objectList row gets exactly one entry, "" when its id is missing or does not resolve to an
     * extension, so values line up with rows by position. The result is empty, not one entry per
     * row, when objectList is empty or the manager or package is not found.
     */
    private static Vector <String> getDeploymentExtensionInfo(Context context, String[] args, int mode)
    throws Exception
    {
        Vector <String> returnInfo = new Vector();
        HashMap programMap = (HashMap)JPO.unpackArgs(args);
        HashMap paramList = (HashMap)programMap.get("paramList");
        MapList objectList = (MapList)programMap.get("objectList");
        String objectId = (String)paramList.get("objectId");
        
        // An absent or empty objectList returns at once, without looking up the manager.
        if (null != objectList && objectList.size() > 0)
        {
            IDAuManager dAuMgr = getDAuManager(context);
            
            if (null != dAuMgr)
            {
                IDAuPackage pkg = dAuMgr.getPackageFromId(context, objectId);
                
                if (null != pkg)
                {
                    Iterator it = objectList.iterator();
                    
                    if (null != it)
                    {
                        while (it.hasNext())
                        {
                            HashMap typeOrExtensionMap = (HashMap)it.next();
                            String typeOrExtensionId = (String)typeOrExtensionMap.get("id");
                            // default; this needs to be set for both extensions and types
                            String resultValue = "";
                            
                            if (null != typeOrExtensionId && !typeOrExtensionId.isEmpty())
                            {
                                DAuData type_extension = pkg.getTypeOrExtensionFromId(context, typeOrExtensionId);
                                
                                if (null != type_extension)
                                {
                                    // Rows that resolve to a DAuData without an extension keep the
                                    // empty default. Those cells are blank, but later values do
                                    // not shift.
                                    IDAuExtension extension = type_extension.IDAUEXTENSION;
                                    
                                    if (null != extension)
                                    {
                                        if (1 == mode)
                                        {
                                            // column = name
                                            resultValue = extension.getName(context);
                                        }
                                        else if (2 == mode)
                                        {
                                            // column = pub status
                                            resultValue = extension.getPublishStatus(context);
                                            
                                            // "Yes", "No" and "Partial" are replaced by the
                                            // resource "emxDataSpecialization.<status>", e.g.
                                            // "Yes" becomes "emxDataSpecialization.Yes". Any other
                                            // status is shown unchanged. Both branches build the
                                            // same key.
                                            if (resultValue.equals("Yes") ||
                                                resultValue.equals("No"))
                                            {
                                                resultValue = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.".concat(resultValue));
                                            }
                                            else if (resultValue.equals("Partial"))
                                            {
                                                resultValue = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.".concat(resultValue));
                                            }
                                        }
                                        else if (3 == mode)
                                        {
                                            // column = # of attributes
                                            int numberOf = extension.getNumberOfAttributes(context);
                                            
                                            // A count of zero or below is shown as "0".
                                            if (0 < numberOf)
                                            {
                                                resultValue = String.valueOf(numberOf);
                                            }
                                            else
                                            {
                                                resultValue = "0";
                                            }
                                        }
                                        else if (4 == mode)
                                        {
                                            // column = Scope
                                            ArrayList scopes = extension.getScopes(context, false);
                                            
                                            if (null != scopes)
                                            {
                                                Iterator scopeIt = scopes.iterator();
                                                
                                                if (null != scopeIt)
                                                {
                                                    while (scopeIt.hasNext())
                                                    {
                                                        IDAuType scope = (IDAuType)scopeIt.next();
                                                        
                                                        if (null != scope)
                                                        {
                                                            String scopeName = scope.getName(context);
                                                            
                                                            if (null != scopeName && !scopeName.isEmpty())
                                                            {
                                                                // Scope names are joined with ", " in the order
                                                                // getScopes returns them, and null or empty names
                                                                // are skipped. For example, scopes "A", "" and "B"
                                                                // give "A, B".
                                                                if (null != resultValue && !resultValue.isEmpty())
                                                                {
                                                                    resultValue = resultValue.concat(", ".concat(scopeName));
                                                                }
                                                                else
                                                                {
                                                                    resultValue = scopeName;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        else if (5 == mode)
                                        {
                                            // column = comment
                                            resultValue = extension.getDescription(context);
                                        }
                                        else if (6 == mode)
                                        {
                                            // column = static association property
                                            resultValue = String.valueOf(extension.isStaticAssociation(context));
                                            // The boolean's string form is swapped for the
                                            // localized true or false text. Both resources are
                                            // fetched for every row, whichever is used.
                                            String trueStr = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanTrue");
                                            String falseStr = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanFalse");
                                            
                                            if (resultValue.equals("true"))
                                            {
                                                resultValue = trueStr;
                                            }
                                            else if (resultValue.equals("false"))
                                            {
                                                resultValue = falseStr;
                                            }
                                        }
                                    }
                                }
                            }
                            
                            returnInfo.addElement(resultValue);
                        }
                    }
                }
            }
        }
        
        return returnInfo;
    }
    
    public static Vector <String> getDeploymentExtensionName(Context context, String[] args)
    throws Exception
    {
        return getDeploymentExtensionInfo(context, args, 1);
    }
    
    public static Vector <String> getDeploymentExtensionStaticAssociation(Context context, String[] args)
    throws Exception
    {
        return getDeploymentExtensionInfo(context, args, 6);
    }
    
    public static Vector <String> getDeploymentExtensionPublicationStatus(Context context, String[] args)
    throws Exception
    {
        return getDeploymentExtensionInfo(context, args, 2);
    }
    
    public static Vector <String> getDeploymentExtensionAttributes(Context context, String[] args)
    throws Exception
    {
        return getDeploymentExtensionInfo(context, args, 3);
    }
    
    public static Vector <String> getDeploymentExtensionScope(Context context, String[] args)
    throws Exception
    {
        return getDeploymentExtensionInfo(context, args, 4);
    }
    
    public static Vector <String> getExtensionComment(Context context, String[] args)
    throws Exception
    {
        return getDeploymentExtensionInfo(context, args, 5);
    }
    
    /**
     * Column values for the attributes of the extension objectId. Mode 1 is name, 2 publication
     * status, 3 type or dimension, 4 default value with unit, 5 owning extension. A null objectId
     * or empty objectList gives an empty result. A null row adds no entry, so the result is
     * shorter than objectList whenever it holds nulls.
     */
    private static Vector <String> getDeploymentAttributeInfo(Context context, String[] args, int mode)
    throws Exception
    {
        // get info for the attributes of an extension
        Vector <String> returnInfo = new Vector();
        HashMap programMap = (HashMap)JPO.unpackArgs(args);
        HashMap paramList = (HashMap)programMap.get("paramList");
        MapList objectList = (MapList)programMap.get("objectList");
        String objectId = (String)paramList.get("objectId");
        String parentObjectId = (String)paramList.get("parentOID");
        
        if (null != objectList && objectList.size() > 0 &&
            null != objectId && !objectId.isEmpty())
        {
            IDAuManager dAuMgr = getDAuManager(context);
            
            if (null != dAuMgr)
            {
                // The extension is resolved through the manager, not through a package as in
                // getDeploymentExtensionInfo. No package id is needed here.
                DAuData dAuData = dAuMgr.getTypeOrExtensionFromId(context, objectId);
                
                if (null != dAuData)
                {
                    IDAuExtension extension = dAuData.IDAUEXTENSION;
                    
                    if (null != extension)
                    {
                        String extensionName = extension.getName(context);
                        Iterator it = objectList.iterator();
                        
                        if (null != it)
                        {
                            while (it.hasNext())
                            {
                                HashMap attributeMap = (HashMap)it.next();
                                
                                if (null != attributeMap)
                                {
                                    String attributeId = (String)attributeMap.get("id");
                                    // default to empty string and only set value if
                                    // a part of a DAu schema
                                    String resultValue = "";
                                    
                                    if (null != attributeId && !attributeId.isEmpty())
                                    {
                                        // The attribute is looked up within this extension only. A
                                        // null result leaves the cell blank.
                                        IDAuAttribute attr = extension.getAttributeFromId(context, attributeId);
                                        
                                        if (null != attr)
                                        {
                                            if (1 == mode)
                                            {
                                                // column = name
                                                resultValue = attr.getName(context);
                                            }
                                            else if (2 == mode)
                                            {
                                                // column = pub status
                                                resultValue = attr.getPublishStatus(context);
                                                
                                                if (resultValue.equals("Yes") ||
                                                    resultValue.equals("No"))
                                                {
                                                    resultValue = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.".concat(resultValue));
                                                }
                                                else if (resultValue.equals("Partial"))
                                                {
                                                    resultValue = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.".concat(resultValue));
                                                }
                                            }
                                            else if (5 == mode)
                                            {
                                                // column = owner, the extension holding the attribute
                                                resultValue = extensionName;
                                            }
                                            else
                                            {
                                                // Attribute infos are fetched only for modes other
                                                // than 1, 2 and 5. Any mode besides 3 and 4 leaves
                                                // the cell blank.
                                                IDAuAttrInfos attrInfos = attr.getAttrInfos(context);
                                                
                                                if (null != attrInfos)
                                                {
                                                    if (3 == mode)
                                                    {
                                                        // column = type
                                                        resultValue = attrInfos.getMagnitude(context);
                                                        
                                                        // A non-empty magnitude is shown as a translated
                                                        // dimension name instead of the type. The name gets
                                                        // the "DSDim_" prefix if it lacks it, e.g. "Length"
                                                        // becomes "DSDim_Length", while "DSDim_Length" is
                                                        // used as is.
                                                        if (resultValue != null && !resultValue.isEmpty())
                                                        {
                                                            String DSDim = "DSDim_";
                                                            
                                                            if (!resultValue.startsWith(DSDim))
                                                            {
                                                                resultValue = DSDim.concat(resultValue);
                                                            }
                                                            
                                                            // Only the language part of the context locale is
                                                            // passed, so country variants share one translation.
                                                            resultValue = EnoviaResourceBundle.getAdminI18NString(context, "Dimension", resultValue, context.getLocale().getLanguage());
                                                        }
                                                        else
                                                        {
                                                            // Without a magnitude the raw attribute type is
                                                            // shown untranslated.
                                                            resultValue = attrInfos.getType(context);
                                                            String typeBundleValue = null;
                                                            
                                                            String typeTmp = resultValue.toLowerCase();
                                                            
                                                            if (typeTmp.equals("true"))
                                                            {
                                                                typeBundleValue = "emxDataSpecialization.BooleanTrue";
                                                            }
                                                            else if (typeTmp.equals("false"))
                                                            {
                                                                typeBundleValue = "emxDataSpecialization.BooleanFalse";
                                                            }
                                                            else
                                                            {
                                                                typeBundleValue = "emxDataSpecialization.label.AtributeType".concat(resultValue);
                                                            }
                                                        }
                                                    }
                                                    else if (4 == mode)
                                                    {
                                                        // column = default value
                                                        resultValue = attrInfos.getVisualDefaultValue(context);
                                                        // A non-empty preferred unit is translated and
                                                        // appended in parentheses. For example, default "10"
                                                        // with unit "mm" shows as "10 (<translated mm>)".
                                                        String units = attrInfos.getPreferredUnit(context);
                                                        if (units != null && !units.isEmpty())
                                                        {
                                                            // preferred units are set, so
                                                            // add them to default value
                                                            resultValue = resultValue + " (" + EnoviaResourceBundle.getAdminI18NString(context, "Range.Dimension", units, context.getLocale().getLanguage()) + ")";
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    
                                    returnInfo.addElement(resultValue);
                                }
                            }
                        }
                    }
                }
            }
        }
        
        return returnInfo;
    }
    
    public static Vector <String> getDeploymentAttributeName(Context context, String[] args)
    throws Exception
    {
        return getDeploymentAttributeInfo(context, args, 1);
    }
    
    public static Vector <String> getDeploymentAttributePublicationStatus(Context context, String[] args)
    throws Exception
    {
        return getDeploymentAttributeInfo(context, args, 2);
    }
    
    public static Vector <String> getDeploymentAttributeType(Context context, String[] args)
    throws Exception
    {
        return getDeploymentAttributeInfo(context, args, 3);
    }
    
    public static Vector <String> getDeploymentAttributeDefaultValue(Context context, String[] args)
    throws Exception
    {
        return getDeploymentAttributeInfo(context, args, 4);
    }
    
    public static Vector <String> getDeploymentAttributeOwner(Context context, String[] args)
    throws Exception
    {
        return getDeploymentAttributeInfo(context, args, 5);
    }
    
    /**
     * Column values for the attributes of the uniqueness key objectId. Modes are as in
     * getDeploymentAttributeInfo, except that type is never a dimension and owner comes from the
     * attribute itself. Rows are filled only when the key constrains an extension or a type. A
     * null row adds no entry.
     */
    private static Vector <String> getDeploymentConstrainedAttributeInfo(Context context, String[] args, int mode)
    throws Exception
    {
        // get info for the attributes of a uniqueness key
        Vector <String> returnInfo = new Vector();
        HashMap programMap = (HashMap)JPO.unpackArgs(args);
        HashMap paramList = (HashMap)programMap.get("paramList");
        MapList objectList = (MapList)programMap.get("objectList");
        String keyId = (String)paramList.get("objectId");
        
        if (null != objectList && objectList.size() > 0 &&
            null != keyId && !keyId.isEmpty())
        {
            IDAuManager dAuMgr = getDAuManager(context);
            
            if (null != dAuMgr)
            {
                IDAuUniquenessKey constrainedKey = dAuMgr.getUniquenessKeyFromId(context, keyId);
                
                if (null != constrainedKey)
                {
                    IDAuExtension constrainedExt = constrainedKey.getConstrainedExtension(context);
                    IDAuType constrainedType = constrainedKey.getConstrainedType(context);
                    
                    // Either a constrained extension or a constrained type is enough to go on.
                    // Attributes are then looked up through the manager, not through one
                    // extension.
                    if (null != constrainedExt || null != constrainedType)
                    {
                        Iterator it = objectList.iterator();
                        
                        if (null != it)
                        {
                            while (it.hasNext())
                            {
                                HashMap attributeMap = (HashMap)it.next();
                                
                                if (null != attributeMap)
                                {
                                    String attributeId = (String)attributeMap.get("id");
                                    // default to empty string and only set value if
                                    // a part of a DAu schema
                                    String resultValue = "";
                                    
                                    if (null != attributeId && !attributeId.isEmpty())
                                    {
                                        IDAuAttribute attr = dAuMgr.getAttributeFromId(context, attributeId);
                                        
                                        if (null != attr)
                                        {
                                            if (1 == mode)
                                            {
                                                // column = name
                                                resultValue = attr.getName(context);
                                            }
                                            else if (2 == mode)
                                            {
                                                // column = pub status
                                                resultValue = attr.getPublishStatus(context);
                                                
                                                if (resultValue.equals("Yes") ||
                                                    resultValue.equals("No"))
                                                {
                                                    resultValue = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.".concat(resultValue));
                                                }
                                                else if (resultValue.equals("Partial"))
                                                {
                                                    resultValue = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.".concat(resultValue));
                                                }
                                            }
                                            else if (5 == mode)
                                            {
                                                // column = owner
                                                resultValue = attr.getOwnerName(false);
                                            }
                                            else
                                            {
                                                IDAuAttrInfos attrInfos = attr.getAttrInfos(context);
                                                
                                                if (null != attrInfos)
                                                {
                                                    if (3 == mode)
                                                    {
                                                        // column = type
                                                        resultValue = attrInfos.getType(context);
                                                        String typeBundleValue = null;
                                                        
                                                        String typeTmp = resultValue.toLowerCase();
                                                        
                                                        if (typeTmp.equals("true"))
                                                        {
                                                            typeBundleValue = "emxDataSpecialization.BooleanTrue";
                                                        }
                                                        else if (typeTmp.equals("false"))
                                                        {
                                                            typeBundleValue = "emxDataSpecialization.BooleanFalse";
                                                        }
                                                        else
                                                        {
                                                            // The resource key is chosen from the raw type.
                                                            // "true" and "false", in any case, map to the
                                                            // Boolean keys. Anything else is appended to the
                                                            // label prefix with no separator, e.g. "String"
                                                            // gives
                                                            // "emxDataSpecialization.label.AtributeTypeString".
                                                            typeBundleValue = "emxDataSpecialization.label.AtributeType".concat(resultValue);
                                                        }
                                                        
                                                        // A failed lookup, or an empty result, keeps the raw
                                                        // type as the cell value. The exception is printed
                                                        // and swallowed so one row cannot fail the whole
                                                        // column.
                                                        try
                                                        {
                                                            String i18NValue = DAuUtilities.getSpecializationStringResource(context, typeBundleValue);
                                                            
                                                            if (null != i18NValue && !i18NValue.isEmpty())
                                                            {
                                                                resultValue = i18NValue;
                                                            }
                                                        }
                                                        catch (Exception e)
                                                        {
                                                            // no resource found; keep the base value
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    else if (4 == mode)
                                                    {
                                                        // column = default value
                                                        resultValue = attrInfos.getVisualDefaultValue(context);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    
                                    returnInfo.addElement(resultValue);
                                }
                            }
                        }
                    }
                }
            }
        }
        
        return returnInfo;
    }
    
    public static Vector <String> getDeploymentConstrainedAttributeName(Context context, String[] args)
    throws Exception
    {
        return getDeploymentConstrainedAttributeInfo(context, args, 1);
    }
    
    public static Vector <String> getDeploymentConstrainedAttributePublicationStatus(Context context, String[] args)
    throws Exception
    {
        return getDeploymentConstrainedAttributeInfo(context, args, 2);
    }
    
    public static Vector <String> getDeploymentConstrainedAttributeType(Context context, String[] args)
    throws Exception
    {
        return getDeploymentConstrainedAttributeInfo(context, args, 3);
    }
    
    public static Vector <String> getDeploymentConstrainedAttributeDefaultValue(Context context, String[] args)
    throws Exception
    {
        return getDeploymentConstrainedAttributeInfo(context, args, 4);
    }
    
    public static Vector <String> getDeploymentConstrainedAttributeOwner(Context context, String[] args)
    throws Exception
    {
        return getDeploymentConstrainedAttributeInfo(context, args, 5);
    }
    
    /**
     * Column values for a table of uniqueness keys. Mode 1 is key name, 2 constrained type, 3
     * constrained extension, 4 publication status. A null or empty row map adds no entry. Any
     * other row adds exactly one, "" when the key is not found.
     */
    private static Vector <String> getDeploymentUniquenessKeyInfo(Context context, String[] args, int mode)
    throws Exception
    {
        Vector <String> returnInfo = new Vector();
        HashMap programMap = (HashMap)JPO.unpackArgs(args);
        HashMap paramList = (HashMap)programMap.get("paramList");
        MapList objectList = (MapList)programMap.get("objectList");
        
        if (null != objectList && objectList.size() > 0)
        {
            IDAuManager dAuMgr = getDAuManager(context);
            
            if (null != dAuMgr)
            {
                Iterator it = objectList.iterator();
                
                if (null != it)
                {
                    while (it.hasNext())
                    {
                        HashMap keyMap = (HashMap)it.next();
                        
                        if (null != keyMap && !keyMap.isEmpty())
                        {
                            String uniqueKeyId = (String)keyMap.get("id");
                            String resultValue = "";
                            IDAuUniquenessKey uniqueKey = dAuMgr.getUniquenessKeyFromId(context, uniqueKeyId);
                            
                            if (null != uniqueKey)
                            {
                                if (1 == mode)
                                {
                                    resultValue = uniqueKey.getUniquenessKeyName(context);
                                }
                                else if (2 == mode)
                                {
                                    IDAuType constrainedType = uniqueKey.getConstrainedType(context);
                                    
                                    if (null != constrainedType)
                                    {
                                        String typeName = constrainedType.getName(context);
                                        IDAuPackage typePkg = constrainedType.getPackage(context);
                                        String packageName = typePkg.getName(context);
                                        // Shown as "<type> (<package>) ", with a trailing space,
                                        // e.g. "T (P) ". The cell stays "" when the key constrains
                                        // no type.
                                        resultValue = typeName + " (" +
                                                                packageName +
                                                                ") ";
                                    }
                                }
                                else if (3 == mode)
                                {
                                    IDAuExtension constrainedExtension = uniqueKey.getConstrainedExtension(context);
                                    
                                    if (null != constrainedExtension)
                                    {
                                        String extensionName = constrainedExtension.getName(context);
                                        IDAuPackage extensionPkg = constrainedExtension.getPackage(context);
                                        String packageName = extensionPkg.getName(context);
                                        // Same format as the type column, e.g. "E (P) ". The cell
                                        // stays "" when the key constrains no extension.
                                        resultValue = extensionName + " (" +
                                                                    packageName +
                                                                    ") ";
                                    }
                                }
                                else if (4 == mode)
                                {
                                    // column = pub status
                                    resultValue = uniqueKey.getPublishStatus(context);
                                    
                                    if (resultValue.equals("Yes") ||
                                        resultValue.equals("No"))
                                    {
                                        resultValue = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.".concat(resultValue));
                                    }
                                    else if (resultValue.equals("Partial"))
                                    {
                                        resultValue = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.".concat(resultValue));
                                    }
                                }
                            }
                            
                            returnInfo.addElement(resultValue);
                        }
                    }
                }
            }
        }
        
        return returnInfo;
    }
    
    
    public static Vector <String> getDeploymentUniquenessKeyName(Context context, String[] args)
    throws Exception
    {
        return getDeploymentUniquenessKeyInfo(context, args, 1);
    }
    
    
    public static Vector <String> getDeploymentUniquenessKeyType(Context context, String[] args)
    throws Exception
    {
        return getDeploymentUniquenessKeyInfo(context, args, 2);
    }
    
    
    public static Vector <String> getDeploymentUniquenessKeyExtension(Context context, String[] args)
    throws Exception
    {
        return getDeploymentUniquenessKeyInfo(context, args, 3);
    }
}
