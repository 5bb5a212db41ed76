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
import java.util.Vector;

import matrix.db.Context;
import matrix.db.JPO;
import matrix.util.StringList;

public class emxPackagesConfigurationProgram_mxJPO {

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
												entry.put( "name", dautype.getID(context) );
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
}
