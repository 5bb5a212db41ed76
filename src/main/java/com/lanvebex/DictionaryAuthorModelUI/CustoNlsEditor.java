/*
 * Feeds a tree-table editor for the translated labels (NLS) of custom dictionary packages.
 * getAllCustoPackagesList builds the root rows from an MQL package query, and
 * getCustoTypeNamesList expands one row into its types, relations, interfaces, attributes or
 * authorized values. Each row is a map with id, name, id[connection] (the row's kind), level and
 * owner. getAdminObjName renders the name column, and getNLSLangDynamicColumns declares one column
 * per configured language whose cells are read by getNLSValuesForLang, written by
 * updateNLSValuesForElement and locked by isNLSEditable. Reading and writing a label both go
 * through the row's kind plus its id, so the id format chosen during expansion is also the
 * resource key.
 */
package com.lanvebex.DictionaryAuthorModelUI;

import com.lanvebex.DictionaryAuthor_itfs.DAuManagerAccess;
import com.lanvebex.DictionaryAuthor_itfs.IDAuManager;
import com.lanvebex.PageUtilities.PageResourceConfiguration;
import com.lanvebex.iPLMDictionaryPublicItf.IPLMDictionaryPublicAttributeItf;
import com.lanvebex.iPLMDictionaryPublicItf.IPLMDictionaryPublicEntityItf;
import com.lanvebex.iPLMDictionaryPublicItf.IPLMDictionaryPublicFactory;
import com.lanvebex.iPLMDictionaryPublicItf.IPLMDictionaryPublicItf;
import com.lanvebex.iPLMDictionaryPublicItf.IPLMDictionaryPublicPackageItf;
import com.matrixone.apps.domain.util.EnoviaResourceBundle;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.domain.util.MqlUtil;
import com.matrixone.apps.domain.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import matrix.db.Context;
import matrix.db.JPO;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Instance methods need the dictionary built in the constructor; the static methods do not touch
 * it.
 */
public class CustoNlsEditor {
    /**
     * Dictionary used by getCustoTypeNamesList and isNLSEditable to resolve packages, classes,
     * relations, interfaces and attributes by name.
     */
    protected IPLMDictionaryPublicItf mDico;

    public CustoNlsEditor() throws Exception {
        mDico = new IPLMDictionaryPublicFactory().getDictionary();
    }

