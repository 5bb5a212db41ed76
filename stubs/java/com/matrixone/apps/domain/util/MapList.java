// Stands in for the host server's class MapList: the rows of a table, one map a row.
package com.matrixone.apps.domain.util;

import java.util.ArrayList;
import java.util.Map;

public class MapList extends ArrayList<Map> {
}
