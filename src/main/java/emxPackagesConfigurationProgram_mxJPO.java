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
import com.lanvebex.DictionaryAuthorModelUI.CustoUIAttributes;
import com.lanvebex.DictionaryAuthor_itfs.DAuAttrInfosData;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttrInfos;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttribute;
import com.lanvebex.DictionaryAuthor_itfs.IDAuUniquenessKey;
import com.lanvebex.ontology_itfs.OntoException;
import java.util.TreeMap;
import com.matrixone.apps.domain.util.EnoviaResourceBundle;
import java.net.URLEncoder;
import com.lanvebex.vocabulary_itfs.IVocabularyAccess;
import com.lanvebex.vocabulary_itfs.VocabularyManager;
import com.matrixone.apps.domain.util.FrameworkLicenseUtil;
import com.matrixone.apps.framework.ui.UINavigatorUtil;
import matrix.util.MatrixException;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MqlUtil;
import java.util.StringTokenizer;
import com.lanvebex.PageUtilities.PageResourceConfiguration;
import com.matrixone.apps.domain.util.i18nNow;
import com.matrixone.apps.framework.ui.PreProcessCallable;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import matrix.util.DateFormatUtil;
import com.lanvebex.DictionaryAuthorModelUI.CustoNlsEditor;
import com.lanvebex.DictionaryAuthor_itfs.DAuManagerAccess;
import com.lanvebex.DictionaryAuthor_itfs.MaskGeneration;
import com.lanvebex.nlscreator.CATNLSGenerator;
import java.util.List;
import com.matrixone.apps.framework.ui.PostProcessCallable;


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

        for (int i = 0; i < prefixList.size(); i++) {
            strName = (String) prefixList.get(i);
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

        // Levels "1" and "CustoNodes" go straight to getChildrenFromTypeOrExtension, which checks
        // for specializations in the package for "CustoNodes". Any other value, including "All",
        // takes the flattened path and the depth reconstruction below.
        if (expandLevel == null)
            expandLevel = "1"; // Default to level 1

        if( null != packageId && !packageId.isEmpty()) {
            IDAuManager dAuManager = getDAuManager(context);
            if( null != dAuManager ) {
                IDAuPackage curPackage = dAuManager.getPackageFromId(context, packageId);
                if( null != curPackage && null != typeOrExtensionId && !typeOrExtensionId.isEmpty() ) {

                    // Get all children down to the requested level when it is not 1
                    if (!expandLevel.equals("1") && !expandLevel.equals("CustoNodes")) {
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
                            childrenNb.add( type1.getChildren(context, true, curPackage).size());
                        } else {
                            childrenNb.add( extension1.getChildren(context, true, curPackage).size());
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
                                int last = childrenNb.lastIndexOf(0);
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

    /**
     * Helpers for the configuration package screens. The private methods build MapLists of maps with
     * "id", "name" and "level" keys. The public methods unpack the JPO arguments ("paramList",
     * "objectList") and return one display string for each row they can resolve.
     */

    /**
     * Method used to obtain the list of Types and Instances or Extension in a Package filling the id, level and name fields of each entry
     * @param packageId Id of the package to analyze
     * @param kind 0: Types Or Instances 1: Extensions
     */
    private static MapList getRootsFromCustoPackage(Context context, String packageId, int kind) throws Exception {
        MapList rootsList = new MapList();
        if (null != packageId && !packageId.isEmpty()) {
            IDAuManager manager = getDAuManager(context);
            if (null != manager) {
                IDAuPackage cpo = manager.getPackageFromId(context, packageId);
                if (null != cpo) {
                    System.out.println(" getRootsFromCustoPackage - Package name: " + cpo.getName(context));
                    IDAuPackage cpoParent= null;
                    ArrayList parents = cpo.getDirectParents(context);
                    if(parents!=null){
                        int size = parents.size();
                        // A package may have at most one direct parent. More than one parent
                        // raises an exception rather than choosing one.
                        if(size>0){
                            if(size==1){
                                cpoParent=(IDAuPackage)parents.get(0);
                            }
                            else{
                                throw new Exception("getRootsFromCustoPackage:  Package modified outside of Custo tool and contains multiple parents.");
                            } 
                        }
                    }
                    // Roots are read from the parent package. A package with no parent, or a null
                    // parent list, gives an empty result.
                    if (null != cpoParent) {
                        ArrayList rootsFromCurrentPackageList = null;

                        // Any kind other than 0 or 1 leaves the list null, so the result is empty.
                        if (0 == kind) { // Types or Instances
                            rootsFromCurrentPackageList = cpoParent.getFirstLevelSpecializableTypes(context);
                            ArrayList instancesList = cpoParent.getFirstLevelSpecializableInstances(context);
                            // Instances are appended after the types. The loop below casts both to
                            // IDAuType, so instances must be IDAuType too.
                            rootsFromCurrentPackageList.addAll(instancesList);
                        } else if (1 == kind) { // Extensions;
                            rootsFromCurrentPackageList = cpoParent.getFirstLevelSpecializableExtensions(context);
                            // The cast through the raw ArrayList only changes the static type and
                            // checks nothing. An element that is not an IDAuExtension fails at
                            // itExtension.next() with ClassCastException.
                            ArrayList<IDAuExtension> extensionList = (ArrayList<IDAuExtension>) (ArrayList) cpo.getFirstLevelSpecializableExtensions(context);
                            Iterator<IDAuExtension> itExtension = extensionList.iterator();
                            while (itExtension.hasNext()) {
                                IDAuExtension extension = itExtension.next();
                                Object parentExtension = extension.getDirectParent(context);
                                // Only extensions of this package that have no direct parent are
                                // added as roots. Extensions that derive from another one appear
                                // as its children instead.
                                if(parentExtension==null){
                                    rootsFromCurrentPackageList.add(extension);
                                }
                            }
                        }
                        
                        if (null != rootsFromCurrentPackageList && rootsFromCurrentPackageList.size() > 0) {
                            Iterator aDataIt = rootsFromCurrentPackageList.iterator();
                            while (aDataIt.hasNext()) {
                                // The id stays empty for a null element, and such elements are
                                // skipped below.
                                String id = "";
                                String name = "";
                                if (0 == kind) { // Types or Instances
                                    IDAuType stype = (IDAuType) aDataIt.next();
                                    if (null != stype) {
                                        id = stype.getID(context);
                                        name = stype.getName(context);
                                    }
                                } else { // Extensions;
                                    IDAuExtension stype = (IDAuExtension) aDataIt.next();
                                    if (null != stype) {
                                        name = stype.getName(context);
                                        id = stype.getID(context);
                                    }
                                }
                                if (!id.isEmpty()) {
                                    HashMap aRootMap = new HashMap();
                                    aRootMap.put("id", id);
                                    aRootMap.put("name", name);
                                    // Level "0" marks roots. Children use "1".
                                    aRootMap.put("level", "0");
                                    rootsList.add(aRootMap);
                                }
                            }
                        }
                    }
                }
            }
        }
        return rootsList;
    }
    
    /**
     * Lists the children of a type, instance or extension as level "1" rows. The item is looked up
     * in the package's single direct parent first, then in the package itself. A null package or
     * an empty id gives an empty list.
     */
    private static MapList getChildrenFromTypeOrExtension(Context context, IDAuPackage cpo, String typeId,boolean checkSpec) throws Exception {
   
        MapList childrenList = new MapList();
        if (null != cpo && null != typeId && !typeId.isEmpty()) {
           
            IDAuPackage cpoParent= null;
            ArrayList parents = cpo.getDirectParents(context);
            
            if(parents!=null){
                int size = parents.size();
                if(size>0){
                    if(size==1){
                        cpoParent=(IDAuPackage)parents.get(0);
                    }
                    else{
                        throw new Exception("getChildrenFromTypeOrExtension:  Package modified outside of Custo tool and contains multiple parents.");
                    } 
                }
            }



            if (null != cpoParent) {
                boolean specialization=true;
                int isType=0; // 1: type or instance 0:extension
                
                // Lookup order matters. Items found in the parent go through the specialization
                // check. Items that are only in the package itself skip it.
                DAuData data = cpoParent.getTypeOrExtensionFromId(context, typeId);
                
                if(null==data){ data = cpo.getTypeOrExtensionFromId(context, typeId);isType=1;}                            
                else{
                    // The check only runs for items found in the parent package. If such an item
                    // has no specialization in this package, the result is an empty list.
                    if(checkSpec){
                        IDAuType parentType=data.IDAUTYPE;
                    
                        if(parentType==null) parentType=data.IDAUINSTANCE;
                        if(null!=parentType) {specialization=parentType.hasSpecializationInSpecifiedPackage(context,cpo);}
                        else{
                            IDAuExtension parentExt=data.IDAUEXTENSION;
                            if(null!=parentExt) {specialization=parentExt.hasSpecializationInSpecifiedPackage(context,cpo);}
                        }
                    }
                }
                if(specialization){
                    if (null != data) {
                        ArrayList datas = null;
                        // isType is set again from the data itself here, so the value set when
                        // falling back to the package is never what decides the cast.
                        isType=1;
                        IDAuType type = data.IDAUTYPE;
                        if(type==null) type=data.IDAUINSTANCE;

                        if (null != type) {
                   
                            datas = type.getChildren(context, true,cpo);
                        }
                        else{
                            IDAuExtension ext=data.IDAUEXTENSION;
                            if(null!=ext){isType=0;datas = ext.getChildren(context, true,cpo);}
                        }
                        if (null != datas) {
                            Iterator aTypeIt = datas.iterator();
                            if (null != aTypeIt) {
                                while (aTypeIt.hasNext()) {
                                    String id = "";
                                    String name = "";
                                    // A single isType value decides the cast for every child. A
                                    // list that mixes types and extensions would throw
                                    // ClassCastException.
                                    if(isType!=0){
                                        IDAuType subType = (IDAuType) aTypeIt.next();
                                
                                        if (null != subType) {
                                            id = subType.getID(context);
                                            name = subType.getName(context);
                                        }
                                    }
                                    else{
                                        IDAuExtension subExt = (IDAuExtension) aTypeIt.next();
                                
                                        if (null != subExt) {
                                            id = subExt.getID(context);
                                            name = subExt.getName(context);
                                        }
                                    }
                                    // Null children keep the empty id and are skipped, so every
                                    // row has a non-empty id.
                                    if (null != id && !id.isEmpty()) {
                                        HashMap aRootMap = new HashMap();
                                        aRootMap.put("id", id);
                                        aRootMap.put("name", name);
                                        // Level "1" marks children. Roots built by
                                        // getRootsFromCustoPackage use "0".
                                        aRootMap.put("level", "1");
                                        childrenList.add(aRootMap);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return childrenList;
    }
    
    /**
     * Returns null, not an empty list, when no manager is available or the id does not resolve, so
     * callers must check for null. The lookup goes through the manager rather than the package,
     * and getChildren is called with false where getChildrenFromTypeOrExtension passes true.
     */
    private static ArrayList getWholeChildrenListFromTypeOrExtension(Context context, IDAuPackage cpo, String typeId,boolean checkSpec) throws Exception {
        ArrayList datas = null;
        IDAuManager manager = getDAuManager(context);
        if (null != manager) {
            DAuData data = manager.getTypeOrExtensionFromId(context, typeId);
            if (null != data) {
                IDAuType type = data.IDAUTYPE;
                if(type==null) type=data.IDAUINSTANCE;
                if (null != type) {

                    datas = type.getChildren(context, false,cpo);
                }                
                else {
                    IDAuExtension ext=data.IDAUEXTENSION;
                    if(null!=ext){datas = ext.getChildren(context, false,cpo);}
                }
            }
        }
        return datas;
    }


    
        /**
     * Returns the nature of the data
     * @throws Exception
     */
    public static Vector<String> getNatureBitmap(Context context, String[] args) throws Exception {

        // One element is added per object entry that has a non-empty id resolving to data. Null
        // maps, empty ids and unknown ids add nothing, so the vector can be shorter than
        // objectList.
        Vector<String> vNatureScopes = new Vector<String>();
        HashMap programMap = (HashMap) JPO.unpackArgs(args);
        HashMap paramList = (HashMap) programMap.get("paramList");
        MapList objectList = (MapList) programMap.get("objectList");
        String tDOId = (String) paramList.get("objectId");

        if (null != objectList) {
            IDAuManager manager = getDAuManager(context);
            if (null != manager) {
                Iterator<?> itDatas = objectList.iterator();
                if (null != itDatas) {
                    while (itDatas.hasNext()) {
                        HashMap datasMap = (HashMap) itDatas.next();
                        if (null != datasMap) { // a data
                            String id = (String) datasMap.get("id");
                            if (null != id && !id.isEmpty()) {
                                DAuData data = manager.getTypeOrExtensionFromId(context, id);
                                if (null != data) {
                                    String nature = "";
                                    IDAuType type = data.IDAUTYPE;
                                    if(type==null) type=data.IDAUINSTANCE;
                                    if (null != type) {
                                        nature="<img border='0' src='../DataSpecialization/images/CustoPackType_32.png' name='type' id='type'/>";
                                        int natureInfos = type.getNatureInfos(context);
                                        // Bit 0x1 marks DS data. The DS logo is appended after the
                                        // nature icon.
                                        if ((natureInfos & 0x1) == 1) { // a DS type 
                                            nature += "<img border='0' src='../DataSpecialization/images/CustoPackDSLogo_22.png' name='DS' id='DS' title='DS'/>";
                                        }
                                    }
                                else {
                                        IDAuExtension ext=data.IDAUEXTENSION;
                                        if(null!=ext){
                                            int natureInfos=ext.getNatureInfos(context);
                                            // All three labels are read for every extension,
                                            // whichever one is used.
                                            String ceExtension = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.CustomerExt");
                                            String nDeplExtension = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.DeploymentExt");
                                            String sExtension=DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.SpecializationExt");
                                            // The order of the tests sets the priority: 0x80, then
                                            // 0x100, then 0x40, then 0x8. For example, natureInfos
                                            // 0x81 gives the customer icon with its label,
                                            // followed by the DS logo.
                                            if ((natureInfos & 0x80) == 0x80) 
                                                { // a customer extension
                                                nature= "<img border='0' src='../DataSpecialization/images/CustoPackCustomerExt_22.png' name='extension' id='extension'/>"+" "+ceExtension;
                                                }
                                            else if ((natureInfos & 0x100) == 0x100) 
                                                { // a deployment extension
                                                nature= "<img border='0' src='../DataSpecialization/images/CustoPackNewDeplExt_22.png' name='extension' id='extension'/>"+" "+nDeplExtension;
                                                }
                                            else if ((natureInfos & 0x40) == 0x40) 
                                                { // a Specialization extension
                                                nature= "<img border='0' src='../DataSpecialization/images/CustoPackSpecializationExt_22.png' name='extension' id='extension'/>"+" "+sExtension;
                                                }
                                            
                                            else if ((natureInfos & 0x8) == 0x8) 
                                                {
                                                // Bit 0x8 alone gets the specialization icon with no
                                                // label.
                                                nature="<img border='0' src='../DataSpecialization/images/CustoPackSpecializationExt_22.png' name='extension' id='extension'/>";
                                                }
                                            else{
                                                // Here nature stays empty. The DS test below can
                                                // still add the logo.
                                                System.out.println("GMX - getNatureBitmap - nature de l'extension indetermine");
                                                }
                                                     
                                            if ((natureInfos & 0x1) == 1) { // a DS extension 
                                                nature += "<img border='0' src='../DataSpecialization/images/CustoPackDSLogo_22.png' name='DS' id='DS' title='DS'/>";
                                            }
                                        }
                                        
                                    }
                                    // Resolved data that is neither a type nor an extension still
                                    // adds an empty string.
                                    vNatureScopes.addElement(nature);
                                }
                            }
                        }
                    }
                }
            }
        }
        return vNatureScopes;
    }
    
    
        /**
     * Returns the Extension scopes
     * @throws Exception
     */
    public static Vector<String> getScopesExtColumn(Context context, String[] args) throws Exception {

        Vector<String> vScopesExt = new Vector<String>();
        HashMap programMap = (HashMap) JPO.unpackArgs(args);
        HashMap paramList = (HashMap) programMap.get("paramList");
        MapList objectList = (MapList) programMap.get("objectList");
        String tDOId = (String) paramList.get("objectId");

        if (null != objectList) {
            IDAuManager manager = getDAuManager(context);
            if (null != manager) {
                Iterator<?> itDatas = objectList.iterator();
                if (null != itDatas) {
                    while (itDatas.hasNext()) {
                        HashMap datasMap = (HashMap) itDatas.next();
                        if (null != datasMap) { // a data
                            String id = (String) datasMap.get("id");
                            if (null != id && !id.isEmpty()) {
                                DAuData data = manager.getTypeOrExtensionFromId(context, id);
                                if (null != data) {
                                    String extensionScope = "";
                                    IDAuExtension ext=data.IDAUEXTENSION;
                                    if(null!=ext){
                                        // Only extensions with no inherited scopes list their own
                                        // scopes. Any inherited scope shows "(Inherited)" instead.
                                        if(ext.getInheritedScopes(context).isEmpty()) {
                                            ArrayList mappedScopes = new ArrayList();
                                            mappedScopes.addAll(ext.getScopes(context,true));
                                            
                                            Iterator mapScopeIt=mappedScopes.iterator();
                                            while(mapScopeIt.hasNext()){
                                                IDAuType scopeType = (IDAuType) mapScopeIt.next();
                                                // Names are joined with " | ". For example, "A | B |
                                                // " has its last "|" at index 6, and the cut at
                                                // index 5 leaves "A | B".
                                                extensionScope=extensionScope+scopeType.getName(context)+" | ";
                                            }
                                            // drop the trailing separator
                                            if(!extensionScope.isEmpty()) extensionScope= (String) extensionScope.subSequence(0,extensionScope.lastIndexOf("|")-1);
                                        }
                                        else 
                                            {
                                            extensionScope="(Inherited)";
                                            }
                                    }                                        
                                    
                                    // Types and instances get an empty string, so every resolved
                                    // row still adds one element.
                                    vScopesExt.addElement(extensionScope);
                                }
                            }
                        }
                    }
                }
            }
        }
        return vScopesExt;
    }
    
    /**
     * Counts the given rows plus all of their descendants, recursing through
     * getChildrenFromTypeOrExtension. With scopeCheck set, each DS-flagged row is subtracted but
     * its descendants are still counted. Example: two roots, one of them DS with three non-DS
     * children, gives 2 - 1 + 3 = 4.
     */
    private static int getChildrenSize(Context context, MapList roots, IDAuPackage cpo,boolean scopeCheck) throws Exception {
        
        int size=roots.size();
        Iterator<?> itRoot = roots.iterator();
        if (null != itRoot) {
            IDAuManager manager = getDAuManager(context);
            if (null != manager) {
                while (itRoot.hasNext()) {
                    HashMap datasMap = (HashMap) itRoot.next();
                    if (null != datasMap) { // a data
                        String id = (String) datasMap.get("id");
                        if (null != id && !id.isEmpty()) {
                            
                            if(scopeCheck) // in case of a scope check 
                                {
                                DAuData data = manager.getTypeOrExtensionFromId(context, id);
                                if (null != data) {
                                    // The value -1 has every bit set. Data that resolves to
                                    // neither a type nor an extension therefore passes the 0x1
                                    // test below and is subtracted like DS data. Ids that do not
                                    // resolve at all are not subtracted.
                                    int natureInfos = -1;
                                    IDAuType type = data.IDAUTYPE;
                                    if(type==null) type=data.IDAUINSTANCE;
                                    if (null != type) {
                                         natureInfos=type.getNatureInfos(context);
                                    }
                                    else {
                                        IDAuExtension ext=data.IDAUEXTENSION;
                                        if(null!=ext){ natureInfos=ext.getNatureInfos(context); }
                                        
                                    }
                                    if ((natureInfos & 0x1) == 1) { // a DS data is not counted
                                    size--;
                                    }
                                }
                            }
                            // The recursion runs whether or not the row was subtracted. It passes
                            // false, so children are not filtered by specialization in this
                            // package.
                            MapList children = getChildrenFromTypeOrExtension(context, cpo, id,false);
                            if(null != children && children.size()>0) size+=getChildrenSize(context,  children, cpo,scopeCheck);
                        }
                    }
                }
            }
        }
        return size;

        }
  
    /**
     * Generic method to get the types information
     * @param info type info 1: name, 2: publish status, 3: number of attributes, 4: description, 5: abstract, 6: deprecated
     * @throws Exception
     */
    private static Vector<String> getTypeInformation(Context context, String[] args,int info) throws Exception {

        Vector<String> vInfo = new Vector<String>();
        HashMap programMap = (HashMap) JPO.unpackArgs(args);
        HashMap paramList = (HashMap) programMap.get("paramList");
        MapList objectList = (MapList) programMap.get("objectList");
        String tDOId = (String) paramList.get("objectId");

        // Nothing is produced unless objectList is non-empty and the row's "objectId" names a
        // package that resolves.
        if (null != objectList && objectList.size()!=0 && null != tDOId && !tDOId.isEmpty()) {
            IDAuManager manager = getDAuManager(context);
            if (null != manager) {
                IDAuPackage cpo = manager.getPackageFromId(context, tDOId);
                if(null!=cpo){
                    Iterator<?> itDatas = objectList.iterator();
                    if (null != itDatas) {
                        while (itDatas.hasNext()) {
                            HashMap datasMap = (HashMap) itDatas.next();
                            if (null != datasMap) { // a data
                                String id = (String) datasMap.get("id");
                                if (null != id && !id.isEmpty()) {
                                    DAuData data = manager.getTypeOrExtensionFromId(context, id);
                                    if (null != data) {
                                        IDAuType type = data.IDAUTYPE;
                                        // Instances are handled exactly like types.
                                        if(type==null) type=data.IDAUINSTANCE; // in case of an instance
                                        if (null != type) {
                                            int isDS = 0;
                                            int natureInfos = type.getNatureInfos(context);
                                            // For DS types, the publish status, abstract and
                                            // deprecated columns are left empty. The name,
                                            // attribute count and description are always filled.
                                            if ((natureInfos & 0x1) == 1) {
                                                isDS = 1; // a DS type - we won't display some information
                                            }
                                            // An info value outside 1 to 6 adds no element for the
                                            // row.
                                            if (1 == info) { // name
                                                vInfo.addElement(type.getName(context));
                                            }
                                            else if (2 == info) { // publish status
                                                String iconName = "";
                                                if (0 == isDS) {
                                                    iconName = type.getPublishStatus(context);
                                                    // Only the raw values "Yes", "No" and "Partial" are
                                                    // replaced by localized labels. Any other status is
                                                    // shown unchanged.
                                                    if (iconName.equals("Yes")) {
                                                        iconName = DAuUtilities.getSpecializationStringResource(context,
                                                                "emxDataSpecialization.Yes");
                                                    } else if (iconName.equals("No")) {
                                                        iconName = DAuUtilities.getSpecializationStringResource(context,
                                                                "emxDataSpecialization.No");
                                                    } else if (iconName.equals("Partial")) {
                                                        iconName = DAuUtilities.getSpecializationStringResource(context,
                                                                "emxDataSpecialization.Partial");
                                                    }
                                                } 
                                                vInfo.addElement(iconName);
                                            }
                                            else if(3==info){ // nb attributes
                                                int nb = type.getNumberOfAttributes(context);
                                                // A negative attribute count is shown as 0.
                                                if (nb < 0) {
                                                    vInfo.addElement(String.valueOf(0));
                                                } else {
                                                    vInfo.addElement(String.valueOf(nb));
                                                }
                                            }
                                            else if(4==info){ // description
                                                String desc="";
                                                    desc = type.getDescription(context);
                                                vInfo.addElement(desc);
                                            }
                                            else if(5==info){ // abstract
                                                String abs="";
                                                if (0 == isDS) {
                                                     abs = type.isAbstract(context) ? DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.Yes") : DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.No");
                                                 }
                                                vInfo.addElement(abs);
                                            }
                                            else if(6==info){ // deprecated
                                                String depre="";
                                                if (0 == isDS) {
                                                     depre = type.isDeprecated(context) ? DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.Yes") : DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.No");
                                                 }
                                                vInfo.addElement(depre);
                                            }

                                        }
                                        else{ // the current one is an extension
                                            IDAuExtension ext=data.IDAUEXTENSION;
                                            if(null!=ext){
                                                int isDS = 0;
                                                int natureInfos = ext.getNatureInfos(context);
                                                if ((natureInfos & 0x1) == 1) {
                                                    isDS = 1; // a DS extension - we won't display some information
                                                }
                                                if (1 == info) { // name
                                                    vInfo.addElement(ext.getName(context));
                                                }
                                                else if (2 == info) { // publish status
                                                    String iconName = "";
                                                    if (0 == isDS) {
                                                        iconName = ext.getPublishStatus(context);
                                                    }
                                                    // This mapping runs outside the DS test. A DS
                                                    // extension's status is still "", matches none of
                                                    // the values, and is shown empty.
                                                    if (iconName.equals("Yes")) {
                                                        iconName = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.Yes");
                                                    } else if (iconName.equals("No")) {
                                                        iconName = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.No");
                                                    } else if (iconName.equals("Partial")) {
                                                        iconName = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.Partial");
                                                    }
                                                    vInfo.addElement(iconName);
                                                }
                                                else if(3==info){ // nb attributes
                                                    int nb = ext.getNumberOfAttributes(context);
                                                    if (nb < 0) {
                                                        vInfo.addElement(String.valueOf(0));
                                                    } else {
                                                        vInfo.addElement(String.valueOf(nb));
                                                    }
                                                }
                                                else if(4==info){ // description
                                                    vInfo.addElement(ext.getDescription(context));
                                                }
                                                else if(5==info){ // abstract
                                                    String abs="";
                                                    if (0 == isDS) {
                                                         abs = ext.isAbstract(context) ? DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.Yes") : DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.No");
                                                    }
                                                    vInfo.addElement(abs);
                                                }
                                                else if(6==info){ // deprecated
                                                    String depre="";
                                                    if (0 == isDS) {
                                                         depre = ext.isDeprecated(context)? DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.Yes") : DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.No");
                                                    }
                                                    vInfo.addElement(depre);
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
        }
        return vInfo;
    }
    
    /**
     * Method to get the instance names corresponding for the specified Types in the ui ...
     * @throws Exception
     */
    public static int setTypeInstanceNames(Context context, String[] args) throws Exception {

        return setTypeInformation( context,  args,1);
    }
    
    /**
     * Method to get the Icon names corresponding for the specified Types in the ui ...
     * @throws Exception
     */
    public static int setTypeIconName(Context context, String[] args) throws Exception {
        return setTypeInformation( context,  args,2);
    }
    


	/**
	 * Get the Custo Type Name
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @throws Exception if the operation fails
	 */
	@SuppressWarnings({"rawtypes"})
	public static String getEditCustoTypeName(Context context, String[] args) throws Exception
	{
		return getEditTypeInformation(context, args, 1);
	}
		
	/**
	 * Get Instance Names
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @throws Exception if the operation fails
	 */
	@SuppressWarnings({"rawtypes"})
	public static String getCreateInstanceNames(Context context, String[] args) throws Exception
	{
		return getEditTypeInformation(context, args, 3);
	}

	/**
	 * Get Icon Name
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @throws Exception if the operation fails
	 */
	@SuppressWarnings({"rawtypes"})
	public static String getIconName(Context context, String[] args) throws Exception
	{
		return getEditTypeInformation(context, args, 4);
	}

	/**
	 * Get Parents
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @throws Exception if the operation fails
	 */
	@SuppressWarnings({"rawtypes"})
	public static String getEditCustoParentTypeName(Context context,
			String[] args) throws Exception 
	{
		return getEditTypeInformation(context, args, 2);
	}

	/**
	 * Get the parent type
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @throws Exception if the operation fails
	 */
	@SuppressWarnings({"rawtypes"})
	public static String getNewCustoTypeParent(Context context, String[] args) throws Exception
	{
		// 1 asks for a type or instance name.
		return getNewCustoTypeExtParent(context, args, 1);
	}

	/**
	 * Get the parent extension
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @throws Exception if the operation fails
	 */
	@SuppressWarnings({"rawtypes"})
	public static String getNewCustoExtensionParent(Context context, String[] args) throws Exception
	{
		// 2 asks for an extension name. A type name is still returned when the object also has a
		// type.
		return getNewCustoTypeExtParent(context, args, 2);
	}
	
	/**
	 * Compute the name of the selected Custo Type or Extension
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @throws Exception if the operation fails
	 */
	@SuppressWarnings("rawtypes")
	private static String getNewCustoTypeExtParent(Context context, String[] args, int info) throws Exception
	{
		String sReturn ="";
		
		// The ids are read from the nested requestMap, not from the top-level argument map.
		HashMap requestMap = (HashMap) ((HashMap) JPO.unpackArgs(args)).get("requestMap");

		String objectID  = (String) requestMap.get("objectId");
		String parentOID = (String) requestMap.get("parentOID");		
		String selectId  = (String) requestMap.get("rowIds");
		DAuData daud = null;
		if(((null != selectId) && (!selectId.isEmpty()))||
		   ((null != objectID ) && (!objectID.isEmpty())) )
		{
			IDAuManager dAuManager = getDAuManager(context);
			if ( null != dAuManager )
			{
				// Any exception from the lookups below is swallowed, so callers get an empty
				// string rather than an error.
				try
				{
					// get the current type OR extension depending on the info we want to know.					
					IDAuType depType  = null;
					IDAuExtension depExt = null;
					
					// The selected row id takes precedence over objectId. objectId is read only
					// when rowIds is null or empty.
					if ( (null != selectId) && (!selectId.isEmpty()) )
					{
						daud = dAuManager.getTypeOrExtensionFromId(context, selectId);
					}
					else if (( null == daud )&&((null != objectID ) && (!objectID.isEmpty()))) 
					{
						daud = dAuManager.getTypeOrExtensionFromId(context, objectID);
					}
					
					if ( null != daud )
					{
						depType = daud.IDAUTYPE;
						if ( null == depType)
						{
							depType = daud.IDAUINSTANCE;
						}
						depExt = daud.IDAUEXTENSION;
						// info 1 needs a type or instance and info 2 needs an extension. If the
						// one that is needed is missing, the result stays an empty string.
						if ( ((1 != info ) || (null != depType)) &&
							 ((2 != info ) || (null != depExt)))
						{
								// When a type and an extension are both set, the type name wins
								// for either info value. So info 2 can return a type name.
								if ( null != depType )
								{
									sReturn = depType.getName(context);
								}
								else if ( null != depExt )
								{
									sReturn = depExt.getName(context);
								}
						}
					}
				}
				catch(Exception ex)
				{
					//Do nothing
				}

			}
		}
		// Returns an empty string when neither id is given, no manager is available, or nothing
		// matches.
		return sReturn;
	}

	/**
	 * Get the Instance name of a Type
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @throws Exception if the operation fails
	 */
	@SuppressWarnings({"rawtypes" })
	public static Vector<String> getTypeName(Context context, String[] args) throws Exception
	{
		return getTypeInformation(context, args, 1);
	}	
	
	/**
	 * Get Publication Status of a type
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @throws Exception if the operation fails
	 */
	@SuppressWarnings({"rawtypes" })
	public static Vector<String> getTypePublicationStatus(Context context, String[] args) throws Exception
	{
		return getTypeInformation(context, args, 2);
	}

	/**
	 * Get Attributes of a type
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @throws Exception if the operation fails
	 */
	@SuppressWarnings({"rawtypes" })
	public static Vector<String> getTypeAttributes(Context context, String[] args) throws Exception
	{
		return getTypeInformation(context, args, 3);
	}
	
	/**
	 * Get Description of a type
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @throws Exception if the operation fails
	 */
	@SuppressWarnings({"rawtypes" })
	public static Vector<String> getTypeComment(Context context, String[] args) throws Exception
	{
		return getTypeInformation(context, args, 4);
	}
	

	/**
	 * Method that computes the number of Other custo Extensions of a Type.
	 * @param context the eMatrix <code>Context</code> object
	 * @param packageId not used
	 * @param objectID not used
	 * @return String No Other Custo Extension
	 * @throws Exception if the operation fails
	 */
	public static String getNumberOfOtherExtensions(Context context, String packageId, String objectID) throws Exception
	{
		String sReturn = "0";
		return sReturn;
	}
	
	/**
	 * Method that computes the other custo Extensions of a Custo Type
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @return MapList of other Custo Extensions
	 * @throws Exception if the operation fails
	 */
	@ProgramCallable
	public static MapList getOtherExtensions(Context context, String[] args) throws Exception
	{			
		MapList sReturn = new MapList();			
		HashMap programMap = (HashMap) JPO.unpackArgs(args);	
		String thisID = (String) programMap.get("objectId");
		String packageId = (String)  programMap.get("parentOID");
			
		IDAuManager dAuManager = getDAuManager(context);
		dAuManager.getSpecializationPackages(context,null);
		dAuManager.getDeploymentPackages(context, false);
		
        // get user's package		
		dAuManager.getPackageFromId(context, packageId);

		// get type object
		DAuData data = dAuManager.getTypeOrExtensionFromId(context, thisID);
		
		if ( null != data )
		{
			IDAuType depType  = data.IDAUTYPE;
			if ( null == depType)
			{
				// The lookup falls back from type to instance to relation. Only the first non-null
				// one is used.
				depType = data.IDAUINSTANCE;
			}
			if ( null == depType)
			{
				depType = data.IDAURELATION;
			}

			if ( null != depType)
			{
				// Each extending extension becomes a row with its id and name.
				ArrayList<IDAuExtension> alExtension = depType.getExtendingExtensions(context);
				for(IDAuExtension extension:alExtension){
					
					HashMap<String, String> entry = new HashMap<String, String>();
					entry.put( "id", extension.getID( context ) );
					entry.put( "name", extension.getName( context ) );
					sReturn.add( entry );
				}		
			}
		}				
		return sReturn;
	}
    
    
    /**
     * This method builds the list of all customized types that can be user's parent
     * @param context
     * @param args
     * @param packageId
     * @return
     * @throws Exception
     */
    public static MapList getAllTypes(Context context, String[] args, String packageId ) throws Exception
    {

        HashMap programMap = (HashMap) JPO.unpackArgs(args);
        MapList customTypesList = new MapList();
        
        // Reset the custom data for the page to display admin has changed
        context.setCustomData("AdminHasChanged", getIndexChangeStatus(context, args));
        
        String sIRPCCusto = "";
		IDAuManager dAuManager = getDAuManager(context);
		if ( null != dAuManager )
		{
			// get all specializable packages depending on the IRPC custo setting of the package.
			ArrayList<IDAuPackage> packages = new ArrayList<IDAuPackage>();
			IDAuPackage pkg = dAuManager.getPackageFromId(context, packageId);
			if(null != pkg)
				sIRPCCusto = pkg.getIRPCCusto(context);
			
			// An unknown or null package leaves the setting empty, which lists all specializable
			// packages. TRUE or FALSE filter on that flag. Any other value leaves the list empty.
			if ( sIRPCCusto.isEmpty() )
			{
				packages = dAuManager.getSpecializablePackages(context);
			}
			else if ( "TRUE".equals(sIRPCCusto))
			{
				packages = dAuManager.getSpecializablePackages(context, true);
			}
			else if ( "FALSE".equals(sIRPCCusto))
			{
				packages = dAuManager.getSpecializablePackages(context, false);
			}
			if ( null != packages )
			{
				Iterator drpIt = packages.iterator();
				if ( null != drpIt )
				{
					while (drpIt.hasNext()) 
					{
						IDAuPackage idap = (IDAuPackage) drpIt.next();
						if ( null != idap )
						{
							ArrayList<IDAuType> types = idap.getSpecializableTypes(context);
							if ( null != types)
							{
								Iterator typeIt = types.iterator();
								if ( null != typeIt)
								{
									while ( typeIt.hasNext())
									{
										IDAuType dautype = (IDAuType) typeIt.next();
										if ( null != dautype  )
										{
											String dautypeId = dautype.getID(context);
											// Types without an id are skipped, so the list holds
											// only entries that can be selected by id.
											if ( (null != dautypeId) && (!dautypeId.isEmpty()))
											{
												HashMap<String, String> entry = new HashMap<String, String>();
												entry.put( "id", dautypeId);
												entry.put( "name", dautype.getName(context) );
												customTypesList.add( entry );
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
        return customTypesList;
    }
    
	/**
	 * Compute the Custo Derivable Types or Extensions
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @throws Exception if the operation fails
	 */
	@SuppressWarnings({"rawtypes"})
	private static StringList getDerivableTypesOrExtensions(Context context, String[] args, int typeOrExt) throws Exception
	{
		StringList sReturn = new StringList();

			HashMap programMap = (HashMap) JPO.unpackArgs(args);
			// Fall back to the request map when parentOID is not given directly.
			String packageId = (String)  programMap.get("parentOID");
			// Read from requestMap only when parentOID is missing or empty at the top level.
			if ( (null == packageId ) || (packageId.isEmpty()))
			{
				HashMap requestMap = (HashMap) programMap.get("requestMap");
				packageId = (String)  requestMap.get("parentOID");
			}
			if ((null != packageId) && (!packageId.isEmpty()))
			 {

					// get user's package		
					IDAuManager dAuManager = getDAuManager(context);
					if ( null != dAuManager )
					{
						IDAuPackage pkg = dAuManager.getPackageFromId(context, packageId);
						if ( null != pkg )
						{
							ArrayList<IDAuPackage> directParents = pkg.getDirectParents(context);
							IDAuPackage parentPkg = null;
							if ( null != directParents)
							{
								int nbParent = directParents.size();
								// A package with no direct parent leaves parentPkg null, and the
								// result is an empty list rather than an error.
								if (nbParent > 0)
								{
									if ( nbParent == 1)
									{
										parentPkg = directParents.get(0);
									}
									else
									{
										// More than one direct parent is not supported and aborts
										// the whole computation.
										throw new Exception("getDerivableTypesOrExtensions:"
												+ "  Package modified outside of Custo tool and contains multiple parents.");
									}
								}
							}
							if ( null != parentPkg )
							{
								ArrayList ExtentionsOrTypes = null;
								// 1 selects types and any other value selects extensions.
								// getDerivableExtensions passes 0.
								if ( 1 == typeOrExt)
								{
									ExtentionsOrTypes = parentPkg.getSpecializableTypes(context);
									// also add the types from the same specialization
									
									ArrayList sameSpecializationTypes = pkg.getSpecializableTypes(context);
									if((null != sameSpecializationTypes ) && (sameSpecializationTypes.size() > 0))
									{
										// The parent's entries come first, then the package's own,
										// with no duplicate check. An id present in both lists
										// appears twice.
										ExtentionsOrTypes.addAll(sameSpecializationTypes);
									}									
								}
								else
								{
									ExtentionsOrTypes = parentPkg.getSpecializableExtensions(context);
									// also add the extensions from the same specialization
									ArrayList sameSpecializationExts = pkg.getSpecializableExtensions(context);
									if((null != sameSpecializationExts ) && (sameSpecializationExts.size() > 0))
									{
										ExtentionsOrTypes.addAll(sameSpecializationExts);
									}
								}
								if ( null != ExtentionsOrTypes)
								{
									Iterator drpIt = ExtentionsOrTypes.iterator();	
									if ( null != drpIt )
									{
										while (drpIt.hasNext()) 
										{
											Object idat = drpIt.next();
											if ( null != idat )
											{
												String nameTypeExt = "";												
												String id = "";
												
												if ( 1 == typeOrExt)
												{
													id = ((IDAuType) idat).getID(context);												
												}
												else
												{
													id = ((IDAuExtension) idat).getID(context);
												}
												if ( (null != id) && (!id.isEmpty()) )
												{
													// Entries with a null or empty id are dropped, so
													// the list can be shorter than the source
													// collection.
													sReturn.addElement(id);
												}												
											}
										}
									}
								}
							}
						}
					}
				}
				else
				{
					// Logged only when no package id could be found. A missing package or manager
					// returns an empty list with no message.
					System.out.println("GMX - getDerivableTypesOrExtensions - ECHEC lors de la recuperation du package");
				}
		return sReturn;
	}
	/**
	 * Compute the Custo Derivable Type
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @throws Exception if the operation fails
	 */
	@SuppressWarnings({"rawtypes"})
	public static StringList getDerivableTypes(Context context, String[] args) throws Exception
	{
		// 1 selects derivable types.
		return getDerivableTypesOrExtensions(context, args, 1);
	}
	/**
	 * Compute the Custo Derivable Extensions
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @throws Exception if the operation fails
	 */
	@SuppressWarnings({"rawtypes"})
	public static StringList getDerivableExtensions(Context context, String[] args) throws Exception
	{
		// Any value other than 1 selects extensions.
		return getDerivableTypesOrExtensions(context, args, 0);
	}
	
	

	/**
	 * Get the Custo Type Informations
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @throws Exception if the operation fails
	 */
	@SuppressWarnings("rawtypes")
	private static Vector<String> getTypeExtInfo(Context context, String[] args, int info) throws Exception
	{
		Vector<String> vReturn = new Vector<String>();
		
		HashMap programMap = (HashMap) JPO.unpackArgs(args);	
		HashMap paramList = (HashMap) programMap.get("paramList");
		MapList objectList = (MapList) programMap.get("objectList");
		// A null or empty objectList returns an empty vector without asking the manager.
		if ( (null != objectList ) && (objectList.size() != 0))
		{
			IDAuManager dAuManager = getDAuManager(context);
			if ( null != dAuManager )
			{
				for (Iterator iterator = objectList.iterator(); iterator.hasNext();)
				{
					HashMap<?, ?> hm = (HashMap<?, ?>) iterator.next();
				    if ( null != hm )
				    {
				    	// A row without an id, or whose id resolves to nothing, adds no entry. The
				    	// vector is then not aligned one-to-one with objectList.
				    	String objectID = (String) hm.get("id");
				    	if ( (null != objectID ) && (!objectID.isEmpty()) )
				    	{
				    		DAuData daud = dAuManager.getTypeOrExtensionFromId(context, objectID);
							if ( null != daud )
							{
								// The type is used first, then the instance. The extension is read
								// only when neither is set.
								IDAuType theType = daud.IDAUTYPE;
								if ( null == theType )
								{
									theType = daud.IDAUINSTANCE;
								}
								if ( null != theType)
								{
									if ( 1 == info)
									{										
										String sType = theType.getName(context);
										if ( (null != sType) && (!sType.isEmpty()) )
										{
											// Empty names are not added, unlike descriptions
											// below.
											vReturn.addElement(sType);
										}
									}
									else if ( 2 == info)
									{										
										String sComment = theType.getDescription(context);
										if ( (null != sComment) && (!sComment.isEmpty()) )
										{
											vReturn.addElement(sComment);
										}
										else
										{
											// An empty string is added so that every resolved row
											// still gets a description cell.
											vReturn.addElement("");
										}
									}
									else if ( 3 == info)
									{
										String packageName = "";
										IDAuPackage pkg = theType.getPackage(context);
										if ( null != pkg )
										{
											packageName = pkg.getName(context);
										}
										// The package name is empty when the type has no package.
										vReturn.addElement(packageName);
									}
									else if ( 4 == info)
									{
										vReturn.addElement(String.valueOf(theType.getNumberOfAttributes(context)));
									}
									else if ( 5 == info )
									{
										String SStatus = "";
										String status = theType.getPublishStatus(context);
										// Only Yes, No and Partial are replaced by localized
										// strings. Any other status is shown as returned.
										if (status.equals("Yes"))
										{
											status = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.Yes");
										}
										else if (status.equals("No"))
										{
											status = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.No");
										}
										else if (status.equals("Partial"))
										{
											status = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.Partial");
										}
										vReturn.addElement(status);
									}																	
								}
								else
								{
									// current extension 									
									IDAuExtension theExt = daud.IDAUEXTENSION;
									if ( null != theExt )
									{

										if ( 1 == info)
										{										
											String sType = theExt.getName(context);
											if ( (null != sType) && (!sType.isEmpty()) )
											{
												vReturn.addElement(sType);
											}
										}
										else if ( 2 == info)
										{										
											String sComment = theExt.getDescription(context);
											if ( (null != sComment) && (!sComment.isEmpty()) )
											{
												vReturn.addElement(sComment);
											}
											else
											{
												vReturn.addElement("");
											}
										}
										else if ( 3 == info)
										{
											String packageName = "";
											IDAuPackage pkg = theExt.getPackage(context);
											if ( null != pkg )
											{
												packageName = pkg.getName(context);
											}
											vReturn.addElement(packageName);
										}
										else if ( 4 == info)
										{
											vReturn.addElement(String.valueOf(theExt.getNumberOfAttributes(context)));
										}
										else if ( 5 == info )
										{
											String SStatus = "";
											String status = theExt.getPublishStatus(context);
											if (status.equals("Yes"))
											{
												status = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.Yes");
											}
											else if (status.equals("No"))
											{
												status = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.No");
											}
											else if (status.equals("Partial"))
											{
												status = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.Partial");
											}
											vReturn.addElement(status);
										}
									}
								}
							}
				    	}
				    }
				}
			}
		}
		return vReturn;
	}
	/**
	 * Get the Custo Type Name
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @throws Exception if the operation fails
	 */
	@SuppressWarnings({"rawtypes"})
	public static Vector<String> getTypeExtName(Context context, String[] args) throws Exception
	{
		return getTypeExtInfo(context, args, 1);
	}
	/**
	 * Get the Custo Type description
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @throws Exception if the operation fails
	 */
	@SuppressWarnings({"rawtypes"})
	public static Vector<String> getTypeExtComment(Context context, String[] args) throws Exception
	{
		return getTypeExtInfo(context, args, 2);
	}

	/**
	 * Get the Package name for the Custo Type
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @throws Exception if the operation fails
	 */
	@SuppressWarnings({"rawtypes"})
	public static Vector<String> getTypeExtPackage(Context context, String[] args) throws Exception
	{
		// Rows whose type or extension has no package get an empty cell.
		return getTypeExtInfo(context, args, 3);
	}

	/**
	 * Get the Attributes for the Custo Type
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @throws Exception if the operation fails
	 */
	@SuppressWarnings({"rawtypes"})
	public static Vector<String> getTypeExtAttributes(Context context, String[] args) throws Exception
	{
		return getTypeExtInfo(context, args, 4);
	}

	/**
	 * Get the Publication Status for the Custo Type
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds the packed arguments
	 * @throws Exception if the operation fails
	 */
	@SuppressWarnings({"rawtypes"})
	public static Vector<String> getTypeExtPublicationStatus(Context context, String[] args) throws Exception
	{
		// The status is localized for Yes, No and Partial only.
		return getTypeExtInfo(context, args, 5);
	}

	/**
	 * This method sets the instance name, icon name or description of a pre-existing type
	 * @param context Context
	 * @param args contains param Map (object Id, new value)
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("rawtypes")
	private static int setTypeInformation(Context context, String[] args, int info) throws Exception
	{
    	HashMap programMap = (HashMap) JPO.unpackArgs(args);
        HashMap paramMap = (HashMap) programMap.get("paramMap");
        HashMap requestMap = (HashMap) programMap.get("requestMap");
        
        String objectID = "";

        String iconName = "";

        // objectId may arrive as a String[] or as a plain String. The failed cast is caught, and
        // the value is then read as a String. From an array only the first element is taken.
        try{
        	String objectIDArray[] = (String []) paramMap.get("objectId");
            if( null != objectIDArray && objectIDArray.length > 0){
            	objectID = objectIDArray[0];
            }
    	}catch (Exception e){
    		objectID = (String) paramMap.get("objectId");
    	}
        
        // New Value uses the same array-or-string handling as objectId.
        try{
        	String valueArray[] = (String []) paramMap.get("New Value");
        	if( null != valueArray && valueArray.length > 0 ){
        		iconName = valueArray[0];
        	}
        }catch (Exception e){
        	iconName = (String) paramMap.get("New Value");
        }
                
    	// An empty new value passes this check. Only a null value or a missing object id stops the
    	// update.
    	if ( (null != objectID )&&
   		     (!objectID.isEmpty()) &&
   		     (null != iconName )
               )
    	{
   		  IDAuManager dAuManager = getDAuManager(context);
   		  if ( null != dAuManager )
   		  {
   			DAuData datat = dAuManager.getTypeOrExtensionFromId(context, objectID);
   			if ( null != datat )
   			{
   				IDAuType theType = datat.IDAUTYPE;
				if ( null == theType )
				{
					theType = datat.IDAUINSTANCE;
				}
				// Types that cannot be modified are skipped silently, and the method still returns
				// 0.
				if ( (null != theType) && (theType.canBeModified(context)) )
				{	
					// iconName holds the new value for all three cases. 1 sets the instance name,
					// 2 the icon name and 3 the description.
					if ( 1 == info)
					{
					   theType.setInstanceName(context,iconName, true);
					}
					else if (2 == info)
					{
						theType.setIconName(context,iconName, true);
					}
					else if ( 3 == info)
					{
						theType.setDescription(context,iconName);
					}
				}
   			}
   		  }
    	}
		// Always returns 0, whether or not anything was changed.
		return 0;
	}
	
	/**
	 * This method sets the static association of a pre-existing Extension
	 * @param context Context
	 * @param args contains param Map (object Id, new value)
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings({"rawtypes"})
	public static int setExtensionStaticAssociation(Context context, String[] args) throws Exception
	{
		return setExtensionInformation(context, args, 1);
	}	
	/**
	 * This method sets the icon name of a pre-existing extension
	 * @param context Context
	 * @param args contains param Map (object Id, new value)
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("rawtypes")
	public static int setExtensionIconName(Context context, String[] args) throws Exception
	{
		return setExtensionInformation(context, args, 2);
	}
	/**
	 * This method sets the static association, icon name or description of a pre-existing extension
	 * @param context Context
	 * @param args contains param Map (object Id, new value)
	 * @return
	 * @throws Exception
	 */		
	@SuppressWarnings("rawtypes")
	private static int setExtensionInformation(Context context, String[] args, int info) throws Exception
	{
    	HashMap programMap = (HashMap) JPO.unpackArgs(args);
        HashMap paramMap = (HashMap) programMap.get("paramMap");
        HashMap requestMap = (HashMap) programMap.get("requestMap");
        
        String oid = "";
        String extName = "";
        
        // Same array-or-string handling of objectId and New Value as in setTypeInformation.
        try{
        	String oidArray[] = (String []) paramMap.get("objectId");
            if( null != oidArray && oidArray.length > 0){
            	oid = oidArray[0];
            }
    	}catch (Exception e){
    		oid = (String) paramMap.get("objectId");
    	}
    	
        try{
        	String extNameArray[] = (String []) paramMap.get("New Value");
        	if( null != extNameArray && extNameArray.length > 0 ){
        		extName = extNameArray[0];
        	}
        }catch (Exception e){
        	extName = (String) paramMap.get("New Value");
        }
        
    	if ( (null != oid )&&
    		 (!oid.isEmpty()) &&
    		 (null != extName )
               )
    	{
   		  IDAuManager dAuManager = getDAuManager(context);
   		  if ( null != dAuManager )
   		  {
   			DAuData datat = dAuManager.getTypeOrExtensionFromId(context, oid);
   			if ( null != datat )
   			{
   				IDAuExtension theExt = datat.IDAUEXTENSION;
				// Only extensions are handled. An id that resolves to a type changes nothing.
				if ( (null != theExt )&&(theExt.canBeModified(context)) )
				{	
					if ( 1 == info)
					{
						boolean ext_static_association = false;
						String BooleanTrue = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanTrue");
						String BooleanFalse = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanFalse");
		    				
						// Both the localized boolean words and the literal true/false are
						// accepted. Case is ignored and surrounding blanks are trimmed. Any other
						// input leaves the flag false, so it is stored as false.
						if ( ( BooleanTrue.equalsIgnoreCase(extName.trim()) ) || ("true".equalsIgnoreCase(extName.trim()) ) )
						{
							ext_static_association = true;
						}
						else if ( ( BooleanFalse.equalsIgnoreCase(extName.trim())) || ("false".equalsIgnoreCase(extName.trim())))
						{
							ext_static_association = false;
						}
						theExt.setStaticAssociation(context, ext_static_association, true);
					}
					else if (2 == info)
					{
						// An empty icon name leaves the current icon unchanged.
						if ( !extName.isEmpty() )
						{
							theExt.setIconName(context,extName, true);
						}
					}
					else if (3 == info)
					{
						// An empty description is written as given, which clears the description.
						theExt.setDescription(context, extName);
					}
				}
   			}
   		  }
   	}
		// Always returns 0, including when the extension is missing or cannot be modified.
		return 0;
	}	


	/**
	 * Lists the attributes of the type, instance or extension named by objectId as maps with "id"
	 * and "name". If that yields nothing, objectId is tried as a uniqueness key and its
	 * constrained attributes are listed instead.
	 */
	@ProgramCallable
	public static MapList getAttributesList(Context context, String[] args) throws Exception {
		MapList L_FormattedSearchList = new MapList();

		// Objects to search
		HashMap<?, ?> inputData = (HashMap<?, ?>) JPO.unpackArgs(args);
		String S_ID = (String) inputData.get("parentOID");
		String S_ObjectId = (String) inputData.get("objectId");

		// Both parentOID and objectId must be non-empty, though only objectId is looked up;
		// otherwise the list comes back empty.
		if (null == S_ID || S_ID.isEmpty() || null == S_ObjectId || S_ObjectId.isEmpty())
			return L_FormattedSearchList;

		// Get or Create the objet Manager
		IDAuManager manager = getDAuManager(context);
		if (null == manager)
			return L_FormattedSearchList;

		try {
			DAuData DataBO = manager.getTypeOrExtensionFromId(context, S_ObjectId);
			if (null != DataBO) {
				ArrayList<IDAuAttribute> L_TypeAttribute = null;
				// Extract TYPE or EXTENSION
				IDAuType TYPE_to_Parse = DataBO.IDAUTYPE;
				// A type takes precedence, then an instance; an extension is read only when
				// neither is set.
				if (null == TYPE_to_Parse)
					TYPE_to_Parse = DataBO.IDAUINSTANCE;
				if (null != TYPE_to_Parse) {
					L_TypeAttribute = TYPE_to_Parse.getAttributes(context);
				} else {
					IDAuExtension EXTENSION_to_Parse = DataBO.IDAUEXTENSION;
					if (null != EXTENSION_to_Parse) {
						L_TypeAttribute = EXTENSION_to_Parse.getAttributes(context);
					}
				}
				// Get all attributes and format it for Query UI
				if (null != L_TypeAttribute) {
					Iterator<IDAuAttribute> iterAttribute = L_TypeAttribute.iterator();
					if (null != iterAttribute) {
						while (iterAttribute.hasNext()) {
							IDAuAttribute attribute = iterAttribute.next();
							if (null != attribute) {
								String S_AttributeId = attribute.getID(context);
								// Attributes without an id are skipped; the name is stored as
								// returned.
								if (null != S_AttributeId && !S_AttributeId.isEmpty()) {
									HashMap<String, String> formattedAttr = new HashMap<String, String>();
									formattedAttr.put("id", S_AttributeId);
									formattedAttr.put("name", attribute.getName(context));
									L_FormattedSearchList.add(formattedAttr);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// verbose mode if canot parse a Type/EXTENSION id
			System.out.println("GMX - getAttributesList - getTypeOrExtensionFromId avec un ID de Package");
		}

		// Second try for deployment Constrained attribute
		try {
			// Runs only when the first lookup found nothing, including when it threw; an id that
			// is not a uniqueness key throws here and leaves the list empty.
			if (L_FormattedSearchList.isEmpty()) {
				IDAuUniquenessKey UK = manager.getUniquenessKeyFromId(context, S_ObjectId);
				if (null != UK) {
					IDAuExtension CONSTRAINED_EXTENSION = UK.getConstrainedExtension(context);
					IDAuType CONSTRAINED_TYPE = UK.getConstrainedType(context);
					// Constrained attributes are read only when the key constrains a type or an
					// extension.
					if (null == CONSTRAINED_EXTENSION && null == CONSTRAINED_TYPE) {
						System.out.println("MFL - getDeploymentConstrainedAttributes: No Deployment Constrained TYPE/Extension");
					} else {
						// Get all attributes and format it for Query UI
						ArrayList<IDAuAttribute> L_Attributes = UK.getConstrainedAttributes(context);
						if (null != L_Attributes) {
							Iterator<IDAuAttribute> IT = L_Attributes.iterator();
							if (null != IT) {
								while (IT.hasNext()) {
									IDAuAttribute Attr = IT.next();
									if (null != Attr) {
										String S_AttributeId = Attr.getID(context);
										if (null != S_AttributeId && !S_AttributeId.isEmpty()) {
											HashMap<String, String> formattedAttr = new HashMap<String, String>();
											formattedAttr.put("id", S_AttributeId);
											formattedAttr.put("name", Attr.getName(context));
											L_FormattedSearchList.add(formattedAttr);
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// verbose: not a UniquenessKey id. There no ERROR
			System.out.println("MFL - getAttributesList: Not ID of UniquenessKey");
		}

		return L_FormattedSearchList;
	}

	/**
	 * Lists the scopes of the extension named by objectId as maps with "id" and "name".
	 */
	@ProgramCallable
	public static MapList getScopesList(Context context, String[] args) throws Exception {
		MapList L_FormattedSearchList = new MapList();

		HashMap<?, ?> inputData = (HashMap<?, ?>) JPO.unpackArgs(args);
		String S_ID = (String) inputData.get("parentOID");
		String S_ObjectId = (String) inputData.get("objectId");

		if (null == S_ID || S_ID.isEmpty() || null == S_ObjectId || S_ObjectId.isEmpty())
			return L_FormattedSearchList;

		// Get or Create the objet Manager
		IDAuManager manager = getDAuManager(context);
		if (null == manager)
			return L_FormattedSearchList;

		try {
			DAuData DataBO = manager.getTypeOrExtensionFromId(context, S_ObjectId);
			if (null != DataBO) {
				ArrayList<IDAuType> L_Scopes = null;
				// Extract TYPE or EXTENSION
				IDAuExtension EXTENSION_to_Parse = DataBO.IDAUEXTENSION;
				// Only an extension has scopes; a type or instance id gives an empty list.
				if (null != EXTENSION_to_Parse) {
					L_Scopes = EXTENSION_to_Parse.getScopes(context, true);
				}
				// Get all Scopes and format it for Query UI
				if (null != L_Scopes) {
					Iterator<IDAuType> iterScope = L_Scopes.iterator();
					if (null != iterScope) {
						while (iterScope.hasNext()) {
							IDAuType scope = iterScope.next();
							if (null != scope) {
								String S_ScopeId = scope.getID(context);
								if (null != S_ScopeId && !S_ScopeId.isEmpty()) {
									HashMap<String, String> formattedScope = new HashMap<String, String>();
									formattedScope.put("id", S_ScopeId);
									formattedScope.put("name", scope.getName(context));
									L_FormattedSearchList.add(formattedScope);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// verbose mode if canot parse a Type/EXTENSION id
			System.out.println("GMX - getScopesList - getTypeOrExtensionFromId avec un ID de Package");
		}
		return L_FormattedSearchList;
	}

	public static Vector<String> getScopesPublishStatus(Context context, String[] args) throws Exception {
		return getScopesInformation(context, args, 1);
	}

	public static Vector<String> getScopesComment(Context context, String[] args) throws Exception {
		return getScopesInformation(context, args, 2);
	}

	public static Vector<String> getScopesOwnerPackage(Context context, String[] args) throws Exception {
		return getScopesInformation(context, args, 3);
	}

	public static Vector<String> getScopeName(Context context, String[] args) throws Exception {
		return getScopesInformation(context, args, 4);
	}

	/**
	 * i_type: 1 localized publish status, 2 description, 3 owning package name, 4 name. A row
	 * whose id is missing or does not resolve adds no entry; a row that resolves only to an
	 * extension adds "".
	 */
	public static Vector<String> getScopesInformation(Context context, String[] args, int i_type) throws Exception {
		Vector<String> V_Result = new Vector<String>();

		HashMap<?, ?> inputData = (HashMap<?, ?>) JPO.unpackArgs(args);
		HashMap<?, ?> paramList = (HashMap<?, ?>) inputData.get("paramList");

		MapList objectList = (MapList) inputData.get("objectList");
		if (null != objectList) {

			IDAuManager manager = getDAuManager(context);
			if (null != manager) {
				Iterator<?> iterScope = objectList.iterator();
				if (null != iterScope) {
					while (iterScope.hasNext()) {
						HashMap<?, ?> Scope = (HashMap<?, ?>) iterScope.next();
						if (null != Scope) {
							String s_scopeId = (String) Scope.get("id");
							if (null != s_scopeId && !s_scopeId.isEmpty()) {
								DAuData DataBO = manager.getTypeOrExtensionFromId(context, s_scopeId);
								if (null != DataBO) {
									String S_Val = "";
									IDAuType TYPE_to_Parse = DataBO.IDAUTYPE;
									if (null == TYPE_to_Parse)
										TYPE_to_Parse = DataBO.IDAUINSTANCE;
									if (null != TYPE_to_Parse) {
										if (1 == i_type) {
											S_Val = TYPE_to_Parse.getPublishStatus(context);
											// Statuses other than Yes, No and Partial are shown
											// unchanged.
											if (S_Val.equals("Yes"))
												S_Val = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.Yes");
											else if (S_Val.equals("No"))
												S_Val = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.No");
											else if (S_Val.equals("Partial"))
												S_Val = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.Partial");
										} else if (2 == i_type)
											S_Val = TYPE_to_Parse.getDescription(context);
										else if (3 == i_type)
											S_Val = TYPE_to_Parse.getPackage(context).getName(context);
										else if (4 == i_type)
											S_Val = TYPE_to_Parse.getName(context);
									}
									V_Result.addElement(S_Val);
								}
							}
						}
					}
				}
			}
		}
		return V_Result;
	}

	/**
	 * These codes belong to CustoUIAttributes.getAttributeInformation, not to the i_type codes of
	 * setAttributeInformation.
	 */
	public static Vector<String> getAttributeName(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 1);
	}

	public static Vector<String> getAttributePublicationStatus(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 2);
	}

	public static Vector<String> getAttributeVolatileStatus(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 11);
	}

	public static Vector<String> getAttributeType(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 3);
	}

	public static Vector<String> getAttributeDefaultValue(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 4);
	}

	public static Vector<String> getAttributePreferredUnit(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 5);
	}

	public static Vector<String> getAttributeLength(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 6);
	}

	public static Vector<String> getAttributeProtection(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 7);
	}

	public static Vector<String> getAttributeResetOnCloning(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 8);
	}

	public static Vector<String> getAttributeResetOnNew(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 9);
	}

	public static Vector<String> getAttributeUniqueKeys(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 10);
	}

	/**
	 * Updates one property of the attribute named by objectId. A name change is set directly;
	 * every other change writes back a full descriptor whose remaining fields are copied from the
	 * stored one. i_type: 1 name, 2 default value, 3 preferred unit, 4 user access, 5 reset on
	 * cloning, 6 reset on new version, 7 multi-valuation, 8 range, 9 3DXML exposure, 10 V6 export,
	 * 11 indexation, 12 6W predicate, 13 length, 14 defaults list.
	 */
	private static int setAttributeInformation(Context context, String[] args, int i_type) throws Exception {

		HashMap<?, ?> inputData = (HashMap<?, ?>) JPO.unpackArgs(args);
		ArrayList<String> L_Range = new ArrayList<String>();
		ArrayList<String> L_BaseRange = new ArrayList<String>();
		HashMap<String, String> HM_Range = new HashMap<String, String>();
		HashMap<?, ?> paramMap = (HashMap<?, ?>) inputData.get("paramMap");
		HashMap<?, ?> requestMap = (HashMap<?, ?>) inputData.get("requestMap");

		String S_ID = "";
		String S_Type = "";
		String S_Val = "";
		String S_ObjectId = "";
		String S_OP3DX = "";
		String S_MSRange = getMapParam(inputData, "defaultValue_msvalue");
		String S_BaseType = "";

		ArrayList<String> L_BaseList = new ArrayList<String>();
		String S_AddEmpty = getMapParam(inputData, "addEmptyRange");
		getMapParam(inputData, "attrRange_0_rng");
		getMapParam(inputData, "attrRange_0_rng_msvalue");
		String S_BooleanTrueResource = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanTrue");
		String S_BooleanFalseResource = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanFalse");

		// Each value may arrive as a String array or as a plain String; a failed array cast falls
		// back to reading it as a String.
		try {
			String values[] = (String[]) paramMap.get("objectId");
			if (null != values && values.length > 0) {
				S_ObjectId = values[0];
			}
		} catch (Exception e) {
			S_ObjectId = (String) paramMap.get("objectId");
		}
		try {
			String values[] = (String[]) requestMap.get("parentOID");
			if (null != values && values.length > 0) {
				S_ID = values[0];
			}
		} catch (Exception e) {
			S_ID = (String) requestMap.get("parentOID");
		}
		try {
			String values[] = (String[]) paramMap.get("New Value");
			if (null != values && values.length > 0) {
				S_Val = values[0];
			}
		} catch (Exception e) {
			S_Val = (String) paramMap.get("New Value");
		}
		try {
			String values[] = (String[]) paramMap.get("New OID");
			if (null != values && values.length > 0) {
				S_OP3DX = values[0];
			}
		} catch (Exception e) {
			S_OP3DX = (String) paramMap.get("New OID");
		}

		// Range updates send no "New Value", so this placeholder keeps S_Val non-null and stops
		// the null check below from returning early; nothing later reads it for this type.
		if (8 == i_type) {
			S_Val = "none";
		}

		// A date default arrives in milliseconds and is used only by a default-value update; "#0"
		// counts as no date and leaves the typed value.
		if (null != S_MSRange && !S_MSRange.isEmpty() && !S_MSRange.equals("#0") && i_type == 2)
			S_Val = dateFromMs(S_MSRange, context);

		// Get or Create the objet Manager
		if (null == S_ObjectId || S_ObjectId.isEmpty() || null == S_ID || S_ID.isEmpty() || null == S_Val)
			return 0;
		IDAuManager manager = getDAuManager(context);
		if (null == manager)
			return 0;
		IDAuAttribute attribut = manager.getAttributeFromId(context, S_ObjectId);
		if (null == attribut)
			return 0;

		if (1 == i_type) {
			attribut.setName(context, S_Val);
		} else {
			IDAuAttrInfos attrInfos = attribut.getAttrInfos(context);
			if (null != attrInfos) {
				// Initialize value of parameters of updated attribute
				S_Type = attrInfos.getType(context);
				String S_PreferredUnit = attrInfos.getPreferredUnit(context);
				// A preferred-unit update replaces the stored unit with the new value.
				if (3 == i_type) {
					// if changed get context values
					S_PreferredUnit = S_Val;
				}
				String S_Length = attrInfos.getLength(context);
				boolean b_isMultiValuate = attrInfos.getMultiValuated(context);
				String S_DefaultValue = "";
				String S_UserAccess = "";
				String S_OP6WPredicate = "";
				ArrayList<String> S_Range = new ArrayList<String>();
				ArrayList S_RealRange = null;
				// Range parse
				boolean b_hasmagnitude = attribut.hasMagnitude(context);
				if (S_Type.equalsIgnoreCase("date"))
					getMapParam(inputData, "_rng_msvalue", true, HM_Range);
				else
					getMapParam(inputData, "_rng", true, HM_Range);

				// Each key is split on "_" and its second token is parsed as the position, so
				// attrRange_2_rng = B and attrRange_0_rng = A give the range [A, B]. A key without
				// "_" is skipped, a non-numeric second token throws NumberFormatException, and two
				// keys with the same position keep only one value.
				if (!HM_Range.isEmpty()) {
					HashMap<Integer, String> OrderedrangeHM = new HashMap<Integer, String>();
					for (String currentKey : HM_Range.keySet()) {
						String sKey = "";
						String tabVals[] = currentKey.split("_");
						if (tabVals != null && tabVals.length > 1) {
							sKey = tabVals[1];
							String updatedValue = HM_Range.get(currentKey);
							int indexKey = Integer.parseInt(sKey);
							OrderedrangeHM.put(indexKey, updatedValue);
						}
					}
					TreeMap<Integer, String> sortedRangeMap = new TreeMap<Integer, String>(OrderedrangeHM);
					ArrayList<String> S_RangeCollectionValues = new ArrayList<String>(sortedRangeMap.values());
					S_Range = S_RangeCollectionValues;
				}

				// Rebuild the OOTB range by apply the attribute parameters
				if (null != S_Range) {

					if (8 == i_type) {
						L_Range = new ArrayList<String>();
						Iterator<String> strIter = S_Range.iterator();
						while (strIter.hasNext()) {
							String currentVal = strIter.next();
							// Empty entries, repeats and "#0" are dropped. For magnitudes a unit
							// suffix in parentheses is cut and the first comma becomes a point, so
							// "1,5(mm)" is checked as 1.5 before it is converted to MKS. Any entry
							// that is not a number aborts the whole update with OntoException.
							if (!currentVal.isEmpty() && !L_Range.contains(currentVal) && !currentVal.equals("#0")) {
								if (S_Type.equalsIgnoreCase("date"))
									L_Range.add(dateFromMs(currentVal, context));
								else if (b_hasmagnitude) {
									// need to shorten precision
									if (currentVal.contains("("))
										currentVal = currentVal.substring(0, currentVal.indexOf("("));
									try {
										currentVal = currentVal.replaceFirst(",", ".");
										Double.valueOf(currentVal);
									} catch (NumberFormatException e) {
										throw new OntoException("Attribute: Not a Real");
									}
									L_Range.add(DAuUtilities.shortenRealValues(attrInfos.getMKSValue(context, currentVal)));
								} else if (S_Type.equalsIgnoreCase("real")) {
									currentVal = currentVal.replaceFirst(",", ".");
									try {
										Double.valueOf(currentVal);
									} catch (NumberFormatException e) {
										throw new OntoException("Attribute: Not a Real");
									}
									L_Range.add(currentVal);
								} else
									L_Range.add(currentVal);
							}
						}
					} else {
						// Every update other than a range update keeps the stored range instead of
						// the submitted values.
						S_RealRange = attrInfos.getRange(context);
						if (null != S_RealRange && !S_RealRange.isEmpty())
							L_Range.addAll(S_RealRange);
					}
				}
				// The default is recomputed only for a default-value update on a non-volatile
				// attribute; every other case keeps the stored default.
				if (i_type == 2 && !attribut.isVolatile(context)) {
					if (S_Type.equalsIgnoreCase("date")) {
						S_DefaultValue = attrInfos.getDefaultValue(context);
						if (!S_MSRange.equals(""))
							S_DefaultValue = S_Val;
					} else if (S_Type.equalsIgnoreCase("boolean")) {
						// Accept the localized true/false labels or the literal words, ignoring
						// case and surrounding spaces; any other text is stored as typed.
						if (S_BooleanTrueResource.equalsIgnoreCase(S_Val.trim()) || "true".equalsIgnoreCase(S_Val.trim())) {
							S_DefaultValue = "true";
						} else if (S_BooleanFalseResource.equalsIgnoreCase(S_Val.trim()) || "false".equalsIgnoreCase(S_Val.trim())) {
							S_DefaultValue = "false";
						} else
							S_DefaultValue = S_Val;
					} else {
						if (attribut.hasMagnitude(context)) {
							// need to shorten precision
							if (S_Val.contains("("))
								S_Val = S_Val.substring(0, S_Val.indexOf("("));
							// Single-valued magnitudes are converted to MKS and an empty entry
							// becomes "0.0"; shortening applies only when the attribute has a
							// range. Multi-valued input is kept as typed once the unit suffix is
							// removed.
							if (b_isMultiValuate == false) {
								if (!S_Val.isEmpty()) {
									try {
										S_Val = S_Val.replaceFirst(",", ".");
										Double.valueOf(S_Val);
									} catch (NumberFormatException e) {
										throw new OntoException("Attribute: Not a Real");
									}
									S_Val = attrInfos.getMKSValue(context, S_Val);
									if (!L_Range.isEmpty())
										S_DefaultValue = DAuUtilities.shortenRealValues(S_Val);
									else
										S_DefaultValue = S_Val;
								} else {
									S_DefaultValue = "0.0";
								}
							} else
								S_DefaultValue = S_Val;
						} else if (S_Type.equalsIgnoreCase("real") && b_isMultiValuate == false) {
							if (S_Val.isEmpty()) {
								S_DefaultValue = "0.0";
							} else {
								S_Val = S_Val.replaceFirst(",", ".");
								// Here a non-numeric value surfaces as NumberFormatException, not
								// OntoException.
								Double.valueOf(S_Val);
								S_DefaultValue = S_Val;
							}
						} else if (S_Type.equalsIgnoreCase("integer") && S_Val.isEmpty() && b_isMultiValuate == false) {
							S_DefaultValue = "0";
						} else
							S_DefaultValue = S_Val;
					}
				} else {
					S_DefaultValue = attrInfos.getDefaultValue(context);
				}
				// Modification if Update :
				if (i_type == 4) {

					//checks if the user had changed the user access to another value
					String S_UserAccessReadWriteResource = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeUserAccessReadWrite");
					String S_UserAccessReadOnlyResource = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeUserAccessReadOnly");
					String S_UserAccessNoneResource = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeUserAccessNone");

					// The value must match one of the localized labels exactly; anything else
					// keeps the stored access.
					if (S_Val.equals(S_UserAccessReadWriteResource))
						S_UserAccess = "ReadWrite";
					else if (S_Val.equals(S_UserAccessReadOnlyResource))
						S_UserAccess = "ReadOnly";
					else if (S_Val.equals(S_UserAccessNoneResource))
						S_UserAccess = "None";
					else
						S_UserAccess = attrInfos.getUserAccess(context);

				} else {
					S_UserAccess = attrInfos.getUserAccess(context);
				}

				// Modification if Update : 3DX Predicate
				if (i_type == 12) {
					S_OP6WPredicate = S_OP3DX;
				} else {
					S_OP6WPredicate = attrInfos.get6WPredicate(context);
				}

				// Modification if Update : Length
				if (i_type == 13) {
					S_Length = S_Val;
				} else {
					S_Length = attrInfos.getLength(context);
				}

				// Only reset on cloning lowercases the value; the other flags below need exactly
				// "true", and any other text sets them to false.
				boolean b_ResetOnCloning = 5 == i_type ? "true".equals(S_Val.toLowerCase()) : attrInfos.getResetOnCloning(context);
				boolean b_ResetOnNewVersion = 6 == i_type ? "true".equals(S_Val) : attrInfos.getResetOnNewVersion(context);
				b_isMultiValuate = 7 == i_type ? "true".equals(S_Val) : b_isMultiValuate;
				boolean b_OPD3DX = 9 == i_type ? "true".equals(S_Val) : attrInfos.get3DXMLExposed(context);
				boolean b_V6Exportable = 10 == i_type ? "true".equals(S_Val) : attrInfos.getV6Exportable(context);
				boolean b_Indexation = 11 == i_type ? "true".equals(S_Val) : attrInfos.getIndexation(context);

				// Defaults list if UI Update
				if (i_type == 14) {
					// With no submitted range the stored one is used, and "empty" inserts a blank
					// choice at index 0.
					if (L_Range.isEmpty()) {
						S_RealRange = attrInfos.getRange(context);
						if (null != S_RealRange && !S_RealRange.isEmpty())
							L_Range.addAll(S_RealRange);
					}
					if (S_AddEmpty != null && S_AddEmpty.equals("empty"))
						L_Range.add(0, "");
				}

				// Multi-valuation is kept unless the attribute is unpublished
				if (!attribut.getPublishStatus(context).equalsIgnoreCase("no")) {
					// For any publish status other than "no" (in any case), the stored
					// multi-valuation wins, so a change requested with i_type 7 only takes effect
					// on an unpublished attribute.
					b_isMultiValuate = attrInfos.getMultiValuated(context);
				}

				DAuAttrInfosData data2 = new DAuAttrInfosData();
				data2.S_Type = S_Type;
				data2.S_PreferredUnit = S_PreferredUnit;
				data2.S_Length = S_Length;
				data2.S_DefaultValue = S_DefaultValue;
				data2.B_ResetOnCloning = b_ResetOnCloning;
				data2.B_ResetOnNewVersion = b_ResetOnNewVersion;
				data2.S_UserAccess = S_UserAccess;
				data2.B_MultiValuated = b_isMultiValuate;
				data2.L_Range = L_Range;
				data2.B_3DXMLExposed = b_OPD3DX;
				data2.B_V6Exportable = b_V6Exportable;
				data2.B_Indexation = b_Indexation;
				data2.S_SIXW = S_OP6WPredicate;

				DAuData DataBO = attribut.getData(context);
				IDAuAttrInfos attrInfos2 = null;
				if (null != DataBO) {
					// Extract TYPE or EXTENSION
					IDAuType TYPE_to_Parse = DataBO.IDAUTYPE;
					if (null == TYPE_to_Parse)
						TYPE_to_Parse = DataBO.IDAUINSTANCE;
					IDAuExtension EXTENSION_to_Parse = DataBO.IDAUEXTENSION;

					// The new descriptor is built on the owning type or instance, otherwise on the
					// extension; if neither exists nothing is written.
					if (null != TYPE_to_Parse) {
						attrInfos2 = TYPE_to_Parse.createAttrInfos(context, data2);
					} else if (null != EXTENSION_to_Parse) {
						attrInfos2 = EXTENSION_to_Parse.createAttrInfos(context, data2);
					}
				}

				if (null != attrInfos2) {
					// update descriptor
					attribut.setAttrInfos(context, attrInfos2, true);
				}
			}
		}
		// Always 0; failures reach the caller only as exceptions.
		return 0;
	}

    // JPO program of the package configuration pages. Among others it holds the entry points
    // that set attribute values and read edit and display information for attributes, types
    // and extensions of a dictionary object.

	// ===================================================
	public static int setAttributeName(Context context, String args[]) throws Exception
	// ===================================================
	{
		// Each setter passes the code that setAttributeInformation expects. These codes do not
		// follow the numbering of getAttrInformation: protection is 4 here but 5 there.
		return setAttributeInformation(context, args, 1);
	}
	
	// ===================================================
	public static int setAttributeDefaultValue(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 2);
	}
	
	// ===================================================
	public static int setAttributePreferredUnit(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 3);
	}
	
	// ===================================================
	public static int setAttributeProtection(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 4);
	}
	
	// ===================================================
	public static int setAttributeResetCloning(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 5);
	}
	
	// ===================================================
	public static int setAttributeResetNew(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 6);
	}
	
	// ===================================================
	public static int setAttributeMultiVal(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 7);
	}
	
	// ===================================================
	public static int setAttributeRangeValues(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 8);
	}
	
	// ===================================================
	public static int setAttributeEmptyRange(Context context, String args[]) throws Exception
	// ===================================================
	{
		// The empty-range setter uses 14 while the indexation setter uses 11, so the order of the
		// setters here is not the order of the codes.
		return setAttributeInformation(context, args, 14);
	}
	
	// ===================================================
	public static int setAttributeIndexation(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 11);
	}
	
	// ===================================================
	public static int setAttribute3DXML(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 9);
	}
	
	// ===================================================
	public static int setAttributeXPDM(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 10);
	}
	
	// ===================================================
	public static int setAttributeV6Exportable(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 10);
	}
	
	// ===================================================
	public static int setAttributePredicate(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 12);
	}

	// ===================================================
	public static String getEditInstanceNameHTML(Context context, String[] args) throws Exception
	// ===================================================
	{
		String sResult = null;
		// This lookup also needs parentOID, which this method does not check. Without parentOID
		// the current name comes back as "", and then no option is marked selected.
		String sInstanceName = getEditTypeInformation(context, args, 3);
		StringBuffer sb = new StringBuffer();
		
		//Get edited object id
		HashMap hmParams = (HashMap) JPO.unpackArgs(args);
		HashMap hmRequestMap = (HashMap) hmParams.get("requestMap");
		getMapParam(hmRequestMap, "mode");
		String objectId = (String) hmRequestMap.get("objectId");
		StringList sListInstanceName;
		
		//Build the instance name selection
		if (null != objectId && !objectId.isEmpty())
		{
			IDAuManager manager = getDAuManager(context);
			if (null != manager)
			{
				DAuData data = null;
				// Lookup failures are swallowed on purpose, so an unknown id gives an empty field
				// instead of an error.
				try{ data = manager.getTypeOrExtensionFromId(context, objectId); } catch(Exception e) {}
				if ((null != data)) {
					IDAuType type = null;
					// This prefers the type and falls back to the instance. The assignment inside
					// the condition leaves type holding whichever one was found first.
					if (null != (type = data.IDAUTYPE) || null != (type = data.IDAUINSTANCE))
					{
						if (type.canBeModified(context) == true)
						{
							sListInstanceName = getInstanceNames(context, args);
							// In the editable branch the hidden field starts empty. In the
							// read-only branch below it carries the current name.
							sb.append("<input type=\"hidden\" name=\"instanceNamefieldValue\" value=\"\">");
							sb.append("<select id=\"instanceNameId\" name=\"instanceName\" \">");
							for (final Object elem : sListInstanceName)
							{
								String sElem = toHtmlText(elem);
								// The raw name is compared, not the escaped one, so a name
								// containing '&' still matches its option.
								if (elem.toString().equals(sInstanceName) == true)
								{
									sb.append("<option value=\"" + sElem + "\" selected>" + sElem + "</option>");
								}
								else
								{
									sb.append("<option value=\"" + sElem + "\" >" + sElem + "</option>");
								}
							}
							sb.append("</select>");
						}
						else
						{
							// The only option is the current name, so a type that cannot be
							// modified keeps its instance name on submit.
							String sInstanceNameText = toHtmlText(sInstanceName);
							sb.append("<input type=\"hidden\" name=\"instanceNamefieldValue\" value=\"" + sInstanceNameText + "\">");
							sb.append("<select id=\"instanceNameId\" name=\"instanceName\" \">");
							sb.append("<option value=\"" + sInstanceNameText + "\" selected>" + sInstanceNameText + "</option>");
							sb.append("</select>");
						}
					}
				}
			}
		}
		
		sResult = sb.toString();
		
		return sResult;
	}

	// ===================================================
	private static String toHtmlText(Object value)
	// ===================================================
	{
		String s = String.valueOf(value);
		// The initial capacity is the input length; the builder grows whenever an entity is longer
		// than its character.
		StringBuilder out = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&#39;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}

	// ===================================================
	private static String getEditTypeInformation(Context context, String[] args, int lLocTableInfo) throws Exception
	// ===================================================
	{
		String sResult = "";
		
		//Get edited object id
		HashMap hmParams = (HashMap) JPO.unpackArgs(args);
		HashMap hmRequestMap = (HashMap) hmParams.get("requestMap");
		String objectId = (String) hmRequestMap.get("objectId");
		String rootId = (String) hmRequestMap.get("parentOID");
		String sTmp = "";
		
		//Get type information: 1 name, 2 parent name, 3 instance name, 4 icon name, 5 description
		if (null != objectId && !objectId.isEmpty() && (null != rootId && !rootId.isEmpty()))
		{
			IDAuManager manager = getDAuManager(context);
			if (null != manager)
			{
				DAuData data = null;
				try{ data = manager.getTypeOrExtensionFromId(context, objectId); } catch(Exception e) {}
				if ((null != data)) {
					IDAuType type = null;
					if (null != (type = data.IDAUTYPE) || null != (type = data.IDAUINSTANCE))
					{
						if (1 == lLocTableInfo)
						{
							sResult = type.getName(context);
						}
						else if (2 == lLocTableInfo)
						{
							IDAuType pType = type.getDirectParent(context);
							// A type without a direct parent gives "".
							if (null != pType) {
								sResult = pType.getName(context);
							}
						}
						else if (3 == lLocTableInfo)
						{
							sTmp = type.getInstanceName(context, false);
							sResult = sTmp;
						}
							else if (4 == lLocTableInfo)
						{
							sTmp = type.getIconName(context);
							sResult = sTmp;
						}
							else if (5 == lLocTableInfo)
						{
							sResult = type.getDescription(context);
						}
					}
				}
			}
		}
		
		return sResult;
	}
	// ===================================================
	public static String getEditExtensionName(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getEditExtensionInformation(context, args, 1);
	}
	
	// ===================================================
	public static String getEditDeploymentExtensionAssociation(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getEditExtensionInformation(context, args, 2);
	}
	
	// ===================================================
	public static String getEditExtensionIconName(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getEditExtensionInformation(context, args, 3);
	}
	
	// ===================================================
	private static String getEditExtensionInformation(Context context, String[] args, int lLocTableInfo) throws Exception
	// ===================================================
	{
		String sResult = "";
		
		//Get edited object id
		HashMap hmParams = (HashMap) JPO.unpackArgs(args);
		HashMap hmRequestMap = (HashMap) hmParams.get("requestMap");
		String objectId = (String) hmRequestMap.get("objectId");
		String rootId = (String) hmRequestMap.get("parentOID");
		
		//Get extension information: 1 name, 2 static association, 3 icon name, 4 description
		if (null != objectId && !objectId.isEmpty() && (null != rootId && !rootId.isEmpty()))
		{
			IDAuManager manager = getDAuManager(context);
			if (null != manager)
			{
				DAuData data = null;
				try{ data = manager.getTypeOrExtensionFromId(context, objectId); } catch(Exception e) {}
				if ((null != data)) {
					IDAuExtension ext = null;
					if (null != (ext = data.IDAUEXTENSION))
					{
						if (1 == lLocTableInfo)
						{
							sResult = ext.getName(context);
						}
						else if (2 == lLocTableInfo)
						{
							// The boolean is turned into "true" or "false" and then replaced by
							// the localized label. One of the two branches below therefore always
							// matches.
							sResult = String.valueOf(ext.isStaticAssociation(context));

							String SpecLabelTrue = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanTrue");
							String SpecLabelFaux = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanFalse");
							if (sResult.equals("true") == true)
							{
								sResult = SpecLabelTrue;
							}
							else if (sResult.equals("false") == true)
							{
								sResult = SpecLabelFaux;
							}
						}
							else if (3 == lLocTableInfo)
						{
							sResult = ext.getIconName(context);
						}
							else if (4 == lLocTableInfo)
						{
							sResult = ext.getDescription(context);
						 }
					}
				}
			}
		}
		
		return sResult;
	}
	
	// ===================================================
	private static String getAttrInformation(Context context, String args[], int lLocTableInfo) throws Exception
	// ===================================================
	{
		String sResult = "";
		
		//Get edited object id
		HashMap hmParams = (HashMap) JPO.unpackArgs(args);
		HashMap hmRequestMap = (HashMap) hmParams.get("requestMap");
		String objectId = (String) hmRequestMap.get("objectId");
		
		//Get the attribute property selected by lLocTableInfo
		if (null != objectId && !objectId.isEmpty())
		{
			IDAuManager manager = getDAuManager(context);
			if (null != manager)
			{
				// Unlike the type and extension lookups, this call is not wrapped, so its
				// exceptions reach the caller.
				IDAuAttribute attr = manager.getAttributeFromId(context, objectId);
				if (null != attr)
				{
					// The name is read before the attribute infos, so code 1 still works when
					// getAttrInfos returns null.
					if (1 == lLocTableInfo)
					{
						sResult = attr.getName(context);
					}
					else
					{
						IDAuAttrInfos aInfos = attr.getAttrInfos(context);
						if (null != aInfos)
						{
							// Both labels are loaded for every code from 2 on, even though only
							// the boolean codes use them.
							String SpecLabelTrue = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanTrue");
							String SpecLabelFaux = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanFalse");
							
							if (2 == lLocTableInfo)
							{
								String magnitude = aInfos.getMagnitude(context);
								// Without a magnitude, the attribute's basic type is shown. With
								// one, the localized dimension name is shown instead.
								if (magnitude == null || magnitude.isEmpty()) {
									sResult = aInfos.getType(context);
									// Only "string" is matched without regard to case. The other
									// type names must match exactly. A type that matches none is
									// shown as returned.
									if (("string").equals(sResult.toLowerCase()) == true)
									{
										sResult = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeString");
										String length = aInfos.getLength(context);
										// A length that is not a number makes Integer.valueOf
										// throw NumberFormatException. A length of 0 or less adds
										// no suffix. For example, length 100 gives the string
										// label followed by " (100)".
										if (null != length && !length.isEmpty() && Integer.valueOf(length).intValue() > 0) {
											sResult = sResult.concat(" (" + length + ")");
										}
									} else if (sResult.equals("Integer") == true)
									{
										sResult = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeInteger");
									}
									else if (sResult.equals("Boolean") == true)
									{
										sResult = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeBoolean");
									}
									else if (sResult.equals("Date") == true)
									{
										sResult = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeDate");
									}
									else if (sResult.equals("Real") == true)
									{
										sResult = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeReal");
									}
								} else {
									// The resource key needs the "DSDim_" prefix. A magnitude
									// "Abc" is looked up as "DSDim_Abc", while "DSDim_Abc" is used
									// as is.
									if (!magnitude.startsWith("DSDim_")) {
										magnitude = "DSDim_" + magnitude;
									}
									// The label is taken in the language of the context locale.
									sResult = EnoviaResourceBundle.getAdminI18NString(context, "Dimension", magnitude, context.getLocale().getLanguage());
								}
							}
							else if (3 == lLocTableInfo)
							{
								sResult = "";
								// If getType returns null, toLowerCase throws here.
								if (aInfos.getType(context).toLowerCase().equals("date") == true)
								{
									sResult = aInfos.getVisualDefaultValue(context);
								}
								else if (aInfos.getType(context).toLowerCase().equals("boolean") == true)
								{
									sResult = aInfos.getVisualDefaultValue(context);
								} else if (null != aInfos.getMagnitude(context) &&  (!"".equals(aInfos.getMagnitude(context))))
								{
									sResult = aInfos.getVisualDefaultValue(context);
								}
								else
								{
									sResult = aInfos.getDefaultValue(context);
								}
							}
							else if (4 == lLocTableInfo)
							{
								sResult = aInfos.getPreferredUnit(context);
							}
							else if (5 == lLocTableInfo)
							{
								sResult = aInfos.getUserAccess(context);
								// A user access value other than these three is shown as returned.
								if (sResult.equals("ReadWrite") == true)
								{
									sResult = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeUserAccessReadWrite");
								}
								else if (sResult.equals("ReadOnly") == true)
								{
									sResult = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeUserAccessReadOnly");
								}
								else if (sResult.equals("None") == true)
								{
									sResult = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeUserAccessNone");
								 }
							}
								else if (6 == lLocTableInfo)
							{
								// Codes 6 to 11 are boolean flags, each shown as the localized
								// true or false label.
								sResult = (aInfos.getResetOnCloning(context) ? SpecLabelTrue : SpecLabelFaux);
							}
								else if (7 == lLocTableInfo)
							{
								sResult = (aInfos.getResetOnNewVersion(context) ? SpecLabelTrue : SpecLabelFaux);
							}
								else if (8 == lLocTableInfo)
							{
								sResult = (aInfos.getMultiValuated(context) ? SpecLabelTrue : SpecLabelFaux);
							}
								else if (9 == lLocTableInfo)
							{
								sResult = (aInfos.get3DXMLExposed(context) ? SpecLabelTrue : SpecLabelFaux);
							}
								else if (10 == lLocTableInfo)
							{
								sResult = (aInfos.getV6Exportable(context) ? SpecLabelTrue : SpecLabelFaux);
							}
								else if (11 == lLocTableInfo)
							{
								sResult = (aInfos.getIndexation(context) ? SpecLabelTrue : SpecLabelFaux);
							}
								else if (12 == lLocTableInfo)
							{
								// Codes 12 to 15 return the value as given, without localization.
								sResult = (aInfos.get6WPredicate(context));
							}
							else if (13 == lLocTableInfo)
							{
								sResult = (aInfos.getLength(context));
							}		
							else if (14 == lLocTableInfo)
							{
								sResult = (attr.getMaxLengthFromAdmin(context));
							}
							else if (15 == lLocTableInfo)
							{
								sResult = (attr.getPublishStatus(context));
							}					
						}
					 }
				}
			}
		}
		
		return sResult;
	}
	// ===================================================
	public static String getAttrName(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 1);
	}
	// ===================================================
	public static String getAttrType(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 2);
	}
	// ===================================================
	public static String getAttrDefaultValue(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 3);
	}
	// ===================================================
	public static String getAttrUnit(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 4);
	}
	// ===================================================
	public static String getAttrProtection(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 5);
	}
	// ===================================================
	public static String getAttrResetCloning(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 6);
	}
	// ===================================================
	public static String getAttrResetNew(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 7);
	}
	// ===================================================
	public static String getAttrMultiVal(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 8);
	}
	// ===================================================
	public static String getAttr3Dxml(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 9);
	}
	// ===================================================
	public static String getAttrV6Exportable(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 10);
	}
	// ===================================================
	public static String getAttrIndexation(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 11);
	}
	// ===================================================
	public static String getAttr6wPredicate(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 12);
	}

    /**
     * Form field and access programs for the attribute configuration pages. Each method gets packed
     * JPO arguments and returns HTML or an access flag. The chooser URLs call back into this program
     * by name (emxPackagesConfigurationProgram:getMagnitudesList and the like), so renaming the class
     * or those methods breaks the dialogs.
     */

    /**********************************
     * Builds the HTML radio buttons used to choose the attribute type.
     * The new attribute form also resets the length, range and default value fields.
     **********************************/
    public static String getAttributeTypes(Context context, String[] args) throws Exception 
    {
        // The packed arguments hold a requestMap with the page parameters; form and objectId are
        // read from it.
        HashMap programMap=(HashMap)JPO.unpackArgs(args);
        HashMap requestMap=(HashMap)programMap.get("requestMap");
        String form=getMapParam(requestMap,"form");
        String objectId=getMapParam(requestMap,"objectId");
        String attStringType = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AtributeTypeString");
        String attIntegerType = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AtributeTypeInteger");
        String attBooleanType = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AtributeTypeBoolean");
        String attDateType = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AtributeTypeDate");
        String attRealType = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AtributeTypeReal");
        
        String attListType = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AtributeTypeList");
        String headerAttMagnitude = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.MagnitudeHeader");

        StringBuffer attributeTypesHTML= new StringBuffer();

        // Only the new attribute form gets the full handlers. Those handlers also clear length,
        // unit, range and default value, because values typed for one type are not valid for
        // another.
        if (form.equals("NewCustoAttributeForm"))
        {
            // String is checked by default and is the only type that enables attrLength and the
            // addEmptyRange checkbox. This matches accessEditEmptyRange, which shows the empty
            // range field only for String attributes. addEmptyRange is tested before use because
            // the checkbox may not be on the page. multiValId is read without a test, so the form
            // must contain it.
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType2\" name=\"attrType\" value=\"String\" checked onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';this.form.attrLength.value='';this.form.attrLength.disabled=false;if(document.forms['editDataForm'].elements['addEmptyRange']){document.forms['editDataForm'].elements['addEmptyRange'].disabled=false;document.forms['editDataForm'].elements['addEmptyRange'].checked=false;document.forms['editDataForm'].elements['addEmptyRange'].value='0';}javascript:resetRangeFields();javascript:resetDefaultValue();javascript:setDisableRangeFields(false);this.form.defaultValue.disabled=false;if(document.forms['editDataForm'].elements['multiValId'].value=='true'){this.form.defaultValue.disabled=true;}\" />"+attStringType+"<br/>" );
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType0\" name=\"attrType\" value=\"Integer\" onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';this.form.attrLength.value='';this.form.attrLength.disabled=true;if(document.forms['editDataForm'].elements['addEmptyRange']){document.forms['editDataForm'].elements['addEmptyRange'].disabled=true;document.forms['editDataForm'].elements['addEmptyRange'].checked=false;document.forms['editDataForm'].elements['addEmptyRange'].value='0'};javascript:resetRangeFields();javascript:resetDefaultValue();javascript:setDisableRangeFields(false);this.form.defaultValue.disabled=false;if(document.forms['editDataForm'].elements['multiValId'].value=='true'){this.form.defaultValue.disabled=true;} \" />"+attIntegerType+"<br/>" );
            // Boolean and Date call setDisableRangeFields(true); the other types leave the range
            // fields enabled.
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType1\" name=\"attrType\" value=\"Boolean\" onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';this.form.attrLength.value='';this.form.attrLength.disabled=true;if(document.forms['editDataForm'].elements['addEmptyRange']){document.forms['editDataForm'].elements['addEmptyRange'].disabled=true;document.forms['editDataForm'].elements['addEmptyRange'].checked=false;document.forms['editDataForm'].elements['addEmptyRange'].value='0'};javascript:resetRangeFields();javascript:resetDefaultValue();javascript:setDisableRangeFields(true);this.form.defaultValue.disabled=false;if(document.forms['editDataForm'].elements['multiValId'].value=='true'){this.form.defaultValue.disabled=true;} \" />"+attBooleanType+"<br/>" );
            // Date always disables the default value, whatever multiValId holds.
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType4\" name=\"attrType\" value=\"Date\" onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';this.form.attrLength.value='';this.form.attrLength.disabled=true;if(document.forms['editDataForm'].elements['addEmptyRange']){document.forms['editDataForm'].elements['addEmptyRange'].disabled=true;document.forms['editDataForm'].elements['addEmptyRange'].checked=false;document.forms['editDataForm'].elements['addEmptyRange'].value='0'};javascript:resetRangeFields();javascript:resetDefaultValue();javascript:setDisableRangeFields(true);this.form.defaultValue.disabled=true;\" />"+attDateType +"<br/>" );
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType3\" name=\"attrType\" value=\"Real\" onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';this.form.attrLength.value='';this.form.attrLength.disabled=true;if(document.forms['editDataForm'].elements['addEmptyRange']){document.forms['editDataForm'].elements['addEmptyRange'].disabled=true;document.forms['editDataForm'].elements['addEmptyRange'].checked=false;document.forms['editDataForm'].elements['addEmptyRange'].value='0'};javascript:resetRangeFields();javascript:resetDefaultValue();javascript:setDisableRangeFields(false);this.form.defaultValue.disabled=false;if(document.forms['editDataForm'].elements['multiValId'].value=='true'){this.form.defaultValue.disabled=true;} \" />"+attRealType+"<br/>" );

            // The showModalDialog call continues on the next append, which closes the quote and
            // adds the 800 by 600 size. Keep the two appends together or the onclick attribute is
            // left open. In this branch the Magnitude radio has id attrType5.
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType5\" name=\"attrType\" value=\"Magnitude\" onclick=\"this.form.attrUnit.disabled=false;this.form.attrUnit.value='';this.form.attrLength.value='';this.form.attrLength.disabled=true;if(document.forms['editDataForm'].elements['addEmptyRange']){document.forms['editDataForm'].elements['addEmptyRange'].disabled=true;document.forms['editDataForm'].elements['addEmptyRange'].checked=false;document.forms['editDataForm'].elements['addEmptyRange'].value='0'};javascript:resetRangeFields();javascript:resetDefaultValue();javascript:setDisableRangeFields(false);this.form.defaultValue.disabled=false;if(document.forms['editDataForm'].elements['multiValId'].value=='true'){this.form.defaultValue.disabled=true};javascript:showModalDialog('../common/emxIndentedTable.jsp?table=AttributeMagnitudesTable&program=emxPackagesConfigurationProgram:getMagnitudesList&freezePane=magnitudeName&selection=single&fieldNameOID=txtMagnitudeOID&fieldNameActual=txtMagnitude&fieldNameDisplay=txtMagnitudeDisplay&submitURL=../DataSpecialization/emxPackagesConfigurationSubmitMagnitude.jsp&header="+headerAttMagnitude+"'" );
            attributeTypesHTML.append(", 800, 600, true)\"/>");
            String attChooseMagnitude = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AttributChooseMagnitude");
            // The three field names must match fieldNameDisplay, fieldNameActual and fieldNameOID
            // in the chooser URL, so the dialog can write the chosen magnitude back into them. The
            // display field and the hidden txtMagnitude start with the "choose" label, not empty.
            attributeTypesHTML.append("<input name=\"txtMagnitudeDisplay\" id=\"\" value=\""+ attChooseMagnitude +"\" maxlength=\"\" size=\"20\" readonly type=\"text\">");
            attributeTypesHTML.append("<input name=\"txtMagnitude\" value=\""+ attChooseMagnitude +"\" type=\"hidden\">");
            attributeTypesHTML.append("<input name=\"txtMagnitudeOID\" value=\"\" type=\"hidden\">");
            
            /** Bouton "..." **/
            attributeTypesHTML.append("<input type=\"button\" name=\"btnMagnitude\" value=\"...\" onclick=\"document.forms['editDataForm'].elements['attrType5'].checked=true;this.form.attrUnit.disabled=false;this.form.attrUnit.value='';this.form.attrLength.value='';this.form.attrLength.disabled=true;javascript:resetRangeFields();javascript:resetDefaultValue();javascript:setDisableRangeFields(false);this.form.defaultValue.disabled=false;if(document.forms['editDataForm'].elements['multiValId'].value=='true'){this.form.defaultValue.disabled=true};javascript:showModalDialog(");
            // The "..." button checks attrType5 first. In this branch that id is the Magnitude
            // radio, so picking from the button also selects the type.
            attributeTypesHTML.append("'../common/emxIndentedTable.jsp?table=AttributeMagnitudesTable&program=emxPackagesConfigurationProgram:getMagnitudesList&freezePane=magnitudeName&selection=single&fieldNameOID=txtMagnitudeOID&fieldNameActual=txtMagnitude&fieldNameDisplay=txtMagnitudeDisplay&submitURL=../DataSpecialization/emxPackagesConfigurationSubmitMagnitude.jsp&header="+headerAttMagnitude+"'" );
            attributeTypesHTML.append(", 800, 600, true)\"/>");

        }
        else
        {        
            // In the other forms the radios only disable and clear attrUnit; length, range and
            // default value are left as they are.
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType2\" name=\"attrType\" value='String' checked onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';\"/>" +attStringType+"<br/>" );
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType0\" name=\"attrType\" value='Integer' onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';\"/>"+attIntegerType+"<br/>" );
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType1\" name=\"attrType\" value='Boolean' onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';\"/>"+attBooleanType+"<br/>" );
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType4\" name=\"attrType\" value='Date' onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';\"/>"+attDateType +"<br/>" );
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType3\" name=\"attrType\" value='Real' onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';\"/>"+attRealType+"<br/>" );

            // List and PLMType are offered only here, not in the new attribute form. Here
            // Magnitude is attrType7, and attrType5 belongs to PLMType.
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType6\" name=\"attrType\" value='List' onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';\"/>"+attListType+"<br/>" );
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType7\" name=\"attrType\" value=\"Magnitude\" onclick=\"this.form.attrUnit.disabled=false;javascript:showModalDialog(");
            attributeTypesHTML.append("'../common/emxIndentedTable.jsp?table=AttributeMagnitudesTable&program=emxPackagesConfigurationProgram:getMagnitudesList&freezePane=magnitudeName&selection=single&fieldNameOID=txtMagnitudeOID&fieldNameActual=txtMagnitude&fieldNameDisplay=txtMagnitudeDisplay&submitURL=../DataSpecialization/emxPackagesConfigurationSubmitMagnitude.jsp&header="+headerAttMagnitude+"'" );
            attributeTypesHTML.append(", 800, 600, true)\"/>");
            String attChooseMagnitude = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AttributChooseMagnitude");
            attributeTypesHTML.append("<input name=\"txtMagnitudeDisplay\" id=\"\" value=\""+ attChooseMagnitude +"\" maxlength=\"\" size=\"20\" readonly type=\"text\">");
            attributeTypesHTML.append("<input name=\"txtMagnitude\" value=\""+ attChooseMagnitude +"\" type=\"hidden\">");
            attributeTypesHTML.append("<input name=\"txtMagnitudeOID\" value=\"\" type=\"hidden\">");
            
            /** Bouton "..." **/
            attributeTypesHTML.append("<input type=\"button\" name=\"btnMagnitude\" value=\"...\" onclick=\"this.form.attrUnit.disabled=false;javascript:showModalDialog(");
            attributeTypesHTML.append("'../common/emxIndentedTable.jsp?table=AttributeMagnitudesTable&program=emxPackagesConfigurationProgram:getMagnitudesList&freezePane=magnitudeName&selection=single&fieldNameOID=txtMagnitudeOID&fieldNameActual=txtMagnitude&fieldNameDisplay=txtMagnitudeDisplay&submitURL=../DataSpecialization/emxPackagesConfigurationSubmitMagnitude.jsp&header="+headerAttMagnitude+"'" );
            attributeTypesHTML.append(", 800, 600, true)\"/><br/>");
            
            /** An attribute type can be a PLM type of a deployment extension package. **/
            String tableName = "DeploymentPackagesListTable";
            String programName = "emxPackagesConfigurationProgram:getDeploymentExtensionsPackagesList";
            // expandProgram lets each package row in the chooser expand into its types. fieldName*
            // must match the txtPLMType fields appended below.
            String callBackParams ="&expandProgram=emxPackagesConfigurationProgram:getDeploymentExtensionsTypesList" +
            "&freezePane=packageName" +
            "&selection=single" +
            "&fieldNameOID=txtPLMTypeOID" +
            "&fieldNameActual=txtPLMType" +
            "&fieldNameDisplay=txtPLMTypeDisplay";

            String headerDepExtensionsTypes = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.DeployExtensionTypesList");
            callBackParams = callBackParams + "&header=" + headerDepExtensionsTypes +
            "&submitURL=../DataSpecialization/emxPackagesConfigurationSubmitDeploymentObjects.jsp";
            // Passed as jpoAppServerParamList so the chooser programs can read this session key.
            String sessionDataConst = "session:DataCustoCacheIndex";
            // Parameters URL 
            String urlParamForm = "&showPageURLIcon=false" +
                            "&customize=false"+ 
                            "&showClipboard=false"+ 
                            "&objectCompare=false"+
                            "&objectId=" + URLEncoder.encode(String.valueOf(objectId), "UTF-8") +
                            "&jpoAppServerParamList="+ sessionDataConst +"'"; 
            
            // This radio reuses id attrType5. Script that looks up attrType5 reaches Magnitude in
            // the new form and PLMType here.
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType5\" name=\"attrType\" value=\"PLMType\" onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';");
            
            attributeTypesHTML.append("javascript:showModalDialog('../common/emxIndentedTable.jsp?table=" + tableName + "&toolbar=none&program="+ programName + callBackParams + urlParamForm);
            
            attributeTypesHTML.append(", 800, 600, true)\"/>");
            
            String displayChooseStatus = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AttributeChoosePLMType");
            
            attributeTypesHTML.append("<input name=\"txtPLMTypeDisplay\" id=\"\" value=\""+ displayChooseStatus +"\" maxlength=\"\" size=\"20\" readonly type=\"text\">");
            attributeTypesHTML.append("<input name=\"txtPLMType\" value=\""+ displayChooseStatus +"\" type=\"hidden\">");
            attributeTypesHTML.append("<input name=\"txtPLMTypeOID\" value=\"\" type=\"hidden\">");
            
            /** Bouton "..." **/
            attributeTypesHTML.append("<input type=\"button\" name=\"btnPLMType\" value=\"...\" onclick=\"javascript:showModalDialog(");
            attributeTypesHTML.append("'../common/emxIndentedTable.jsp?table=" + tableName + "&toolbar=none&program="+ programName + callBackParams + urlParamForm);
            
            attributeTypesHTML.append(", 800, 600, true)\"/>");
        }
        return attributeTypesHTML.toString();
    }
    
    /**********************************
     * Builds the HTML fields used to choose a 6W predicate for an attribute.
     **********************************/
    public static String getAttribute6WpredicateHTML(Context context, String[] args) throws Exception 
    {
        HashMap programMap=(HashMap)JPO.unpackArgs(args);
        HashMap requestMap=(HashMap)programMap.get("requestMap");
        // The results are not used; only the header resource affects the output.
        getMapParam(requestMap,"form");
        getMapParam(requestMap,"objectId");
        // The header is escaped because it ends up inside the double-quoted onclick attribute.
        String headerAtt6WPredicats = DAuUtilities.escapeToHTML(DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.Attribute6WPredicats"));

        StringBuffer attributeTypesHTML= new StringBuffer();
        
        attributeTypesHTML.append("<input name=\"txtattr6wDisplay\" id=\"\" value=\"\" maxlength=\"\" size=\"20\" readonly type=\"text\">");
        attributeTypesHTML.append("<input name=\"txtattr6w\" value=\"\" type=\"hidden\">");
        attributeTypesHTML.append("<input name=\"txtattr6wOID\" value=\"\" type=\"hidden\">");
        attributeTypesHTML.append("<input type=\"button\" name=\"btnattr6w\" value=\"...\" onclick=\"javascript:showModalDialog(");
        // fieldNameOID, fieldNameActual and fieldNameDisplay name the three txtattr6w fields
        // above. The chooser lists vocabularies and expands them into predicates.
        attributeTypesHTML.append("'../common/emxIndentedTable.jsp?table=Attribute6WPredicatsTable&program=emxPackagesConfigurationProgram:get6WVocabularyList&expandProgram=emxPackagesConfigurationProgram:get6WPredicatsList&freezePane=6wpredicatName&selection=single&fieldNameOID=txtattr6wOID&fieldNameActual=txtattr6w&fieldNameDisplay=txtattr6wDisplay&submitURL=../DataSpecialization/emxPackagesConfigurationSubmitPredicate.jsp&header="+headerAtt6WPredicats +"&expandLevelFilter=true&showClipboard=false&customize=false&showRMB=false&showTabHeader=true'" );
        attributeTypesHTML.append(", 800, 600, true)\"/>");
        
        // Clear empties the actual and display fields; txtattr6wOID is not touched.
        attributeTypesHTML.append("<a href=\"javascript:clearField('txtattr6w');javascript:clearField('txtattr6wDisplay');\">" + DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.Clear") + "</a>" );
        
        return attributeTypesHTML.toString();
    }

    /**********************************
    * Builds the "authorized empty value" checkbox for a new attribute.
    **********************************/
    public static String getEmptyRangeHTML(Context context, String[] args) throws Exception 
    {
        HashMap programMap=(HashMap)JPO.unpackArgs(args);
        HashMap requestMap=(HashMap)programMap.get("requestMap");
        String labelEmptyRange = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AddAuthorizedEmptyValue");
        
        getMapParam(requestMap,"mode");
        
        StringBuffer checkEmptyRangeHTML= new StringBuffer();
        // The unchecked value is "0" and the checked value is "empty". The onClick keeps the value
        // in step with the box state.
        String attrValue = "0";
        
        // Checking clears and disables the default value. Unchecking re-enables it only when
        // multiValId exists and is "false".
        checkEmptyRangeHTML.append("<input type=\"checkbox\" id=\"addEmptyRange\" name=\"addEmptyRange\" value=\"" + attrValue + "\" " +
        		"onClick=\"if(this.checked){ this.value='empty'; this.form.defaultValue.disabled=true;this.form.defaultValue.value='';}else{ this.value='0'; if(document.forms['editDataForm'].elements['multiValId']){if(document.forms['editDataForm'].elements['multiValId'].value=='false'){this.form.defaultValue.disabled=false;this.form.defaultValue.value='';}}}\"> " + labelEmptyRange);
        
        return checkEmptyRangeHTML.toString();
    }
    
    /**
     * Always grants access; the empty range checkbox is shown on every new attribute form.
     */
    public static Boolean accessNewEmptyRange(Context context, String[] args) throws Exception 
    {
        Boolean editAccess = true;
        return editAccess; 
    }
    
    /**********************************
    * Builds the "authorized empty value" checkbox in edit mode, checked when
    * the attribute range already holds the empty value.
    **********************************/
    public static String getEmptyRangeEditHTML(Context context, String[] args) throws Exception 
    {
        HashMap programMap=(HashMap)JPO.unpackArgs(args);
        HashMap requestMap=(HashMap)programMap.get("requestMap");
        // mode comes from requestMap, while objectId and parentOID come from the top level of
        // programMap.
        String form=getMapParam(requestMap,"mode");
        String objectId=getMapParam(programMap,"objectId");
        String parentOID = getMapParam(programMap, "parentOID");
        String labelEmptyRange = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AddAuthorizedEmptyValue");
        IDAuManager uomManager = getDAuManager(context);
        
        String attrValue = "0";
        String attrChecked = "";
        IDAuAttribute currAttribute = null;
        
        StringBuffer checkEmptyRangeHTML= new StringBuffer();

        // Both a null and the text "null" count as no object; the method then returns an empty
        // string.
        if (null == objectId || null == parentOID || "null".equals(objectId) || "null".equals(parentOID) ) 
        {
         /* BYPASS if this program was to be run when objectId is "null" */
        }
        else
        {
            try
            {
                currAttribute = uomManager.getAttributeFromId(context, objectId);
            }
            catch(Exception e)
            {
            }
            
            if (form.equals("edit") && null != currAttribute)
            {              
                // An empty string in the attribute range is how an authorized empty value is
                // stored. Its presence checks the box and sets the value to "empty".
                ArrayList EmptyRange = currAttribute.getAttrInfos(context).getRange(context);
                if(EmptyRange.contains(""))
                {
                    attrValue = "empty";
                    attrChecked = "checked";
                }
                
                checkEmptyRangeHTML.append("<input type=\"checkbox\" id=\"addEmptyRange\" " + attrChecked + " name=\"addEmptyRange\" value=\"" + attrValue + "\" onClick=\"if(this.checked){ this.value='empty'; this.form.defaultValue.disabled=true;this.form.defaultValue.value='';}else{ this.value='0'; if(document.forms['editDataForm'].elements['multiValId']){if(document.forms['editDataForm'].elements['multiValId'].value=='false'){this.form.defaultValue.disabled=false;this.form.defaultValue.value='';}}}\"> " + labelEmptyRange);

            }
            else
            {
                // Outside edit mode, or when the attribute is not found, nothing is rendered and
                // the result is an empty string.
                checkEmptyRangeHTML.append("");
            }
        }    
        return checkEmptyRangeHTML.toString();
    }
    
    
    /**********************************
     * Access function: the authorized empty value field is shown only
     * in edit mode and only for String attributes.
    **********************************/
     public static Boolean accessEditEmptyRange(Context context, String[] args) throws Exception 
     {
         HashMap programMap=(HashMap)JPO.unpackArgs(args);
         Boolean accessAllowed = false;
         String objectId=getMapParam(programMap,"objectId");
         String parentOID = getMapParam(programMap, "parentOID");
         // Here mode is read from the top level of programMap, not from requestMap.
         String form = getMapParam(programMap, "mode");
         IDAuManager uomManager = getDAuManager(context);
         IDAuAttribute currAttribute=null;       
        
         // A missing object, or the text "null", denies access.
         if ( (null == objectId) || (null == parentOID) || "null".equals(objectId)|| "null".equals(parentOID) )
         {
             accessAllowed =false;
         }
         else
         {
             try
             {
                 currAttribute = uomManager.getAttributeFromId(context, objectId);
                 
             }
             catch(Exception e)
             {
                 
             }             
             // Access is granted only in edit mode and only when the attribute is found and its
             // primitive is exactly "String".
             if(form.equals("edit") && null != currAttribute){
            
                 String attType = currAttribute.getPrimitive(context);
            
                 if (attType.equals("String"))
                 {
                     accessAllowed =true;
                 }
             }
             else{accessAllowed =false;}
         }

         return accessAllowed;
     }

    

		/**
		 * Builds the range input for the create form. No values are stored yet, so the field and
		 * its hidden _msvalue are always empty.
		 */
		public static String getRangeHTML(Context context, String[] args) throws Exception {
			
			//Get requestMap
			HashMap paramMap			= (HashMap) JPO.unpackArgs(args);
			HashMap requestMap          = (HashMap) paramMap.get("requestMap");
			
			getMapParam(requestMap,"mode");
			StringBuffer rangeHtmlBuffer = new StringBuffer();
			String rangeHtml="";
			String value="";
			int i=0;
			
			// i is still 0 here, so the field is always attrRange_0_rng. That is the name the
			// add-value scripts check.
			String rangeId = "attrRange_"+ i +"_rng";
			String functionCall = "";
			
				rangeHtmlBuffer.append("<input type=\"text\" id=\""+rangeId+"\" onChange=\"checkAlphaNum(this)\" name=\""+rangeId+"\" value=\""+value+"\"}\" />");
				// The calendar opens only while the form's attrType4 box is checked.
				rangeHtmlBuffer.append("<a href=\"javascript:if(document.forms['editDataForm'].elements['attrType4'].checked){javascript:showCalendar('editDataForm','"+rangeId+"',saveFieldObjByName('"+rangeId+"'));}\">");
				rangeHtmlBuffer.append("<img src=\"../common/images/iconSmallCalendar.gif\" id=\"calendarImg\" alt=\"Date Picker\" border=\"0\"></a>&nbsp;");
				// Adding a value does nothing while the field is empty or attrType1 is checked.
				rangeHtmlBuffer.append("<a id=\"" + "formAddValue" + "\" href=\"javascript:void(0);\" " + "onclick=\"javascript:if(document.forms['editDataForm'].elements['"+rangeId+"'].value!='' && !document.forms['editDataForm'].elements['attrType1'].checked){addRangeField('"+rangeId+"')}\"");
				rangeHtmlBuffer.append(" align=\"right\" name=\"addValue\">"); 
				rangeHtmlBuffer.append("<img border=\"0\" alt=\"Add Value\" src=\"../common/images/iconActionListAdd.gif\" id=\"plusImg\" "+functionCall+"></a>&nbsp;");
			  
				rangeHtmlBuffer.append("<a href='javascript:clearField(\""+rangeId+"\")'>");
				rangeHtmlBuffer.append(DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.Clear")+"</a>");
				// The hidden field is paired with the visible one by name: the range id plus
				// "_msvalue".
				rangeHtmlBuffer.append("<input type=\"hidden\" name=\""+rangeId+"_msvalue\""+" value=\"\">");
				rangeHtml=rangeHtmlBuffer.toString();
			
			return rangeHtml;
			
		}//end getRangeHTML
		
		/**
		 * Builds the range editor for an existing attribute. The result is "" when no attribute is
		 * found for objectId. In edit mode it gives one row per visual range, and in any other
		 * mode a read-only list.
		 */
		public static String getRangeEditHTML(Context context, String[] args) throws Exception {
			
			//Get requestMap
			HashMap paramMap			= (HashMap) JPO.unpackArgs(args);
			HashMap requestMap          = (HashMap) paramMap.get("requestMap");
			String attributeId = (String)requestMap.get("objectId");
			String mode =  getMapParam(requestMap,"mode");
			StringBuffer rangeHtmlBuffer = new StringBuffer();
			String rangeHtml="";
			String value="";
			String calendarImg ="";
			String rangeId = "";
			String addIcon = "";
			String editLink = "";
			int i=0;
			String millisValue = "";
			 
			// Labels are read up front because both the edit branch and the read branch use them.
			String None   = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.None");
			String AttrRangeValuesLabel   = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeRangeValues");
			String AttrNoRangeValuesLabel   = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeNoRangeValues");

			IDAuAttribute attribute = getDAuManager(context).getAttributeFromId(context, attributeId);			
			ArrayList ranges = new ArrayList();
			ArrayList visualRanges = new  ArrayList();
			String type = "";
			if (null!=attribute){
				visualRanges = attribute.getAttrInfos(context).getVisualRange(context);
				ranges = attribute.getAttrInfos(context).getRange(context);
				type = attribute.getAttrInfos(context).getType (context);
				if (mode.equalsIgnoreCase("edit")){
					String publishStatus  = attribute.getPublishStatus(context);
					attribute.getAttrInfos(context).getMultiValuated(context);
					// Drops only the first empty entry, before the emptiness test, so a list
					// holding just "" counts as having no ranges.
					if(visualRanges.indexOf("")!=-1){
						visualRanges.remove(visualRanges.indexOf(""));
					}
					if (null == visualRanges || visualRanges.isEmpty()) { 
						// With no stored ranges a single empty row is drawn. It must be named
						// attrRange_0_rng because every add icon tests that element before adding
						// a field.
						rangeId = "attrRange_"+ i +"_rng";
						if(type.equalsIgnoreCase("date")){
						if (publishStatus.equalsIgnoreCase("no")) 
							addIcon = "<a id=\""+rangeId+"_a\" onclick=\"javascript:if(document.forms['editDataForm'].elements['attrRange_0_rng'].value != '' ){addEditRangeField('"+rangeId+"',null,true)}\" href='javascript:void(0);'>"+
							"<img src=\"../common/images/iconActionListAdd.gif\" alt=\"Add Value\" border=\"0\" /></a>";
						else addIcon = "<a id=\""+rangeId+"_a\" onclick=\"javascript:if(document.forms['editDataForm'].elements['attrRange_0_rng'].value != '' ){addEditRangeField('"+rangeId+"',null,true)}\" href='javascript:void(0);'>"+
						"<img src=\"../common/images/iconActionListAdd.gif\" alt=\"Add Value\" border=\"0\" /></a>";
						
						}
						else  
							if (publishStatus.equalsIgnoreCase("no")) 
								addIcon = "<a id=\""+rangeId+"_a\" onclick=\"javascript:if(document.forms['editDataForm'].elements['attrRange_0_rng'].value != '' ){addEditRangeField('"+rangeId+"',null,false)}\" href='javascript:void(0);'>"+
								"<img src=\"../common/images/iconActionListAdd.gif\" alt=\"Add Value\" border=\"0\" /></a>";
							else addIcon = "<a id=\""+rangeId+"_a\" onclick=\"javascript:if(document.forms['editDataForm'].elements['attrRange_0_rng'].value != ''){addEditRangeField('"+rangeId+"',null,false)}\" href='javascript:void(0);'>"+
							"<img src=\"../common/images/iconActionListAdd.gif\" alt=\"Add Value\" border=\"0\" /></a>";
																				
						
						
						// The div name carries the row's range id.
						editLink ="<div id=\"attrRange_html\" name=\""+rangeId+"\">";
						String inputClass = "";
						String inputTxt = "<input id=\""+rangeId+"\" type=text name=\""+rangeId+"\" onChange=\"checkAlphaNum(this)\" class=\""+inputClass+"\"  value=\""+value+"\"></input>";
						// Disabled, so a date can be set only through the calendar link. Browsers
						// do not submit disabled inputs with the form.
						String inputDate = "<input id=\""+rangeId+"\" type=text name=\""+rangeId+"\" class=\""+inputClass+"\"  value=\""+value+"\" disabled></input>";
						String deleteLink = "<a id=\""+rangeId+"_a\" onclick='javascript: deleteEditField(\"" + rangeId + "\")'"+" href='javascript:void(0);'>"+
						"<img src=\"../common/images/iconActionListRemove.gif\" alt=\"Add Value\" border=\"0\" /></a>";
						String clearLink = "";
						String calendar =  "<a href=\"javascript:showCalendar('editDataForm','"+rangeId+"',saveFieldObjByName('"+rangeId+"'));\">";
						String addLink = "";
						if (publishStatus.equalsIgnoreCase("no")) {
							addLink = "<a href=\"javascript:showCalendar('editDataForm','"+rangeId+"',saveFieldObjByName('"+rangeId+"'));\">";
						}else {
							addLink = "<a href=\"javascript:showCalendar('editDataForm','"+rangeId+"',saveFieldObjByName('"+rangeId+"'));\">";	
						}
				        clearLink = "&nbsp;<a href='javascript:clearField(\""+rangeId+"\")'>"+DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.Clear")+"</a>";
						calendarImg = "<img src=\"../common/images/iconSmallCalendar.gif\" id=\"calendarImg\" alt=\"Date Picker\" border=\"0\"></a>&nbsp;";
						// Empty for non-date types. For dates it holds the millisecond form of the
						// stored range.
						String defaultValuesHidden = "<input type=\"hidden\" name=\""+rangeId+"_msvalue\""+" value=\""+millisValue+"\">";
						String endDiv = "</div>";
						if (publishStatus.equalsIgnoreCase("no")) {
							// Boolean attributes get the None label in place of any input.
							if (type.equalsIgnoreCase("date")) 
								rangeHtml=editLink + inputDate+addLink+calendarImg+addIcon+ defaultValuesHidden + clearLink +endDiv;
							else if (type.equalsIgnoreCase("boolean"))
								rangeHtml = None;
							else 
								rangeHtml = editLink + inputTxt+addIcon+ defaultValuesHidden + clearLink +endDiv;
							
							
						}else {
							if (type.equalsIgnoreCase("date")) 
								rangeHtml = editLink + inputDate+calendar+calendarImg+addIcon+ defaultValuesHidden + clearLink +endDiv;
							else if (type.equalsIgnoreCase("boolean"))
								rangeHtml = None;
							else rangeHtml = editLink + inputTxt+addIcon + defaultValuesHidden + clearLink+endDiv;
						}
						
					
					
				}else{  
									
					for (String range : (ArrayList<String>) visualRanges) {
						// Post-increment: the id takes the old index while i moves ahead, so i-1
						// is the position of this row. For the third visual range the id is
						// attrRange_2_rng, i becomes 3 and ranges.get(2) is read.
						rangeId = "attrRange_"+ i++ +"_rng";
						// Reset on every row so a non-date row never keeps the previous row's
						// value in its hidden field.
						millisValue = "";
						if(type.equalsIgnoreCase("date")){
						// Only date rows carry a millisecond value, taken from the stored range at
						// the same position as the visual range.
						millisValue = DAuUtilities.convertToMillisecondes(context,(String) ranges.get(i-1));
						if (publishStatus.equalsIgnoreCase("no")) 
							addIcon = "<a id=\""+rangeId+"_a\" onclick=\"javascript:if(document.forms['editDataForm'].elements['attrRange_0_rng'].value != ''){addEditRangeField('"+rangeId+"',null,true)}\" href='javascript:void(0);'>"+
							"<img src=\"../common/images/iconActionListAdd.gif\" alt=\"Add Value\" border=\"0\" /></a>";
						else addIcon = "<a id=\""+rangeId+"_a\" onclick=\"javascript:if(document.forms['editDataForm'].elements['attrRange_0_rng'].value != ''){addEditRangeField('"+rangeId+"',null,true)}\" href='javascript:void(0);'>"+
						"<img src=\"../common/images/iconActionListAdd.gif\" alt=\"Add Value\" border=\"0\" /></a>";
						
						}else 
							if (publishStatus.equalsIgnoreCase("no")) 
								addIcon = "<a id=\""+rangeId+"_a\" onclick=\"javascript:if(document.forms['editDataForm'].elements['attrRange_0_rng'].value != ''){addEditRangeField('"+rangeId+"',null,false)}\" href='javascript:void(0);'>"+
								"<img src=\"../common/images/iconActionListAdd.gif\" alt=\"Add Value\" border=\"0\" /></a>";
							else addIcon = "<a id=\""+rangeId+"_a\" onclick=\"javascript:if(document.forms['editDataForm'].elements['attrRange_0_rng'].value != ''){addEditRangeField('"+rangeId+"',null,false)}\" href='javascript:void(0);'>"+
							"<img src=\"../common/images/iconActionListAdd.gif\" alt=\"Add Value\" border=\"0\" /></a>";
																					
						
						
						editLink ="<div id=\"attrRange_html\" name=\""+rangeId+"\">";
						String inputClass = "";
						// The range goes into a quoted value attribute, so it is passed through
						// escapeToHTML before being inserted.
						String inputTxt = "<input id=\""+rangeId+"\" type=text name=\""+rangeId+"\" onChange=\"checkAlphaNum(this)\" class=\""+inputClass+"\"  value=\""+DAuUtilities.escapeToHTML(range)+"\"></input>";
						String inputDate = "<input id=\""+rangeId+"\" type=text name=\""+rangeId+"\" class=\""+inputClass+"\"  value=\""+DAuUtilities.escapeToHTML(range)+"\" disabled></input>";
						String deleteLink = "<a id=\""+rangeId+"_a\" onclick='javascript: deleteEditField(\"" + rangeId + "\")'"+" href='javascript:void(0);'>"+
						"<img src=\"../common/images/iconActionListRemove.gif\" alt=\"Add Value\" border=\"0\" /></a>";
						String clearLink = "";
						String calendar =  "<a href=\"javascript:showCalendar('editDataForm','"+rangeId+"',saveFieldObjByName('"+rangeId+"'));\">";
						String addLink = "";
						if (publishStatus.equalsIgnoreCase("no")) {
							addLink = "<a href=\"javascript:showCalendar('editDataForm','"+rangeId+"',saveFieldObjByName('"+rangeId+"'));\">";
						}else {
							addLink = "<a href=\"javascript:showCalendar('editDataForm','"+rangeId+"',saveFieldObjByName('"+rangeId+"'));\">";	
						}
				        clearLink = "&nbsp;<a href='javascript:clearField(\""+rangeId+"\")'>"+DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.Clear")+"</a>";
						calendarImg = "<img src=\"../common/images/iconSmallCalendar.gif\" id=\"calendarImg\" alt=\"Date Picker\" border=\"0\"></a>&nbsp;";
						String defaultValuesHidden = "<input type=\"hidden\" name=\""+rangeId+"_msvalue\""+" value=\""+millisValue+"\">";
						String endDiv = "</div>";
						// only the first row gets the add icon, the others get a delete icon
						String linkToUse = "";
						// Because of the post-increment above, i is 1 only while building the
						// first row.
						if(i==1) linkToUse = addIcon;
						else linkToUse = deleteLink;
						if (publishStatus.equalsIgnoreCase("no")) {
							if (type.equalsIgnoreCase("date")) 
								rangeHtmlBuffer.append(editLink + inputDate+addLink+calendarImg+linkToUse+ defaultValuesHidden + clearLink +endDiv);
							else 
								rangeHtmlBuffer.append(editLink + inputTxt+linkToUse+ defaultValuesHidden + clearLink +endDiv);
							
							
						}else {
							if (type.equalsIgnoreCase("date")) 
								rangeHtmlBuffer.append(editLink + inputDate+calendar+calendarImg+linkToUse+ defaultValuesHidden + clearLink +endDiv);
							else rangeHtmlBuffer.append(editLink + inputTxt+linkToUse + defaultValuesHidden + clearLink+endDiv);
						}
				   }
					rangeHtml=rangeHtmlBuffer.toString();
					
				}
							
			}
				else {//read mode
					// Read mode lists the ranges between "|" separators instead of drawing inputs.
					if((null!=visualRanges )&&(!visualRanges.isEmpty())){
						rangeHtmlBuffer.append(AttrRangeValuesLabel+" ");
						rangeHtmlBuffer.append("| ");
						
						for (String range : (ArrayList<String>) visualRanges) {
							// An empty range becomes a space so it still shows as its own cell.
							// For ["a",""] the output ends "| a |   | ".
							if(range.isEmpty()) range = " ";
							rangeHtmlBuffer.append(DAuUtilities.escapeToHTML(range)+" | ");
						}
					}else{
						
						// With no ranges, boolean attributes show the None label and every other
						// type shows the no-range-values label.
						if(type.equalsIgnoreCase("boolean")) rangeHtmlBuffer.append(None);
						else rangeHtmlBuffer.append(AttrNoRangeValuesLabel);
						
					}
					rangeHtml=rangeHtmlBuffer.toString();
					}
				
			}//end if
			return rangeHtml;
		}
		/**
		 * Builds one range row for fieldName. Date rows get a disabled input and a calendar link,
		 * and other types get a plain text input. The add icon always tests attrRange_0_rng,
		 * whatever fieldName is.
		 */
		public static String generateFieldHTML(Context context,String fieldName,String value , boolean isMultiVal ,boolean isUpdateAttr ,boolean isRename , boolean isDatetype) throws Exception{
			StringBuffer multiValuedAddButton = new StringBuffer();
			String millisValue = "";
			String functionCall = "";
			String addIcon = "";
			String fieldObject = ""; 
			if(isDatetype) {
				// The third argument to addEditRangeField is true for date fields and false
				// otherwise.
				functionCall = "onclick=\"javascript:if(document.forms['editDataForm'].elements['attrRange_0_rng'].value != '' ){addEditRangeField('"+fieldName+"',null,true)}\" href='javascript:void(0);'";
				// Only dates get a millisecond value; for other types the hidden field stays
				// empty.
				millisValue = DAuUtilities.convertToMillisecondes(context,value);
			}else{
				functionCall = "onclick=\"javascript:if(document.forms['editDataForm'].elements['attrRange_0_rng'].value != '' ){addEditRangeField('"+fieldName+"',null,false)}\" href='javascript:void(0);'";
			}
			addIcon = "<a id=\""+fieldName+"_a\" "+ functionCall +"><img src=\"../common/images/iconActionListAdd.gif\" alt=\"Add Value\" border=\"0\" /></a>";
											
			fieldObject ="<div id=\"rangeAttr_html\" name=\""+fieldName+"\">";
			String inputClass = "";
			String inputTxt = "<input id=\""+fieldName+"\"type=text name=\""+fieldName+"\" class=\""+inputClass+"\"  value=\""+DAuUtilities.escapeToHTML(value)+"\"></input>";
			String inputDate = "<input id=\""+fieldName+"\"type=text name=\""+fieldName+"\" class=\""+inputClass+"\"  value=\""+DAuUtilities.escapeToHTML(value)+"\" disabled></input>";
			String calendarImg = "<a href=\"javascript:showCalendar('editDataForm','"+fieldName+"',saveFieldObjByName('"+fieldName+"'));\">";
			String calendarImgLink = "<img src=\"../common/images/iconSmallCalendar.gif\" id=\"calendarImg\" alt=\"Date Picker\" border=\"0\"></a>&nbsp;";
			String defaultValuesHidden = "<input type=\"hidden\" name=\""+fieldName+"_msvalue\""+" value=\""+millisValue+"\">";
			String endDiv = "</div>";
			String linkToUse = addIcon;
				if(isDatetype){
					multiValuedAddButton.append(fieldObject + inputDate+calendarImg+calendarImgLink+linkToUse+ defaultValuesHidden +endDiv);
				}else {
					multiValuedAddButton.append(fieldObject + inputTxt+linkToUse+ defaultValuesHidden +endDiv);
				}
			return multiValuedAddButton.toString();
		}
		
		/**
		   * Get the RowEdit element from the attribute
		   */
		  public static Vector<String> getEditAttrColumn (Context context, String[] args) throws Exception{
			    StringBuffer defaultLabels = new  StringBuffer();
			    Vector renderData = new Vector();
				HashMap programMap 				            	= (HashMap)JPO.unpackArgs(args);
				HashMap params 								    = (HashMap)programMap.get("paramList");
				MapList objectList 		    	                = (MapList)programMap.get("objectList");
			    String objectId = (String)params.get("objectId");
			    if ( null != objectList) {
			    	IDAuManager daManager = getDAuManager(context);
			    	if(null != daManager){
					    Iterator metaDataListIterator = objectList.iterator();
						if ( null != metaDataListIterator ){
						  	while(metaDataListIterator.hasNext()){ 
						    	  HashMap dataVal =(HashMap)metaDataListIterator.next();
						    	  if (null!=dataVal){								    		  
						    		  // A fresh buffer for each row keeps links from earlier rows
						    		  // out of this one.
						    		  defaultLabels = new StringBuffer();
						    		  String attributeId = (String) dataVal.get("id");
						    		  if( (null!=attributeId) && (!attributeId.isEmpty())){
						    			  	IDAuAttribute attribute = daManager.getAttributeFromId(context, attributeId);
						    			  	if(attribute != null) {
								    		 	 // Volatile attributes open a different form and
								    		 	 // toolbar. The rest of the link is the same.
								    		 	 boolean vari = attribute.getAttrInfos(context).isVolatile(context);
										      	 // The label is placed inside the onClick attribute,
										      	 // so it is HTML-escaped.
										      	 String strLabel             = DAuUtilities.escapeToHTML(DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeEdit"));
										      	
											     if(vari){
											    
											      defaultLabels.append("<a href=\"#\" onClick=\"");
											      defaultLabels.append("top.showSlideInDialog('../common/emxForm.jsp?form=FullEditCustoVolatileAttributeForm" );
											      defaultLabels.append("&amp;toolbar=CustoVolatileAttributeEditToolbar&amp;preProcessJPO=emxPackagesConfigurationProgram:isAttributeEditable" );
											      defaultLabels.append("&amp;formHeader=");
											      // The ids are URL-encoded because they go into the
											      // query string. The separators are written as &amp;
											      // because the URL sits inside an HTML attribute, and
											      // the browser turns them back into & before the
											      // script runs.
											      defaultLabels.append(strLabel).append("&amp;objectId=").append(encodeUrlParam(attributeId)).append("&amp;parentOID=").append(encodeUrlParam(objectId));
											      defaultLabels.append("',true)");
											      defaultLabels.append(";\"><img");
											      defaultLabels.append(" src=\"images/iconNewWindow.gif\"") ;
											      defaultLabels.append(" border=\"0\" ");
											      defaultLabels.append( " alt=" + "\"Edit\"" +"/></a>"); 	
											      renderData.addElement(defaultLabels.toString()); 
											    
											     }else{
											      defaultLabels.append("<a href=\"#\" onClick=\"");
											      defaultLabels.append("top.showSlideInDialog('../common/emxForm.jsp?form=FullEditCustoAttributeForm" );
											      defaultLabels.append("&amp;toolbar=CustoAttributeEditToolbar&amp;preProcessJPO=emxPackagesConfigurationProgram:isAttributeEditable" );
											      defaultLabels.append("&amp;formHeader=");
											      defaultLabels.append(strLabel).append("&amp;objectId=").append(encodeUrlParam(attributeId)).append("&amp;parentOID=").append(encodeUrlParam(objectId));
											      defaultLabels.append("',true)");
											      defaultLabels.append(";\"><img");
											      defaultLabels.append(" src=\"images/iconNewWindow.gif\"") ;
											      defaultLabels.append(" border=\"0\" ");
											      defaultLabels.append( " alt=" + "\"Edit\"" +"/></a>"); 
											      renderData.addElement(defaultLabels.toString()); 
											       
											     }
						    			  	}	
						    			  	else // no attribute: an empty cell keeps the rows in step
						    			  		renderData.addElement("");
						    		  }
						    		  else
						    		  	renderData.addElement("");
							      }
						 }  // end while
					  }// end if ( null != metaDataListIterator )
			    	}// null != daManager
			    }// end if ( null != objectList) 
			    return renderData;
			}
		
		/***
		 * Get the default value of the attribute being added
		 */
		public static String getDefaultValueHTML(Context context, String[] args) throws Exception {
		
			StringBuffer defValueHtmlBuffer = new StringBuffer();
			String defaultValHtml="";
			String value="";
			
			// Form field name for the default value; the hidden field is named
			// "defaultValue_msvalue" to match.
			String rangeId = "defaultValue";
			
			defValueHtmlBuffer.append("<input type=\"text\" id=\""+rangeId+"\" name=\""+rangeId+"\" value=\""+value+"\">&nbsp;");
			// The calendar opens only when attrType4 is checked and multiValId holds the text
			// 'false'.
			defValueHtmlBuffer.append("<a href=\"javascript:if(document.forms['editDataForm'].elements['attrType4'].checked && document.forms['editDataForm'].elements['multiValId'].value=='false'){javascript:showCalendar('editDataForm','"+rangeId+"',saveFieldObjByName('"+rangeId+"'));}\">");
			defValueHtmlBuffer.append("<img src=\"../common/images/iconSmallCalendar.gif\" id=\"calendarImg\" alt=\"Date Picker\" border=\"0\"></a>&nbsp;");
		 	      
			defValueHtmlBuffer.append("<a href='javascript:clearField(\""+rangeId+"\")'>");
			defValueHtmlBuffer.append(DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.Clear")+"</a>");
			defValueHtmlBuffer.append("<input type=\"hidden\" name=\""+rangeId+"_msvalue\""+" value=\"\">");
			defaultValHtml=defValueHtmlBuffer.toString();
		
		return defaultValHtml;
		
	}//end getDefaultValueHTML

	private static String encodeUrlParam(String value) throws Exception {
		// A null value becomes the literal text "null" instead of throwing. Other values are
		// form-encoded as UTF-8, so "a b&c" becomes "a+b%26c".
		return (null == value) ? "null" : URLEncoder.encode(value, "UTF-8");
	}


	/**
	 * String.valueOf turns a null value into the text "null", so a missing value is escaped and
	 * shown as "null" rather than throwing.
	 */
	private static String htmlEscape(String value)
	{
		return DAuUtilities.escapeToHTML(String.valueOf(value));
	}

	/**
	 * Method that fill the Extended column.
	 * It is the number of extensions which extend the type or extension of the row.
	 * If there is at least one, the value is an hypertext link
	 * which is associated to a popup which will list them.
	 * @param context
	 * @param args <HashMap> : - paramList|objectID : Id-4 dbj of the package
	 * 				   - objectList : a map which contain, among other values, the id of the row.
	 * @return Vector <String>
	 */

	public static Vector<String> getOtherExtensionHTML(Context context, String[] args) throws Exception
	{
		Vector<String> extendedColumnValues = new Vector<String>();

		HashMap mParam = (HashMap)JPO.unpackArgs(args);
		HashMap paramList = (HashMap)mParam.get("paramList");
		MapList objectList = (MapList) mParam.get("objectList");

		String parentOid = (String) paramList.get("objectId");

		if(null != objectList)
		{
			IDAuManager dAuManager = getDAuManager(context);
			if(null != dAuManager)
			{
				Iterator it = objectList.iterator();
				if(null != it)
				{
					while (it.hasNext())
					{
						HashMap oneItem = (HashMap) it.next();
						if(null != oneItem)
						{
							String attrId = (String) oneItem.get("id");
							if(null != attrId && !attrId.isEmpty())
							{
								DAuData tmpData = null;
								tmpData = dAuManager.getTypeOrExtensionFromId(context, attrId);
								if(null != tmpData)
								{
									String htmlLink = "" ;
									// A row id may name either a type or an extension, so
									// IDAUINSTANCE is the fallback when IDAUTYPE is null; if both
									// are null the row gets an empty string.
									IDAuType parentExt = tmpData.IDAUTYPE;
									if(parentExt == null)
										parentExt = tmpData.IDAUINSTANCE;

									if(null != parentExt)
									{
										java.util.List<IDAuType> sousFilles = parentExt.getExtendingExtensions(context);
										String numFilles = Integer.toString(sousFilles.size());
										// A row with no extending extensions shows a plain "0"
										// with no link; only a non-zero count becomes a link to
										// the popup list.
										if(!numFilles.equals("0"))
										{
											String sTitle = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.ExtendedBypopup");
											String sIndentedTable = "";
											String sWindowDimention = "height=500, width=1200, top=200, left=200, toolbar=no, menubar=no, location=no, resizable=yes, scrollbars=no, status=no";
											// The ampersands are written as &amp; because the URL
											// is placed inside an HTML href attribute; the object
											// ids are URL-encoded, and String.valueOf turns a
											// missing parentOid into the text "null" rather than
											// failing.
											sIndentedTable = "../common/emxIndentedTable.jsp?table=PackageConfigOtherExtsTable&amp;toolbar=none&amp;program=emxPackagesConfigurationProgram:getOtherExtensions&amp;freezePane=packageName&amp;header="+sTitle + "&amp;showPageURLIcon=false&amp;customize=false&amp;showClipboard=false&amp;objectCompare=false&amp;objectId=" + URLEncoder.encode(attrId, "UTF-8") + "&amp;parentOID=" + URLEncoder.encode(String.valueOf(parentOid), "UTF-8") ;
											// The onclick opens the list in a popup and returns
											// false so the browser does not also follow the href
											// in the current page.
											htmlLink = "<a href=\"" + sIndentedTable + "\" onclick=\" window.open(this.href, 'exemple', '" + sWindowDimention + "'); return false;\">" ;
											htmlLink = htmlLink.concat (numFilles + "</a>");
										}
										else
											htmlLink = "0" ;
									}
									extendedColumnValues.addElement(htmlLink);
								}
								else
									extendedColumnValues.addElement("");
							}
							else
								extendedColumnValues.addElement("");
						}
					}
				}
			}
		}

		return extendedColumnValues;
	}



	/**
	 * Method that fill the Attribute6WPredicats column.
	 * It is name of 6W Predicat linked with the attribute.
	 * @param context
	 * @param args <HashMap> :
	 * 			- 'paramMap' : <HashMap> : <code>objectId</code>: attribute id (id-12 dbj)
	 * @return String
	 */

	public static String getEditAttribute6WpredicateHTML(Context context, String[] args)throws Exception
	{
		String attr6wdisplay = getAttr6wPredicate(context,args);
		HashMap mRequestMap = (HashMap)JPO.unpackArgs(args);
		mRequestMap = (HashMap)mRequestMap.get("requestMap");

		getMapParam(mRequestMap,"form");
		String mode = getMapParam(mRequestMap,"mode");
		getMapParam(mRequestMap,"objectId");
		String i18nPredicat = DAuUtilities.escapeToHTML(DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.Attribute6WPredicats"));
		StringBuffer sBuffer = new StringBuffer();
		String attr6wName = "" ;

		// With no predicate, the hidden OID field gets a single space and the displayed name stays
		// empty; the name also stays empty when the vocabulary access is null or returns no NLS
		// name.
		if (attr6wdisplay == null || attr6wdisplay.isEmpty()) {
			attr6wdisplay = " ";
		}else{
			ArrayList<String> alURIs = new ArrayList<String>();
			ArrayList<String> alNLS = new ArrayList<String>();
			alURIs.add(attr6wdisplay);
			IVocabularyAccess voc = VocabularyManager.getVocabularyAccess();
			if(null != voc) {
				// The returned NLS list matches the one-element URI list, so index 0 is the name
				// of this predicate.
				alNLS = voc.getNLSNamesOfElementsFromURIs(context,alURIs,context.getLocale());
				if(!alNLS.isEmpty()) {
					attr6wName = alNLS.get(0);

				}					
			}
		}

		if(mode.equalsIgnoreCase("edit"))
		{
			sBuffer.append("<input name=\"txtattr6wDisplay\" id=\"\" value=\""+htmlEscape(attr6wName)+"\" maxlength=\"\" size=\"20\" readonly type=\"text\">");
			sBuffer.append("<input name=\"txtattr6w\" value=\""+htmlEscape(attr6wName)+"\" type=\"hidden\">");
			sBuffer.append("<input name=\"txtattr6wOID\" value=\""+htmlEscape(attr6wdisplay)+"\" type=\"hidden\">");
			sBuffer.append("<input type=\"button\" name=\"btnattr6w\" value=\"...\" onclick=\"javascript:showModalDialog(");
			// fieldNameOID, fieldNameActual and fieldNameDisplay must match the names of the three
			// inputs above, because the chooser writes its selection into those fields.
			sBuffer.append("'../common/emxIndentedTable.jsp?table=Attribute6WPredicatsTable&program=emxPackagesConfigurationProgram:get6WVocabularyList&expandProgram=emxPackagesConfigurationProgram:get6WPredicatsList&freezePane=6wpredicatName&selection=single" +
			"&fieldNameOID=txtattr6wOID&fieldNameActual=txtattr6w&fieldNameDisplay=txtattr6wDisplay" +
			"&submitURL=../DataSpecialization/emxPackagesConfigurationSubmitPredicate.jsp" +
			"&header="+i18nPredicat+"&expandLevelFilter=true&showClipboard=false&customize=false&showRMB=false&showTabHeader=true" +
			"'");
			sBuffer.append( ", 800, 600, true)\"/>");

			// for clear button
			String i18Clear = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.Clear");
			// The clear link empties all three fields together, so the display, actual and OID
			// values never disagree.
			sBuffer.append("<a href=\"javascript:clearField('txtattr6w');javascript:clearField('txtattr6wDisplay');javascript:clearField('txtattr6wOID');\">" + i18Clear + "</a>");
		}
		else{
			sBuffer.append(htmlEscape(attr6wName));
		}

		return sBuffer.toString();
	}


	/**
	 * Method that fill the Default Value field of an attribute.
	 * @param context
	 * @param args<HashMap> :
	 * 			- requestMap : <HashMap> : <code>objectId</code> : attribute id (id-12 dbj)
	 * 			- requestMap : <HashMap> : 'mode' = 'edit' to have edit access
	 * @return String
	 */

	public static String getEditAttrDefaultValueHTML(Context context, String[] args)throws Exception
	{
		String strAttrDefaultValue = getAttrDefaultValue(context, args) ;
		StringBuffer sBuffer = new StringBuffer();
		getAttrUnit(context, args) ;

		HashMap paramMap = (HashMap)JPO.unpackArgs(args);
		HashMap requestMap = (HashMap) paramMap.get("requestMap");
		String attrId = (String) requestMap.get("objectId");
		String mode = getMapParam(requestMap,"mode");

		IDAuManager dAuManager = getDAuManager(context);
		IDAuAttribute attr = dAuManager.getAttributeFromId(context, attrId);
		String defaultValueType="";
		boolean multiValued = false;
		defaultValueType = attr.getAttrInfos(context).getType(context);
		multiValued = attr.getAttrInfos(context).getMultiValuated(context);

		int emptyConstraint = 0;
		ArrayList constraint = attr.getAttrInfos(context).getRange(context);
		// A range that contains an empty string counts as a constraint that makes the default
		// value field disabled.
		if (constraint != null && constraint.contains("")){
			emptyConstraint = 1;
		}

		if (mode.equalsIgnoreCase("edit"))
		{
			// The text field is editable only for a single-valued, non-date attribute without that
			// empty range value; in every other case it is rendered disabled.
			if((!multiValued && !defaultValueType.equalsIgnoreCase("date")) && emptyConstraint == 0){

				sBuffer.append("<input type=\"text\" id=\"defaultValue\" name=\"defaultValue\" value=\""+htmlEscape(strAttrDefaultValue)+"\">&nbsp;");
			}else{
				sBuffer.append("<input type=\"text\" id=\"defaultValue\" name=\"defaultValue\" value=\"" + htmlEscape(strAttrDefaultValue) + "\" disabled>&nbsp;");
			}
			

			if(defaultValueType.equalsIgnoreCase("date"))
			{
				// An unpublished attribute can still switch between single and multiple values on
				// this form, so the calendar link reads the multiValId field at click time and
				// opens only when it is 'false'.
				if(attr.getPublishStatus(context).equalsIgnoreCase("no"))
				{
					sBuffer.append("<a href=\"javascript:if(document.forms['editDataForm'].elements['multiValId'].value=='false'){showCalendar('editDataForm','defaultValue',saveFieldObjByName('defaultValue'));}\">");
					sBuffer.append("<img src=\"../common/images/iconSmallCalendar.gif\" id=\"calendarImg\" alt=\"Date Picker\" border=\"0\"></a>&nbsp;");
				}
				else if(!multiValued)
				{
					sBuffer.append("<a href=\"javascript:showCalendar('editDataForm','defaultValue',saveFieldObjByName('defaultValue'));\">");
					sBuffer.append("<img src=\"../common/images/iconSmallCalendar.gif\" id=\"calendarImg\" alt=\"Date Picker\" border=\"0\"></a>&nbsp;");
				}
			}

			// for clear button
			String i18Clear = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.Clear");
			sBuffer.append("<a href='javascript:clearField(\"defaultValue\")'>" + i18Clear + "</a>");
		}
		else
		{
			sBuffer.append(htmlEscape(strAttrDefaultValue));
		}
		
		// This empty hidden field is emitted in both edit and view mode.
		sBuffer.append("<input type=\"hidden\" name=\"defaultValue_msvalue\" value=\"\">");
		return sBuffer.toString();
	}

	/**
	 * Method that display the parent column value for the extension creation command
	 * @param context
	 * @param args<HashMap> :
	 * 			- requestMap : <HashMap> : <code>parentOID</code> : package id (id-4 dbj)
	 * @return String
	 */

	public static String getParentExtensionHTML(Context context, String[] args)throws Exception
	{
		String parent = getNewCustoTypeExtParent(context, args,2) ;
		StringBuffer sBuffer = new StringBuffer();

		HashMap paramMap = (HashMap)JPO.unpackArgs(args);
		HashMap requestMap = (HashMap) paramMap.get("requestMap");
		String parentOID = (String) requestMap.get("parentOID");

		sBuffer.append("<input type=\"hidden\" name=\"parentfieldValue\" value=\"" + htmlEscape(parent) + "\">");
		sBuffer.append("<input type=\"hidden\" name=\"parentfieldValueOID\" value=\"" + htmlEscape(parentOID) + "\">");

		// read-only text box so that input can't be typed in it
		sBuffer.append("<input type=\"text\" id=\"parent\" name=\"parent\" value=\"" + htmlEscape(parent) + "\" readonly=\"readonly\" sc_dojotype=\"scayt.Input\">&nbsp;");



		return sBuffer.toString();
	}

	/**
	 * Method that display the parent column value with the parent type
	 * @param context
	 * @param args<HashMap> :
	 * 			- requestMap : <HashMap> : <code>parentOID</code> : package id (id-4 dbj)
	 * @return String
	 */

	public static String getParentTypeHTML(Context context, String[] args)throws Exception
	{
		String parent = getNewCustoTypeParent(context, args) ;
		StringBuffer sBuffer = new StringBuffer();

		HashMap paramMap = (HashMap)JPO.unpackArgs(args);
		HashMap requestMap = (HashMap) paramMap.get("requestMap");
		String parentOID = (String) requestMap.get("parentOID");

		sBuffer.append("<input type=\"hidden\" name=\"parentfieldValue\" value=\"" + htmlEscape(parent) + "\">");
		sBuffer.append("<input type=\"hidden\" name=\"parentfieldValueOID\" value=\"" + htmlEscape(parentOID) + "\">");

		// read-only text box so that input can't be typed in it
		sBuffer.append("<input type=\"text\" id=\"parent\" name=\"parent\" value=\"" + htmlEscape(parent) + "\" readonly=\"readonly\" sc_dojotype=\"scayt.Input\">&nbsp;");

		return sBuffer.toString();
	}

	/**
	 * Method that display the parent package field with a chooser of the customizable packages
	 * @param context
	 * @param args <HashMap>
	 * @return String
	 */

	public static String getParentPackageHTML(Context context, String[] args)throws Exception
	{
		HashMap paramMap = (HashMap)JPO.unpackArgs(args);
		HashMap requestMap = (HashMap) paramMap.get("requestMap");
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append("<input type=\"hidden\" name=\"parent\" value=\"\">");
		sBuffer.append("<input type=\"hidden\" name=\"txtparentOID\" value=\"\">");
		sBuffer.append("<input type=\"text\" name=\"txtparentDisplay\" value=\"\" onKeyUp=\"Complete(this, event)\">&nbsp;");
		sBuffer.append("<input type=\"button\" name=\"btnMagnitude\" value=\"...\" onclick=\"javascript:showModalDialog(");
		sBuffer.append("'../common/emxIndentedTable.jsp?table=CustomizablePackagesTable&program=emxPackagesConfigurationProgram:getCustomizablePackages&selection=single" +
		"&header=emxDataSpecialization.label.NewCustoPackageFormListHdr&submitURL=../DataSpecialization/emxPackagesConfigurationCreatePackageWithOntoName.jsp" +
		"&findMxLink=false&showPageURLIcon=false&showClipboard=false&fieldNameOID=txtparentOID&fieldNameActual=parent&fieldNameDisplay=txtparentDisplay" +
		"&customize=false&jpoAppServerParamList=session:DataCustoCacheIndex'");
        sBuffer.append( ", 800, 600, true)\"/>");

		return sBuffer.toString();
	}

	/**
	 * Method that fill the Units column.
	 * It is the unit linked with the attribute.
	 * @param context
	 * @param args <HashMap> :
	 * 			- requestMap : <HashMap> <code>mode</code> : 'edit' to have edit access
	 * 			- paramList : <HashMap> <code>form</code> : to know the form that called this method.
	 * @return String
	 */

	public static String getEditPreferredUnitHTML(Context context, String[] args)throws Exception
	{
		String atr_unitUid = getAttrUnit(context, args) ;
		HashMap mParam = (HashMap)JPO.unpackArgs(args);
		HashMap paramList = (HashMap)mParam.get("requestMap");
		String strMode = getMapParam(paramList,"mode");
		// The form name is read from the top-level map, while the mode comes from requestMap.
		String strForm = getMapParam(mParam,"form");
		StringBuffer sBuffer = new StringBuffer();
		StringList range = getAttributeMagnitudeUnits(context, args) ;

		if (strMode.equalsIgnoreCase("edit"))
		{
			sBuffer.append("<input type=\"hidden\" name=\"attrUnitfieldValue\" value=\"\">");
			if(strForm.equals("FullEditCustoVolatileAttributeForm"))
			{
				sBuffer.append("<select id=\"attrUnitId\" name=\"attrUnit\">");
			}
			else
			{
				sBuffer.append("<select id=\"attrUnitId\" name=\"attrUnit\" onChange=\"validateUnit(this)\">");
			}

			// The empty option is preselected only when the attribute has no unit; otherwise the
			// matching unit option below carries the selected mark.
			if(atr_unitUid != null && !atr_unitUid.isEmpty())
			{
				sBuffer.append("<option value=\"\" ></option>");
			}
			else
			{
				sBuffer.append("<option value=\"\" selected></option>");
			}

			Iterator range_iter = range.iterator();
			while (range_iter.hasNext())
			{
				Object unit =  range_iter.next();
				String valueTrad= EnoviaResourceBundle.getAdminI18NString(context,"Range.Dimension",unit.toString(), context.getLocale().getLanguage());
				if(unit.toString().equals(atr_unitUid))
				{
					sBuffer.append("<option value=\"" + unit.toString() + "\" selected>" + valueTrad +"</option>");
				}
				else
				{
					sBuffer.append("<option value=\"" + unit.toString() + "\" >" + valueTrad +"</option>");
				}
			}
			sBuffer.append("</select>");
		}
		else{

			// View mode shows only the translated label of the current unit id, looked up under
			// Range.Dimension.
			String valueTrad = EnoviaResourceBundle.getAdminI18NString(context,"Range.Dimension",atr_unitUid, context.getLocale().getLanguage());
			sBuffer.append(valueTrad);
		}
		return sBuffer.toString();
	}


	/**
	 * Method that fill the Units column in the creation mode.
	 * @param context
	 * @param args <HashMap> :
	 * 			- paramList : <HashMap> <code>form</code> : to know the form that called this method.
	 * @return String
	 */

	public static String getPreferredUnitHTML(Context context, String[] args)throws Exception
	{
		HashMap mParam = (HashMap)JPO.unpackArgs(args);
		String strForm = getMapParam(mParam,"form");
		StringBuffer sBuffer = new StringBuffer();

		sBuffer.append("<input type=\"hidden\" name=\"attrUnitfieldValue\" value=\"\">");
		// The volatile attribute creation form gets no validateUnit handler, while every other
		// form does.
		if (strForm.equals("NewVolatileAttributeForm"))
		{
			sBuffer.append("<select id=\"attrUnitId\" name=\"attrUnit\">");
		}
		else
		{
			sBuffer.append("<select id=\"attrUnitId\" name=\"attrUnit\" onChange=\"validateUnit(this)\">");
		}

		sBuffer.append("<option value=\"\" selected></option></select>");
		return sBuffer.toString();
	}


	/**
	 * Method that fill the Multi-Value column in the creation mode.
	 * If it checked the attribute can have multiple values.
	 * @param context
	 * @param args <HashMap> :
	 * 			- paramList : <HashMap> <code>parentOID</code> : Id-4 dbj of the parent
	 *  		- paramList : <HashMap> <code>mode</code> : 'edit' to have edit access
	 *  		- paramList : <HashMap> <code>form</code> : to know the form that called this method.
	 * @return String
	 */

	public static String getMultiValueHTML(Context context, String[] args)throws Exception
	{
		// getFalseTrue must return at least two labels: index 0 is shown for false and index 1 for
		// true.
		StringList range = getFalseTrue(context, args);
		HashMap paramMap = (HashMap)JPO.unpackArgs(args);
		HashMap requestMap = (HashMap) paramMap.get("requestMap");
		String printMultiValuated = getMapParam(paramMap,"parentOID");
		String mode = getMapParam(paramMap,"mode");
		String strform = getMapParam(paramMap,"form");
		getDAuManager(context);
		
		StringBuffer sBuffer = new StringBuffer();

		// The combo is produced only when parentOID is present and is not the literal text "null",
		// and mode is exactly "edit" (case-sensitive); otherwise the result is an empty string.
		if(null != printMultiValuated && !"null".equals(printMultiValuated) && "edit".equals(mode))

		{
			sBuffer.append("<input type=\"hidden\" name=\"multiValfieldValue\" value=\"\">");
			if (strform.equals("NewVolatileAttributeForm"))
			{
				sBuffer.append("<select id=\"multiValId\" name=\"multiVal\">");
			}
			else
			{
				sBuffer.append("<select id=\"multiValId\" name=\"multiVal\" onchange=\"javascript:onChangeMultiValue(this)\">");
			}
			
				sBuffer.append("<option value=\"false\" selected>" + range.get(0).toString() + "</option>");
				sBuffer.append("<option value=\"true\" >" + range.get(1).toString() + "</option></select>");

		}
		return sBuffer.toString();
	}


	/**
	 * Method that fill the Multi-Value column in the Edit mode.
	 * If it checked the attribute can have multiple values.
	 * @param context
	 * @param args <HashMap> :
	 * 			- requestMap : <HashMap> : <code>objectId</code> : attribute id (id-12 dbj)
	 * 			- requestMap : <HashMap> : 'mode' = 'edit' to have edit access
	 * 			- paramList : <HashMap> <code>form</code> : to know the form that called this method.
	 * @return String
	 */

	public static String getEditMultiValueHTML(Context context, String[] args)throws Exception
	{
		HashMap paramMap = (HashMap)JPO.unpackArgs(args);
		HashMap requestMap = (HashMap) paramMap.get("requestMap");
		String strMode = getMapParam(requestMap,"mode");
		String atr_refUid_multiVal = getAttrMultiVal(context, args) ;
		String attrId = (String) requestMap.get("objectId");
		String strForm = getMapParam(paramMap,"form");

		IDAuManager dAuManager = getDAuManager(context);
		IDAuAttribute attr = dAuManager.getAttributeFromId(context, attrId);
		boolean multiValued = false;
		boolean isDateType = false;
		StringBuffer sBuffer = new StringBuffer();


		if(attr.getAttrInfos(context).getType(context).equalsIgnoreCase("date"))
		{
			isDateType = true;
		}

		// Unlike the other fields, this mode check is case-sensitive.
		if (strMode.equals("edit"))
		{
			sBuffer.append("<input type=\"hidden\" name=\"multiValfieldValue\" value=\"\">");
			String disableCombo = "";
			/* If it's from "Full Edition", we should be able to change whatever we want */
			if(strForm.equals("FullEditCustoVolatileAttributeForm"))
			{
				sBuffer.append("<select id=\"multiValId\" name=\"multiVal\">");
			}
			/* If it's from the second level table editing, we should be able to change single/multiple only when the attribute is not published */
			else if(attr.getPublishStatus(context).equalsIgnoreCase("no"))
			{
				sBuffer.append("<select id=\"multiValId\" name=\"multiVal\" onchange=\"javascript:onChangeEditMultiValue(this);\">");

			}
			else
			{
				sBuffer.append("<select id=\"multiValId\" name=\"multiVal\" disabled>");
			}

			StringList range = null;

			// getTrueFalse has the reverse order of getFalseTrue: index 0 is the true label and
			// index 1 the false label.
			range = getTrueFalse(context, args);
			multiValued = attr.getAttrInfos(context).getMultiValuated(context);
			// The current multiplicity is always the first, selected option.
			if (multiValued)
			{
				sBuffer.append("<option value=\"true\" selected>" + range.get(0).toString() + "</option>");
				sBuffer.append("<option value=\"false\" >" + range.get(1).toString() + "</option></select>");
			}
			else
			{
				sBuffer.append("<option value=\"false\" selected>" + range.get(1).toString() + "</option>");
				sBuffer.append("<option value=\"true\" >" + range.get(0).toString() + "</option></select>");
			}
		}
		else{
			// View mode appends the value from getAttrMultiVal without HTML escaping.
			sBuffer.append(atr_refUid_multiVal);
		}
		return sBuffer.toString();
	}


	/**
	 * Method that test if an attribute is basic.
	 * If an attribute is basic it can't be updated or deleted.
	 * @param context
	 * @param args <HashMap> :
	 * 			- paramList : <HashMap> : <code>objectId</code> : attribute id (id-12 dbj)
	 *  		- paramList : <HashMap> : <code>parentOID</code> : package id (id-4 dbj)
	 *  		- paramList : <HashMap> : 'mode' : "" if we have delete access, or "edit" if we have edit access
	 * @return Boolean
	 */


	public static Boolean accessFunctionBasicAttr(Context context, String[] args)throws Exception
	{
		HashMap mParam = (HashMap)JPO.unpackArgs(args);
		boolean b_Basic = true;
		boolean type_Basic = false;
		String attrId = getMapParam(mParam,"objectId");
		String parentOID = getMapParam(mParam,"parentOID");
		String strMode = getMapParam(mParam,"mode");
		IDAuManager dAuManager = getDAuManager(context);
		IDAuAttribute attr = null;

		// The basic check runs only when both ids are present and mode is exactly the empty
		// string; any other call grants access.
		if(null != attrId && null != parentOID && !"null".equals(attrId) && !"null".equals(parentOID) && "".equals(strMode))
		{
			DAuData tmpData = null;
			IDAuType parentExt = null;

			try
			{
				// A failed parent lookup is ignored, and the parent is then treated as not basic;
				// a failed attribute lookup below is not caught and propagates.
				tmpData = dAuManager.getTypeOrExtensionFromId(context, parentOID);
			}catch(Exception e)
			{
			}
			if(null != tmpData)
			{
				parentExt = tmpData.IDAUTYPE;
				if(parentExt == null)
					parentExt = tmpData.IDAUINSTANCE;

				if(null != parentExt)
				{
					int nature =  parentExt.getNatureInfos(context);
					// When the lowest bit of the parent's nature value is set, access is refused
					// just as for a basic attribute.
					type_Basic = (nature & 1) == 1;
				}
			}

			attr = dAuManager.getAttributeFromId(context, attrId);

			b_Basic = attr.isBasic(context);

			if(type_Basic || b_Basic)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		else
			return true;
	}



	/**
	 * Method that test if an attribute can be updated:
	 * in edit mode, only when the attribute is not published.
	 * @param context
	 * @param args <HashMap> :
	 * 			- paramList : <HashMap> : <code>objectId</code> : attribute id (id-12 dbj)
	 *  		- paramList : <HashMap> : <code>parentOID</code> : package id (id-4 dbj)
	 *  		- paramList : <HashMap> : 'mode' : "edit" if we have edit access
	 * @return Boolean
	 */

	public static Boolean accessFunctionEditIndexationAttr(Context context, String[] args)throws Exception
	{
		HashMap mParam = (HashMap)JPO.unpackArgs(args);
		boolean b_accessFunction = true;
		String attrId = getMapParam(mParam,"objectId");
		getMapParam(mParam,"parentOID");
		String strMode = getMapParam(mParam,"mode");
		IDAuManager dAuManager = getDAuManager(context);

		IDAuAttribute attr = null;
		String parentName = "";
		// Access is granted when no attribute id is given or when the mode is not "edit".
		if(null != attrId && !"null".equals(attrId))
		{
			try
			{
				attr = dAuManager.getAttributeFromId(context, attrId);
			}catch(Exception e)
			{
			}

			if(null != strMode && "edit".equals(strMode))
			{
				// In edit mode, access is granted only when the attribute is found and its publish
				// status is "no", compared case-insensitively.
				if(null != attr && attr.getPublishStatus(context).equalsIgnoreCase("no"))
				{
					b_accessFunction = true;
				}
				else
				{
					b_accessFunction = false;
				}
			}
		}
		return b_accessFunction;
	}

    /**
	 * Method that test if the attributes can be exported to 3DXML
	 * (environment variable CustoTool_3DXML_Exportable is set)
	 * 
	 * @param context
	 * @param args <HashMap> :
	 * @return Boolean
	 */

	public static Boolean access3DXMLExportableAttributes(Context context, String[] args)throws Exception
	{
        // Only the presence of the variable counts; any value, even an empty one, enables the
        // export.
        return (System.getenv("CustoTool_3DXML_Exportable") != null);
    }

	/**
	 * Method that test if an attribute is dimensional.  This is used to know if unit menu should be displayed.
	 * @param context
	 * @param args <HashMap> :
	 * 			- paramList : <HashMap> : <code>objectId</code> : attribute id (id-12 dbj)
	 * @return Boolean
	 */

	public static Boolean accessFunctionUnitsAttr(Context context, String[] args)throws Exception
	{
		HashMap mParam = (HashMap)JPO.unpackArgs(args);
		String attrId = getMapParam(mParam,"objectId");

		IDAuManager dAuManager = getDAuManager(context);
		IDAuAttribute attr = dAuManager.getAttributeFromId(context, attrId);

		// The result is true exactly when the attribute has a magnitude.
		if(!attr.hasMagnitude(context))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Method that test if the CAT NLS is available (license)
	 * @param context
	 * @param args <HashMap> :
	 * @return Boolean
	 */

	public static  Boolean isCATNLSAvailable(Context context, String[] args) throws Exception{
		boolean isCATNLSEnable = true;
		String strLicense = "X3DMOCU_AP" ;

		// On cloud the feature is always off and no license check is made.
		if (UINavigatorUtil.isCloud(context)) {
			isCATNLSEnable= false;
		}
		else{
			try {
				// Only a MatrixException from the reservation check disables the feature; any
				// other exception propagates to the caller.
				FrameworkLicenseUtil.checkLicenseReserved(context, strLicense, null);
			} catch (MatrixException e) {
				isCATNLSEnable = false;
			}
		}

		return isCATNLSEnable;
	}
	
	
	/**
	 * Method that test if the Mask commands are available (license)
	 * @param context
	 * @param args <HashMap> :
	 * @return Boolean
	 */

	public static  Boolean isMaskCmdAvailable(Context context, String[] args) throws Exception{
		boolean isMaskCmdEnable = true;
		// This is the same license as in isCATNLSAvailable, so both commands are turned on or off
		// together.
		String strLicense = "X3DMOCU_AP" ;

		if (UINavigatorUtil.isCloud(context)) {
			isMaskCmdEnable= false;
		}
		else{
			try {
				FrameworkLicenseUtil.checkLicenseReserved(context, strLicense, null);
			} catch (MatrixException e) {
				isMaskCmdEnable = false;
			}
		}

		return isMaskCmdEnable;
	}


    /**
     * Static entry points called with packed args. The Boolean methods decide whether a command or
     * field is shown; the others supply lists and column values.
     */

	// Used to access (or not) to DMA Import/Export commands
	public static Boolean isDMAAvailable(Context context, String[] args) throws Exception {
    	boolean access = true;
    	String DMALicenseName = "X3DMOCU_AP";
    	// Cloud deployments never get these commands, and the license is not checked there.
    	if ( UINavigatorUtil.isCloud(context) ) {
    	    access = false;	    	    
    	}
    	else {
					// Only a MatrixException from the license check turns access off; any other
					// exception propagates to the caller.
					try {
					 	FrameworkLicenseUtil.checkLicenseReserved(context, DMALicenseName, null);
                                        } catch (matrix.util.MatrixException e) {
                                        	access = false;
					}
    	}
    	return access;
    }

	// Used to access (or not) to KWD Import/Export commands
	public static Boolean isKWDAvailable(Context context, String[] args) throws Exception {
    	// Same cloud and license gate as isDMAAvailable, on the same license.
    	boolean access = true;
    	String DMALicenseName = "X3DMOCU_AP";
    	if ( UINavigatorUtil.isCloud(context) ) {
    	    access = false;	    	    
    	}
    	else {
					try {
					 	FrameworkLicenseUtil.checkLicenseReserved(context, DMALicenseName, null);
                                        } catch (matrix.util.MatrixException e) {
                                        	access = false;
					}
    	}
    	return access;
    }

	// Used to access (or not) to UK Import/Export commands
	public static Boolean isUKAvailable(Context context, String[] args) throws Exception {
    	// Same cloud and license gate as isDMAAvailable, on the same license.
    	boolean access = true;
    	String DMALicenseName = "X3DMOCU_AP";
    	if ( UINavigatorUtil.isCloud(context) ) {
    	    access = false;	    	    
    	}
    	else {
					try {
					 	FrameworkLicenseUtil.checkLicenseReserved(context, DMALicenseName, null);
                                        } catch (matrix.util.MatrixException e) {
                                        	access = false;
					}
    	}
    	return access;
    }
    
	// Used to access (or not) to BR Editor commands
	public static Boolean isBREditorAvailable(Context context, String[] args) throws Exception {
    	// Same cloud and license gate as isDMAAvailable, on the same license.
    	boolean access = true;
    	String DMALicenseName = "X3DMOCU_AP";
    	if ( UINavigatorUtil.isCloud(context) ) {
    	    access = false;	    	    
    	}
    	else {
					try {
					 	FrameworkLicenseUtil.checkLicenseReserved(context, DMALicenseName, null);
                                        } catch (matrix.util.MatrixException e) {
                                        	access = false;
					}
    	}
    	return access;
    }
    
	// Used to access (or not) to NLS Editor commands
	public static Boolean accessNLSEditor(Context context, String[] args) throws Exception {
    	// Same cloud and license gate as isDMAAvailable, on the same license.
    	boolean access = true;
    	String DMALicenseName = "X3DMOCU_AP";
    	if ( UINavigatorUtil.isCloud(context) ) {
    	    access = false;	    	    
    	}
    	else {
					try {
					 	FrameworkLicenseUtil.checkLicenseReserved(context, DMALicenseName, null);
                                        } catch (matrix.util.MatrixException e) {
                                        	access = false;
					}
    	}
    	return access;
    }
                                     
	// Used to access (or not) to Extensions scope
	public static Boolean accessExtensionsScope(Context context, String[] args) throws Exception {
		// Defaults to true. It stays true when rowIds is empty, when the id is not an extension,
		// or when the lookup throws.
		boolean access = true;
        	HashMap programMap     = (HashMap) JPO.unpackArgs(args);
        	String objectId        = getMapParam(programMap, "objectId");
		String parentId        = getMapParam(programMap, "parentOID");
		String rowIds		   = getMapParam(programMap, "rowIds");
		ArrayList<IDAuType> listTypes = new ArrayList<IDAuType>();
		IDAuManager theDAuMgr      = getDAuManager(context);
		IDAuType theType           =  null;
		IDAuExtension theExtension = null;
                   try {
		// This decision is driven by the selected row id, not by objectId.
		if (!rowIds.isEmpty()) {
			DAuData theData = theDAuMgr.getTypeOrExtensionFromId(context, rowIds);
			if (null != theData) {
			  theExtension = theData.IDAUEXTENSION;
			  if (null != theExtension) {		
			    access = theExtension.canBeDerivedToAddScope(context);

			  }
			}
		}
		   }
		   catch (Exception ex) {
		   }
    	return access;
    }  
	// Used to access (or not) to Extensions scope Info
	public static Boolean accessExtensionsScopeInfo(Context context, String[] args) throws Exception {
	// Exact complement of accessExtensionsScope, so the scope command and the info field never
	// show together for the same args.
	boolean access = !(accessExtensionsScope(context, args));
	return access;
	}
	
	// Used to access (or not) to Extensions Edit scope
	public static Boolean accessEditExtensionsScope(Context context, String[] args) throws Exception {
		boolean access = true;
        	HashMap programMap     = (HashMap) JPO.unpackArgs(args);
        	String objectId        = getMapParam(programMap, "objectId");
		String parentId        = getMapParam(programMap, "parentOID");
		String rowIds		   = getMapParam(programMap, "rowIds");
		ArrayList<IDAuType> listTypes = new ArrayList<IDAuType>();
		IDAuManager theDAuMgr      = getDAuManager(context);
		IDAuType theType           =  null;
		IDAuExtension theExtension = null;
                   try {
		// An empty objectId skips every check and leaves access true.
		if (!objectId.isEmpty()) {
			DAuData theData = theDAuMgr.getTypeOrExtensionFromId(context, objectId);
			if (null != theData) {
			  theExtension = theData.IDAUEXTENSION;
			  if (null != theExtension) {	
			   	// Starts from scopes inherited from ancestors; the scopes of related extensions
			   	// are added below.
			   	ArrayList<IDAuType> inheritedScopes = theExtension.getInheritedScopes(context);
			   	ArrayList<IDAuExtension> inheritedAttributes = new ArrayList<IDAuExtension>();
			        IDAuExtension theParentExtension = null;
				// Children are gathered from the root of the hierarchy within this extension's
				// package, so every extension under that root counts, not only direct siblings.
				if (!theExtension.isRoot(context)) 
				{		
				   // Walk up to the root extension
				   theParentExtension = theExtension.getDirectParent(context);
				   while (null != theParentExtension && !theParentExtension.isRoot(context)) {theParentExtension = theParentExtension.getDirectParent(context);} 
				   inheritedAttributes = theParentExtension.getChildren(context, false, theExtension.getPackage(context));
				}
				else 
				   inheritedAttributes = theExtension.getChildren(context, false, theExtension.getPackage(context));  
				   // The extension itself is skipped by name, so only the scopes of the other
				   // extensions block editing.
				   for(IDAuExtension currentExtension: inheritedAttributes) {
                            		 if (!theExtension.getName(context).equals(currentExtension.getName(context)))
					{
					   inheritedScopes.addAll(currentExtension.getScopes(context, false));
					} 	
				}
                                // Editing is allowed only when no inherited or related scope
                                // exists and the extension can be modified.
                                if (!inheritedScopes.isEmpty() || !theExtension.canBeModified(context)) {
				   access = false;
				}
			  } else {
			    // An id that resolves to a type rather than an extension denies access.
			    access = false; }
			   }
		}
		   }
		   catch (Exception ex) {
			   // Unlike accessExtensionsScope, a failure here denies access.
			   access = false; 
		   }
    	return access;
    }  

	// Used to access (or not) to Edit Extensions' Attributes
	public static Boolean accessEditMultiValAttributes(Context context, String[] args) throws Exception {
		HashMap programMap = (HashMap) JPO.unpackArgs(args);
		boolean access = true;

		String objectId = getMapParam(programMap, "objectId");
		String parentId = getMapParam(programMap, "parentOID");
		String mode     = getMapParam(programMap, "mode");
		
		IDAuManager theDAuMgr = getDAuManager(context);
		IDAuAttribute theAttribute = null;
		String key = "";
		
		// The literal string "null" is treated like a missing id.
		if (null != objectId && null != parentId &&
			!"null".equals(objectId) && !"null".equals(parentId)) {
			
			try {
				theAttribute = theDAuMgr.getAttributeFromId( context, objectId);	    	   
			 } catch (java.lang.Exception e) {
			 		;
			 }
			
			if (null != mode) {
				if ("edit".equals(mode)) {
					
					if (null != theAttribute && theAttribute.getPublishStatus(context).equalsIgnoreCase("no")) {
						access = true;
					} else {
						access = true;
					}
				}			
			}
		}

    	return access;	
		
    }  
    	// Used to access (or not) to new Extensions' Attributes
	public static Boolean accessNewMultiValAttributes(Context context, String[] args) throws Exception {
		HashMap programMap = (HashMap) JPO.unpackArgs(args);
		// Always grants access.
		boolean access = true;

    	return access;
	
    }  
	// Used to access (or not) to set UK Col.
	public static Boolean accessUKColumnForTypeAttributes(Context context, String[] args) throws Exception {
		HashMap programMap = (HashMap) JPO.unpackArgs(args);
        String objectId        = getMapParam(programMap, "objectId");
		String parentId        = getMapParam(programMap, "parentOID");
		String rowIds		   = getMapParam(programMap, "rowIds");
		// Defaults to false. Access is granted for types and instances, or for extensions whose
		// nature flags have bit 0x100 set.
		boolean access                 = false;
		
		IDAuManager theDAuMgr      = getDAuManager(context);
		IDAuType theType           = null;
		IDAuExtension theExtension = null;
		DAuData theData            = null;	
		
			try {
		if (!objectId.isEmpty()) {
				theData = theDAuMgr.getTypeOrExtensionFromId(context, objectId);
				if (null != theData) {
				    theType = theData.IDAUTYPE;
					// Falls back to the instance, so instance ids qualify too.
					if (null == theType) theType = theData.IDAUINSTANCE;
					theExtension = theData.IDAUEXTENSION;
					
					if (null != theType) {
						access = true;
					}
					if (null != theExtension) {
						int natureInfos = theExtension.getNatureInfos(context);
						if ( (natureInfos & 0x100) == 0x100) {
							access = true;
						}
					}
				}     
		}
		  	}
		  	catch (Exception ex) {
		  	}   
    	return access;
	}

	// Used to get Scopes for Cust Types
	public static String getScopesCustoExtension (Context context, String[] args) throws Exception {
		HashMap programMap = (HashMap) JPO.unpackArgs(args);
		StringBuffer scopesSelectionHTML = new StringBuffer();
		
        	String objectId        = getMapParam(programMap, "objectId");
			String parentId        = getMapParam(programMap, "parentOID");
			String rowIds		   = getMapParam(programMap, "rowIds");;
		IDAuType theType = null;
		IDAuExtension theExtension = null;
		String extScopes = "";
		String extScopesOID = "";
		ArrayList<IDAuType> extAvailbleScopes = new ArrayList<IDAuType>(); 

		// An empty rowIds yields an empty string.
		if (!"".equals(rowIds)) {

			IDAuManager theDAuMgr = getDAuManager(context);
			DAuData rowData = theDAuMgr.getTypeOrExtensionFromId( context, rowIds);
			theExtension = null == rowData ? null : rowData.IDAUEXTENSION;
			// An id that is not an extension raises OntoException with a localized message instead
			// of returning empty HTML.
			if (null == theExtension) {
				String msgErr;
				msgErr = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.ErrMsg.NewExt");
				throw new OntoException(msgErr);
			}
			extAvailbleScopes.addAll(theExtension.getScopes(context, true));
			// Names are shown read-only; the matching ids travel in the hidden extScopesOID input.
			scopesSelectionHTML.append("<textarea disabled>");
			//Get scope names and scope Ids
			for(IDAuType scope: extAvailbleScopes) {
			    scopesSelectionHTML.append(scope.getName(context) + "\n");
			    // The id list keeps a trailing separator; for example, ids A and B give "A | B |
			    // ".
			    extScopesOID = extScopesOID + scope.getID(context) + " | ";	      	
			}// for
			scopesSelectionHTML.append("</textarea>");
			scopesSelectionHTML.append("<input type=\"hidden\" id=\"extScopesOID\" name=\"extScopesOID\" value=\"" + extScopesOID + "\">&nbsp;");

		}

		return scopesSelectionHTML.toString();
	}

	// Used to access (or not) to edit Uk Attributes
	public static Boolean accessUKEditAttributes(Context context, String[] args) throws Exception {
		HashMap programMap = (HashMap) JPO.unpackArgs(args);
		
        String objectId        = getMapParam(programMap, "objectId");
			String parentId        = getMapParam(programMap, "parentOID");
			String rowIds		   = getMapParam(programMap, "rowIds");;
		boolean access = true;
		// Access is denied only when objectId resolves to a uniqueness key. An empty id or a
		// failing lookup leaves it true.
		if (!"".equals(objectId)) {
			IDAuManager theDAuMgr = getDAuManager(context);
			try {
				if (null != theDAuMgr.getUniquenessKeyFromId(context, objectId)) {
					access = false;
				}
			}
			catch (java.lang.Exception ex) {
			;
			}
		}
		
		return access;
	}

	// Used to access (or not) to new Uk Attributes
	public static Boolean accessNewDeploymentConstrainedAttr(Context context, String[] args) throws Exception {
		// Exact complement of accessUKEditAttributes.
		boolean access = !(accessUKEditAttributes(context, args));
		return access;
	}
	
	// Used to access (or not) to edit Extensions Scopes
	public static Boolean accessExtEditScopes(Context context, String[] args) throws Exception {
	
	HashMap programMap = (HashMap) JPO.unpackArgs(args);
	
        	String objectId        = getMapParam(programMap, "objectId");
			String parentId        = getMapParam(programMap, "parentOID");
			String rowIds		   = getMapParam(programMap, "rowIds");
		String portalCmdName 		   = getMapParam(programMap, "portalCmdName");
	
		// Same rule as accessUKEditAttributes: denied only when the id resolves to a uniqueness
		// key.
		boolean access = true;
		ArrayList<IDAuType> extAvailbleScopes = new ArrayList<IDAuType>();
	
		if (!"".equals(objectId)) {
			IDAuManager theDAuMgr = getDAuManager(context);
			try {		
				if (null != theDAuMgr.getUniquenessKeyFromId(context, objectId)) {
						access = false;
				}
			}
			catch (java.lang.Exception ex) {
			}
		}
	
		return access;
	}
	//return the list of magnitudes
	@ProgramCallable
	public static MapList getMagnitudesList(Context context, String[] args) throws Exception {

	  MapList mapRet = new MapList();
	  IDAuManager theDAuMgr = getDAuManager(context);

	  if (null != theDAuMgr) {
		ArrayList<String> listMagnitudes = theDAuMgr.getMagnitudes(context);
		if (null != listMagnitudes) {
			for(String magnitude: listMagnitudes) {
				// The magnitude name serves as both id and name, so getMagnitudeInfo reads "id" to
				// get the name.
				HashMap mapTmp = new HashMap();
				mapTmp.put("id",   magnitude);
				mapTmp.put("name", magnitude);
				mapRet.add(mapTmp);
			}
		}
	  }
	
	  return mapRet;
	}
	
	/**
	 * opt 1 gives the localized name and opt 2 an empty comment, one entry per non-null row of
	 * objectList. Any other opt gives an empty vector.
	 */
	private static Vector<String> getMagnitudeInfo(Context context, String[] args, int opt) throws Exception {
	
	  Vector<String> vectMagnitudes = new Vector<String>(); 
		
	  HashMap programMap 	   = (HashMap) JPO.unpackArgs(args);
	  MapList listOfMagnitudes = (MapList) programMap.get("objectList");	
		
	  if (null != listOfMagnitudes) {
		Iterator  itrMagnitudes = listOfMagnitudes.iterator();
		if (null != itrMagnitudes) {
		   while (itrMagnitudes.hasNext()) {
			
			HashMap attrMap = (HashMap) itrMagnitudes.next();
			if (null != attrMap) {
				if (1 == opt) {
					String magName = (String) attrMap.get("id");
					// Names are prefixed before the lookup; for example, "Length" becomes
					// "DSDim_Length", and an already prefixed name is kept as is.
					String prefix  = "DSDim_";
					if (!magName.startsWith(prefix)) {
						magName = prefix + magName;
					}
					String i18MagName = EnoviaResourceBundle.getAdminI18NString(context,"Dimension",magName,context.getLocale().getLanguage());
					if (null != magName && !magName.isEmpty()) {
						vectMagnitudes.addElement(i18MagName);
					}
				}
				else if (2 == opt) {
					vectMagnitudes.addElement("");
				}
			}
		   }
		}
	  }
	
	  return vectMagnitudes;
	}
		
	//return the list of magnitude's name for attributes
	public static Vector<String> getMagnitudeName(Context context, String[] args) throws Exception {
	
	  return getMagnitudeInfo(context, args, 1);
	}
	
	//return the list of magnitude's comment for attributes
	public static Vector<String> getMagnitudeComment(Context context, String[] args) throws Exception {
			
	  return getMagnitudeInfo(context, args, 2);		
	}
	
	//return the list of magnitude's unit
	public static StringList getAttributeMagnitudeUnits(Context context, String[] args) throws Exception {
		
	HashMap programMap = (HashMap) JPO.unpackArgs(args);

	String objectId  =  getMapParam(programMap, "objectId");
	IDAuManager theDAuMgr      = getDAuManager(context);
	IDAuAttribute theAttr     = theDAuMgr.getAttributeFromId(context, objectId);
		
	StringList listUnits = new StringList();

	if (null != theDAuMgr) {
		// Units are those of the magnitude set on the attribute's infos.
		ArrayList<String> arrMagUnits = theDAuMgr.getMagnitudeUnits(context, theAttr.getAttrInfos(context).getMagnitude(context));
		for (int i = 0; i < arrMagUnits.size(); i++) 
			listUnits.addElement(arrMagUnits.get(i));
	}
		
	return listUnits;
	
	}
	
	public static StringList getAttributeProtections(Context context, String[] args) throws Exception {
	StringList listAttrProts = new StringList();
	// The order is fixed: read-write, read-only, none. The values are localized labels.
	listAttrProts.addElement(DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeUserAccessReadWrite"));
	listAttrProts.addElement(DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeUserAccessReadOnly"));
	listAttrProts.addElement(DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeUserAccessNone"));
	return listAttrProts;
	
	}
	
	public static Boolean accessEditTypes(Context context, String[] args) throws Exception {
	HashMap programMap = (HashMap) JPO.unpackArgs(args);
	
	boolean access = true;
    String objectId  = getMapParam(programMap, "objectId");
	String parentId  = getMapParam(programMap, "parentOID");
	String rowIds	 = getMapParam(programMap, "rowIds");
	IDAuManager theDAuMgr= getDAuManager(context);
	// A failing lookup or an unresolved id leaves access true.
	try {
		DAuData theData = theDAuMgr.getTypeOrExtensionFromId(context, objectId);
		if (null != theData) {
			IDAuType theType = theData.IDAUTYPE;
			if (null != theType) {
				String coreType = theType.getCoreType(context);
				// Only modifiable types whose core type is "PLMCoreReference" or
				// "PLMCoreRepReference" qualify.
				if ((!theType.canBeModified(context)) || (coreType.isEmpty()) || !("PLMCoreReference".equals(coreType) || "PLMCoreRepReference".equals(coreType))) {
					access = false;
					}
			}
			else {
				// An id that resolves to an extension, or to no type, denies access.
				access = false;
			}       
		}
	}
	catch (Exception ex) {
	}
	
	return access;
	}
	
	// Used to access (or not) to the icon name
	public static Boolean accessIconName(Context context, String[] args) throws Exception {
	HashMap programMap = (HashMap) JPO.unpackArgs(args);
	boolean access = false;

	String objectId  = getMapParam(programMap, "objectId");
	String form  = getMapParam(programMap, "form");
	IDAuManager theDAuMgr = getDAuManager(context);

	try {
		DAuData theData = theDAuMgr.getTypeOrExtensionFromId(context, objectId);
		if (null != theData) {
			IDAuType theType = theData.IDAUTYPE;
			IDAuType theInst= theData.IDAUINSTANCE;
			IDAuType theRel = theData.IDAURELATION;
			IDAuExtension theExtension = theData.IDAUEXTENSION;

			if (null != theType) {
				// Granted for types outside DS modeler packages, or for any type when the form
				// name contains "NewCustoTypeForm".
				if (!theType.getPackage(context).isDSModeler(context) || form.contains("NewCustoTypeForm")) {
					access = true;
				}
			}
			else if (theExtension!=null){
					int natureInfos = theExtension.getNatureInfos(context);
				 	// Extensions qualify when bit 0x40 is set, or when bits 0x8 and 0x1 are both
				 	// set.
				 	if ( (natureInfos & 0x40)==0x40 )
						access=true;
					if ( (((natureInfos & 0x8)==0x8 ))  && (((natureInfos & 0x1) ) == 0x1) )
						access=true;
		
			}
		}
	}
	catch (Exception e) {
		// Any failure hides the icon name.
		access = false;
	}
	return access;
	}
	
	public static Boolean accessCreateInstanceName(Context context, String[] args) throws Exception {
	HashMap programMap = (HashMap) JPO.unpackArgs(args);

	String objectId  = getMapParam(programMap, "objectId");
	String parentId  = getMapParam(programMap, "parentOID");
	String rowIds	 = getMapParam(programMap, "rowIds");
	String form      = getMapParam(programMap, "form");
	boolean access = true;
	IDAuManager theDAuMgr = getDAuManager(context);
	// There is no try here, so lookup exceptions propagate; an unresolved id leaves access true.
	DAuData theData = theDAuMgr.getTypeOrExtensionFromId(context, objectId);	
	if (null != theData) {
		IDAuType theType = theData.IDAUTYPE;
		if (null != theType) {
			String coreType = theType.getCoreType(context);
			// Only types whose core type is exactly "PLMCoreReference" or "PLMCoreRepReference"
			// qualify; the comparison is case-sensitive.
			if (coreType.isEmpty() || !("PLMCoreReference".equals(coreType) || "PLMCoreRepReference".equals(coreType))) access = false;
		}
		else {
			access = false;
		}       
	}
	return access;
	}

	@ProgramCallable
	public static MapList getAvailableInstancesList(Context context, String[] args) throws Exception {
	
	ArrayList<IDAuType> ListInstances = new ArrayList<IDAuType>();
	
	HashMap programMap = (HashMap) JPO.unpackArgs(args);
	
	IDAuType theType = null;

	String objectId  = (String) programMap.get("objectId");
	String parentId  = (String) programMap.get("parentOID");
	ArrayList<IDAuExtension> listExtensions = new ArrayList<IDAuExtension>();
	IDAuPackage thePackage = null;
	
	MapList mapRet = new MapList();
	
	// A missing or empty objectId yields an empty list.
	if ((null != objectId) && (!objectId.isEmpty())) {
	
		IDAuManager theDAuMgr = getDAuManager(context);
		if (null != theDAuMgr) {
			// The package given by parentOID is preferred; otherwise the type's own package
			// supplies the instances.
			thePackage = theDAuMgr.getPackageFromId( context, parentId);
			if (null != thePackage) {	
				DAuData theData = theDAuMgr.getTypeOrExtensionFromId(context, objectId);		
				if (null != theData) {
					theType = theData.IDAUTYPE;
					if (null != theType) {
						ListInstances.addAll(thePackage.getInstanceNamesForType(context, theType));
					}
				}
			} else {
		      	DAuData theData = theDAuMgr.getTypeOrExtensionFromId(context, objectId);
		      	if (null != theData) {
					theType = theData.IDAUTYPE;
					if(null != theType) {
						thePackage = theType.getPackage(context);
						if (null != theType) {
							ListInstances.addAll(theType.getPackage(context).getInstanceNamesForType(context,theType));
						}
					}
		      	}
			}                    		
                		
			for(int loop=0; loop< ListInstances.size(); loop++) {
				theType = ListInstances.get(loop);
				if (null != theType) {
					String objId = theType.getID(context);
					// Instances without an id are dropped from the list.
					if (null != objId && !objId.isEmpty()) {
						HashMap mapTmp = new HashMap();
						mapTmp.put("id",objId);
						mapTmp.put("name",theType.getName(context));
						mapRet.add(mapTmp);
					}
				}
			}
		}
	}
	return mapRet;
	}
	
	//return the list of instances names
	public static StringList getInstanceNames(Context context, String[] args) throws Exception {

	StringList instancesNames = new StringList();
	
	HashMap totalMap    = (HashMap) JPO.unpackArgs(args);
	// Ids are read from the nested requestMap rather than from the top-level args.
	HashMap programMap = (HashMap) totalMap.get("requestMap");
	IDAuType theType = null;

	// The list always starts with an empty entry, so a blank choice comes first.
	instancesNames.addElement("");

	String objectId  = (String) programMap.get("objectId");
	String parentId  = (String) programMap.get("parentOID");
	String rowIds	 = (String) programMap.get("rowIds");
	ArrayList<IDAuExtension> listExtensions = new ArrayList<IDAuExtension>();
	IDAuPackage thePackage = null;
	if ((null != objectId) && (!objectId.isEmpty())) {
	
		IDAuManager theDAuMgr = getDAuManager(context);
		if (null != theDAuMgr) {
			thePackage = theDAuMgr.getPackageFromId( context, parentId);
			if (null != thePackage) {	
				DAuData theData = theDAuMgr.getTypeOrExtensionFromId(context, objectId);		
				if (null != theData) {
					theType = theData.IDAUTYPE;
					if (null != theType) {
						instancesNames.addAll(thePackage.getInstanceNamesForType(context, theType));
					}
				}
			} else {
		      	DAuData theData = theDAuMgr.getTypeOrExtensionFromId(context, objectId);
		      	if (null != theData) {
					theType = theData.IDAUTYPE;
					if (null != theType) {
						thePackage = theType.getPackage(context);
						if (null != theType) {
							instancesNames.addAll(theType.getPackage(context).getInstanceNamesForType(context,theType));
						}
					}
		      	}
			}                    		
		}
	}
		
	return instancesNames;
	}

	/**
	* getTrueFalse : Return the localized true and false labels, true first
	*
	* @throws Exception if the operation fails
	*/
	public static StringList getTrueFalse(Context context, String[] args) throws Exception {	
		return getTrueFalse(context, args, true);
	}
	
	/**
	 * Same labels as getTrueFalse, with false first.
	 */
	public static StringList getFalseTrue(Context context, String[] args) throws Exception {	
		return getTrueFalse(context, args, false);
	}
	
	/**
	 * Always returns exactly two localized labels; trueFirst only picks their order.
	 */
	public static StringList getTrueFalse(Context context, String[] args, boolean trueFirst) throws Exception {
		
		StringList listTrueFalse = new StringList();

		String strTrue = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanTrue");
		String strFalse = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanFalse");

		if (trueFirst) {
			listTrueFalse.addElement(strTrue);
			listTrueFalse.addElement(strFalse);
		} else {
			listTrueFalse.addElement(strFalse);
			listTrueFalse.addElement(strTrue);			
		}
		
		return listTrueFalse;
	}

    /**
     * Programs for the packages configuration.
     */

	public static int printAttributeMap(Context context, String[] args) throws Exception {
		// Retrieve the Map from the arguments
		HashMap map = (HashMap)JPO.unpackArgs(args);
		System.out.println("GMX - printAttributeMap - entree");
		printMap(map);
		System.out.println("GMX - printAttributeMap - sortie");
		// Always returns 0, whatever the map holds.
		return 0;
	}

	@com.matrixone.apps.framework.ui.ProgramCallable
	public static MapList getDeploymentExtensions(Context context, String[] args) throws Exception {
		MapList returnedMapList = new MapList();
		// This loop runs once; break works as an early return, and every path reaches the final
		// break. An unresolved id, package or manager gives an empty list instead of an error.
		for (int j = 0; true;) {
			// Retrieve the Map from the arguments
			HashMap programMap = (HashMap) JPO.unpackArgs(args);
			String packageId = (String) programMap.get("objectId");
			// get the Auto Mgr
			IDAuManager daumgr = getDAuManager(context);
			if (null == daumgr)
				break;
			IDAuPackage idaup = daumgr.getPackageFromId(context, packageId);
			if (null == idaup)
				break;
			ArrayList arrIAuExtensions = idaup.getExtensions(context);
			if (null == arrIAuExtensions)
				break;
			for (int i = 0; i < arrIAuExtensions.size(); i++) {
				IDAuExtension idaue = (IDAuExtension) arrIAuExtensions.get(i);
				if (null == idaue)
					continue;
				String sID = idaue.getID(context);
				// Extensions without an id are left out, so every returned map has a non-empty
				// "id".
				if (null == sID || sID.isEmpty())
					continue;
				HashMap daudata = new HashMap();
				daudata.put("id", sID);
				daudata.put("name", idaue.getName(context));
				returnedMapList.add(daudata);
			}
			break;
		} // for
		return returnedMapList;
	} // getDeploymentExtensions

	@com.matrixone.apps.framework.ui.ProgramCallable
	public static MapList getDeploymentAttributes(Context context, String[] args) throws Exception {
		MapList returnedMapList = new MapList();
		for (int j = 0; true;) {
			// Retrieve the Map from the arguments
			HashMap programMap = (HashMap) JPO.unpackArgs(args);
			final String parentId = (String) programMap.get("parentOID");
			final String extensionId = (String) programMap.get("objectId");
			System.out.println("GMX - getDeploymentAttributes - packageId : " + parentId);
			System.out.println("GMX - getDeploymentAttributes - extensionId : " + extensionId);
			// Both ids must be non-empty, though only extensionId is used for the lookup.
			if (null == parentId || parentId.isEmpty() || null == extensionId || extensionId.isEmpty() )
				break;
			// get the Auto Mgr
			IDAuManager daumgr = getDAuManager(context);
			if (null == daumgr)
				break;
			try {
				final DAuData dAuData = daumgr.getTypeOrExtensionFromId(context, extensionId);
				if (null == dAuData)
					break;
				final IDAuExtension idaue = dAuData.IDAUEXTENSION;				
				if( null != idaue ) {
					// Extension Case
					ArrayList arrIAuAttributes = idaue.getAttributes(context);
					if (null == arrIAuAttributes)
						break;
					Iterator itAttributes = arrIAuAttributes.iterator();
					if (null == itAttributes)
						break;
					// Parse the Attributes list
					while (itAttributes.hasNext()) {
						IDAuAttribute idaua = (IDAuAttribute) itAttributes.next();
						if (null == idaua)
							continue;
						String sID = idaua.getID(context);
						if (null == sID || sID.isEmpty())
							continue;
						HashMap daudata = new HashMap();
						daudata.put("id", sID);
						daudata.put("name", idaua.getName(context));
						returnedMapList.add(daudata);
					}
				} else {
					// Type Case
					IDAuType idaut = dAuData.IDAUTYPE;
					if( null == idaut ) {
						idaut = dAuData.IDAUINSTANCE;
					}
					// A type or instance id yields no attributes, so the list stays empty.
					if( null != idaut ) {
						// A Type/Instance gives no attributes here, only a message is printed
						System.out.println("GMX - getDeploymentAttributes - KO - TYPE DE DEPLOIEMENT ???");
					}
				}
			} catch (Exception e) {
				System.out.println("GMX - getDeploymentAttributes - getTypeOrExtensionFromId avec un ID de Package");
				// keep going
			} // catch
			break;
		}
		return returnedMapList;
	} // getDeploymentAttributes

	@com.matrixone.apps.framework.ui.ProgramCallable
	public static MapList getDeploymentConstrainedAttributes(Context context, String[] args) throws Exception {
		MapList returnedMapList = new MapList();
		for (int j = 0; true;) {
			// Retrieve the Map from the arguments
			HashMap programMap = (HashMap) JPO.unpackArgs(args);
			final String parentId = (String) programMap.get("parentOID");
			final String constrainedId = (String) programMap.get("objectId");
			if (null == parentId || parentId.isEmpty() || null == constrainedId || constrainedId.isEmpty() )
				break;
			// get the Auto Mgr
			IDAuManager daumgr = getDAuManager(context);
			if (null == daumgr)
				break;
			try {
				final IDAuUniquenessKey iduk = daumgr.getUniquenessKeyFromId(context, constrainedId);
				if (null == iduk)
					break;
				final IDAuExtension idaue = iduk.getConstrainedExtension(context);
				final IDAuType idaut = iduk.getConstrainedType(context);
				// Attributes are returned only when the key constrains a type or an extension.
				// Otherwise the list stays empty.
				if( (null != idaue) || (null != idaut) ) {
					ArrayList arrIAuAttributes = iduk.getConstrainedAttributes(context);
					if (null == arrIAuAttributes)
						break;
					Iterator itAttributes = arrIAuAttributes.iterator();
					if (null == itAttributes)
						break;
					// Parse the Attributes list
					while (itAttributes.hasNext()) {
						IDAuAttribute idaua = (IDAuAttribute) itAttributes.next();
						if (null == idaua)
							continue;
						String sID = idaua.getID(context);
						if (null == sID || sID.isEmpty())
							continue;
						HashMap daudata = new HashMap();
						daudata.put("id", sID);
						daudata.put("name", idaua.getName(context));
						returnedMapList.add(daudata);
					}
				} else {
					// Neither a constrained type nor a constrained extension
					System.out.println("MFL - getDeploymentConstrainedAttributes - KO - Constrained TYPE/Extension DE DEPLOIEMENT ???");
				}
			} catch (Exception e) {
				System.out.println("MFL - getDeploymentConstrainedAttributes - KO - getUniquenessKeyFromId with bad UniquenessKey ID");
				// keep going
			} // catch
			break;
		}
		return returnedMapList;
	} // getDeploymentConstrainedAttributes

	@com.matrixone.apps.framework.ui.ProgramCallable
	public static MapList getCurrentAndParentPackages(Context context, String[] args) {
		MapList returnedMapList = new MapList();
		ArrayList retLPackages = new ArrayList();
		for (int j = 0; true;) {
			HashMap programMap;
			try {
				programMap = (HashMap) JPO.unpackArgs(args);
			} catch (Exception e) {
				programMap = null;
			}
			// If unpacking failed, programMap is null here and this call throws, and this method
			// has no catch for it.
			String currentId = (String) programMap.get("objectId");
			if (null == currentId || currentId.isEmpty())
				break;
			IDAuManager idam;
			try {
				idam = getDAuManager(context);
			} catch (Exception e) {
				e.printStackTrace();
				idam = null;
			}
			if (null == idam)
				break;
			try {
				final IDAuPackage idaup = idam.getPackageFromId(context, currentId);
				if (null != idaup) {
					String sName;
					String sID;
					// get the single direct parent, if any
					IDAuPackage parent = null;
					ArrayList directParents = idaup.getDirectParents(context);
					if (null != directParents) {
						int size = directParents.size();
						if (size > 0) {
							if (size != 1) {
								// More than one direct parent lands in the empty catch below, so
								// the result is an empty list.
								throw new Exception("getRootsFromCustoPackage:  Package modified outside of Custo tool and contains multiple parents.");
							}
							parent = (IDAuPackage) directParents.get(0);
						}
					}

					// current package
					retLPackages.add(idaup);

					// parent package
					retLPackages.add(parent);

					// feed returned structure
					Iterator it = retLPackages.iterator();
					while (it.hasNext()) {
						IDAuPackage idap = (IDAuPackage) it.next();
						sName = "";
						sID = idap.getID(context);
						if (!sID.isEmpty()) {
							HashMap daudata = new HashMap();
							daudata.put("id", sID);
							daudata.put("name", idap.getName(context));
							returnedMapList.add(daudata);
						}
					}
				}
			} catch (Exception e) {
			}
			break;
		} // for
		return returnedMapList;
	}

	@com.matrixone.apps.framework.ui.ProgramCallable
	public static MapList getExtensionExtendedTypesList(Context context, String[] args) {
		MapList returnedMapList = new MapList();
		for (int j = 0; true;) {
			HashMap programMap;
			try {
				programMap = (HashMap) JPO.unpackArgs(args);
			} catch (Exception e) {
				programMap = null;
			}
			String currentId = (String) programMap.get("objectId");
			ArrayList retNatures = new ArrayList();
			if (null == currentId || currentId.isEmpty())
				break;
			IDAuManager idam;
			try {
				idam = getDAuManager(context);
			} catch (Exception e) {
				e.printStackTrace();
				idam = null;
			}
			if (null == idam)
				break;
			// Try at first to get the object as an IDAuExtension
			try {
				final DAuData idaue = idam.getTypeOrExtensionFromId(context, currentId);
				if (null != idaue) {
					final IDAuExtension idaextension = idaue.IDAUEXTENSION;
					if (null != idaextension){
						// When bit 0x100 (256) of the nature infos is set, the list comes from
						// getAllTypes for the extension's package, and the parent walk below is
						// skipped.
						if ((idaextension.getNatureInfos(context) & 0x100) == 256) {
							returnedMapList = getAllTypes(context, args, idaextension.getPackage(context).getID(context));
						} else {
							// get current package
							IDAuPackage idap = idaextension.getPackage(context);
							// get the single direct parent, if any
							IDAuPackage parentPack = null;
							ArrayList directParents = idap.getDirectParents(context);
							if (null != directParents) {
								int size = directParents.size();
								if (size > 0) {
									if (size != 1) {
										// This throw is caught below, before anything is added.
										// The package lookup that follows still runs on the same
										// id.
										throw new Exception("getRootsFromCustoPackage:  Package modified outside of Custo tool and contains multiple parents.");
									}
									parentPack = (IDAuPackage) directParents.get(0);
								}
							}
							// get referenced/extended types; a package without a parent adds only its own
							ArrayList retLTypes = null == parentPack ? new ArrayList() : parentPack.getExtensibleTypes(context);
							// These ones are specific to current Package
							retLTypes.addAll(idap.getExtensibleTypes(context));
							// These ones are inherited from parent package
							if (null != parentPack)
								retLTypes.addAll(parentPack.getExtensibleInstances(context));
							// These ones are specific to current Package
							retLTypes.addAll(idap.getExtensibleInstances(context));
							// feed returned structure
							Iterator it = retLTypes.iterator();
							while (it.hasNext()) {
								IDAuType idat = (IDAuType) it.next();
								String sName = "";
								String sID = idat.getID(context);
								if (!sID.isEmpty()) {
									HashMap daudata = new HashMap();
									daudata.put("id", sID);
									daudata.put("name", idat.getName(context));
									returnedMapList.add(daudata);
								}
							}
						}
					}
				}
			} catch (Exception e) {
			}
			// The id may also be the one of a package
			try {
				// This runs whether or not the extension lookup above succeeded. An id that
				// resolves both ways gets both sets appended to the same list.
				IDAuPackage idaup = idam.getPackageFromId(context, currentId);
				if (null != idaup) {
					ArrayList retLTypes = new ArrayList();
					// get referenced/extended types of the package
					retLTypes.addAll(idaup.getExtensibleTypes(context));
					retLTypes.addAll(idaup.getExtensibleInstances(context));
					// feed returned structure
					Iterator it = retLTypes.iterator();
					while (it.hasNext()) {
						IDAuType idat = (IDAuType) it.next();
						String sName = "";
						String sID = idat.getID(context);
						if (!sID.isEmpty()) {
							HashMap daudata = new HashMap();
							daudata.put("id", sID);
							daudata.put("name", idat.getName(context));
							returnedMapList.add(daudata);
						}
					}
				}
			} catch (Exception e) {
			}
			break;
		} // for
		return returnedMapList;
	} // getExtensionExtendedTypesList

	@com.matrixone.apps.framework.ui.ProgramCallable
	public static MapList getDeploymentConstrainableAttributes(Context context, String[] args) throws Exception {
		MapList returnedMapList = new MapList();
		for (int j = 0; true;) {
			// Retrieve the Map from the arguments
			HashMap programMap = (HashMap) JPO.unpackArgs(args);
			final String parentId = (String) programMap.get("parentOID");
			final String constrainableId = (String) programMap.get("objectId");
			if (null == parentId || parentId.isEmpty() || null == constrainableId || constrainableId.isEmpty() )
				break;
			// get the Auto Mgr
			IDAuManager daumgr = getDAuManager(context);
			if (null == daumgr)
				break;
			try {
				final IDAuUniquenessKey iduk = daumgr.getUniquenessKeyFromId(context, constrainableId);
				if (null != iduk){
					ArrayList arrAttributes = new ArrayList();
					// If the key returns a null list, addAll throws and the catch below leaves the
					// result empty.
					arrAttributes.addAll(iduk.getConstrainableAttributes(context));
					Iterator itAttributes = arrAttributes.iterator();
					if (null == itAttributes)
						break;
					// Parse the Attributes list
					while (itAttributes.hasNext()) {
						IDAuAttribute idaua = (IDAuAttribute) itAttributes.next();
						if (null == idaua)
							continue;
						String sID = idaua.getID(context);
						if (null == sID || sID.isEmpty())
							continue;
						HashMap daudata = new HashMap();
						daudata.put("id", sID);
						daudata.put("name", idaua.getName(context));
						returnedMapList.add(daudata);
					}
				} 
			} catch (Exception e) {
				System.out.println("MFL - getDeploymentConstrainableAttributes - KO -");
				// keep going
			} // catch
			break;
		}
		return returnedMapList;
	} // getDeploymentConstrainableAttributes

	/**
	 * @param context
	 * @param args
	 * @return
	 * @throws Exception
	 */
	@com.matrixone.apps.framework.ui.ProgramCallable
	public static MapList getDeploymentExtensionsPackagesList(Context context, String[] args) throws Exception {
		// Retrieve the Map from the arguments
		HashMap programMap = (HashMap) JPO.unpackArgs(args);
		final String currentId = (String) programMap.get("objectId");
		// Flag whether the admin cache has changed since the last call
		String sChangeStatus = getIndexChangeStatus(context, args);
		// The flag is stored on the context before any lookup, so it is set even when the method
		// returns early with an empty list.
		context.setCustomData("AdminHasChanged", sChangeStatus);
		MapList returnedMapList = new MapList();
		IDAuManager daumgr = getDAuManager(context);
		if (null == daumgr)
			return returnedMapList;
		// Accepted extensionType values : "", "TRUE", "FALSE"
		String extensionType = "";
		ArrayList packagesList = new ArrayList();
		Iterator it = null;
		// A package id takes priority; the type or extension lookup runs only when no package
		// matches.
		IDAuPackage idap = daumgr.getPackageFromId(context, currentId);
		if (null == idap) {
			final DAuData idaue = daumgr.getTypeOrExtensionFromId(context, currentId);
			if (null != idaue) {
				// Extension Case
				if (null != idaue.IDAUEXTENSION) {

					if (idaue.IDAUEXTENSION.extendsEREntities(context)) {
						extensionType = "FALSE";
					} else {
						extensionType = "TRUE";
					}
				} else {
					// Type case; a type can be an instance
					idap = (null == idaue.IDAUTYPE ? idaue.IDAUINSTANCE : idaue.IDAUTYPE).getPackage(context);
				} //else
			}
		} else {
			// Try to know which type (TRUE or FALSE) of extension is used for this package
			// by getting 1st extension ---
			ArrayList arrIAuExtensions = idap.getExtensions(context);
			if (!arrIAuExtensions.isEmpty()) {
				// Only the first extension decides the kind for the whole package. An extension
				// that extends ER entities selects "FALSE", which keeps only ER specialization
				// packages.
				if (((IDAuExtension) arrIAuExtensions.get(0)).extendsEREntities(context)) {
					extensionType = "FALSE";
				} else {
					extensionType = "TRUE";
				}
			}
		}
		// Get Specialization Packages list
		ArrayList srcPackagesList = daumgr.getSpecializationPackages(context, null);
		// Keep only those corresponding to the type (TRUE/FALSE) of extension
		if( extensionType.isEmpty() ) {
			// Get Public Package list
			packagesList = daumgr.getDSPublicPackages(context);
			packagesList.addAll(srcPackagesList);
		} else {
			if ("TRUE".equals(extensionType)) {
				packagesList = daumgr.getDSPublicPackages(context, true);
				it = srcPackagesList.iterator();
				while (it.hasNext()) {
					idap = (IDAuPackage) it.next();
					if (!idap.isERPackage(context))
						packagesList.add(idap);
				}
			} else if ("FALSE".equals(extensionType)) {
				packagesList = daumgr.getDSPublicPackages(context, false);
				it = srcPackagesList.iterator();
				while (it.hasNext()) {
					idap = (IDAuPackage) it.next();
					if (idap.isERPackage(context))
						packagesList.add(idap);
				}
			}
		} // else
		if (null != packagesList) {
			it = packagesList.iterator();
			if (null != it) {
				while (it.hasNext()) {
					idap = (IDAuPackage) it.next();
					if (null != idap) {
						String sID = idap.getID(context);
						if (null != sID && !sID.isEmpty()) {
							HashMap daudata = new HashMap();
							daudata.put("id", sID);
							daudata.put("name", idap.getName(context));

							returnedMapList.add(daudata);
						}
					}
				}
			}
		}
		return returnedMapList;
	}

	// Sums the admin cache indexes reported by "version admin"
	private static int getCacheIndexAdmin(Context context) {
		String retOutput = null, sline;
		StringTokenizer stk = null;
		String[] parts;
		int iCacheIndex = 0;

		try {
			retOutput = (String) MqlUtil.mqlCommand(context, "version admin;", false);
			stk = new StringTokenizer(retOutput, "\n");
			parts = null;
			while (stk.hasMoreTokens()) {
				sline = stk.nextToken();
				// Each output line adds the text after its first '=' to the sum; a line without
				// '=' has indexOf -1, so the whole line is parsed. Lines "a=3" and "b=4" give 7. A
				// value that is not an integer throws NumberFormatException, which this method
				// does not catch.
				iCacheIndex += Integer.parseInt(sline.substring(sline.indexOf('=') + 1));
			} // while
		} catch (FrameworkException e) {
			e.printStackTrace();
		}
		return iCacheIndex;
	}

	/**
	 * This is a non-static overload so it can be called as a JPO method; it returns the summed
	 * admin cache index as text.
	 */
	public String getCacheIndexAdmin(Context context, String[] args) {
		int iCacheIndex = getCacheIndexAdmin(context);
		return String.valueOf(iCacheIndex);
	}

	private static String getIndexChangeStatus(Context context, String[] args) throws Exception {
		HashMap programMap = (HashMap) JPO.unpackArgs(args);
		String sPreviousIndex = (String) programMap.get("DataCustoCacheIndex");
		// Get the cache index given by the caller
		int iPreviousIndex = 0;
		if (null != sPreviousIndex)
			iPreviousIndex = Integer.parseInt(sPreviousIndex);

		int iNewIndex = getCacheIndexAdmin(context);
		String sChangeStatus = null;
		// check whether the admin cache index changed since the given one
		if (iNewIndex == 0 || iNewIndex != iPreviousIndex) {
			sChangeStatus = "true";
		} else {
			sChangeStatus = "false";
		}
		return sChangeStatus;

	}

	/**
	 * @param context
	 * @param args
	 * @return
	 * @throws Exception
	 */
	@com.matrixone.apps.framework.ui.ProgramCallable
	public static MapList getDeploymentExtensionsTypesList(Context context, String[] args) throws Exception {
		// Uses listType 1, so both types and instances are listed.
		return getTypesList(context, args, 1);
	}

	/**
	 * @param context
	 * @param args
	 * @return
	 * @throws Exception
	 */
	@com.matrixone.apps.framework.ui.ProgramCallable
	public static MapList getDeploymentExtensionsTypesListForUK(Context context, String[] args) throws Exception {
		// Same list as getDeploymentExtensionsTypesList; both pass listType 1.
		return getTypesList(context, args, 1);
	}

	/**
	 * @param context
	 * @param args
	 * @param listType : 0 -> non abstract types of the TOP package ; 1 -> types and instances
	 * @return
	 * @throws Exception
	 */
	public static MapList getTypesList(Context context, String[] args, int listType) throws Exception {
		MapList returnedMapList = new MapList();
		// Retrieve the Map from the arguments
		HashMap programMap = (HashMap) JPO.unpackArgs(args);
		final String currentId = (String) programMap.get("objectId");
		final boolean assignTopTypes = true;
		if (null == currentId || currentId.isEmpty())
			return returnedMapList;
		IDAuManager daumgr = getDAuManager(context);
		if (null == daumgr)
			return returnedMapList;
		ArrayList arrTypes = null;
		final IDAuPackage idaup = daumgr.getPackageFromId(context, currentId);
		if (null != idaup) {
			arrTypes = idaup.getPublicTypes(context);
		} else {
			final DAuData idaue = daumgr.getTypeOrExtensionFromId(context, currentId);
			if (null != idaue) {
				IDAuType idat = idaue.IDAUTYPE;
				if (null == idat) {
					idat = idaue.IDAUINSTANCE;
				}
				if (null != idat) {
					arrTypes = idat.getChildren(context, true, idat.getPackage(context));
				}
			}
		}
		// The instances are added only in the package case. For a type or instance id, the list
		// holds just its children within its own package.
		if ((listType == 1) && (null != idaup)) {
			// Add the public instances of the package
			arrTypes.addAll(idaup.getPublicInstances(context));
		}
		if (null != arrTypes) {
			Iterator itTypes = arrTypes.iterator();
			if (null == itTypes)
				return returnedMapList;
			// Parse the Types list
			while (assignTopTypes && itTypes.hasNext()) {
				final IDAuType idat = (IDAuType) itTypes.next();
				if (null == idat)
					continue;
				// With listType 0, abstract types are skipped. A non-abstract type outside a TOP
				// package stops the whole call with an OntoException instead of being skipped.
				if ((listType == 0) && (idat.isAbstract(context) == false)) {
					final IDAuPackage idaup2 = idat.getPackage(context);
					if (idaup2.isTopPackage(context) == false) {
						throw (new OntoException("Type" + idat.getName(context) + " is public, not abstract, but not a TOP type"));
					}
					String sTypeId = idat.getID(context);
					if (null != sTypeId && !sTypeId.isEmpty()) {
						HashMap daudata = new HashMap();
						daudata.put("id", sTypeId);
						daudata.put("name", idat.getName(context));
						// Every entry is given level "1", whatever its depth under the package or
						// type.
						daudata.put("level", "1");

						returnedMapList.add(daudata);
					}

					continue;
				}
				if (listType == 1) {
					String sTypeId = idat.getID(context);
					if (null != sTypeId && !sTypeId.isEmpty()) {
						HashMap daudata = new HashMap();
						daudata.put("id", sTypeId);
						daudata.put("name", idat.getName(context));
						daudata.put("level", "1");

						returnedMapList.add(daudata);
					}
				}
			}
		}
		return returnedMapList;
	} // getTypesList

	/**
	 * Utility function to get a string for each listed object.
	 *
	 * infoType : 1 -> name ; 2 -> description ; 3 -> kind (Package, Type or Instance)
	 */
	private static Vector<String> getPackageOrTypeInfo(Context context, String[] args, int infoType) throws Exception {
		// Entries that are null, have an empty id or resolve to nothing add no element. The vector
		// can then be shorter than objectList, and later values shift up by one position each.
		Vector retVector = new Vector();

		// Retrieve the Map from the arguments
		HashMap programMap = (HashMap) JPO.unpackArgs(args);
		MapList objectList = (MapList) programMap.get("objectList");

		if (null != objectList && 0 != objectList.size()) {
			IDAuManager daumgr = getDAuManager(context);
			if (null != daumgr) {
				for (Iterator localIterator = objectList.iterator(); localIterator.hasNext();) {
					// Get the object Id
					HashMap currentInfo = (HashMap) localIterator.next();
					if (null == currentInfo) {
						continue;
					}
					String currentPackId = (String) currentInfo.get("id");
					if (null == currentPackId || currentPackId.isEmpty()) {
						continue;
					}
					// Try Package first
					final IDAuPackage idaup = daumgr.getPackageFromId(context, currentPackId);
					if (null != idaup) {
						// An infoType other than 1, 2 or 3 adds nothing for a package.
						if (1 == infoType){
							retVector.addElement(idaup.getName(context));
						} else if (2 == infoType) {
							retVector.addElement(idaup.getDescription(context));
						} else if (3 == infoType) {
							retVector.addElement("Package");
						}
					} else {
						// Then Type and/or Instance
						final DAuData idauf = daumgr.getTypeOrExtensionFromId(context, currentPackId);
						if (null != idauf) {
							boolean isInstance = false;
							IDAuType idat = idauf.IDAUTYPE;
							// The type is preferred when both a type and an instance are set.
							// isInstance is true only when the type is null.
							if (null == idat) {
								idat = idauf.IDAUINSTANCE;
								isInstance = true;
							}
							if (null != idat) {
								// get the name
								if (1 == infoType) {
									retVector.addElement(idat.getName(context));
								} else if (2 == infoType) {
									retVector.addElement(idat.getDescription(context));
								} else if (3 == infoType) {
									if (isInstance) {
										retVector.addElement("Instance");
									} else {
										retVector.addElement("Type");
									}
								}
							}
						}
					}
				}
			}
		}
		return retVector;
	}
	/**
	 * \return the names of the listed objects
	 * \param context the eMatrix <code>Context</code> object.
	 * \param args holds the input arguments.
	 * \throws Exception if the operation fails
	 */
	public static Vector<String> getPackageOrTypeName(Context context, String[] args) throws Exception {
		return getPackageOrTypeInfo(context, args, 1);
	}

	/**
	 * Returns the html code of a checked checkbox whose id and name are the given attribute name.
	 */
	private static String getAttributeCheckboxCode(Context context, String[] args, String strAttributeName) throws Exception {
		StringBuffer SBStrCode = new StringBuffer();

		// The name is written unquoted into the id and name attributes, so it must not contain
		// spaces or quotes. The box is always rendered checked; context and args are not read.
		SBStrCode.append("<input type=\"checkbox\"" + " id=" + strAttributeName + " name=" + strAttributeName + " checked/>");

		return SBStrCode.toString();
	}

	public static String getResetCloningCheckbox(Context context, String[] args) throws Exception {
		return getAttributeCheckboxCode(context, args, "resetCloning");
	}

	public static String getResetNewCheckbox(Context context, String[] args) throws Exception {
		return getAttributeCheckboxCode(context, args, "resetNew");
	}


    /**
     * Supplies table rows and per-row column values for configuring deployment packages, their
     * extensions, attributes and uniqueness keys. Column methods return a Vector of display strings
     * that the table pairs with objectList rows by position.
     */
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
            
            // keys of the parent package are already taken; a package without a parent has none
            ArrayList parentUniqueKeys = null == parentPkg ? new ArrayList() : parentPkg.getUniquenessKeys(context);
            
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
            if (null != parentPkg)
                types.addAll(parentPkg.getSpecializableTypes(context));
            
            for (int i = 0; i < types.size(); i++)
            {
                IDAuType type = (IDAuType)types.get(i);
                String typeName = type.getName(context);
                specializableTypes.add(typeName);
            }
            
            if (null != parentPkg)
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
                            // A key that constrains only an extension has no type and matches none.
                            String typeName = null == constrainedType ? null : constrainedType.getName(context);
                            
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
                                                            // Without a magnitude the attribute type is shown
                                                            // by its label.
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
                                                            
                                                            String i18NValue = DAuUtilities.getSpecializationStringResource(context, typeBundleValue);
                                                            
                                                            if (null != i18NValue && !i18NValue.isEmpty())
                                                            {
                                                                resultValue = i18NValue;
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

    /**
     * Form and table callables for data-specialization packages. The pre-process checks return a map
     * with "Action" set to "Continue" or "Stop", plus a "Message" when stopping.
     */

    public static Vector<String> getDeploymentUniquenessKeyPublishStatus(Context context, String[] args)
                    throws Exception
    {
        int searchedInfo = 4;
        return (getDeploymentUniquenessKeyInfo(context, args, searchedInfo));
    }

    /**
     * Builds the language filter as raw HTML, with "All" preselected and one option per label. The
     * labels are inserted without escaping.
     */
    public static String getNLSLangHTMLField(Context context, String[] args) throws Exception
    {
        DAuUtilities.getSpecializationStringResource(context,
                        "emxDataSpecialization.label.nlsLang");
        String nlsEnStr = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.NlsEn");

        String nlsFrStr = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.NlsFr");
        String nlsDeStr = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.NlsDe");
        String nlsItStr = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.NlsIt");
        String nlsCnStr = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.NlsCn");
        String nlsAllStr = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.NlsAll");

        StringBuffer fieldbody = new StringBuffer();

        fieldbody.append("<input type=\"hidden\" name=\"NLSLangfieldValue\" value=\"\">");
        fieldbody.append("<select id=\"NLSLangId\" name=\"NLSLang\" \">");

        fieldbody.append("<option value=\"All\" selected>" + nlsAllStr + "</option>");
        fieldbody.append("<option value=\"EN\" >" + nlsEnStr + "</option>");
        fieldbody.append("<option value=\"FR\" >" + nlsFrStr + "</option>");
        fieldbody.append("<option value=\"DE\" >" + nlsDeStr + "</option>");
        fieldbody.append("<option value=\"IT\" >" + nlsItStr + "</option>");
        fieldbody.append("<option value=\"CN\" >" + nlsCnStr + "</option></select>");
        return fieldbody.toString();

    }

    @ProgramCallable
    public static MapList getUniquenessKeyTypes(Context context, String[] args) throws Exception
    {
        // objectId is read from the top level of the unpacked map, unlike the callables that read
        // it from paramMap or requestMap.
        HashMap paramMap = (HashMap) JPO.unpackArgs(args);
        String packageId = (String) paramMap.get("objectId");
		
		MapList result = getAllTypes(context, args, packageId);
		
        return result;
    }

    /**
     * Returns the package's extension names in getExtensions order, keeping duplicates. Null or
     * empty names are skipped, and the list is empty when the manager, the package or its
     * extension list is null.
     */
    public static StringList getUniquenessKeyExtensions(Context context, String[] args) throws Exception
    {
        StringList extensionsNames = new StringList();
        HashMap programMap = (HashMap) JPO.unpackArgs(args);
        HashMap requestMap = (HashMap) programMap.get("requestMap");
        String packageId = (String) requestMap.get("objectId");
        IDAuManager iDAuManager = getDAuManager(context);

        if (null != iDAuManager)
        {
            IDAuPackage iDAuPackage = iDAuManager.getPackageFromId(context, packageId);
            if (null != iDAuPackage)
            {
                ArrayList<IDAuExtension> extensions = iDAuPackage.getExtensions(context);
                if (null != extensions)
                {
                    Iterator<IDAuExtension> extIte = extensions.iterator();
                    if (null != extIte)
                    {
                        while (extIte.hasNext())
                        {
                            IDAuExtension extElt = extIte.next();
                            if (null != extElt)
                            {
                                String extName = extElt.getName(context);
                                if (null != extName && !extName.isEmpty())
                                {
                                    extensionsNames.addElement(extName);
                                }
                            }
                        }
                    }
                }
            }
        }
        return (extensionsNames);
    }

    /**
     * Returns {"Action": "Continue"} when the package is modifiable or is not found, since
     * canBeModified stays true. It returns Action "Stop" with a Message when the package is
     * read-only. It returns null when no manager is available or any step throws.
     */
    private HashMap isPackageEditableInternal(matrix.db.Context context, String pcgId, String typeId, boolean isUniqueness)
    {
        IDAuPackage iDAuPackage = null;
        IDAuManager iDAuManager = null;
        HashMap returnMap = null;
        try
        {
            boolean canBeModified = true;
            boolean isASubClassif = false;
            String cannotValue = "Stop";
            IDAuPackage iDAuContainingPackage = null;
            String typeStr = null;
            String typeName = null;
            String nsl_ReadOnlyPackage = null;
            String nsl_not = null;
            iDAuManager = this.getDAuManager(context);
            if (null != iDAuManager)
            {
                iDAuPackage = iDAuManager.getPackageFromId(context, pcgId);
                if (null != iDAuPackage)
                {
                    canBeModified = iDAuPackage.canBeModified(context); 

                    // The package is kept only when it was found. canBeModified can only become
                    // false in that case, so the getName call at 226 always has a package.
                    iDAuContainingPackage = iDAuPackage;
                    iDAuPackage = null;
                }

                String actionValue = "Action";
                String messageValue = "Message";

                if (!canBeModified)
                {
                    // Different ids mean typeId is being sub-classified inside the package. Equal
                    // ids, as passed by the deployment callers, mean something is being created at
                    // package level, so the extension wording is used.
                    if (pcgId.compareTo(typeId) != 0)
                    { // subclassification
                        IDAuType iDAuType = null;
                        isASubClassif = true;

                        DAuData dauData = iDAuManager.getTypeOrExtensionFromId(context, typeId);
                        if (null != dauData)
                        {
                            iDAuType = dauData.IDAUTYPE;
                            if (null == iDAuType)
                            { // In Ontology Author, a type can be an instance
                                iDAuType = dauData.IDAUINSTANCE;
                            }
 
                            if (null != iDAuType)
                            {
                                typeStr = DAuUtilities.getSpecializationStringResource(context,
                                                "emxDataSpecialization.TypeStr");
                                typeName = iDAuType.getName(context);
                            }
                            else
                            {
                                // If dauData is neither a type, an instance nor an extension,
                                // typeStr and typeName stay null. The concat calls below then
                                // throw, and the catch makes the method return null.
                                IDAuExtension extension = dauData.IDAUEXTENSION;
                                if (null != extension)
                                {
                                    typeStr = DAuUtilities.getSpecializationStringResource(context,
                                                    "emxDataSpecialization.ExtensionStr");
                                    typeName = extension.getName(context);
                                }
                            }
                        }                        
                    }
                    else
                    { // extension
                        isASubClassif = false;
                        typeStr = DAuUtilities.getSpecializationStringResource(context,
                                        "emxDataSpecialization.ExtensionStr");
                        typeName = "";
                    }
                    // Applied after both branches, so for uniqueness checks the uniqueness-key
                    // label replaces the type or extension noun.
                    if (isUniqueness) {
                    	typeStr = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.UKStr");
                    }

                    String spaceString = " ";
                    cannotValue = "Stop";
                    // The message has the form "-----  <ReadOnlyPackage> ! -----  <TypeStr>
                    // '<name>' <CannotSubClassify> <InThePackage>: <package> ". The name part and
                    // its quotes are dropped in the extension case.
                    nsl_ReadOnlyPackage = "-----  ";
                    String str = DAuUtilities.getSpecializationStringResource(context,
                                    "emxDataSpecialization.ReadOnlyPackage");
                    nsl_ReadOnlyPackage = nsl_ReadOnlyPackage.concat(str.concat(" ! -----"));
                    nsl_ReadOnlyPackage = nsl_ReadOnlyPackage.concat(spaceString);
                    nsl_ReadOnlyPackage = nsl_ReadOnlyPackage.concat(spaceString);

                    nsl_not = "";
                    if (isASubClassif)
                    {
                        nsl_not = nsl_not.concat(typeStr);
                        nsl_not = nsl_not.concat(" '");
                        nsl_not = nsl_not.concat(typeName);
                        nsl_not = nsl_not.concat("' ");
                        nsl_not = nsl_not.concat(DAuUtilities.getSpecializationStringResource(context,
                                        "emxDataSpecialization.CannotSubClassify"));
                    }
                    else
                    {
                        nsl_not = nsl_not.concat(typeStr);
                        nsl_not = nsl_not.concat(" ");
                        nsl_not = nsl_not.concat(DAuUtilities.getSpecializationStringResource(context,
                                        "emxDataSpecialization.CannotBeCreated"));
                    }
                    nsl_not = nsl_not.concat(spaceString);
                    nsl_not = nsl_not.concat(DAuUtilities.getSpecializationStringResource(context,
                                    "emxDataSpecialization.InThePackage")).concat(": ");
                    String packageName = iDAuContainingPackage.getName(context);
                    nsl_not = nsl_not.concat(packageName);
                    nsl_not = nsl_not.concat(spaceString);

                    returnMap = new HashMap(2);
                    returnMap.put(actionValue, cannotValue);
                    returnMap.put(messageValue, nsl_ReadOnlyPackage + nsl_not);
                }
                else
                {
                    returnMap = new HashMap(1);
                    returnMap.put(actionValue, "Continue");
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return returnMap;
    }

    /**
     * Always returns null, including when an exception is caught.
     */
    public HashMap isRefOrRepReference(Context context, String[] args)
    {
        DAuData dauData = null;
        IDAuManager iDAuManager = null;
        try
        {
            HashMap programMap = (HashMap) JPO.unpackArgs(args);
            HashMap paramMap = (HashMap) programMap.get("paramMap");
            HashMap requestMap = (HashMap) programMap.get("requestMap");
            String typeId = (String) paramMap.get("objectId");
            String ctxPackageId = (String) requestMap.get("parentOID");
            isPackageEditableInternal(context, ctxPackageId, typeId, false);

            iDAuManager = this.getDAuManager(context);
            dauData = iDAuManager.getTypeOrExtensionFromId(context, typeId);

            if (null != dauData)
            {
                IDAuType iDAuType = dauData.IDAUTYPE;
                if (null == iDAuType)
                { // In Ontology Author, a type can be an instance
                    iDAuType = dauData.IDAUINSTANCE;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The objectId in paramMap is the type, and parentOID in requestMap is the package. Returns
     * null if unpacking fails or the internal check returns null.
     */
    @PreProcessCallable
    public HashMap isPackageEditable(Context context, String[] args)
    {
        HashMap returnMap = null;
        try
        {
            HashMap programMap = (HashMap) JPO.unpackArgs(args);
            HashMap paramMap = (HashMap) programMap.get("paramMap");
            HashMap requestMap = (HashMap) programMap.get("requestMap");
            String typeId = (String) paramMap.get("objectId");
            String ctxPackageId = (String) requestMap.get("parentOID");
            returnMap = isPackageEditableInternal(context, ctxPackageId, typeId, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return returnMap;
    }

    /**
     * Passes the package id as both package and type, so a read-only package gets the "cannot be
     * created" wording. Returns null when there is no package or the internal check fails.
     */
    public HashMap isDeplPackageEditable(Context context, String[] args) throws Exception
    {
        IDAuPackage iDAuPackage = getCurentDeploymentPackage(context, args);

        if (null != iDAuPackage)
        {
            String pkgId = iDAuPackage.getID(context);
            HashMap currentPkgEditableMap = isPackageEditableInternal(context, pkgId, pkgId, false);
            return currentPkgEditableMap;
            
        }
        return (null);
    }

    private IDAuPackage getCurentDeploymentPackage(Context context, String[] args) throws Exception
    {
        HashMap programMap = (HashMap) JPO.unpackArgs(args);
        // parentOID is read from the top-level unpacked map here, not from requestMap. Only
        // OntoException is turned into a null result; other exceptions propagate.
        String ctxPackageId = (String) programMap.get("parentOID");

        IDAuManager iDAuManager = this.getDAuManager(context);
        try 
        {
        	IDAuPackage pkg = iDAuManager.getPackageFromId(context, ctxPackageId);
        	return (pkg);
        }
        catch (OntoException e1) 
        {
        	e1.printStackTrace();
        }
        return (null);
    }


    /**
     * Same as isDeplPackageEditable, but the message names the uniqueness key instead of the
     * extension.
     */
    public HashMap isDeplPackageEditableForUK(Context context, String[] args) throws Exception
    {
        IDAuPackage iDAuPackage = getCurentDeploymentPackage(context, args);

        if (null != iDAuPackage)
        {
            String pkgId = iDAuPackage.getID(context);
            HashMap currentPkgEditableMap = isPackageEditableInternal(context, pkgId, pkgId, true);
            return currentPkgEditableMap;
            
        }
        return (null);
    }

    /**
     * Stop is returned only when the attribute is found and cannot be modified. A missing manager,
     * an unknown id or a failed lookup all give Continue.
     */
    @PreProcessCallable
    public HashMap isAttributeEditable(Context context, String[] args)
    {
        HashMap returnMap = null;
        HashMap programMap = null;
        try
        {
            programMap = (HashMap) JPO.unpackArgs(args);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        HashMap paramMap = (HashMap) programMap.get("paramMap");
        String attributeId = (String) paramMap.get("objectId");
        String cannotValue = "Continue";
        IDAuManager iDAuManager = null;

        try
        {
            iDAuManager = this.getDAuManager(context);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (null != iDAuManager)
        {
            try
            {
                IDAuAttribute iDAuAttribute = iDAuManager.getAttributeFromId(context, attributeId);
                if (null != iDAuAttribute)
                {
                    boolean canBeModified = iDAuAttribute.canBeModified(context); 

                    if (!canBeModified)
                    {
                        String itemStr = DAuUtilities.getSpecializationStringResource(context,
                                        "emxDataSpecialization.label.Attribute");
                        String imported = DAuUtilities.getSpecializationStringResource(context,
                                        "emxDataSpecialization.ErrMsg.Imported", itemStr);
                        cannotValue = "Stop";
                        returnMap = new HashMap(2);
                        returnMap.put("Action", cannotValue);
                        returnMap.put("Message", imported);
                    }
                    else
                    {
                        returnMap = new HashMap(1);
                        returnMap.put("Action", cannotValue);
                    }
                }
                else
                {
                    returnMap = new HashMap(1);
                    returnMap.put("Action", cannotValue);
                }
            }
            catch (OntoException e1)
            {
                returnMap = new HashMap(1);
                returnMap.put("Action", cannotValue);
                e1.printStackTrace();
            }
        }
        else
        {
            returnMap = new HashMap(1);
            returnMap.put("Action", cannotValue);
        }

        return returnMap;
    }

    /**
     * The package check runs first, and its Stop result is returned unchanged. When the package
     * allows changes, a selected type or instance gives Stop with the NewExt message. An
     * extension, or an id that cannot be resolved, keeps Continue with the Message copied from the
     * package check, which is then null.
     */
    @PreProcessCallable
    public HashMap isExtSelected(Context context, String[] args)
    {
        HashMap returnMap = null;
        HashMap programMap = null;
        DAuData dauData = null;
        IDAuType iDAuType = null;
        IDAuManager iDAuManager = null;

        HashMap pkgNoModifRetMap = this.isPackageEditable(context, args);
        // A package check that gives no answer is passed on as it is.
        if (null == pkgNoModifRetMap)
            return null;
        String editableStatus = (String) pkgNoModifRetMap.get("Action");
        returnMap = new HashMap(2);
        returnMap.put("Action", editableStatus); // may be "Continue" or "Stop"
        returnMap.put("Message", pkgNoModifRetMap.get("Message"));
        
        // The comparison ignores case, so "Continue" from the package check passes.
        if (editableStatus.toLowerCase().equals("continue"))
        {
            try
            {
                programMap = (HashMap) JPO.unpackArgs(args);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            HashMap paramMap = (HashMap) programMap.get("paramMap");
            String typeId = (String) paramMap.get("objectId");
            try
            {
                iDAuManager = this.getDAuManager(context);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            if (null != iDAuManager)
            {
                try
                {
                    // A failed lookup leaves dauData null, so the result stays the Continue copied
                    // above.
                    dauData = iDAuManager.getTypeOrExtensionFromId(context, typeId);
                }
                catch (OntoException e1)
                {
                }

                try
                {

                    if (null != dauData)
                    {
                        iDAuType = dauData.IDAUTYPE;
                        if (null == iDAuType)
                        { // In Ontology Author, a type can be an instance
                            iDAuType = dauData.IDAUINSTANCE;
                        }

                        if (null != iDAuType)
                        {
                            String cannotValue = "Stop";

                            String nsl_not = "";
                            try
                            {
                                String error = DAuUtilities.getSpecializationStringResource(context,
                                                "emxDataSpecialization.ErrMsg.NewExt");
                                nsl_not = nsl_not.concat(error.concat(" ! "));
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            returnMap = new HashMap(2);
                            returnMap.put("Action", cannotValue);
                            returnMap.put("Message", nsl_not);
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }
        return returnMap;
    }

    /**
     * The package comes from the selected type's or extension's own package, not from parentOID. A
     * lookup failure at 547 leaves dauData null, which gives the "select a type or extension"
     * Stop. A missing manager, or data that is neither type nor extension, gives Continue.
     */
    @PreProcessCallable
    public HashMap isPackageEditableForAtt(Context context, String[] args)
    {
        HashMap returnMap = null;
        HashMap programMap = null;
        DAuData dauData = null;
        IDAuType iDAuType = null;
        IDAuManager iDAuManager = null;
        IDAuPackage iDAuPackage = null;
        boolean typeIsSelected = true;
        String typeStr = null;
        String typeName = null;
        try
        {
            programMap = (HashMap) JPO.unpackArgs(args);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        HashMap paramMap = (HashMap) programMap.get("paramMap");
        String ctxTypeId = (String) paramMap.get("objectId");
        try
        {
            iDAuManager = this.getDAuManager(context);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (null != iDAuManager)
        {
            try
            {
                dauData = iDAuManager.getTypeOrExtensionFromId(context, ctxTypeId);
            }
            catch (OntoException e1)
            {
            }
            try
            {

                if (null != dauData)
                {
                    iDAuType = dauData.IDAUTYPE;
                    if (null == iDAuType)
                    { // In Ontology Author, a type can be an instance
                        iDAuType = dauData.IDAUINSTANCE;
                    }

                    if (null != iDAuType)
                    {
                        
                        typeStr = DAuUtilities.getSpecializationStringResource(context,
                                        "emxDataSpecialization.TypeStr");

                        typeName = iDAuType.getName(context);
                        iDAuPackage = iDAuType.getPackage(context); 
                    }
                    else
                    {
                        IDAuExtension iDAuExtension = dauData.IDAUEXTENSION;
                        if (null != iDAuExtension)
                        {
                            
                            typeStr = DAuUtilities.getSpecializationStringResource(context,
                                            "emxDataSpecialization.ExtensionStr");
                            typeName = iDAuExtension.getName(context);
                            iDAuPackage = iDAuExtension.getPackage(context); 
                        }
                    }
                }
                else
                {
                    typeIsSelected = false;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if ((null != iDAuPackage) && !iDAuPackage.canBeModified(context))
        {
            String cannotValue = "Stop";
            String structurePackageName = iDAuPackage.getName(context); 
            // The message has the form " -----------------------------<ReadOnlyPackage> ! -----
            // <CannotCreateAttribute> <TypeStr> '<name>' <InThePackage>: <package> ".
            String nsl_not = " -----------------------------";
            String spaceString = " "; 
            try
            {
                String readOnly = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.ReadOnlyPackage");
                nsl_not = nsl_not.concat(readOnly.concat(" ! -----"));
                nsl_not = nsl_not.concat(spaceString).concat(spaceString);
                String attStr = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.CannotCreateAttribute");
                nsl_not = nsl_not.concat(attStr);
                nsl_not = nsl_not.concat(" ").concat(typeStr).concat(" '").concat(typeName).concat("'");
                nsl_not = nsl_not.concat(spaceString);
                String packageStr = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.InThePackage");
                nsl_not = nsl_not.concat(packageStr).concat(": ").concat(structurePackageName);
                nsl_not = nsl_not.concat(spaceString);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            returnMap = new HashMap(2);
            returnMap.put("Action", cannotValue);
            returnMap.put("Message", nsl_not);
        }
        else
        {
            if (!typeIsSelected)
            {
                String cannotValue = "Stop";
                String selectType = "";
                try
                {
                    // If the label lookup fails, the Stop message is an empty string.
                    selectType = DAuUtilities.getSpecializationStringResource(context,
                                    "emxDataSpecialization.SelectTypeOrExtension");
                }
                catch (Exception e)
                {
                }
                returnMap = new HashMap<String, String>(2);
                returnMap.put("Action", cannotValue);
                returnMap.put("Message", selectType);

            }
            else
            {
                returnMap = new HashMap(1);
                returnMap.put("Action", "Continue");
            }
        }
        return returnMap;
    }
    
    /**
     * args are positional and not packed: event, object id, type. The extension found for the type
     * or its nearest listed ancestor is added as an interface on the object. Nothing changes when
     * none is found.
     */
    public void AddDeployementExtension( Context context, String[] args )
    {
		String event = args[0];
		String obId = args[1]; //Oid for the created object
		String type = args[2]; //The type of the object we want to add the deployement extension

    	System.out.println("Hello : " + "event=" + event + " objectid=" + obId + " type="+type);
	
		String deplExtension = getDeploymentExtension( context, type);
		
		if (deplExtension == null ) { // No deployment extension found: do nothing
			System.out.println("No candidate extension found for " + type);
			return; // We exit here.
		}
			
		// Add extension;
		String command = "mod bus $1 add interface $2 ;";
		String result = null;
		try {
			// $1 and $2 are bound in array order, so the id and the extension name are not spliced
			// into the command text. On failure the result stays null and only the print follows.
			result = MqlUtil.mqlCommand( context, command, true, new String[] { obId ,deplExtension });
		} catch (FrameworkException e) {
		
			e.printStackTrace();
		}
		System.out.println("Add Extension result :" + result);
		
    }
   
    
    /**
     * Looks the type up in $MATRIXHOME/DeplExtensions.txt, one "type=extension" entry per line. If
     * nothing matches, it asks MQL for the parent type and recurses, so an ancestor's entry
     * applies to all its subtypes. Returns null when the file cannot be opened, a read or MQL call
     * fails, or no ancestor matches.
     */
    private String getDeploymentExtension( Context context, String type ) {
    
    	String deplExtension = null;
    	
    	String fileMap = System.getenv("MATRIXHOME").concat("/DeplExtensions.txt");
    	
    	String myLine = null;
    	int found = 0;
    	  	   	
    	BufferedReader reader = null;
    	
    	try {
    		reader = new BufferedReader( new FileReader (fileMap));
    	}
    	catch( FileNotFoundException x) {
    		System.out.println("Erreur d'ouverture");
    		return null;
    	}
    	
    	try {
    		// Scan the map to find candidate extension
    		
			while (((myLine = reader.readLine())!=null) && (found == 0)) {

				System.out.println(myLine);
				
				//Find corresponding entry;
				if (myLine.startsWith(type + "=")) {
					// The whole key must match: for type "Part", a line "PartFamily=X" is skipped.
					// Once found is set, one more line is read before the loop stops.
					found = 1;
					// The value is everything after the first '='; "Part=DeplExt" gives "DeplExt".
					deplExtension = (myLine.substring(myLine.indexOf("=")+1));	
				}
			}
			reader.close();	
			
    	}
    	catch( IOException x) {
    		x.printStackTrace();
    		return null;
    	}
    	
    	if (deplExtension == null) { // We found nothing. Iterate on parent
    		
    		// Find Parent

    		System.out.print("Pas d'extension trouve pour " + type + " .On cherche sur le pere : ");
    		
    		// The derived select gives the direct parent type name. It is empty for a root type,
    		// which is what ends the recursion at 729.
    		String command = "print type \"$1\" select derived dump;";
    		String parent = null;
    		String result = null;
    		try {
    			result = MqlUtil.mqlCommand( context, command, true, new String[] { type });
    			parent = result;
    			if (result != null && !result.isEmpty())
    			{
                    System.out.println(result);
    			    // The file is reopened and rescanned for every level of the hierarchy.
    			    deplExtension = getDeploymentExtension(context, parent); // Recursif
    			}
    		} catch (FrameworkException e) {

    			e.printStackTrace();
    		}
    		
    		
    		
    	}
    	
    	System.out.println("Found extension for type " + type + " is : " + deplExtension);
    	
    	return deplExtension;   
    	 
    }
    

    // DUPLICATED TYPES
    public static void removeDuplicatedTypes(Context context, ArrayList<IDAuType> allTypesUntraversed)
    {
        // shall be given an ArrayList where each element has a method getName

        Set<String> encountered = new HashSet<String>();
        // Removing through the iterator lets the list shrink during the walk. The first element
        // with each name is kept and later ones are dropped, comparing names case-sensitively.
        Iterator<IDAuType> it = allTypesUntraversed.iterator();
        while (it.hasNext())
        {
            IDAuType currentType = it.next();
            if (encountered.add(currentType.getName(context)) == false)
            {
                it.remove();
            }
        }
     }

    /**
     * dateInMs must be a decimal count of milliseconds since the epoch, or parseLong throws
     * NumberFormatException. The session locale only seeds the Calendar; the output uses the
     * generic date format.
     */
    private static String dateFromMs(String dateInMs, Context context)
    {
        String dateInMsTxt = "";
        Locale svc_locale = i18nNow.getLocale(context.getSession().getLanguage());
        long msl = Long.parseLong(dateInMs);
        Calendar cal = Calendar.getInstance(svc_locale);
        cal.setTimeInMillis(msl);
        return DateFormatUtil.getGenericDateFormat().format(cal.getTime());
    }


    /**
     * Adds one row per non-empty enum constant, in declaration order, with "name" and "id" both
     * set to the constant's text. A failure ends the loop and returns the rows built so far.
     */
    @ProgramCallable
    public static MapList getNLSLanguages(Context context, String[] args) throws Exception
    {
        MapList objectList = new MapList();
        HashMap paramList = (HashMap) JPO.unpackArgs(args);

        try
        {
            // Returns a MapList containing list of names to display in the
            // HTML select
            ArrayList<String> nsl_languages = new ArrayList<String>();
            String srcLocale = "";

            PageResourceConfiguration.languageForCATNLS[] catnlsList = PageResourceConfiguration.languageForCATNLS
                            .values();

            for (PageResourceConfiguration.languageForCATNLS catnlsElement : catnlsList)
            {
                String nsl = catnlsElement.toString();
                if (!nsl.isEmpty())
                {
                    HashMap myMap = new HashMap();
                    myMap.put("name", nsl);
                    myMap.put("id", nsl);
                    objectList.add(myMap);
                }

            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return objectList;
    }

    /**
     * Turns each row's "name" into a label key, so "EN" becomes
     * "emxDataSpecialization.label.NLSEN". Null or empty rows produce no entry.
     */
    public static Vector<String> getNLSLangName(Context context, String[] args) throws Exception
    {
        Vector<String> lNsl = new Vector<String>();
        HashMap programMap = (HashMap) JPO.unpackArgs(args);

        HashMap paramList = (HashMap) programMap.get("paramList");
        MapList relBusObjPageList = (MapList) programMap.get("objectList");
        String nslKey = "";
        if (null != relBusObjPageList && relBusObjPageList.size() > 0)
        {
            Iterator objectListItr = relBusObjPageList.iterator();
            if (null != objectListItr)
            {
                nslKey = "";
                while (objectListItr.hasNext())
                {
                    HashMap objMap = (HashMap) objectListItr.next();
                    if (null != objMap && !objMap.isEmpty())
                    {
                        String nslrealKey = (String) objMap.get("name");
                        nslKey = "";
                        nslKey = "emxDataSpecialization.label.NLS" + nslrealKey;
                        String nlstzKey = DAuUtilities.getSpecializationStringResource(context, nslKey);
                        lNsl.addElement(nlstzKey);
                    }
                }

            }
        }
        return lNsl;
    }




    /**
     * Returns a Vector containing the name of each row of the object list
 	 * 
     * @param context the eMatrix <code>Context</code> object
     * @param args packed program map
     * @return Vector<String> that contains the name for each row
     * @throws Exception if the operation fails
     */
    public static Vector<String> getNLSLanguageCode (Context context, String[] args) throws Exception
      {
    	  Vector<String> result= new Vector<String>();
    	  HashMap mapParams = ( HashMap )JPO.unpackArgs( args );
    	  HashMap requestValuesMap = ( HashMap )mapParams.get( "paramList" );
    	  MapList MaplistObj = (MapList) mapParams.get( "objectList" );
    	  // A missing or empty objectList yields an empty Vector.
    	  if ( null != MaplistObj && MaplistObj.size() > 0 )
    	  {
    		  Iterator objectListItr = MaplistObj.iterator();

    		  if (null!=objectListItr)
    		  {
    			  while (objectListItr.hasNext())
    			  {
    				  //get the object map
    				  HashMap tempMap = (HashMap)objectListItr.next();

    				  // Null or empty rows are skipped and add no entry, so the Vector can be
    				  // shorter than objectList.
    				  if (null != tempMap && !tempMap.isEmpty())
    				  {  
    					  // retrieve relevant info
    					  String l_Name = (String) tempMap.get("name");
    					  String result_str = "";
    					  // A row without a "name" key still adds an entry, which is null.
    					  result.addElement(l_Name);
    				  }
    			  }// end of loop on row in table
    		  }
    	  }
    	  return result;
      }
      

    /**
 	 * 
     * This JPO function generate the selected package NLS mask file
     * @param context the eMatrix <code>Context</code> object
     * @param args details of the selected package 
     * @return String list of generator process outputs
     * @throws Exception if the operation fails
     */
    public static  String generateMaskForPackage (Context context, String[] args) throws Exception
      {
    	  String l_String_result = "";
    	  String file_separator = System.getProperty("file.separator");

    	  HashMap programMap = (HashMap)JPO.unpackArgs(args);
    	  
    	  String l_packageId = (String) programMap.get("packId");
    	  String l_destinationPath = (String) programMap.get("destPath");

    	  // get the package from the DB
    	  IDAuManager iDAuManager = getDAuManager(context);
    	  IDAuPackage iDAuPackage = iDAuManager.getPackageFromId(context,l_packageId);
    	  // If no package matches packId, no mask is generated and an empty string is returned.
    	  if (iDAuPackage!=null)
    	  {
    	    // Mask generation code
    		  l_String_result = MaskGeneration.generateMask(context, iDAuPackage, l_destinationPath);
    	  }
          // return info about what has been done
          return l_String_result;
      }
      

    /**
 	 * 
     * This JPO function generate the NLS files of the custo packages for the selected languages
     * @param context the eMatrix <code>Context</code> object
     * @param args list of languages and destination path
     * @return String list of generator process outputs
     * @throws Exception if the operation fails
     */
    public static  String generateCATNLSFiles (Context context, String[] args) throws Exception
      {
    	  String l_String_result = "";
    	  String file_separator = System.getProperty("file.separator");

    	  HashMap programMap = (HashMap)JPO.unpackArgs(args);
    	  
    	  String l_listLang = (String) programMap.get("listLang");
    	  String l_destinationPath = (String) programMap.get("destinationPath");

    	  // allocate the lang list array
          ArrayList CATNLSlangList = new ArrayList();
          // listLang must not be null: isEmpty() is called on it directly. The languages are
          // '#'-separated.
          if (!l_listLang.isEmpty())
          {
        	  // create a string tokeniser on list 
    	      StringTokenizer stringTokeniser = new StringTokenizer(l_listLang,"#");
    	      
    	      String token = "";
    	          	    	      
    	      // StringTokenizer yields no empty tokens for consecutive '#'. Repeats are dropped
    	      // while first-seen order is kept. Example: "en#fr##en" gives [en, fr].
    	      while (stringTokeniser.hasMoreTokens())
    	      {
    	    	// retrieve language label
    	 	    String language = stringTokeniser.nextToken();
    	 	    // check the language string is not empty and does not exist already in the array
    	 	    if (!language.isEmpty() && !CATNLSlangList.contains(language))
    	 	    {
    	 	       CATNLSlangList.add(language);
    	 	    }
    	      }

    	      // The generator is constructed only when at least one language is left after
    	      // filtering.
    	      if (!CATNLSlangList.isEmpty())
    	      {
    	    	  // construct the CATNLS generator
    	    	  CATNLSGenerator catNLSGen = new CATNLSGenerator(context,CATNLSlangList,l_destinationPath,true);
    	    	  // generate the NLS files
    	    	  l_String_result = catNLSGen.ProcessCustomPackages();
    	      }
          }
          // return info about what has been done
          return l_String_result;
      }
      

    /**
     * Private function to get a DAuManager
     * @param context     the eMatrix <code>Context</code> object
     * @returns (DAuManager) dsManager the dictionary manager to use
     */
	private static IDAuManager getDAuManager(Context context) throws Exception {
		
		// The context parameter is not used; the accessor takes no arguments.
		IDAuManager dsManager = DAuManagerAccess.getDAuManager(); 
		return dsManager;
	}


	/**
	*  This program method is used to return the list of 6W vocabularies
	*   
	*  @param context  the eMatrix <code>Context</code> object
	*  @param args the list of parameters
	*  @returns maplist =list result
	*/
    @com.matrixone.apps.framework.ui.ProgramCallable
    public static MapList get6WVocabularyList(Context context, String[] args)
        throws Exception
    {
    	return CustoUIAttributes.get6WVocabularyList(context, args);
    }

	/**
	*  This program method is used to return the list of 6W Predicats
	*  
	*  @param context  the eMatrix <code>Context</code> object
	*  @param args the list of parameters
	*  @returns maplist =list result
	*/
    @com.matrixone.apps.framework.ui.ProgramCallable
    public static MapList get6WPredicatsList(Context context, String[] args)
        throws Exception
    {
    	return CustoUIAttributes.get6WPredicatsList(context, args);
    }


	/**
	*  This program method is used to return the 6W Predicat' name
	*  
	*  @param context  the eMatrix <code>Context</code> object
	*  @param args the list of parameters
	*  @returns Vector of names
	*/
	public static Vector<String> get6WPredicatName (Context context, String[] args) throws Exception
	{

		// Identical to get6WPredicatDescription except for the selector passed on: 1 here, 2
		// there.
		return CustoUIAttributes.get6WPredicatInformation(context,args,1);
	}

	/**
	*  This program method is used to return the 6W Predicat' Description
	*  
	*  @param context  the eMatrix <code>Context</code> object
	*  @param args the list of parameters
	*  @returns Vector of descriptions
	*/
	public static Vector<String> get6WPredicatDescription (Context context, String[] args) throws Exception
	{

		return CustoUIAttributes.get6WPredicatInformation(context,args,2);
	}

	
	/**
 	 * This JPO function find all the custo packages.
     * @param context the eMatrix <code>Context</code> object
     * @param args the list of parameters
 	 * 
     * @return MapList containing the List of the custo packages
     * @throws Exception if the operation fails
     */
    @com.matrixone.apps.framework.ui.ProgramCallable
    public static MapList getAllCustoPackagesList (Context context, String[] args)
        throws Exception
    {
    	CustoNlsEditor cNlsEditor = new CustoNlsEditor();
    	return cNlsEditor.getAllCustoPackagesList(context, args);
    }

	/**
 	 * 
     * This JPO function find the custo type names
     * @param context the eMatrix <code>Context</code> object
     * @param args the list of parameters
 	 * 
     * @return MapList containing the List of the custo type names
     * @throws Exception if the operation fails
     */
    @com.matrixone.apps.framework.ui.ProgramCallable
    public MapList getCustoTypeNamesList (Context context, String[] args)
        throws Exception
    {
    	CustoNlsEditor cNlsEditor = new CustoNlsEditor();
    	return cNlsEditor.getCustoTypeNamesList(context, args);
    }
      
	/**
	 * 
	 *  This JPO function returns the list of dynamic columns for the languages
	 * @param      context   the eMatrix <code>Context</code> object
	 * @param      args      holds arguments 
	 * @return	the columns definition.
	 * @throws Exception if the operation fails
	 */
	public static List getNLSLangDynamicColumns(Context context,
			String[] args) throws Exception
			{    	
		CustoNlsEditor cNlsEditor = new CustoNlsEditor();
		return cNlsEditor.getNLSLangDynamicColumns (context,args);
	}

	/**
	 * This JPO function get the admin object names
	 * @param      context   the eMatrix <code>Context</code> object
	 * @param      args      holds arguments 
	 * @return	the reponses for the column.
	 * @throws Exception if the operation fails
	 */
		
	public static Vector<String> getAdminObjName(Context context,
		String[] args) throws Exception
		{
		CustoNlsEditor cNlsEditor = new CustoNlsEditor();
		return CustoNlsEditor.getAdminObjName(context, args);
	}
	

	/**
	 * 
	 *  This JPO function returns the NLS values for the requested Lang
	 * @param      context   the eMatrix <code>Context</code> object
	 * @param      args      holds arguments 
	 * @return	the reponses for the column.
	 * @throws Exception if the operation fails
	 */
	public Vector<String> getNLSValuesForLang(Context context, String[] args) throws Exception
	{
		CustoNlsEditor cNlsEditor = new CustoNlsEditor();
		return cNlsEditor.getNLSValuesForLang(context, args);
	}

	/**
	 * This JPO function updates the NLS values of the selected element
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds arguments
	 * @return  int status of the update
	 * @throws Exception if the operation fails
	 */
	public static  int updateNLSValuesForElement (Context context, String[] args) throws Exception
	{
		CustoNlsEditor cNlsEditor = new CustoNlsEditor();
		return cNlsEditor.updateNLSValuesForElement(context,args);

	}

	/**
	 * return the user comment value of a Type
	 * @param      context   the eMatrix <code>Context</code> object
	 * @param      args      holds id of the interested calling object
	 * @return the user comment
	 * @throws Exception if the operation fails
	 */
	public static String getTypeUserComment( Context context, String[] args )
	throws Exception
	{
		return getEditTypeInformation(context,args,5);
	}

	/**
	 * set the user comment value of a Type
	 * @param      context   the eMatrix <code>Context</code> object
	 * @param      args      holds id of the interested calling object
	 * @return status of the update
	 * @throws Exception if the operation fails
	 */
	public static int setTypeUserComment ( Context context, String[] args )
	throws Exception
	{
		return setTypeInformation(context,args,3);
	}

	/**
	 * return the user comment value of an extension
	 * @param      context   the eMatrix <code>Context</code> object
	 * @param      args      holds id of the interested calling object
	 * @return the user comment
	 * @throws Exception if the operation fails
	 */
	public static String getExtUserComment( Context context, String[] args )
	throws Exception
	{
		
		return getEditExtensionInformation(context,args,4);
	}

	/**
	 * set the user comment value of an extension
	 * @param      context   the eMatrix <code>Context</code> object
	 * @param      args      holds id of the interested calling object
	 * @return status of the update
	 * @throws Exception if the operation fails
	 */
	public static int setExtUserComment ( Context context, String[] args )
	throws Exception
	{
		return setExtensionInformation(context,args,3);
	}


	/**
	 * returns for each type or extension row a link opening its edit form (or view form if it cannot be modified)
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds arguments
	 * @return Vector of html links
	 * @throws Exception if the operation fails
	 */
	public static Vector<String> getLaunchDetails (Context context, String[] args )
	throws Exception
	{
		Vector<String> listDetails = new Vector<String>();
		
		HashMap programMap       = (HashMap) JPO.unpackArgs(args);
        HashMap paramList        = (HashMap) programMap.get("paramList");
        MapList objectList       = (MapList) programMap.get("objectList");
        // Only parentOID is URL-encoded here. A missing objectId gives null, and string
        // concatenation then writes the text "null" into every URL.
        final String parentOID     = encodeUrlParam((String) paramList.get("objectId"));

		    // The labels are fetched once per call rather than once per row.
		    String l_label_TYPEEDIT = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.TypeEdit");
	        String l_label_EXTENSIONEDIT = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.ExtensionEdit");
	        String l_label_EXTENSIONCUSTOEDIT = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.ExtensionCustoEdit");
		

		

        if ( null != objectList ) {
    		// get dictionary manager
            final IDAuManager dauman = getDAuManager(context);
        	if ( null != dauman ) {	
		    	// get list of all involved elements
            	Iterator elementRelPlistItr = objectList.iterator();
			    if ( null != elementRelPlistItr) {
			    	HashMap eltRow;
				    // For each element to process
				    while( elementRelPlistItr.hasNext() ) {
				        // get the current row
				        eltRow = (HashMap)elementRelPlistItr.next();
				    	if ( null != eltRow ) {
				    		final String currentObjectID = (String)eltRow.get("id");
					        // Check whether it is a Type or an extension
					        if( (null != currentObjectID) && (!currentObjectID.isEmpty())) { 
					        	// No try/catch here, unlike the access methods, so a failing
					        	// lookup aborts the whole column.
					        	final DAuData authoringData = dauman.getTypeOrExtensionFromId(context, currentObjectID );
					        	String detailsLnk = "";
					        	if (null != authoringData) {
					        		// launch type edit
					        		IDAuType TypeObj 		= authoringData.IDAUTYPE;
					        		// A row with no type falls back to the instance slot, so an
					        		// instance is handled exactly like a type. The same fallback
					        		// is repeated in the access and abstract methods.
					        		if ( null==TypeObj ) {
					        			TypeObj		= authoringData.IDAUINSTANCE;
					        		}
							    	if ( null != TypeObj) {
					        	
									// The view and edit URLs differ only by mode=edit. The "&amp;"
									// separators are needed because the URL is placed inside an
									// HTML onClick attribute, and the browser decodes "&amp;" back
									// to "&" before the script runs.
									final String formURLView = "../common/emxForm.jsp?form=EditCustoTypeForm&amp;toolbar=none&amp;formHeader=" +
					        							l_label_TYPEEDIT + "&amp;findMxLink=false&amp;showPageURLIcon=false" + 
					        						"&amp;objectId=" + currentObjectID + "&amp;parentOID=" + parentOID;
									
									String formURL = "../common/emxForm.jsp?mode=edit&amp;form=EditCustoTypeForm&amp;toolbar=none&amp;formHeader=" +
									l_label_TYPEEDIT + "&amp;findMxLink=false&amp;showPageURLIcon=false" + 
								"&amp;objectId=" + currentObjectID + "&amp;parentOID=" + parentOID;
                            
                            
	                			// no modification on a deprecated  or ancestor set type
	                			if ( TypeObj.canBeModified(context) && !TypeObj.isDeprecated(context) ){
		        							detailsLnk = "<a href=\"#\" onClick=\"javascript:getTopWindow().showSlideInDialog('" + formURL + "',true);\"><img border='0' src='../common/images/iconActionNewWindow.gif' name='DetailsDSType' id='DetailsDSType' /></a>";
	        							} 
	                			else {
		        							detailsLnk = "<a href=\"#\" onClick=\"javascript:getTopWindow().showSlideInDialog('" + formURLView + "',true);\"><img border='0' src='../common/images/iconActionNewWindow.gif' name='DetailsDSType' id='DetailsDSType' /></a>";
	        							}
							    	} 
					        		
					        		// if it is an extension
					        		else {
						        		// launch the view or extension edit form
						        		IDAuExtension ExtensionObj = authoringData.IDAUEXTENSION;
					    				if ( null != ExtensionObj ) {
							        	final String sPackageType = ExtensionObj.getPackage(context).getType(context);
							        	// The package type arrives as a string and is parsed as an
							        	// int. A non-numeric value throws NumberFormatException,
							        	// which aborts the whole column rather than just this row.
							        	// Type 8 selects EditDeploymentExtensionForm with the
							        	// ExtensionEdit label; every other value selects
							        	// EditCustoExtensionForm with the ExtensionCustoEdit
							        	// label.
							        	if ( Integer.valueOf(sPackageType).intValue()==8 ) {
							        		
					    					final String formURLView = "../common/emxForm.jsp?form=EditDeploymentExtensionForm&amp;toolbar=none&amp;formHeader=" +
											l_label_EXTENSIONEDIT + "&amp;findMxLink=false&amp;showPageURLIcon=false" + 
											"&amp;objectId=" + currentObjectID + "&amp;parentOID=" + parentOID;	
											final String formURL = "../common/emxForm.jsp?mode=edit&amp;form=EditDeploymentExtensionForm&amp;toolbar=none&amp;formHeader=" +
					        				l_label_EXTENSIONEDIT + "&amp;findMxLink=false&amp;showPageURLIcon=false" + 
					        				"&amp;objectId=" + currentObjectID + "&amp;parentOID=" + parentOID;
						        			if ( ExtensionObj.canBeModified(context) && !ExtensionObj.isDeprecated(context) )
						        				detailsLnk = "<a href=\"#\" onClick=\"javascript:getTopWindow().showSlideInDialog('" + formURL + "',true);\"><img border='0' src='../common/images/iconActionNewWindow.gif' name='DetailsDSType' id='DetailsDSType' /></a>";
						        			else
						        				detailsLnk = "<a href=\"#\" onClick=\"javascript:getTopWindow().showSlideInDialog('" + formURLView + "',true);\"><img border='0' src='../common/images/iconActionNewWindow.gif' name='DetailsDSType' id='DetailsDSType' /></a>";
							        		
							        	} else {
							        	
				        					final String formURLView = "../common/emxForm.jsp?form=EditCustoExtensionForm&amp;toolbar=none&amp;formHeader=" +
					        					l_label_EXTENSIONCUSTOEDIT + "&amp;findMxLink=false&amp;showPageURLIcon=false" + 
												"&amp;objectId=" + currentObjectID + "&amp;parentOID=" + parentOID;
				        					final String formURL = "../common/emxForm.jsp?mode=edit&amp;form=EditCustoExtensionForm&amp;toolbar=none&amp;formHeader=" +
					        					l_label_EXTENSIONCUSTOEDIT + "&amp;findMxLink=false&amp;showPageURLIcon=false" + 
												"&amp;objectId=" + currentObjectID + "&amp;parentOID=" + parentOID;
				        					if ( ExtensionObj.canBeModified(context) && !ExtensionObj.isDeprecated(context) )
				        						detailsLnk = "<a href=\"#\" onClick=\"javascript:getTopWindow().showSlideInDialog('" + formURL + "',true);\"><img border='0' src='../common/images/iconActionNewWindow.gif' name='DetailsDSType' id='DetailsDSType' /></a>";
				        					else
				        						detailsLnk = "<a href=\"#\" onClick=\"javascript:getTopWindow().showSlideInDialog('" + formURLView + "',true);\"><img border='0' src='../common/images/iconActionNewWindow.gif' name='DetailsDSType' id='DetailsDSType' /></a>";
							        	}
						        		
							    } 
								}
				    			
								// Only rows whose id resolves to a type or extension add an entry,
								// so the returned Vector can be shorter than objectList. A
								// resolved row that is neither a type nor an extension adds an
								// empty string.
								listDetails.addElement(detailsLnk);

					        }
					    }
					   }
					}
			    }
			}
        }
    	
	    return listDetails;		
    }
  

     
	/**
	 * returns for each type or extension its abstract status and its deprecated status
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds arguments
	 * @return Vector of "abstract - deprecated" strings
	 * @throws Exception if the operation fails
	 */
	public static Vector<String> getTypeExtAbstractDeprecatedStatus( Context context, String[] args )
	throws Exception
	{
		Vector<String> result = new Vector<String>();
			
		Vector<String> abstractList = getTypeInformation(context,args,5);
		Vector<String> deprecatedList = new Vector<String>();

		deprecatedList = getTypeInformation(context, args, 6);

		int nbelements = abstractList.size();
		int deprecatedsize = deprecatedList.size();
		// Pairs the abstract and deprecated lists by row index and stops at the shorter one.
		// Example: ["Yes","No"] and ["No"] give ["Yes - No"].
		for (int i = 0;i<nbelements && (i<deprecatedsize);i++ ) {
			result.addElement(abstractList.get(i) + " - " +deprecatedList.get(i));
        }

        return result;
	}

	/**
	 * check if the the Attr is editable (its parent is not in a DS modeler package)
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds arguments 
	 * @return Bolean TRUE/FALSE 
	 * @throws Exception if the operation fails
	 */
	public static Boolean accessAttrDeprecatedStatus(Context context, String[] args)
    throws Exception
	{
		HashMap programMap = (HashMap) JPO.unpackArgs(args);

		String currentObjectID = getMapParam(programMap,"objectId");

		String parentOid = getMapParam(programMap, "parentOID");

		String relationshipId = getMapParam(programMap,"rowIds");
		// Defaults to true. It turns false only when the parent type or extension sits in a DS
		// modeler package. Any exception in the lookup is swallowed and leaves the value true.
		boolean assignedToCustoPackageByParent = true;
		if (!"".equals(currentObjectID)){    		// get dictionary manager
			final IDAuManager dauman = getDAuManager(context);
			IDAuPackage attributeParentPackage = null;
			try {
				final DAuData authoringData = dauman.getTypeOrExtensionFromId(context, currentObjectID );
				if (null != authoringData) {
					// launch type edit
					IDAuType TypeObj 		= authoringData.IDAUTYPE;
					if ( null==TypeObj ) {
						TypeObj		= authoringData.IDAUINSTANCE;
					}
					if ( null != TypeObj) {
						attributeParentPackage = TypeObj.getPackage(context);
						if (attributeParentPackage.isDSModeler(context)) {
							assignedToCustoPackageByParent = false;
						}
					}
					else {
						// if it is an extension
						IDAuExtension ExtensionObj = authoringData.IDAUEXTENSION;
						if ( null != ExtensionObj ) {
							attributeParentPackage = ExtensionObj.getPackage(context);
							if (attributeParentPackage.isDSModeler(context)) {
								assignedToCustoPackageByParent = false;
							}
						}
					}
				}
			}
			catch (Exception e) {
				
			}
		}
        return assignedToCustoPackageByParent;
	}
	 	
	/**
	 * check if the the Attr is editable 
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds arguments 
	 * @return Bolean TRUE/FALSE 
	 * @throws Exception if the operation fails
	 */
	public static Boolean accessAttrPublicationStatus(Context context, String[] args)
    throws Exception
	{		
        // Publication access deliberately follows the same package rule as deprecated-status
        // access.
        return accessAttrDeprecatedStatus(  context, args );
	}

	/**
	* get deprecated status of the attributes
	* @param context the eMatrix <code>Context</code> object
	* @param args holds arguments
	* @return Vetor of String with the depraceted status
	* @throws Exception if the operation fails
	*/
	public static Vector<String> getAttrDeprecatedStatus( Context context, String[] args )
	throws Exception
	{
		Vector<String> result   = new Vector<String>();

		result = CustoUIAttributes.getAttributeDeprecatedInfo(context,args);
		return result;
	}

	/**
	 * check if the parent type or extension of the Attr can be modified and is not deprecated
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds arguments 
	 * @return Bolean TRUE/FALSE 
	 * @throws Exception if the operation fails
	 */
	public static Boolean accessAttrDeprecatedCmd(Context context, String[] args)
    throws Exception
	{
		HashMap programMap = (HashMap) JPO.unpackArgs(args);

		String currentObjectID = getMapParam(programMap,"objectId");

		String parentOid = getMapParam(programMap, "parentOID");

		String relationshipId = getMapParam(programMap,"rowIds");
		// The opposite default from accessAttrDeprecatedStatus. Access is granted only when the
		// parent resolves, can be modified and is not deprecated. A swallowed exception therefore
		// denies access.
		boolean assignedToCustoPackageByParent = false;
		if (!"".equals(currentObjectID)){    		// get dictionary manager
			final IDAuManager dauman = getDAuManager(context);
			IDAuPackage attributeParentPackage = null;
			try {
				final DAuData authoringData = dauman.getTypeOrExtensionFromId(context, currentObjectID );
				if (null != authoringData) {
					// launch type edit
					IDAuType TypeObj 		= authoringData.IDAUTYPE;
					if ( null==TypeObj ) {
						TypeObj		= authoringData.IDAUINSTANCE;
					}
					if ( null != TypeObj) {
						if ( TypeObj.canBeModified(context) && !TypeObj.isDeprecated(context) ) {
							assignedToCustoPackageByParent = true;
						} 
                            						
					} 
					else {
						// if it is an extension
						IDAuExtension ExtensionObj = authoringData.IDAUEXTENSION;
						if ( null != ExtensionObj ) {
							if ( ExtensionObj.canBeModified(context) && !ExtensionObj.isDeprecated(context) ) {
								assignedToCustoPackageByParent = true;
							}    							
						}
					}
				}
			}
			catch (Exception e) {
				
			}
		}
        return assignedToCustoPackageByParent;
	}


	/**
	 * Indicates if we can access to the full custo attribute edit command
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds arguments 
	 * @return Bolean TRUE/FALSE 
	 * @throws Exception if the operation fails
	 */
	public static Boolean accessModeEditFullCustoAttributeCmd(Context context, String[] args)
    throws Exception
	{
    	// Returns true whenever the id is missing, the manager is null, the attribute is not found
    	// or it has no parent data. Exceptions from getAttributeFromId are not caught here and
    	// propagate.
    	boolean condition_ok = true;
		String ParentID=""; 
    	HashMap programMap = (HashMap) JPO.unpackArgs(args);
	    String attributeId = (String) programMap.get("objectId");

	    if (null!=attributeId && !attributeId.isEmpty() ) 
        {
    		// get dictionary manager
    		final IDAuManager dauman = getDAuManager(context);
    		if ( null != dauman ) {

			    IDAuAttribute attributeObj = null;
			    
				attributeObj = dauman.getAttributeFromId (context, attributeId );

				if ( null != attributeObj) {
			    	final DAuData parentObject = attributeObj.getData( context);
				    IDAuType ParentType = null;
				    IDAuExtension ParentExtension = null;
				    
			    	if ( null!=parentObject) {
				    	ParentType = parentObject.IDAUTYPE;
				    	if ( null==ParentType ) {
				    		ParentType = parentObject.IDAUINSTANCE;
				    	}
				    	if ( null!=ParentType) {
				    		
					    	// - if it refers to a type, check if it is not deprecated or ancestor type
				    		if ( ParentType.isDeprecated( context ) || !ParentType.canBeModified( context ) ) {
				    			return false;
				    		}
						} else {
							// - if it refers to an extension, check if it is not deprecated or ancestor extension
							ParentExtension = parentObject.IDAUEXTENSION;
					    	if ( null!=ParentExtension ) {
						    	if ( ParentExtension.isDeprecated( context ) ||
						    		!ParentExtension.canBeModified( context ) ) {
						    		return false;
					    		}
							}
						}


				    	// if attribute is deprecated, full edit not allowed
				    	if ( null!=attributeObj ) {
				    		if ( attributeObj.isDeprecated( context ) ) {
					    		return false;
				    		}
				    	}
				    } 
				} 
			}
        }


        return condition_ok;
	}
	
	/**
	 * Indicates if the custo attribute can be edited by the active user
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds arguments 
	 * @return Bolean TRUE/FALSE 
	 * @throws Exception if the operation fails
	 */
	public static Boolean accessEditCustoAttribute(Context context, String[] args)
    throws Exception
	{
		Boolean result = true;
		// accessUKEditAttributes runs only when the parent check passes, so it is never reached
		// for deprecated or locked parents.
		final Boolean attrPublicationStatus = accessAttrDeprecatedCmd( context, args );
		
		if (!attrPublicationStatus) {
			result = false;
		} else {
			result = accessUKEditAttributes(context, args);
		}
		return result;
	}														
	

	/**
	 * Indicates if Specialized object is abstract
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds arguments
	 * @return String boolean TRUE/FALSE
	 * @throws Exception if the operation fails
	 */
	public static String getCustoTypeExtAbstract( Context context, String[] args )
	throws Exception
	{
		// The column shows localized labels, not TRUE/FALSE. setCustoTypeExtAbstract compares the
		// edited value against the same BooleanTrue resource, so both methods must use the same
		// keys.
		String l_Yes = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanTrue");
		String l_No = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanFalse");
		String	Result = l_No;		
		
		HashMap programMap = (HashMap) JPO.unpackArgs(args);
		HashMap fullParams = (HashMap) programMap.get("requestMap");
			
		
		String objectId = (String) fullParams.get("objectId");
		String parentID = (String) fullParams.get("parentOID");
		
		// check if the given object is an extension or a type
	    if (null != objectId && !objectId.isEmpty() && null != parentID && !parentID.isEmpty()) 
		{
    		// get dictionary manager
    		final IDAuManager dauman = getDAuManager(context);
    		if ( null != dauman ) {
    
                  			    DAuData TypeOrExtensionData = null;
                  			    try {
                  			       	TypeOrExtensionData	= dauman.getTypeOrExtensionFromId(context,objectId );        
                  			    } catch (Exception ex_not_a_type_extension)
                  			    {
                  			       	// non fatal error: not a type or an extension
                  			    }
        			
        			    	    if ( null!=TypeOrExtensionData) {
        			    	    	// search for the implementation classes on the objects
        			    	    	IDAuType TypeObj 		= null;
        			    	    	IDAuExtension ExtensionObj 	= null;

        		    	   			// try to get the type data
        		    	   			TypeObj = TypeOrExtensionData.IDAUTYPE;
        		    	   			if ( null == TypeObj ) {
        		    	   				TypeObj = TypeOrExtensionData.IDAUINSTANCE;
        		    	   			}
        		    	   			// if type object retrieve
        		    	   			if ( null != TypeObj ) {
        		    	   				if ( TypeObj.isAbstract(context) ) {
        		    		        		Result = l_Yes;
        		    	   				}
        		    	   			} else {
        		        				// if extension do object retrieval from IDAuExtension
        		    	   				ExtensionObj = TypeOrExtensionData.IDAUEXTENSION;
        		    	   				if ( null != ExtensionObj) {
        		    	   					if ( ExtensionObj.isAbstract(context) ){
            		    	   					Result = l_Yes;
        		    	   					}
        		    	   				}
        		    	   			}
        			    	    }
    			    	}
			    }
	    return Result;

	}
	  
	/**
	 * Sets the abstract flag of a type or an extension
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds arguments 
	 * @return 0
	 * @throws Exception if the operation fails
	 */
	public static int setCustoTypeExtAbstract(Context context, String[] args)
    throws Exception
{
		String l_Yes = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanTrue");
		String l_No = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanFalse");

		HashMap programMap = (HashMap) JPO.unpackArgs(args);

        // The values are read from paramMap. requestMap is fetched but never read.
        HashMap fullParams = (HashMap) programMap.get("paramMap");
	    HashMap requestParams = (HashMap) programMap.get("requestMap");

	    String attributeId = "";
	    String value = "";

	    try {
	    	// the value may come as a String array or as a String
	    	String[] arrayAttributeId= (String[])fullParams.get( "objectId" );
	    	if ( null != arrayAttributeId && arrayAttributeId.length > 0 ) {
	    		attributeId = arrayAttributeId[0];
	    	}
	    } catch (Exception excSetValue1) {
	    	attributeId = (String)fullParams.get( "objectId" );
	    }

		try {
	    	String[] arrayValue= (String[])fullParams.get( "New Value"  );
	    	if ( null != arrayValue && arrayValue.length > 0 ) {
	    		value = arrayValue[0];
	    	}
     	} catch (Exception excSetValue3) {
     		value = (String) fullParams.get( "New Value"  );
		}
    	
	    	
		
		// Check if object Id is ok
		// --------------------------------------------------	        
		
        if( null != attributeId && !attributeId.isEmpty() ) {

    		// get dictionary manager
    		final IDAuManager dauman = getDAuManager(context);
    		if ( null != dauman ) {

            	DAuData TypeOrExtensionData = null;
            	try {
       			 	TypeOrExtensionData	= dauman.getTypeOrExtensionFromId(context,  attributeId );        
       			 } catch (Exception ex_not_a_type_extension) {
       			 	// non fatal error: not a type or an extension
       			 }
        		if ( null != TypeOrExtensionData) {
        			// search for the implementation classes on the objects
    				IDAuType TypeObj 			=  null;
    		        IDAuExtension ExtensionObj	=  null;
      			   			// try to get the type data
   			   				TypeObj = TypeOrExtensionData.IDAUTYPE;
   			   				
   			   				// if type object retrieve
   			   				if (null != TypeObj) {
                				// The new value is matched exactly against the localized
                				// BooleanTrue label. Any other text, including the BooleanFalse
                				// label or a differently cased word, sets the object instantiable.
                				if (value.equals(l_Yes)) {
   			                        // True = Abstract
   			    					TypeObj.setAbstract(context,true,true);
   			    				}
   			    				else {
   			    		    		// False = Instantiable
   			    					TypeObj.setAbstract(context,false,true);
   			    				}   			    				
   			    			}
                			else  {
		    		   			// try to get the extension data
			    		   		ExtensionObj = TypeOrExtensionData.IDAUEXTENSION;
			    		   		if ( null != ExtensionObj) {
			    		   			ExtensionObj.setAbstract(context, value.equals(l_Yes),true);  
				    			}
   			                }
				        }
        			}
        			  
 
	    }

		  // Always returns 0, even when the id is empty, the lookup fails, or neither a type nor
		  // an extension is found.
		  return 0;


	}
	
	/**
	 * Indicates if the abstract option can be accessed for the object
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds arguments
	 * @return Bolean TRUE/FALSE
	 * @throws Exception if the operation fails
	 */
	public static Boolean accessAbstractOption(Context context, String[] args)
    throws Exception
{
		// Defaults to true. It is set from the lookup only when both objectId and parentOID are
		// non-empty and a manager is available. A failed lookup also keeps true.
		boolean result = true;
		
    	HashMap programMap = (HashMap) JPO.unpackArgs(args);
	    String currentObjectID = getMapParam(programMap,"objectId");
		String parentOid = getMapParam(programMap, "parentOID");

	    boolean assignedToCustoPackageByParent = true;
	    
	    // check if the given object is an extension or a type
	    if (null != currentObjectID && !currentObjectID.isEmpty() && null != parentOid && !parentOid.isEmpty()) 
		{
    		// get dictionary manager
    		final IDAuManager dauman = getDAuManager(context);
    		if ( null != dauman ) {

				DAuData TypeOrExtensionData=null;
        			    TypeOrExtensionData	= null;
        			    try {
        			       	TypeOrExtensionData	= dauman.getTypeOrExtensionFromId(context,currentObjectID );
        			    } catch (Exception ex_not_a_type_Or_Extension) {
        			       	// non fatal error: not a type or an extension
        			    }


    	        		if ( null != TypeOrExtensionData) {
        			    	// search for the extension / type implementation  classes     
    	                	IDAuType parentTypeObj = null;
    		                IDAuExtension parentExtensionObj  = null;

	                		// try to get the type data
    	            		parentTypeObj = TypeOrExtensionData.IDAUTYPE;
    	            		if (parentTypeObj == null) {
    	            			parentTypeObj = TypeOrExtensionData.IDAUINSTANCE;
    	            		}
    	                	if (parentTypeObj != null) {
    	                		// Instances never get the abstract option. An extension gets it
    	                		// only when it is a customer interface; an unresolved extension
    	                		// keeps true.
    	                		assignedToCustoPackageByParent = !parentTypeObj.isAnInstance( context );
    	                	} else {
    	                		// the id is not a type...	
    	    	               	parentExtensionObj = TypeOrExtensionData.IDAUEXTENSION;
    	    	               	if ( null != parentExtensionObj) {
    	    	               		if ( !parentExtensionObj.isCustomerInterface(context) ) {
    	    	                        assignedToCustoPackageByParent = false;
    	    	               		}		               			
    	                		}  
    	                	}
            			}
    			    	
        				result = assignedToCustoPackageByParent ;		
							
    		}
	    }
	
	    return result;
	}
	 

	/**
	 * returns the deprecated status of the types and extensions
	 * @param context the eMatrix <code>Context</code> object
	 * @param args holds arguments 
	 * @return Vector of deprecated status
	 * @throws Exception if the operation fails
	 */
	public static Vector<String> getTypeExtDeprecatedStatus( Context context, String[] args )
	throws Exception
{
		Vector<String> result = new Vector<String>();

		// Uses the same selector, 6, as the deprecated half of getTypeExtAbstractDeprecatedStatus,
		// so both columns agree row by row.
		result = getTypeInformation(context,args,6);

        return result;
}


    /**
     * The <code>emxPackagesConfigurationProgram</code> class contains implementation code for emxPackagesConfiguration.
     *
     */

    /**
     * Implementation for long attribute
     */

    /*
     * The accessEditAttrLength method allows or prohibits the change to the
     * length Attribute of a string type. The end user must refresh to display
     * it
     * @param context the eMatrix <code>Context</code> object
     * @param args holds no arguments
     * @returns Boolean true or false
     * @throws Exception if the operation fails
     */
    public static Boolean accessEditAttrLength(Context context, String[] args) throws Exception
    {

        // Only the "objectId" entry of the unpacked arguments is read to find the attribute.
        HashMap argumentsMap = (HashMap) JPO.unpackArgs(args);
        String strObjId = getMapParam(argumentsMap, "objectId");
        IDAuAttribute attrib = getDAuManager(context).getAttributeFromId(context, strObjId);

        // Returns true only for string attributes, so the length field can be edited only on
        // string types.
        if (!attrib.isString(context))
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /*
     * The getEditAttrLength method displays the Attribute length
     * in an edit mode
     * @param context the eMatrix <code>Context</code> object
     * @param args holds no arguments
     * @returns String html that displays the attribute length
     * @throws Exception if the operation fails
     */
    public static String getEditAttrLength(Context context, String[] args) throws Exception
    {
        // The same selector value 13 is passed by setEditAttrLength, so the length shown here and
        // the length saved there address the same attribute information.
        int stringAttrLength = 13;


        String theLengthAttr = getAttrInformation(context, args, stringAttrLength);
        HashMap programParameters = (HashMap) JPO.unpackArgs(args);
        HashMap requestMap = (HashMap) programParameters.get("requestMap");
        String uiType = getMapParam(requestMap, "form");
        String mode = getMapParam(requestMap, "mode");
        String objectId = getMapParam(requestMap, "objectId");

        StringBuffer html = new StringBuffer();
        String ATTRIBUTE_LENGTH_INFINITE = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeLengthInfinite");

        // The comparison ignores case; any other mode renders plain text with no input.
        if (mode.equalsIgnoreCase("edit"))
        {
            String ffflag = getAttrInformation(context, args, 15);

            // The minimum stays "1" unless the flag read with selector 15 is something other than
            // "No" (case-insensitive); only then is the minimum read with selector 14.
            String lengthMinValue = "1";
            if (!ffflag.equalsIgnoreCase("No"))
            {
                lengthMinValue = getAttrInformation(context, args, 14);
            }

            // A minimum of "0" renders only the infinite label with no input, so the length cannot
            // be edited in that case.
            if (lengthMinValue.equalsIgnoreCase("0"))
                html.append(ATTRIBUTE_LENGTH_INFINITE);
            else
            {
                // A non-empty length fills the number input and leaves the infinite checkbox
                // unchecked. A null or empty length disables the input and checks the box. The
                // input name "attrLength" and checkbox name "LengthAttrInfinite" are the names the
                // form posts back.
                if (null != theLengthAttr && !theLengthAttr.isEmpty())
                {
                    html.append("<input name=\"attrLength\" id=\"\" value=\"" + theLengthAttr +
                                "\"  min=\"" + lengthMinValue +
                                "\" type=\"number\" onChange=\"checkEditMaxLength()\">   <input type=\"checkbox\" name=\"LengthAttrInfinite\" value=\"AttrLengthInfinite\" onClick=\"editAttrInfinite()\" > " + ATTRIBUTE_LENGTH_INFINITE + "<br>");
                }
                else
                {
                    html.append("<input name=\"attrLength\" id=\"\" value=\"\" min=\"" + lengthMinValue +
                                "\" type=\"number\" disabled onChange=\"checkEditMaxLength()\">   <input type=\"checkbox\" name=\"LengthAttrInfinite\" value=\"AttrLengthInfinite\" checked  onClick=\"editAttrInfinite()\" > " + ATTRIBUTE_LENGTH_INFINITE + "<br>");
                }
            }
        }
        else
        {
            // In view mode a null or empty length is shown as the infinite label.
            if (null != theLengthAttr && !theLengthAttr.isEmpty())
                html.append(theLengthAttr);
            else
                html.append(ATTRIBUTE_LENGTH_INFINITE);


        }

        return html.toString();
    }
    /*
     * The setEditAttrLength method allows the modification of the Attribute length
     * @param context the eMatrix <code>Context</code> object
     * @param args holds no arguments
     * @returns int result of the update
     * @throws Exception if the operation fails
     */
    public static int setEditAttrLength(Context context, String[] args)
    throws Exception
    {
        // Must stay equal to the selector used in getEditAttrLength so the saved value is the one
        // displayed.
        int stringAttrLength = 13;
        return setAttributeInformation(context, args, stringAttrLength);
    }

    /**
     * access function required to act as a pseudo-divergence between premises
     * and SaaS regarding Indexing Packages.
    *
    * @param context - the eMatrix <code>Context</code> object
    * @param args - holds no arguments
    * @return boolean <code>false</code> if the access is denied, else
    *         <code>true</code>
    * @throws Exception if the operation fails
     */
    public static Boolean accessIndexPackagesCmd( Context context, String[] args)
    throws Exception
    {
        boolean bReturn = true;
        // Hides the command on cloud deployments and shows it everywhere else.
        if (UINavigatorUtil.isCloud(context))
        {
           bReturn = false;
        }
       return bReturn;
    }

    /*
     * Check wether the attribute is of type string,Integer,Real,Boolean and can have a default value
     * @param context the eMatrix <code>Context</code> object
     * @param args holds no arguments
     * @returns StringList with the value true or false
     * @throws Exception if the operation fails
     */
    public Object accessEditModeAttrDefaultValueCell(Context context, String[] args)
    throws Exception
    {
        // Holds one Boolean per table row; a row with no id or no resolvable attribute gets false.
        StringList boolList = new StringList();

        HashMap paramList = (HashMap)JPO.unpackArgs(args);
        MapList objectList = (MapList) paramList.get("objectList");
        if (null != objectList){
            IDAuManager manager = getDAuManager(context);
            if (null != manager){
                Iterator objTableldsListItr = objectList.iterator();
                if (null != objTableldsListItr){
                    while(objTableldsListItr.hasNext()){
                        HashMap objIdHM = (HashMap) objTableldsListItr.next();
                        if (null != objIdHM){
                            String attrId = (String)objIdHM.get("id");
                            if (null != attrId && !attrId.isEmpty()){
                                IDAuAttribute attribute = manager.getAttributeFromId(context, attrId);
                                if(attribute != null) {
                                    // Multi-valued attributes, attributes with a range and
                                    // volatile attributes never get an editable default value
                                    // cell.
                                    if (attribute.getAttrInfos(context).getMultiValuated(context) ||
                                            !attribute.getAttrInfos(context).getRange(context).isEmpty() ||
                                            attribute.getAttrInfos(context).isVolatile(context)){
                                        boolList.add(Boolean.parseBoolean("false"));
                                    } else {
                                        String attrType = attribute.getAttrInfos(context).getType(context);
                                        // "string" is matched ignoring case, while Integer,
                                        // Boolean and Real must match exactly;
                                        // updateDefaultValueFromTable applies the same test, and
                                        // the two must be kept in step.
                                        if (("string".equals(attrType.toLowerCase())) || (attrType.equals("Integer")) || (attrType.equals("Boolean")) || (attrType.equals("Real"))){
                                            boolList.add(Boolean.parseBoolean("true"));
                                        } else {
                                            boolList.add(Boolean.parseBoolean("false"));
                                        }
                                    }
                                } else {
                                    boolList.add(Boolean.parseBoolean("false"));
                                }
                            } else {
                                boolList.add(Boolean.parseBoolean("false"));
                            }
                        }
                    }
                }
            }
        }
        return boolList;

    }
    /**
     * Writes the default value only for cells that accessEditModeAttrDefaultValueCell allows. It
     * returns true when there is no objectId, no manager or no attribute, although nothing is
     * written then.
     */
    @ProgramCallable
     public static Boolean updateDefaultValueFromTable(Context context, String[] args) throws Exception{

        HashMap programParameters = (HashMap) JPO.unpackArgs(args);
        HashMap paramList = (HashMap) programParameters.get("paramMap");
        String rowId = (String)paramList.get("objectId");
         if (null != rowId){
             IDAuManager manager = getDAuManager(context);
             if (null != manager && null != rowId && !rowId.isEmpty()){
               IDAuAttribute attribute = manager.getAttributeFromId(context, rowId);
               if(attribute != null) {
                   // Rejects the same attribute kinds as the access check, so a cell that could
                   // not be edited is never written.
                   if (attribute.getAttrInfos(context).getMultiValuated(context) ||
                           !attribute.getAttrInfos(context).getRange(context).isEmpty() ||
                           attribute.getAttrInfos(context).isVolatile(context)){
                       return false;
                   }

                   String attrType = attribute.getAttrInfos(context).getType(context);
                   if ("string".equals(attrType.toLowerCase())  || attrType.equals("Integer") || attrType.equals("Boolean") || attrType.equals("Real") ){
                       // Selector 2 is passed to setAttributeInformation for the default value.
                       int stringAttrValue = 2;
                       setAttributeInformation(context, args, stringAttrValue);
                       return true;
                   } else {
                       return false;
                   }
               }
         }
    }
         return true;
        }

    @PostProcessCallable
    public static Object postProcessAttrTable(Context context, String[] args)
    throws Exception
    {
        HashMap programParameters = (HashMap) JPO.unpackArgs(args);
        HashMap paramList = (HashMap) programParameters.get("paramMap");
        HashMap requestMap = (HashMap) programParameters.get("requestMap");

        Map mapResulte = new HashMap();
        // The script reloads the current window, then refreshes the first of three frames that
        // offers emxEditableTable.refreshStructureWithOutSort.
        String strJavaScript = "var sbWindow = null;" +
                               "var index;";

        // The order of the frame names decides which table is refreshed, because the loop stops at
        // the first match.
        strJavaScript += "var channel= [\"PackageConfigTypesCmd\",\"PackageConfigExtsCmd\",\"DeploymentExtensionsCmd\"];";
        strJavaScript += "for (index = 0; index < channel.length; index++) {" ;
        strJavaScript +="sbWindow = findFrame(top,channel[index]);";
        strJavaScript +="if(sbWindow && typeof sbWindow.emxEditableTable != 'undefined' && sbWindow.emxEditableTable.refreshStructureWithOutSort){";
        strJavaScript +="sbWindow.emxEditableTable.refreshStructureWithOutSort();";
        strJavaScript +="break;";
        strJavaScript +="}";
        strJavaScript +="}";

        // "execScript" tells the table framework to run the function held under "Message".
        mapResulte.put("Action", "execScript");
        mapResulte.put("Message", "{ main:function()  {window.location.href=window.location.href; " + strJavaScript + "}}");
        return mapResulte;
    }

    /**
     * Returns one display string per row, made of a localized type label followed by a hidden div
     * holding JSON for client-side script.
     */
    public static Vector<String> getAttributeTypeForTableHTML(Context context, String[] args) throws Exception
    {
        String strAttrType="";
	    StringBuffer finalHtml = new StringBuffer();
	    Vector<String> vectResult = new Vector<String>();
	    HashMap programParameters = (HashMap) JPO.unpackArgs(args);
	    MapList objectList = (MapList) programParameters.get("objectList");
        if (null != objectList){
	        IDAuManager manager = getDAuManager(context);
	        if (null != manager){
	            Iterator objTableldsListItr = objectList.iterator();
	            if (null != objTableldsListItr){
	                while(objTableldsListItr.hasNext()){
	                    HashMap objIdHM = (HashMap) objTableldsListItr.next();
	                    strAttrType = "";
	                    if (null != objIdHM){
	                        String attrId = (String)objIdHM.get("id");
	                        if (null != attrId && !attrId.isEmpty()){
	     	                   IDAuAttribute attr = manager.getAttributeFromId(context, attrId);
	     	                   if(attr != null) {
	     	                       IDAuAttrInfos attrInfos = attr.getAttrInfos(context);
                               if(attrInfos != null) {
									String attrMagnitude = attr.getAttrInfos(context).getMagnitude(context);
									if(attrMagnitude!=null && !attrMagnitude.isEmpty()){
                                      // The dimension key always carries the "DSDim_" prefix. For
                                      // example, a magnitude "X" becomes "DSDim_X", and "DSDim_X"
                                      // is left as it is.
                                      String prefix = "DSDim_";
                                      if (!attrMagnitude.startsWith(prefix)){
                                          attrMagnitude = prefix + attrMagnitude;
                                      }
                                      String displayDimension = EnoviaResourceBundle.getAdminI18NString(context, "Dimension", attrMagnitude, context.getLocale().getLanguage());

										//need to put a JSON then in the atts infos that will handle the replacement of the unit
										String jsonDivStart ="<div style=\"display: none;\">";
                                      // Attributes with a magnitude are always described as Real
                                      // in the hidden JSON, whatever type getType reports.
                                      String jsonType = "{\"attribute\":[{\"type\":\"Real\"}]}";
										String jsonDivEnd ="</div>";
										strAttrType = displayDimension + jsonDivStart + jsonType + jsonDivEnd;
									} else {
	                                    strAttrType = attrInfos.getType(context);
	                                    //Attribute type String can have a length
                                        if ("string".equals(strAttrType.toLowerCase())){
											String attrTypeStr = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeString");
											// Only the string case gives its div the id
											// "attrTypeInfo".
											String jsonDivStart = "<div id=\"attrTypeInfo\" style=\"display: none;\">";
	                                   			String jsonType = "{\"attribute\":[{\"type\":\"String\",\"maxLength\":\"";
											String jsonDivEnd = "\"}]}</div>";
											String attrstrLength = attrInfos.getLength(context);
                                        	String defaultLength = "0";
											// maxLength stays "0" when the length is null, empty
											// or not positive. A length of "64" gives the label
											// suffix " (64)" and maxLength "64". A non-numeric
											// length makes Integer.valueOf throw
											// NumberFormatException.
											if(null != attrstrLength && !attrstrLength.isEmpty() && Integer.valueOf(attrstrLength)>0){
												attrTypeStr += " ("+attrstrLength+")";
                                        		defaultLength = attrstrLength;
											}
											strAttrType = attrTypeStr + jsonDivStart + jsonType + defaultLength + jsonDivEnd;
	                                    } else if (strAttrType.equals("Integer")) {
											String attrTypeInt = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeInteger");
                                        String jsonDivStart = "<div style=\"display: none;\">";
											String jsonType = "{\"attribute\":[{\"type\":\"Integer\"}]}";
											String jsonDivEnd = "</div>";
											strAttrType = attrTypeInt + jsonDivStart + jsonType + jsonDivEnd;
                                        } else if (strAttrType.equals("Boolean")) {
											String attrTypeBool = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeBoolean");
											String jsonDivStart = "<div style=\"display: none;\">";
	                                   		String jsonType = "{\"attribute\":[{\"type\":\"Boolean\"}]}";
											String jsonDivEnd = "</div>";
											strAttrType = attrTypeBool + jsonDivStart + jsonType + jsonDivEnd;
	                                    } else if (strAttrType.equals("Date")) {
                                   		// Date gets a label only, with no hidden JSON. Types not
                                   		// listed keep the raw name returned by getType.
                                   		strAttrType = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeDate");
	                                    } else if (strAttrType.equals("Real")){
											String attrTypeReal = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeReal");
											String jsonDivStart = "<div style=\"display: none;\">";
	                                   			String jsonType = "{\"attribute\":[{\"type\":\"Real\"}]}";
											String jsonDivEnd = "</div>";
											strAttrType = attrTypeReal + jsonDivStart + jsonType + jsonDivEnd;
                                        }
										}
                                        }
                                    }
                                }
                            }
	                    vectResult.add(strAttrType);
                    }
                }
	        }
        }
        return vectResult;
    }
    /**
     * Builds one row per language constant, with both "name" and "id" set to the constant's
     * string. Empty strings are skipped.
     */
    @ProgramCallable
    public static MapList getExportPropertiesLanguages(Context context, String[] argsArray) throws Exception
    {
        MapList mapList =new MapList();
        HashMap programParameters = (HashMap) JPO.unpackArgs(argsArray);
        try{
            String line = "";
            for(PageResourceConfiguration.language value : PageResourceConfiguration.language.values()){
                line = value.toString();
                if (!line.isEmpty()){
                    HashMap content = new  HashMap();
                    content.put("name", line);
                    content.put("id",line);
                    mapList.add(content);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return mapList;
    }
     /**
      * Returns one localized language name per non-empty row, in row order.
      */
     @ProgramCallable
    public static Vector<String> getExportPropertiesLangName(Context context, String[] argsArray) throws Exception
    {
        Vector<String> vectResult = new Vector<String>();
        HashMap programParameters   = (HashMap) JPO.unpackArgs(argsArray);
        HashMap paramList          = (HashMap)  programParameters.get("paramList");
        MapList objectList          = (MapList) programParameters.get("objectList");

        if(null != objectList && objectList.size()>0){
            Iterator objTableldsListItr = objectList.iterator();

            if (null != objTableldsListItr){
                while(objTableldsListItr.hasNext()){
                    HashMap objIdHM = (HashMap) objTableldsListItr.next();

                    if(null != objIdHM && !objIdHM.isEmpty()){
                        String name = (String)objIdHM.get("name");
                        String nlsResource = "";
                        // "zh-CN" is lowered to "zh-cn" before the resource key is built. The key
                        // then becomes "emxDataSpecialization.label.NLSzh-cn"; every other name is
                        // appended unchanged.
                        if (name.equals("zh-CN")){
                            name="zh-cn";
                        }
                        nlsResource = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.NLS" + name);
                        vectResult.addElement(nlsResource);
                    }
                }
            }
        }
        return vectResult;
    }

    /**
     * Returns the raw "name" of each non-empty row. Unlike the name column, "zh-CN" keeps its
     * original case here.
     */
    @ProgramCallable
    public static Vector<String> getExportPropertiesLangCode(Context context, String[] argsArray) throws Exception
    {
        Vector<String> vectResult = new Vector<String>();
        HashMap programParameters   = (HashMap) JPO.unpackArgs(argsArray);
        HashMap paramList          = (HashMap)  programParameters.get("paramList");
        MapList objectList          = (MapList) programParameters.get("objectList");

        if(null != objectList && objectList.size()>0){
            Iterator objTableldsListItr = objectList.iterator();

            if (null != objTableldsListItr){
                while(objTableldsListItr.hasNext()){
                    HashMap objIdHM = (HashMap) objTableldsListItr.next();

                    if(null != objIdHM && !objIdHM.isEmpty()){
                         String name = (String)objIdHM.get("name");
                         String nlsResource = "";
                         vectResult.addElement(name);
                    }
                }
            }
        }
        return vectResult;
    }
    /**
     * Always returns false, so the import command is never accessible.
     */
    public static Boolean accessCustoImportPackageCmd (Context context, String[] argsArray) throws Exception {
        return false;
    }

   /**
     * CustoNlsEditor START
     */

    public static Object isNLSEditable(Context context, String[] argsArray) throws Exception {

        // A new CustoNlsEditor is created on every call, and the arguments are passed on
        // unchanged.
        return new CustoNlsEditor().isNLSEditable(context,argsArray);

    }

    /**
     * CustoNlsEditor END
    */
}
