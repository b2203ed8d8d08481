/*
 * Null-tolerant string helpers: ellipsis truncation, empty and blank tests, substring and array
 * lookup, joining, removal of a marker sequence, and dotted version comparison.
 */
package com.milavan.sdk.common.util;

import java.util.Collection;

public class StringUtil {
	
	   public static final String THREE_ARRAW = "^^^";
	
	 /**
	  * With a limit of 5, "abc" and "abcd" print unchanged, while "abcde" and "abcdef" both print
	  * "abcd...".
	  */
	 public static void main(String[] args) {
		 int len = 5;
		 System.out.println(appendDot("abc", len));
		 System.out.println(appendDot("abcd", len));
		 System.out.println(appendDot("abcde", len));
		 System.out.println(appendDot("abcdef", len));
	}
	
	

    public static String appendDot(String str, int maxLen) {
    	// A string of length maxLen or more keeps maxLen - 1 characters plus three dots, so the
    	// result is maxLen + 2 long. With maxLen 0 and an empty string, substring(0, -1) throws.
    	if(str != null && str.length() >= maxLen){
    		str = str.substring(0, maxLen - 1) + "...";
    	}
    	
    	return str;
	}



	public static boolean isEmpty(String str) {
        // Only null and "" count as empty; " " is not empty, but isBlank treats it as blank.
        return (str == null) || ("".equals(str));
    }

    public static void replaceWithStar(String str, int fromInclude, int toExclude){
        if(isEmpty(str)){
            return;
        }


    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Returns true for null, for "" and for text made only of Character.isWhitespace characters.
     * It returns false at the first other character.
     */
    public static boolean isBlank(String str) {
        int strLen;
        if(str != null && (strLen = str.length()) != 0) {
            for(int i = 0; i < strLen; ++i) {
                if(!Character.isWhitespace(str.charAt(i))) {
                    return false;
                }
            }

            return true;
        } else {
            return true;
        }
    }

    public static String safeSetString(String str){
        return str == null ? "" : str;
    }


	public static boolean contains(String str, String searchStr) {
        return str != null && searchStr != null?str.indexOf(searchStr) >= 0:false;
    }


    public static boolean contains(String[] strArray, String searchStr) {
        if(strArray != null && searchStr != null) {
            String[] array = strArray;
            int length = strArray.length;

            for(int i = 0; i < length; ++i) {
                String str = array[i];
                // The match is exact and case-sensitive. Null elements never match, since
                // searchStr is non-null here.
                if(searchStr.equals(str)) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * col and each of its elements are dereferenced, so none may be null. An empty collection
     * gives "", and [a, b] with "," gives "a,b".
     */
    public static String join(Collection col, String delimiter){
        boolean isFirst = true;
        StringBuffer sb = new StringBuffer();
        for(Object tmp : col){
            if(!isFirst){
                sb.append(delimiter);
            }
            sb.append(tmp.toString());
            isFirst = false;
        }

        return sb.toString();
    }

    /** 去掉站点地址中的三个箭头 */
    public static String replaceStationAddress(String address) {
        // Removes every occurrence of THREE_ARRAW; null and "" are returned as they are.
        return !isEmpty(address) ? address.replace(THREE_ARRAW, "") : address;
    }

	
    /**
     * Compares dot-separated parts as integers. "1.2.10" against "1.2.9" is true since 10 > 9, and
     * "1.2.1" against "1.2" is true because the longer one wins when shared parts are equal. "1.2"
     * against "1.2.0" is false. A non-numeric part throws NumberFormatException.
     */
    public static boolean versionBiggerThan(String cmpVerName, String curVerName) {
        boolean isNeedUpdate = false;
        // A blank candidate is never newer, and a blank current version loses to any non-blank
        // candidate.
        if(StringUtil.isBlank(cmpVerName))
            return false;
        
        if(StringUtil.isBlank(curVerName))
            return true;

        String[] curVers = curVerName.split("\\.");
        String[] cmpVers = cmpVerName.split("\\.");
        int cmpLen = Math.min(cmpVers.length, curVers.length);
        for(int i=0; i < cmpLen; i++){
            int cmpCode = Integer.parseInt(cmpVers[i]);
            int curCode = Integer.parseInt(curVers[i]);
            if(cmpCode > curCode){
                return true;
            }else if(cmpCode < curCode){
                return false;
            }
        }

        if(cmpVers.length > curVers.length){
            isNeedUpdate = true;
        }

        return isNeedUpdate;
    }
}
