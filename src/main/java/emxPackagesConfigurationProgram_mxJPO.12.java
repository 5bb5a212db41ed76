import com.lanvebex.DictionaryAuthor_itfs.DAuData;
import com.lanvebex.DictionaryAuthor_itfs.DAuUtilities;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttribute;
import com.lanvebex.DictionaryAuthor_itfs.IDAuExtension;
import com.lanvebex.DictionaryAuthor_itfs.IDAuManager;
import com.lanvebex.DictionaryAuthor_itfs.IDAuPackage;
import com.lanvebex.DictionaryAuthor_itfs.IDAuType;
import com.lanvebex.PageUtilities.PageResourceConfiguration;
import com.lanvebex.ontology_itfs.OntoException;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.domain.util.MqlUtil;
import com.matrixone.apps.domain.util.i18nNow;
import com.matrixone.apps.framework.ui.PreProcessCallable;
import com.matrixone.apps.framework.ui.ProgramCallable;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

import matrix.db.Context;
import matrix.db.JPO;
import matrix.util.DateFormatUtil;
import matrix.util.StringList;

/**
 * Form and table callables for data-specialization packages. The pre-process checks return a map
 * with "Action" set to "Continue" or "Stop", plus a "Message" when stopping.
 */
public class emxPackagesConfigurationProgram_mxJPO
{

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
				if (myLine.startsWith(type)) {
					// The match is by prefix, not by whole key, so the first line that starts with
					// the type name wins; for type "Part", a line "PartFamily=X" placed before
					// "Part=Y" yields "X". Once found is set, one more line is read before the
					// loop stops.
					found = 1;
					// The value is everything after the first '='; "Part=DeplExt" gives "DeplExt".
					// A line with no '=' has indexOf -1, so the whole line is returned.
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

}
