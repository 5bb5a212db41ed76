import com.lanvebex.DictionaryAuthorModelUI.CustoNlsEditor;
import com.lanvebex.DictionaryAuthorModelUI.CustoUIAttributes;
import com.lanvebex.DictionaryAuthor_itfs.DAuData;
import com.lanvebex.DictionaryAuthor_itfs.DAuManagerAccess;
import com.lanvebex.DictionaryAuthor_itfs.DAuUtilities;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttribute;
import com.lanvebex.DictionaryAuthor_itfs.IDAuExtension;
import com.lanvebex.DictionaryAuthor_itfs.IDAuManager;
import com.lanvebex.DictionaryAuthor_itfs.IDAuPackage;
import com.lanvebex.DictionaryAuthor_itfs.IDAuType;
import com.lanvebex.DictionaryAuthor_itfs.MaskGeneration;
import com.lanvebex.nlscreator.CATNLSGenerator;
import com.matrixone.apps.domain.util.MapList;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import matrix.db.Context;
import matrix.db.JPO;


public class emxPackagesConfigurationProgram_mxJPO
{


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
    	    	  catNLSGen.ProcessCustomPackages();
    	      }
          }
          // l_String_result is never assigned, so this method always returns an empty string.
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

	private static String encodeUrlParam(String value) throws java.io.UnsupportedEncodingException {
		// A null value passes through as null. Any other value is form-encoded as UTF-8, so a
		// space becomes '+'.
		return (null == value) ? null : URLEncoder.encode(value, "UTF-8");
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

}
