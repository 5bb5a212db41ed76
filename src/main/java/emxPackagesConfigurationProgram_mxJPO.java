import com.lanvebex.DictionaryAuthor_itfs.DAuData;
import com.lanvebex.DictionaryAuthor_itfs.DAuUtilities;
import com.lanvebex.DictionaryAuthor_itfs.IDAuExtension;
import com.lanvebex.DictionaryAuthor_itfs.IDAuManager;
import com.lanvebex.DictionaryAuthor_itfs.IDAuPackage;
import com.lanvebex.DictionaryAuthor_itfs.IDAuType;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.framework.ui.ProgramCallable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Pattern;

import matrix.db.Context;
import matrix.db.JPO;
import matrix.util.StringList;

/**
 * JPO program for the package configuration tables and forms. Every method is static and keeps no
 * state between calls.
 */
public class emxPackagesConfigurationProgram_mxJPO {

    private static String resourcesFile = "emxDataSpecializationStringResource";

    public emxPackagesConfigurationProgram_mxJPO(Context context, String[] args)
            throws Exception
    {
    }

    /**
     * Dumps a parameter map to standard output, descending into nested HashMaps. Nested keys are
     * printed without the name of the enclosing key.
     */
    public static void printMap(HashMap map) throws Exception
    {
        System.out.println("GMX - printMap - entree - " + map.toString());

        Set set = map.entrySet();
        Iterator iterator = set.iterator();
        if (null != iterator) {
            while (iterator.hasNext()) {
                Map.Entry mentry = (Map.Entry)iterator.next();
                if (null != mentry) {
                    Object value = mentry.getValue();
                    if (null != value) {
                        Class c = value.getClass();
                        if (null != c) {
                            String partTypeName = c.toString();
                            // Dispatch is by class name text, so the order of the tests matters. A
                            // map is recursed into, a Locale is skipped, and any value whose class
                            // name lacks "String" is ignored. Keys must be Strings or the casts
                            // below throw ClassCastException.
                            if (partTypeName.contains("HashMap"))
                                printMap((HashMap) mentry.getValue());
                            else if (partTypeName.contains("Locale"))
                                continue;
                            else if (partTypeName.contains("String")) {
                                // Class.toString for a String array is "class
                                // [Ljava.lang.String;", so "[" is what separates it from a single
                                // String. StringList's class name contains both "String" and
                                // "List".
                                if (partTypeName.contains("[")) {
                                    String[] strArr = (String[]) mentry.getValue();
                                    int count = strArr.length;
                                    String key = (String) mentry.getKey();
                                    String value_20s = "";
                                    for (int i = 0; i < count; i++) {
                                        // Elements are joined with a trailing space, e.g.
                                        // {"a","b"} prints as "a b ". An empty array prints as an
                                        // empty value.
                                        value_20s = value_20s.concat(strArr[i] + " ");
                                    }
                                    System.out.println("GMX " + key + " = " + value_20s);
                                } else if (partTypeName.contains("List")) {
                                    StringList strList = (StringList) mentry.getValue();
                                    int count = strList.size();
                                    String key = (String) mentry.getKey();
                                    String value_20s = "";
                                    for (int i = 0; i < count; i++) {
                                        value_20s = value_20s.concat(strList.get(i) + " ");
                                    }
                                    System.out.println("GMX " + key + " = " + value_20s);
                                } else {
                                    String key = (String) mentry.getKey();
                                    String value_20s = (String) mentry.getValue();
                                    System.out.println("GMX " + key + " = " + value_20s);
                                }
                            } else
                                continue;
                        }
                    }
                }
            }
        }
        System.out.println("GMX - printMap - sortie");
    }