    /**
     * Returns one level-0 row per custom package, with the package name as both id and name. argv
     * is not read. If no manager is available the list is empty.
     */
    public static MapList getAllCustoPackagesList(Context ctx, String[] argv) throws Exception {
        MapList objectList = new MapList();

        IDAuManager manager = getDAuManager(ctx);
        if (manager != null) {
            List<String> mxAllPackagesNames = new ArrayList<String>();

            String mxAllPackagesNameListString = "";
            String strDelim = "\n";

            try {
                // $1 and $2 are filled from the two arguments that follow: all package names,
                // filtered to custom ones whose Specialization or Deployment property is Yes or
                // TRUE. If the command throws, the trace is printed and the empty string below
                // yields no rows.
                mxAllPackagesNameListString = MqlUtil.mqlCommand(ctx, false, "list package $1 where '$2';", false,
                        "*", "custom==TRUE && (property[Specialization].value==\"Yes\" || property[Specialization].value==\"TRUE\" || property[Deployment].value==\"Yes\" || property[Deployment].value==\"TRUE\")");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The third argument makes the tokenizer return each newline as its own token, so the
            // loop can tell an empty line from a name.
            StringTokenizer strTok = new StringTokenizer(mxAllPackagesNameListString, strDelim, true);

            String strTokToken = "";
            String savTok = "";

            while (strTok.hasMoreElements()) {
                strTokToken = strTok.nextToken();

                // A newline token adds nothing unless the previous token was also a newline, which
                // marks an empty line. For output "A\n\nB" the tokens are A, \n, \n, B and the
                // list becomes A, ";", B.
                if (strTokToken.compareTo(strDelim) == 0) {
                    if (savTok.compareTo(strDelim) == 0) {
                        mxAllPackagesNames.add(";");
                    }
                } else {
                    mxAllPackagesNames.add(strTokToken);
                }
                savTok = strTokToken;
            }

            if (null != mxAllPackagesNames) {
                Iterator allPackageNameIte = mxAllPackagesNames.iterator();
                if (null != allPackageNameIte) {
                    while (allPackageNameIte.hasNext()) {
                        String pkgName = (String) allPackageNameIte.next();
                        // Only empty strings are skipped, so a ";" entry from an empty line still
                        // becomes a row.
                        if (null != pkgName && !pkgName.isEmpty()) {
                            HashMap<String, String> parent = new HashMap<String, String>();
                            parent.put("id", pkgName);
                            parent.put("name", pkgName);
                            // The kind "Package" is the value getCustoTypeNamesList later compares
                            // against to pick its package branch.
                            parent.put("id[connection]", "Package");
                            parent.put("level", String.valueOf(0));
                            objectList.add(parent);
                        }
                    }
                }
            }
        }

        return objectList;
    }

    // -----------------------------------
    public MapList getCustoTypeNamesList(Context ctx, String[] argv) throws Exception {
        MapList objectList = new MapList();
        // Expands one tree node into level-1 child rows. Package nodes give their types, relations
        // and interfaces. Type, relation and interface nodes give their attributes. Attribute
        // nodes give their authorized values. The kind, name and id of each child are decided in
        // the final loop.
        HashMap progMap = (HashMap) JPO.unpackArgs(argv);
        String nodeid = (String) progMap.get("objectId"); // Id of the expanded node
        String expandLevel = (String) progMap.get("expandLevel");
        // relId must be present, because equals is called on it directly to choose the branch
        // below.
        String nodeType = (String) progMap.get("relId"); // nodeType : 'Package', 'Type', 'Relation', 'Interface', 'Attribute'
        // parentId is the package when a type, relation or interface is expanded, and the owning
        // class, relation or interface when an attribute is expanded. It is copied as owner onto
        // every child row.
        String pkgId = (String) progMap.get("parentId");

        if (expandLevel == null) {
            expandLevel = "1";
        }

        // An empty or missing objectId returns an empty list.
        if (null != nodeid && !nodeid.isEmpty()) {
            List<String> mxTypeNameList = new ArrayList<String>();

            boolean MXAttrPrecond = false;
            boolean AuthorizedValuesPrecond = false;
            String pkgPrefix = "";
            String corePrereqMasterType = "";// master type in PLMCore
                                             // prereq
            List<IPLMDictionaryPublicAttributeItf> listTmp = new ArrayList<IPLMDictionaryPublicAttributeItf>();
            List<String> listAVTmp = new ArrayList<String>();

            if (nodeType.equals("Package")) {
                IPLMDictionaryPublicPackageItf pkg = mDico.getPackage(ctx, nodeid);
                if (pkg != null) {

                    // gets the custo prefix
                    pkgPrefix = (pkg).getPropertyValue(ctx, "IPLM.CustoPrefix");

                    List<String> list = pkg.getClassNames(ctx);
                    for (String tmp : list) {
                        // strip the prefix
                        if (pkgPrefix != null && !pkgPrefix.isEmpty()) {
                            tmp = removePrefix(pkgPrefix, tmp);
                        }
                        // Names of all three kinds go into one list, so each is tagged with a
                        // marker the final loop uses to recover its kind. With prefix "XY" and
                        // class "XYPart" the entry is "Type_.Part".
                        mxTypeNameList.add("Type_." + tmp);
                    }

                    list = pkg.getRelationClassNames(ctx);
                    for (String tmp : list) {
                        // strip the prefix
                        if (pkgPrefix != null && !pkgPrefix.isEmpty()) {
                            tmp = removePrefix(pkgPrefix, tmp);
                        }
                        mxTypeNameList.add("Relation_." + tmp);
                    }

                    list = pkg.getInterfaceNames(ctx);
                    for (String tmp : list) {
                        // strip the prefix
                        if (pkgPrefix != null && !pkgPrefix.isEmpty()) {
                            tmp = removePrefix(pkgPrefix, tmp);
                        }
                        mxTypeNameList.add("Interface_." + tmp);
                    }
                }
            } else if (nodeType.equals("Type")) {
                // An entity with no attributes leaves MXAttrPrecond false and yields no rows.
                listTmp = mDico.getClass(ctx, nodeid, true).getAttributes(ctx, false);
                if (!listTmp.isEmpty()) {
                    MXAttrPrecond = true;
                    // retrieve package (pkgId) prereq
                    IPLMDictionaryPublicPackageItf pkg = mDico.getPackage(ctx, pkgId);
                    String _corePrereqPkg = pkg.getCOREPrerequisite(ctx);
                    // Now if pkgPrerecond=PLMCore, we will set at the end the
                    // master type to every NLS
                    if (_corePrereqPkg != null && _corePrereqPkg.equals("PLMCORE")) {
                        // With the PLMCORE prerequisite, attribute "Weight" under type "Part" gets
                        // the key "Part.Weight" instead of "Weight".
                        corePrereqMasterType = nodeid;// we set the master type
                                                      // to the type
                    }
                }
            } else if (nodeType.equals("Relation")) {
                listTmp = mDico.getRelationClass(ctx, nodeid, true).getAttributes(ctx, false);
                if (!listTmp.isEmpty()) {
                    MXAttrPrecond = true;
                    // retrieve package (pkgId) prereq
                    IPLMDictionaryPublicPackageItf pkg = mDico.getPackage(ctx, pkgId);
                    String _corePrereqPkg = pkg.getCOREPrerequisite(ctx);
                    // Now if pkgPrerecond=PLMCore, we will set at the end the
                    // master type to every NLS
                    if (_corePrereqPkg != null && _corePrereqPkg.equals("PLMCORE")) {
                        corePrereqMasterType = nodeid;// we set the master type
                                                      // to the type
                    }
                }
            } else if (nodeType.equals("Interface")) {
                listTmp = mDico.getInterface(ctx, nodeid, true).getAttributes(ctx, false);
                if (!listTmp.isEmpty()) {
                    MXAttrPrecond = true;
                    // retrieve package (pkgId) prereq
                    IPLMDictionaryPublicPackageItf pkg = mDico.getPackage(ctx, pkgId);
                    String _corePrereqPkg = pkg.getCOREPrerequisite(ctx);
                    // Now if pkgPrerecond=PLMCore, we will set at the end the
                    // master type to every NLS
                    if (_corePrereqPkg != null && _corePrereqPkg.equals("PLMCORE")) {
                        corePrereqMasterType = nodeid;// we set the master type
                                                      // to the type
                    }
                }
            } else if (nodeType.equals("Attribute")) {
                // find the attribute for the given class/rel./interface:
                Object entity = mDico.getClass(ctx, pkgId);
                if (entity == null) {
                    entity = mDico.getRelationClass(ctx, pkgId);
                    if (entity == null) {
                        entity = mDico.getInterface(ctx, pkgId);
                    }
                }
                // A null list of authorized values leaves AuthorizedValuesPrecond false, so no
                // Range rows are produced. An empty list produces none either.
                listAVTmp = ((IPLMDictionaryPublicEntityItf) entity).getAttribute(ctx, nodeid).getAuthorizedValues(ctx);
                if (null != listAVTmp) {
                    AuthorizedValuesPrecond = true;
                }
            }

            // Let us add MX Attributes (only existing if type has attributes)
            if (MXAttrPrecond) {
                // nodeType is reused as the kind given to every attribute row in the final loop.
                nodeType = "Attribute";
                for (IPLMDictionaryPublicAttributeItf itf : listTmp) {
                    String tmp = itf.getName();
                    if (pkgPrefix != null && !pkgPrefix.isEmpty()) {
                        tmp = removePrefix(pkgPrefix, tmp);
                    }
                    mxTypeNameList.add(tmp);
                }
            }

            // Let us add the Range into the tree (only existing if
            // authorizedValues exists)
            if (AuthorizedValuesPrecond) {
                // Each authorized value is trimmed, and blank values are dropped.
                nodeType = "Range";
                for (String dcl : listAVTmp) {
                    String tmp = dcl.trim();
                    if (!tmp.isEmpty()) {
                        mxTypeNameList.add(tmp);
                    }
                }
            }

            if (null != mxTypeNameList) {
                Iterator typeNameIte = mxTypeNameList.iterator();
                if (null != typeNameIte) {
                    while (typeNameIte.hasNext()) {
                        String typeName = (String) typeNameIte.next();
                        String typeNameKey = "";
                        if (null != typeName && !typeName.isEmpty()) {

                            // Marked names get their kind back from the marker, which is then
                            // removed, and their key is the bare name. Unmarked names take the
                            // kind already stored in nodeType.
                            if (typeName.contains("Type_.")) {
                                nodeType = "Type";
                                typeName = removePrefix("Type_.", typeName);

                                typeNameKey = typeName;
                            } else if (typeName.contains("Relation_.")) {
                                nodeType = "Relation";
                                typeName = removePrefix("Relation_.", typeName);

                                typeNameKey = typeName;
                            } else if (typeName.contains("Interface_.")) {
                                nodeType = "Interface";
                                typeName = removePrefix("Interface_.", typeName);

                                typeNameKey = typeName;
                            } else if (MXAttrPrecond) {
                                if (!corePrereqMasterType.isEmpty()) {
                                    // corePrereqMasterType is non-empty only when the package has
                                    // the PLMCORE prerequisite, as set in the branches above.
                                    typeNameKey = corePrereqMasterType + "." + typeName;
                                } else {
                                    typeNameKey = typeName;
                                }
                            } else if (AuthorizedValuesPrecond) {
                                // Range keys are qualified by the attribute's id. Value "Red" of
                                // attribute id "Color" gives "Color.Red", and of attribute id
                                // "Part.Color" gives "Part.Color.Red".
                                typeNameKey = nodeid + "." + typeName;
                            }

                            HashMap<String, String> parent = new HashMap<String, String>();
                            parent.put("id", typeNameKey);
                            parent.put("name", typeName);
                            parent.put("id[connection]", nodeType);
                            // Every row built here gets level "1", whatever the depth of the
                            // expanded node.
                            parent.put("level", String.valueOf(1));

                            // we set the pkgId as owner level to use it in
                            // attribute naming
                            parent.put("owner", pkgId);

                            objectList.add(parent);
                        }
                    }
                }
            }
        }

        return objectList;
    }

    // ------------------------------------------------------------------
    // ------------------------------------------------------------------

    public static List getNLSLangDynamicColumns(Context ctx, String[] argv) throws Exception {
        // Builds one editable column per language named in emxFramework.UserDefined.Language,
        // split on "|". If either language property is missing, no columns are returned.
        MapList dynamicColumn = new MapList();
        List<String> langListName = new ArrayList<String>();

        // read the language properties
        String langListNameString = (String) EnoviaResourceBundle.getProperty(ctx, "emxFramework.UserDefined.Language");
        String langListValueString = (String) EnoviaResourceBundle.getProperty(ctx,
                "emxFramework.UserDefined.LanguageValues");
        if (langListNameString != null && langListValueString != null) {
            langListName.addAll(StringUtil.split(langListNameString, "|").unmodifiableCopy());
            StringUtil.split(langListValueString, "|").unmodifiableCopy();
        }

        for (String lang : langListName) {
            HashMap<String, Object> columns = new HashMap<String, Object>();
            HashMap<String, Object> settings = new HashMap<String, Object>();
            // These settings name the column's cell, update and edit-access functions. They match
            // the method names getNLSValuesForLang, updateNLSValuesForElement and isNLSEditable in
            // this class.
            settings.put("Column Type", "program");
            settings.put("Editable", "true");
            settings.put("program", "emxPackagesConfigurationProgram");
            settings.put("function", "getNLSValuesForLang");
            settings.put("Update Program", "emxPackagesConfigurationProgram");
            settings.put("Update Function", "updateNLSValuesForElement");
            settings.put("Edit Access Program", "emxPackagesConfigurationProgram");
            settings.put("Edit Access Function", "isNLSEditable");
            settings.put("Registered Suite", "DataSpecialization");
            // The column name is the language; getNLSValuesForLang and updateNLSValuesForElement
            // read it back from the column map under "name".
            columns.put("name", lang);
            columns.put("label", lang);
            columns.put("settings", settings);
            columns.put("Lang Id", lang);
            dynamicColumn.add(columns);
        }

        return dynamicColumn;
    }

    // ------------------------------------------------------------------
    // ------------------------------------------------------------------

    public static Vector<String> getAdminObjName(Context ctx, String[] argv) throws Exception {
        // Builds the name column: one cell per row, holding an icon tag, a space and the row name.
        // The icon is chosen by the row's kind.
        Vector<String> vecResult = new Vector<String>();

        HashMap programMap = (HashMap) JPO.unpackArgs(argv);
        HashMap paramList = (HashMap) programMap.get("paramList");

        // getting all selected object ids
        MapList objectList = (MapList) programMap.get("objectList");// MapList
                                                                    // expand
                                                                    // resultatList;
        if (null != objectList && objectList.size() > 0) {
            // DAuManager:
            IDAuManager manager = getDAuManager(ctx);
            if (manager != null) {
                Iterator objectListItr = objectList.iterator();
                if (null != objectListItr) {
                    while (objectListItr.hasNext()) {
                        HashMap objectMap = (HashMap) objectListItr.next();
                        if (null != objectMap && !objectMap.isEmpty()) {
                            String objName = (String) objectMap.get("name");
                            String relType = (String) objectMap.get("id[connection]");

                            String icon = "";
                            // Each row needs id[connection], since equals is called on it. A kind
                            // not listed here gets no icon, giving the cell " name".
                            if (relType.equals("Package")) {
                                icon = "<img border='0' src='../DataSpecialization/images/CustoPackNewPack_32.png' name='package' id='package'/>";
                            } else if (relType.equals("Type")) {
                                icon = "<img border='0' src='../DataSpecialization/images/CustoPackType_32.png' name='type' id='type'/>";
                            } else if (relType.equals("Relation")) {
                                icon = "<img border='0' src='../DataSpecialization/images/CustoPackType_32.png' name='relation' id='relation'/>";
                            } else if (relType.equals("Interface")) {
                                icon = "<img border='0' src='../DataSpecialization/images/CustoPackSpecializationExt_22.png' name='extension' id='extension'/>";
                            } else if (relType.equals("Attribute")
                                    || relType.equals("Range")) {
                                icon = "<img border='0' src='../DataSpecialization/images/CustoPackNewAttribute_22.png' name='attribute' id='attribute'/>";
                            }

                            String tmp = icon + " " + objName;
                            vecResult.addElement(tmp);
                        }
                    }
                }
            }
        }
        return vecResult;
    }

    // ------------------------------------------------------------------
    // ------------------------------------------------------------------

    public Vector<String> getNLSValuesForLang(Context ctx, String[] argv) throws Exception {
        // Returns one cell per row with that row's label in the column's language. The label is
        // looked up from the row's kind and id.
        Vector<String> vecResult = new Vector<String>();

        HashMap programMap = (HashMap) JPO.unpackArgs(argv);

        // getting all selected object ids
        MapList objectList = (MapList) programMap.get("objectList");

        // gets the requested language
        Map<String, String> columnData = (Map) programMap.get("columnMap");

        // The language is the name of the column being filled, as declared in
        // getNLSLangDynamicColumns.
        String language = columnData.get("name");

        if (null != objectList) {
            // DAuManager:
            IDAuManager manager = getDAuManager(ctx);

            if (manager != null) {
                Iterator objectListItr = objectList.iterator();
                if (null != objectListItr) {
                    while (objectListItr.hasNext()) {// obj is every expanded
                                                     // node on the left side of
                                                     // the structure tree
                        HashMap objectMap = (HashMap) objectListItr.next();
                        if (null != objectMap) {
                            String objName = (String) objectMap.get("id");
                            String objType = (String) objectMap.get("id[connection]");

                            // Rows lacking an id or a kind add no cell.
                            if (null != objName && !objName.isEmpty() && null != objType && !objType.isEmpty()) {
                                // we display only the existing NLS for the
                                // object
                                String tmp = EnoviaResourceBundle.getAdminI18NString(ctx, objType, objName, language);

                                // gets only existing
                                if (!tmp.contains("emxFramework")) {
                                    // A result containing "emxFramework" is treated as the
                                    // unresolved resource key rather than a translation, so an
                                    // empty cell is shown instead.
                                    vecResult.addElement(tmp);
                                }
                                else
                                {
                                    vecResult.addElement("");// nls does not
                                                             // exist
                                }
                            }
                        }
                    }
                }
            }
        }
        return vecResult;
    }

    // -----------------------------------
    // ------------UPDATE
    // FUNCTION----------------------
    public int updateNLSValuesForElement(Context ctx, String[] argv) throws Exception {
        // Writes an edited cell back to the page resource for the column's language. Returns 0 on
        // every path that completes.
        HashMap programMap = (HashMap) JPO.unpackArgs(argv);

        List<String> selObjList = new ArrayList<String>();
        List<String> newValList = new ArrayList();

        int iErrorCode = 0;
        HashMap paramMap = (HashMap) programMap.get("paramMap");
        HashMap requestMap = (HashMap) programMap.get("requestMap");
        HashMap columnMap = (HashMap) programMap.get("columnMap");

        String objId = "";
        String objType = "";
        String newValue = "";
        String lang = "";

        try {
            // Each parameter may arrive as a String[] or as a plain String. The cast throws
            // ClassCastException for a String, and the catch then reads it directly. For a
            // String[] only the first element is used.
            String sArgs[] = (String[]) paramMap.get("objectId");
            if (null != sArgs && sArgs.length > 0) {
                objId = sArgs[0];
            }
        } catch (Exception e) {
            objId = (String) paramMap.get("objectId");
        }

        try {
            String sArgs[] = (String[]) columnMap.get("name");
            if (null != sArgs && sArgs.length > 0) {
                lang = sArgs[0];
            }
        } catch (Exception e) {
            lang = (String) columnMap.get("name");
        }

        try {
            String sArgs[] = (String[]) paramMap.get("relId");
            if (null != sArgs && sArgs.length > 0) {
                objType = sArgs[0];
            }
        } catch (Exception e) {
            objType = (String) paramMap.get("relId");
        }

        try {
            String sArgs[] = (String[]) paramMap.get("New Value");
            if (null != sArgs && sArgs.length > 0) {
                newValue = sArgs[0];
            }
        } catch (Exception e) {
            newValue = (String) paramMap.get("New Value");
        }

        // An empty new value is written, because only null is rejected. The kind (objType) is not
        // checked and may be empty.
        if (null != objId && !objId.isEmpty() && null != newValue && null != lang && !lang.isEmpty()) {
            // Now update the page resource
            String key = "emxFramework." + objType + "." + objId;

            PageResourceConfiguration.UpdatePage(ctx, key, newValue, lang);
        }
        return iErrorCode;
    }

    // ----------------------------------------------------------
    // ----------------------------------------------------------
    private static IDAuManager getDAuManager(Context ctx) throws Exception {
        // ctx is not used. Callers only check the result for null before doing their work.
        return DAuManagerAccess.getDAuManager();
    }

    // ------OTHER BASIC METHODS--------------
    public static String removePrefix(String prefixAdd, String TypeName) {
        // Returns TypeName without a leading prefixAdd, or TypeName unchanged when it does not
        // start with it or is null. removePrefix("Type_.", "Type_.Part") gives "Part", and an
        // empty prefix changes nothing.
        String tmp = TypeName;
        if (null != TypeName && TypeName.startsWith(prefixAdd) != false) {
            tmp = TypeName.substring(prefixAdd.length());
        }
        return tmp;
    }

    // Edit filters to determine when an nls must be in read only
    public Object isNLSEditable(Context context, String[] args) throws MatrixException {
        // Returns one "true" or "false" per row, in row order, to mark which NLS cells may be
        // edited. Only level-3 rows are checked; all others are editable.
        StringList editableFlag = new StringList();
        HashMap programMap = null;

        try {
            programMap = (HashMap) JPO.unpackArgs(args);
        } catch (Exception e) {
            e.printStackTrace();
        }// end of try block
        // The row list must be present in the unpacked arguments, since it is iterated without a
        // null check.
        MapList objectList = (MapList) programMap.get("objectList");
        for (Iterator iterator = objectList.iterator(); iterator.hasNext();) {
            HashMap object = (HashMap) iterator.next();

            // objectId of parent i.e. objectId of the type for an attribute
            String pkgId = (String) object.get("owner");
            String attName = (String) object.get("id");
            String relType = (String) object.get("id[connection]");
            String level = (String) object.get("level");

            // For a level-3 row, the id is "attribute.value", or "owner.attribute.value" when the
            // package has the PLMCORE prerequisite, so the attribute is the part before the first
            // dot once the owner is dropped. An id without a dot throws here.
            if (level.equals("3")) {
                // We need to find the attribute type
                String attAlias = attName.startsWith(pkgId + ".") ? attName.substring(pkgId.length() + 1) : attName;
                attAlias = attAlias.substring(0, attAlias.indexOf("."));

                // The owner is resolved in the same class, relation, interface order used when the
                // Range rows were built.
                Object entity = mDico.getClass(context, pkgId);
                if (entity == null) {
                    entity = mDico.getRelationClass(context, pkgId);
                    if (entity == null) {
                        entity = mDico.getInterface(context, pkgId);
                    }
                }

                // The attribute found from the row's id gives the primitive type of the value
                // being labelled.
                IPLMDictionaryPublicAttributeItf attDico = ((IPLMDictionaryPublicEntityItf) entity).getAttribute(context, attAlias);

                String aDataType = attDico.getPrimitive(context);

                // The comparison ignores case, so "Double" and "DATE" also make the cell
                // read-only. Any other primitive stays editable.
                if (aDataType.toLowerCase().equals("double") || aDataType.toLowerCase().equals("date")) {
                    editableFlag.add("false");// not editable
                } else {
                    editableFlag.add("true");
                }
            }

            else {
                editableFlag.add("true");
            }
        }
        return editableFlag;
    }
}
