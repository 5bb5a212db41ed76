import com.lanvebex.DictionaryAuthor_itfs.DAuData;
import com.lanvebex.DictionaryAuthor_itfs.DAuUtilities;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttribute;
import com.lanvebex.DictionaryAuthor_itfs.IDAuManager;
import com.lanvebex.DictionaryAuthor_itfs.IDAuType;
import com.lanvebex.vocabulary_itfs.IVocabularyAccess;
import com.lanvebex.vocabulary_itfs.VocabularyManager;
import com.matrixone.apps.domain.util.EnoviaResourceBundle;
import com.matrixone.apps.domain.util.FrameworkLicenseUtil;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.framework.ui.UINavigatorUtil;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import matrix.db.Context;
import matrix.db.JPO;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class emxPackagesConfigurationProgram_mxJPO
{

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
							}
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
				// In edit mode, access is granted only when the publish status is "no", compared
				// case-insensitively.
				if(attr.getPublishStatus(context).equalsIgnoreCase("no"))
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

}