    /**
     * Depth-first search for paramName. Returns the first non-empty trimmed value, or "" when
     * nothing matches. A nested map is searched before the entry's own key is compared, and
     * HashMap order is not defined, so when the name occurs at several levels the winner is not
     * fixed. Multi-value entries come back space-joined, e.g. {"a","b"} gives "a b".
     */
    public static String getMapParam(HashMap map, String paramName) throws Exception
    {
        String valueToFind = "";
        Set set = map.entrySet();
        Iterator iterator = set.iterator();
        if (null != iterator) {
            while (iterator.hasNext()) {
                Map.Entry mentry = (Map.Entry)iterator.next();
                if (null != mentry) {
                    Object value = mentry.getValue();
                    if (null != value) {
                        Class c = value.getClass();
                        if (null != c) {
                            String partTypeName = c.toString();
                            if (partTypeName.contains("HashMap"))
                                valueToFind = getMapParam((HashMap) mentry.getValue(), paramName);

                            // Only a non-empty result from the nested map ends the search; an
                            // empty one lets the scan go on with the next entry.
                            if (!"".equals(valueToFind) && null != valueToFind)
                                return valueToFind;

                            if (partTypeName.contains("String")) {
                                if (partTypeName.contains("[")) {
                                    String[] strArr = (String[]) mentry.getValue();
                                    int count = strArr.length;
                                    String key = (String) mentry.getKey();
                                    String value_20s = "";
                                    for (int i = 0; i < count; i++) {
                                        value_20s = value_20s.concat(strArr[i] + " ");
                                    }
                                    if (key.equals(paramName)) {
                                        valueToFind = value_20s;
                                        return valueToFind.trim();
                                    }
                                } else if (partTypeName.contains("List")) {
                                    StringList strList = (StringList) mentry.getValue();
                                    int count = strList.size();
                                    String key = (String) mentry.getKey();
                                    String value_20s = "";
                                    for (int i = 0; i < count; i++) {
                                        value_20s = value_20s.concat(strList.get(i) + " ");
                                    }
                                    if (key.equals(paramName)) {
                                        valueToFind = value_20s;
                                        return valueToFind.trim();
                                    }
                                } else {
                                    String key = (String) mentry.getKey();
                                    String value_20s = (String) mentry.getValue();
                                    if (key.equals(paramName)) {
                                        valueToFind = value_20s;
                                        return valueToFind.trim();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return valueToFind;
    }

    /**
     * Collects matches into result, keyed by the matching key. With startswith true, a key matches
     * when it contains paramName anywhere, not only at its start. With false, it must equal
     * paramName.
     */
    public static void getMapParam(HashMap map, String paramName, boolean startswith, HashMap<String,String> result) throws Exception
    {
        String valueToFind = "";
        Set set = map.entrySet();
        Iterator iterator = set.iterator();
        if (null != iterator) {
            while (iterator.hasNext()) {
                Map.Entry mentry = (Map.Entry)iterator.next();
                if (null != mentry) {
                    Object value = mentry.getValue();
                    if (null != value) {
                        Class c = value.getClass();
                        if (null != c) {
                            String partTypeName = c.toString();
                            if (partTypeName.contains("HashMap") && startswith)
                                getMapParam((HashMap) mentry.getValue(), paramName, true,result);
                            else if (partTypeName.contains("HashMap") && !startswith)
                                getMapParam((HashMap) mentry.getValue(), paramName, false,result);
                            else if (partTypeName.contains("String")) {
                                if (partTypeName.contains("[")) {
                                    String[] strArr = (String[]) mentry.getValue();
                                    int count = strArr.length;
                                    String key = (String) mentry.getKey();
                                    String value_20s = "";
                                    for (int i = 0; i < count; i++) {
                                        value_20s = value_20s.concat(strArr[i] + " ");
                                    }
                                    if (startswith) {
                                        if (key.contains(paramName)) {
                                            valueToFind = value_20s;
                                            valueToFind = valueToFind.trim();
                                            // In containment mode, an empty value or one already
                                            // stored under any key is not added, so two keys both
                                            // holding "x" leave only the first one found.
                                            if (!(result.containsValue(valueToFind)) && !valueToFind.isEmpty())
                                                result.put(key, valueToFind);
                                        }
                                    } else {
                                        if (key.equals(paramName)) {
                                            valueToFind = value_20s;
                                            // In exact mode the value is stored even when empty,
                                            // and a match in a nested map overwrites one stored
                                            // earlier under the same key.
                                            result.put(key, valueToFind.trim());
                                        }
                                    }
                                } else if (partTypeName.contains("List")) {
                                    StringList strList = (StringList) mentry.getValue();
                                    int count = strList.size();
                                    String key = (String) mentry.getKey();
                                    String value_20s = "";
                                    for (int i = 0; i < count; i++) {
                                        value_20s = value_20s.concat(strList.get(i) + " ");
                                    }
                                    if (startswith) {
                                        if (key.contains(paramName)) {
                                            valueToFind = value_20s;
                                            valueToFind = valueToFind.trim();
                                            if (!(result.containsValue(valueToFind)) && !valueToFind.isEmpty())
                                                result.put(key, valueToFind);
                                        }
                                    } else {
                                        if (key.equals(paramName)) {
                                            valueToFind = value_20s;
                                            result.put(key, valueToFind.trim());
                                        }
                                    }
                                } else {
                                    String key = (String) mentry.getKey();
                                    String value_20s = (String) mentry.getValue();
                                    if (startswith) {
                                        if (key.contains(paramName)) {
                                            valueToFind = value_20s;
                                            valueToFind = valueToFind.trim();
                                            if (!(result.containsValue(valueToFind)) && !valueToFind.isEmpty())
                                                result.put(key, valueToFind);
                                        }
                                    } else {
                                        if (key.equals(paramName)) {
                                            valueToFind = value_20s;
                                            result.put(key, valueToFind.trim());
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }

     /**
      * Each row carries "id" and "name". Packages that are null or have an empty ID are skipped,
      * and the list is empty when no manager is available.
      */
     @ProgramCallable
    public static MapList getSpecializedPackages(Context context, String[] args) throws Exception {
        MapList result = new MapList();
        IDAuManager deployment_mng = getDAuManager(context);

        if (null != deployment_mng) {
            ArrayList PackageList = deployment_mng.getSpecializationPackages(context, null);
            if (null != PackageList) {
                for (IDAuPackage pack : (ArrayList<IDAuPackage>) PackageList) {
                    if (null == pack)
                        continue;

                    String packageId = pack.getID(context);
                    if (packageId.isEmpty())
                        continue;

                    HashMap new_pack = new HashMap();
                    new_pack.put("id", packageId);
                    new_pack.put("name", pack.getName(context));
                    result.add(new_pack);
                }
            }
        }
        return result;
    }

    /**
     * Same row shape and skipping rules as getSpecializedPackages, over deployment packages.
     */
    @ProgramCallable
    public static MapList getDeploymentPackages(Context context, String[] args) throws Exception {
        MapList result = new MapList();
        IDAuManager deployment_mng = getDAuManager(context);

        if (null != deployment_mng) {
            ArrayList PackageList = deployment_mng.getDeploymentPackages(context);
            if (null != PackageList) {
                for (IDAuPackage pack : (ArrayList<IDAuPackage>) PackageList) {
                    if (null == pack)
                        continue;

                    String packageId = pack.getID(context);
                    if (packageId.isEmpty())
                        continue;

                    HashMap new_pack = new HashMap();
                    new_pack.put("id", packageId);
                    new_pack.put("name", pack.getName(context));
                    result.add(new_pack);
                }
            }
        }
        return result;
    }

    /**
     * Table column helper that gives one value per row of "objectList", in row order. Mode 1 gives
     * the name, 2 the single parent's name, 3 the localized publication status, 4 the "types /
     * extensions" counts, 5 the description and 6 the prefix; any other mode adds nothing. A row
     * without an id, or whose package cannot be found, adds no entry, so the result then has fewer
     * entries than the list.
     */
    private static Vector<String> getPackageInformation(Context context, String[] args, int mode) throws Exception {
        Vector<String> result = new Vector();
        // args must be packed with JPO.packArgs. "objectList" is a MapList of HashMaps, each
        // holding a package "id". A null or empty list returns an empty Vector before the manager
        // is fetched.
        HashMap paramMap = (HashMap) JPO.unpackArgs(args);
        MapList LMObjectsList = (MapList) paramMap.get("objectList");
        if (LMObjectsList == null || LMObjectsList.size() == 0) {
            return result;
        }

        IDAuManager deployment_mng = getDAuManager(context);
        if (null != deployment_mng) {
            for (Iterator iter = LMObjectsList.iterator(); iter.hasNext(); ) {
                HashMap itemMap = (HashMap) iter.next();
                if (null == itemMap)
                    continue;

                String packageid = (String) itemMap.get("id");
                if (null == packageid || packageid.isEmpty()) {
                    System.out.println("GMX - echec sur l'ID du package");
                    continue;
                }

                IDAuPackage pac = deployment_mng.getPackageFromId(context, packageid);

                if (null == pac) {
                    System.out.println("GMX - echec lors de la recup du package");
                    continue;
                }

                if (1 == mode) {
                    String packageName = pac.getName(context);
                    result.addElement(packageName);
                } else if (2 == mode) {
                    ArrayList listPackages = pac.getDirectParents(context);
                    IDAuPackage parentPackage = null;
                    if (listPackages != null) {
                        int nb = listPackages.size();
                        if (nb > 0) {
                            // More than one parent throws and fails the whole column. No parent
                            // gives an empty string.
                            if (nb != 1)
                                throw new Exception("getPackageInformation:  Package modified outside of Custo tool and contains multiple parents.");

                            parentPackage = (IDAuPackage) listPackages.get(0);
                        }
                    }
                    if( null != parentPackage ) {
                        String parentPack = parentPackage.getName(context);
                        if ( null == parentPack || parentPack.isEmpty())
                            result.addElement("");
                        else
                            result.addElement(parentPack);
                    } else
                        result.addElement("");
                } else if (3 == mode) {
                    String publicationStatus = pac.getPublishStatus(context);

                    // Only "Yes", "No" and "Partial" are translated; any other status is shown as
                    // returned.
                    if (publicationStatus.equals("Yes")) {
                        publicationStatus = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.Yes");

                    } else if (publicationStatus.equals("No")) {
                        publicationStatus = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.No");

                    } else if (publicationStatus.equals("Partial")) {
                        publicationStatus = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.Partial");
                    }

                    result.addElement(publicationStatus);
                } else if (4 == mode) {
                    // Counts of specializable types and extensions, e.g. 3 types and no extensions
                    // gives "3 / 0". A null list counts as 0.
                    String typesExtensionsConfig = "";
                    int nb = 0;
                    ArrayList localSpecializableTypes = pac.getSpecializableTypes(context);
                    if (null != localSpecializableTypes && (nb = localSpecializableTypes.size()) > 0) {
                        typesExtensionsConfig = typesExtensionsConfig.concat(String.valueOf(nb));
                    } else {
                        nb = 0;
                        typesExtensionsConfig = typesExtensionsConfig.concat("0");
                    }
                    typesExtensionsConfig = typesExtensionsConfig.concat(" / ");
                    ArrayList localSpecializableExtensions = pac.getSpecializableExtensions(context);
                    if (null != localSpecializableExtensions && (nb = localSpecializableExtensions.size()) > 0) {
                        typesExtensionsConfig = typesExtensionsConfig.concat(String.valueOf(nb));
                    } else {
                        nb = 0;
                        typesExtensionsConfig = typesExtensionsConfig.concat("0");
                    }
                    result.addElement(typesExtensionsConfig);

                } else if (5 == mode) {
                    result.addElement(pac.getDescription(context));
                } else if (6 == mode) {
                    result.addElement(pac.getPrefix(context));
                }
            }
        }
        return result;
    }

    public static Vector<String> getPackageName(Context context, String[] args) throws Exception {
        return getPackageInformation(context, args, 1);
    }

    public static Vector<String> getParentPackage(Context context, String[] args) throws Exception {
        return getPackageInformation(context, args, 2);
    }

    public static Vector<String> getPackagePublicationStatus(Context context, String[] args) throws Exception {
        return getPackageInformation(context, args, 3);
    }

    public static Vector<String> getPackageComment(Context context, String[] args) throws Exception {
        return getPackageInformation(context, args, 5);
    }

    public static Vector<String> getPackagePrefix(Context context, String[] args) throws Exception {
        return getPackageInformation(context, args, 6);
    }

    @ProgramCallable
    public static MapList getCustomizablePackages(Context context, String[] args) throws Exception {
        MapList result = new MapList();
        IDAuManager deployment_mng = getDAuManager(context);

        if (null != deployment_mng) {
            // Stores the result of getIndexChangeStatus on the context under "AdminHasChanged"
            // before the packages are read, and only when a manager is available.
            context.setCustomData("AdminHasChanged", getIndexChangeStatus(context, args));
            ArrayList PackageList = deployment_mng.getSpecializablePackages(context);
            if (null != PackageList) {
                Iterator iter = PackageList.iterator();
                if (null != iter) {
                    while (iter.hasNext()) {
                        IDAuPackage pack = (IDAuPackage) iter.next();
                        if (null == pack)
                            continue;

                        String packageId = pack.getID(context);

                        if (packageId.isEmpty())
                            continue;

                        HashMap new_pack = new HashMap();
                        new_pack.put("id", packageId);
                        new_pack.put("name", pack.getName(context));
                        result.add(new_pack);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Gets package prefixes.
     *
     * @param context
     *            the context
     * @param mode
     *            mode
     * @return A string list of prefixes
     * @throws Exception
     */
    public static StringList getPackagePrefixes(matrix.db.Context context, int mode) throws Exception {

        StringList result = new StringList();
        IDAuManager mng = getDAuManager(context);
        if (null != mng)  {
            // Mode 0 gives specialization prefixes and 1 gives deployment prefixes. Any other
            // mode, or no manager, gives an empty list.
            if (mode == 0)
                result.addAll(mng.getSpecializationPackagePrefixes(context));
            else if (mode == 1)
                result.addAll(mng.getDeploymentPackagePrefixes(context));
        }
        return result;
    }

    /**
     * Builds the prefix selection HTML for the specialization packages.
     *  @param context the context matrix context
     * @param args unused
     */
    public static String getSpecializationPackagePrefixAreas(matrix.db.Context context, String[] args) throws Exception {
        return getPackagePrefixHTML(context, 0);
    }

    public static String getDeploymentPackagePrefixAreas(matrix.db.Context context, String[] args) throws Exception {
        return getPackagePrefixHTML(context, 1);
    }

    public static String getPackagePrefixHTML(matrix.db.Context context, int mode) throws Exception {
        String result = "";
        String strName;
        // A prefix must start with a letter followed by letters, digits or underscores: "ab_1" is
        // listed, while "1ab" and "a-b" are not. Names go into the markup as they are, so only
        // matching ones are emitted.
        Pattern namePattern = Pattern.compile("^[a-zA-Z]+[A-Za-z0-9_]*$");
        StringList prefixList = new StringList();

        // liste des préfixes des packages de spécialisation
        if (mode == 0)
            prefixList = getPackagePrefixes(context, mode);
        // liste des préfixes des packages de déploiement
        else if (mode == 1)
            prefixList = getPackagePrefixes(context, mode);

        // Options are listed in sorted order after the first entry.
        prefixList.sort();
        StringBuffer strBuf = new StringBuffer();

        String enterNewPrefix = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.PackageEnterNewPrefix");
        // Option 0 is the "enter new prefix" entry. Choosing any other option clears and disables
        // the newPrefix field, and choosing option 0 re-enables and focuses it. The field name
        // here must match the input added below.
        strBuf.append("<select name=\"prefix\" onchange=\"if(this.selectedIndex>0){this.form.newPrefix.value='';this.form.newPrefix.disabled=true;}else{this.form.newPrefix.disabled=false;this.form.newPrefix.focus();}\">");
        // The first option's value is the localized label itself, and it is not checked against
        // the pattern.
        strBuf.append("<option value=\"" + enterNewPrefix + "\">" + enterNewPrefix + "</option>");

        for (int i = 0; i < ((StringList) prefixList).size(); i++) {
            strName = (String) ((StringList) prefixList).get(i);
            if (null != strName && !strName.isEmpty() && namePattern.matcher(strName).matches()) {
                strBuf.append("<option value=\"" + strName + "\">" + strName + "</option>");
            }
        }

        strBuf.append("</select>");
        // checkPrefix must be defined by the page that renders this markup.
        strBuf.append("<input type=\"text\" name=\"newPrefix\" value=\"\" onChange=\"checkPrefix(this)\" >");
        result = strBuf.toString();
        return result;
    }

    /**
     * The portal command picks the kind of root: "PackageConfigTypesCmd" lists types and
     * "PackageConfigExtsCmd" lists extensions. A missing objectId or command, or any other
     * command, gives an empty list.
     */
    @ProgramCallable
    public static MapList getRoots(Context context, String[] args) throws Exception {
        MapList result = new MapList();

        HashMap paramMap = (HashMap) JPO.unpackArgs(args);
        String targetPackageId = (String)paramMap.get("objectId");
        String cmd = (String)paramMap.get("portalCmdName");

        if( null != targetPackageId && !targetPackageId.isEmpty() && null != cmd && !cmd.isEmpty() ) {
            if (cmd.equals("PackageConfigTypesCmd"))
                result = getRootsFromCustoPackage(context, targetPackageId, 0);
            else if (cmd.equals("PackageConfigExtsCmd"))
                result = getRootsFromCustoPackage(context, targetPackageId, 1);
        }
        return result;
    }

    @ProgramCallable
    public static MapList getChildren(Context context, String[] args) throws Exception {
        MapList result = new MapList();

        HashMap paramMap = (HashMap) JPO.unpackArgs(args);
        String typeOrExtensionId = (String)paramMap.get("objectId");
        String packageId = (String)paramMap.get("parentOID");
        String expandLevel = (String) paramMap.get("expandLevel");

        // Level "1" goes straight to getChildrenFromTypeOrExtension. Any other value, including
        // "All" and "CustoNodes", takes the flattened path and the depth reconstruction below.
        if (expandLevel == null)
            expandLevel = "1"; // Default to level 1

        if( null != packageId && !packageId.isEmpty()) {
            IDAuManager dAuManager = getDAuManager(context);
            if( null != dAuManager ) {
                IDAuPackage curPackage = dAuManager.getPackageFromId(context, packageId);
                if( null != curPackage && null != typeOrExtensionId && !typeOrExtensionId.isEmpty() ) {

                    // Get all children down to the requested level when it is not 1
                    if (!expandLevel.equals("1")) {
                        // The last argument is true only when expandLevel is "CustoNodes".
                        ArrayList childrenList = getWholeChildrenListFromTypeOrExtension(context, curPackage, typeOrExtensionId, expandLevel.compareTo("CustoNodes") == 0);
                        //					  ^^^^^^^^^^^^^^^^^^^^ Invocation of the method which  can list all children
                        //					  to the last level of an expandable object.

                        // Find whether the object is a type (or instance) or an extension.
                        DAuData auTypeOrExtension = curPackage.getTypeOrExtensionFromId(context, typeOrExtensionId);
                        if( null == auTypeOrExtension )
                            auTypeOrExtension = curPackage.getTypeOrExtensionFromId(context, typeOrExtensionId);

                        // Rebuilds tree levels from the flat list. childrenNb keeps, for each
                        // visited node in order, how many of its children are still to come.
                        // depthArr keeps the depth given to each node. The starting object is at
                        // index 0 with depth 0. Example: root R has children A and B, A has child
                        // A1, and the list is A, A1, B. A takes one of R's slots and gets depth 1,
                        // A1 takes A's slot and gets depth 2, and B, coming after the leaf A1,
                        // climbs back to depth 1.
                        boolean objectIsAType = true;
                        int depth = 0;
                        ArrayList childrenNb = new ArrayList();
                        ArrayList depthArr = new ArrayList();
                        IDAuType type1 = auTypeOrExtension.IDAUTYPE;
                        IDAuExtension extension1 = auTypeOrExtension.IDAUEXTENSION;

                        // check if the current object is instance or type
                        if( type1 == null) {
                            type1 = auTypeOrExtension.IDAUINSTANCE;
                        }

                        if( null != type1 ) {
                            IDAuType typeInCurPack = (IDAuType) type1;
                            childrenNb.add( typeInCurPack.getChildren(context, true, curPackage).size());
                        } else {
                            IDAuExtension extInCurPack = (IDAuExtension) extension1;
                            childrenNb.add( extInCurPack.getChildren(context, true, curPackage).size());
                            objectIsAType = false;
                        }
                        depthArr.add(depth);

                        if (null != childrenList && null != childrenList.iterator()) {
                            int idx = 1;
                            for (Iterator childrenIter = childrenList.iterator(); childrenIter.hasNext(); ) {
                                String typeOrExtensionName = "";
                                String typeOrExtensionID = "";
                                int t = 0; // index of the sibling whose child count is decremented
                                // Taken before the current child's count is appended, so it points
                                // at the latest node with no children left; both backward searches
                                // start just before it.
                                int last = (int) childrenNb.lastIndexOf(0);
                                int last_p = -1;
                                if (objectIsAType) {
                                    IDAuType type = (IDAuType )childrenIter.next();
                                    typeOrExtensionName = type.getName(context);
                                    childrenNb.add(type.getChildren(context, true, curPackage).size());
                                    if( null != type ) {
                                        typeOrExtensionID = type.getID(context);
                                    }
                                } else {
                                    IDAuExtension extension = (IDAuExtension)childrenIter.next();
                                    typeOrExtensionName = extension.getName(context);
                                    childrenNb.add(extension.getChildren(context, true, curPackage).size());
                                    if( null != extension ) {
                                        typeOrExtensionID = extension.getID(context);
                                    }
                                }
                                // determination de la profondeur de récursion et d'insertion dans le treeview.
                                int size_int = (int) childrenNb.get(idx - 1);

                                // si le courant n'a pas de sous élément, on vire d'une branche
                                if (size_int == 0) {
                                    last_p = last -1;

                                    // chercher la derniere branche parente pour le ramener a un niveau inférieur.
                                    for (int i = last_p; i >= 0; i--) {
                                        // Only lowers the depth when it is above 1, since at depth
                                        // 1 a node already sits directly under the starting
                                        // object. The depth taken is that of the node right after
                                        // the open branch, which is the level of that branch's
                                        // children.
                                        if ((int) childrenNb.get(i) > 0 && depth > 1) {
                                            depth = (int) depthArr.get(i + 1); // On baisse à la profondeur de la branche sur laquelle on descend (on jump a la derniere profondeur d'une branche parente).
                                            break;
                                        }
                                    }

                                    // chercher le plus proche sibling.
                                    for (int i = last_p; i != 0; i--) {
                                        if ((int) childrenNb.get(i) != 0) {
                                            size_int = (int) childrenNb.get(i);
                                            t = i;
                                            break;
                                        }
                                    }

                                    // When no open branch is found, size_int keeps the leaf's zero
                                    // and no count changes.
                                    if (size_int != 0)
                                        childrenNb.set(t, size_int - 1);

                                } else {
                                    depth++;
                                    childrenNb.set(idx - 1, size_int - 1);
                                }

                                // A child without an ID still updates the counts above, so later
                                // nodes keep their depth, but it adds no row and no depthArr
                                // entry.
                                if (null == typeOrExtensionID || typeOrExtensionID.isEmpty()) {
                                    idx++;
                                    continue;
                                }

                                depthArr.add(depth);
                                // With "All" the bound is the list size, which no depth can exceed
                                // because depth grows by at most one per child. Otherwise
                                // expandLevel must parse as an integer. Deeper nodes still update
                                // the counts but add no row.
                                int limit = (expandLevel.equals("All")) ? childrenList.size(): Integer.valueOf(expandLevel).intValue();

                                if(limit >= depth) {
                                    HashMap new_type_or_ext = new HashMap();
                                    new_type_or_ext.put("id", typeOrExtensionID);
                                    new_type_or_ext.put("name", typeOrExtensionName);
                                    new_type_or_ext.put("level", String.valueOf(depth));
                                    result.add(new_type_or_ext);
                                }

                                idx++;
                            }
                        }
                    } else {
                        result = getChildrenFromTypeOrExtension(context, curPackage, typeOrExtensionId, expandLevel.compareTo("CustoNodes") == 0);
                        //				  ^^^^^^^^^^^^^^^^^^^^ Regular invocation of the method that gets children in the specified range expansion.
                    }
                }
            }
        }
        return result;
    }
}
