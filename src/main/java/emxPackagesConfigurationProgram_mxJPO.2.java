import com.lanvebex.DictionaryAuthor_itfs.DAuData;
import com.lanvebex.DictionaryAuthor_itfs.DAuUtilities;
import com.lanvebex.DictionaryAuthor_itfs.IDAuExtension;
import com.lanvebex.DictionaryAuthor_itfs.IDAuManager;
import com.lanvebex.DictionaryAuthor_itfs.IDAuPackage;
import com.lanvebex.DictionaryAuthor_itfs.IDAuType;
import com.matrixone.apps.domain.util.MapList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import matrix.db.Context;
import matrix.db.JPO;

/**
 * Helpers for the configuration package screens. The private methods build MapLists of maps with
 * "id", "name" and "level" keys. The public methods unpack the JPO arguments ("paramList",
 * "objectList") and return one display string for each row they can resolve.
 */
public class emxPackagesConfigurationProgram_mxJPO {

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
    
}
