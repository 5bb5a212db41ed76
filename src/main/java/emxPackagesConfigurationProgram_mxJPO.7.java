import com.lanvebex.DictionaryAuthor_itfs.DAuUtilities;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttribute;
import com.lanvebex.DictionaryAuthor_itfs.IDAuManager;
import com.matrixone.apps.domain.util.MapList;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import matrix.db.Context;
import matrix.db.JPO;

public class emxPackagesConfigurationProgram_mxJPO 
{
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
						    		  }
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
}
