import com.lanvebex.DictionaryAuthor_itfs.DAuData;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttribute;
import com.lanvebex.DictionaryAuthor_itfs.IDAuExtension;
import com.lanvebex.DictionaryAuthor_itfs.IDAuManager;
import com.lanvebex.DictionaryAuthor_itfs.IDAuPackage;
import com.lanvebex.DictionaryAuthor_itfs.IDAuType;
import com.lanvebex.DictionaryAuthor_itfs.IDAuUniquenessKey;
import com.lanvebex.ontology_itfs.OntoException;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.domain.util.MqlUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import matrix.db.Context;
import matrix.db.JPO;

/**
 * Programs for the packages configuration.
 */
public class emxPackagesConfigurationProgram_mxJPO {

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
					Iterator itAttributes = (Iterator) arrIAuAttributes.iterator();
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
					Iterator itAttributes = (Iterator) arrIAuAttributes.iterator();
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
							// get referenced/extended types
							ArrayList retLTypes = parentPack.getExtensibleTypes(context);
							// These ones are specific to current Package
							retLTypes.addAll(idap.getExtensibleTypes(context));
							// These ones are inherited from parent package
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
					Iterator itAttributes = (Iterator) arrAttributes.iterator();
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
					// Type case
					idap = idaue.IDAUTYPE.getPackage(context);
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
		int iIndexOfthe = 0;

		try {
			retOutput = (String) MqlUtil.mqlCommand(context, "version admin;", false);
			stk = new StringTokenizer(retOutput, "\n");
			parts = null;
			while (stk.hasMoreTokens()) {
				sline = (String) stk.nextToken();
				// Each output line adds the text after its first '=' to the sum; a line without
				// '=' has indexOf -1, so the whole line is parsed. Lines "a=3" and "b=4" give 7. A
				// value that is not an integer throws NumberFormatException, which this method
				// does not catch.
				iIndexOfthe += Integer.parseInt(sline.substring(sline.indexOf('=') + 1));
			} // while
		} catch (FrameworkException e) {
			e.printStackTrace();
		}
		return iIndexOfthe;
	}

	/**
	 * This is a non-static overload so it can be called as a JPO method; it returns the summed
	 * admin cache index as text.
	 */
	public String getCacheIndexAdmin(Context context, String[] args) {
		int iIndexOfthe = getCacheIndexAdmin(context);
		return String.valueOf(iIndexOfthe);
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

}
