import com.lanvebex.DictionaryAuthor_itfs.DAuData;
import com.lanvebex.DictionaryAuthor_itfs.DAuUtilities;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttribute;
import com.lanvebex.DictionaryAuthor_itfs.IDAuExtension;
import com.lanvebex.DictionaryAuthor_itfs.IDAuManager;
import com.lanvebex.DictionaryAuthor_itfs.IDAuPackage;
import com.lanvebex.DictionaryAuthor_itfs.IDAuType;
import com.lanvebex.ontology_itfs.OntoException;
import com.matrixone.apps.domain.util.EnoviaResourceBundle;
import com.matrixone.apps.domain.util.FrameworkLicenseUtil;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.framework.ui.ProgramCallable;
import com.matrixone.apps.framework.ui.UINavigatorUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import matrix.db.Context;
import matrix.db.JPO;
import matrix.util.StringList;

/**
 * Static entry points called with packed args. The Boolean methods decide whether a command or
 * field is shown; the others supply lists and column values.
 */
public class emxPackagesConfigurationProgram_mxJPO {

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
					
					if (theAttribute.getPublishStatus(context).equalsIgnoreCase("no")) {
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
			theExtension = theDAuMgr.getTypeOrExtensionFromId( context, rowIds).IDAUEXTENSION;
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

	String objectId  =  (String) getMapParam(programMap, "objectId");
	IDAuManager theDAuMgr      = getDAuManager(context);
	IDAuAttribute theAttr     = theDAuMgr.getAttributeFromId(context, objectId);
		
	StringList listUnits = new StringList();

	if (null != theDAuMgr) {
		// Units are those of the magnitude set on the attribute's infos.
		ArrayList<String> arrMagUnits = theDAuMgr.getMagnitudeUnits(context, theAttr.getAttrInfos(context).getMagnitude(context));
		for (int i = 0; i < arrMagUnits.size(); i++) 
			listUnits.addElement((String) arrMagUnits.get(i));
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
				// Only modifiable types whose core type is exactly "Plmcorereference" or
				// "Plmcorerepreference" qualify; the comparison is case-sensitive.
				if ((!theType.canBeModified(context)) || (coreType.isEmpty()) || !("Plmcorereference".equals(coreType) || "Plmcorerepreference".equals(coreType))) {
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
				theType = (IDAuType) ListInstances.get(loop);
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
}
