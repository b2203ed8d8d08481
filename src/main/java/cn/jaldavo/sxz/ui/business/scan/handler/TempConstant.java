/*
 * A static list of selected scan records that any code can reach, null until it is assigned.
 */
package cn.jaldavo.sxz.ui.business.scan.handler;

import cn.jaldavo.sxz.db.ScanDataTemp;

import java.util.List;

public class TempConstant {

    public static List<ScanDataTemp> selectList;
}
