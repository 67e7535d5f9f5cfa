/*
 * Maps permission names to bit masks and tests whether an integer permission value contains every
 * bit of the named mask. The static block fills one shared table when the class is initialized.
 * isAuthorized reports the test as a boolean, and getCheckAuthorityValue reports it as the text
 * "1" or "0". Unknown names give false or null rather than an exception.
 */
package com.hs.bf.web.beans;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * AuthorityChecker는 BizFlow 시스템에 대한 사용자 권한을 검사하는 함수를 제공한다.
 *
 */
public class AuthorityChecker implements Serializable
{

    /**
     * Shared by every instance and keyed by the names put in below; Hashtable synchronizes its own
     * get and put.
     */
    protected static Hashtable authorityTable = new Hashtable();
    // 상수
    static
    {
    	// Each mask here is a single bit: folder masks use 0x0001 to 0x0040, and item masks start
    	// at 0x0100.
    	int hwFolderView					= 0x0001;
    	int hwFolderContentsView			= 0x0002;
    	int hwFolderMemberManage			= 0x0004;
    	int hwFolderModify					= 0x0008;
    	int hwFolderSubFolderCreate			= 0x0010;
    	int hwFolderSubFolderDelete			= 0x0020;
    	int hwFolderSubFolderModify			= 0x0040;

    	int hwItemView						= 0x0100;
    	int hwItemCreate					= 0x0200;
    	int hwItemDelete					= 0x0400;
    	int hwItemModify					= 0x0800;
    	int hwItemInitiate					= 0x1000;
    	int hwItemChangeState				= 0x2000;
    	int hwItemRecreate					= 0x4000;
    	int hwItemComplete					= 0x8000;
    	int hwItemForward					= 0x10000;
    	int hwItemUpdateComment				= 0x20000;
    	int hwItemUpdateAttach				= 0x40000;
    	// This mask equals hwItemCompletedByUser, and hwItemReadValue equals hwItemRecreate, so
    	// the checks cannot tell those name pairs apart.
    	int hwItemInitiatedProcess			= 0x80000;
    	int hwItemCompletedByUser			= 0x80000;
    	int hwItemReadValue					= 0x4000;


    	authorityTable.put("AUTHORITY_FOLDER_VIEW", new Integer(hwFolderView));
    	authorityTable.put("AUTHORITY_FOLDER_CONTENTS_VIEW", new Integer(hwFolderContentsView));
    	authorityTable.put("AUTHORITY_FOLDER_MEMBER_MANAGE", new Integer(hwFolderMemberManage));
    	authorityTable.put("AUTHORITY_FOLDER_MODIFY", new Integer(hwFolderModify));
    	authorityTable.put("AUTHORITY_FOLDER_SUBFOLDER_CREATE", new Integer(hwFolderSubFolderCreate));
    	authorityTable.put("AUTHORITY_FOLDER_SUBFOLDER_DELETE", new Integer(hwFolderSubFolderDelete));
    	authorityTable.put("AUTHORITY_FOLDER_SUB_FOLDER_MODIFY", new Integer(hwFolderSubFolderModify));

    	authorityTable.put("AUTHORITY_ITEM_VIEW", new Integer(hwItemView));
    	authorityTable.put("AUTHORITY_ITEM_CREATE", new Integer(hwItemCreate));
    	authorityTable.put("AUTHORITY_ITEM_DELETE", new Integer(hwItemDelete));
    	authorityTable.put("AUTHORITY_ITEM_MODIFY", new Integer(hwItemModify));
    	authorityTable.put("AUTHORITY_ITEM_INITIATE", new Integer(hwItemInitiate));
    	authorityTable.put("AUTHORITY_ITEM_CHANGE_STATE", new Integer(hwItemChangeState));
    	authorityTable.put("AUTHORITY_ITEM_RECREATE", new Integer(hwItemRecreate));
    	authorityTable.put("AUTHORITY_ITEM_COMPLETE", new Integer(hwItemComplete));
    	authorityTable.put("AUTHORITY_ITEM_FORWARD", new Integer(hwItemForward));
    	authorityTable.put("AUTHORITY_ITEM_UPDATE_COMMENT", new Integer(hwItemUpdateComment));
    	authorityTable.put("AUTHORITY_ITEM_UPDATE_ATTACH", new Integer(hwItemUpdateAttach));
    	authorityTable.put("AUTHORITY_ITEM_INITIATED_PROCESS", new Integer(hwItemInitiatedProcess));
    	authorityTable.put("AUTHORITY_ITEM_COMPLETE_BY_USER", new Integer(hwItemCompletedByUser));
    	authorityTable.put("AUTHORITY_ITEM_READ_VALUE", new Integer(hwItemReadValue));
    }

    /**
     * HashCode를 가진 객체를 얻어서 Authoritykey와 비교하고 결과값을 반환한다.
     */

    public boolean isAuthorized(String authKeyName, int authValue)
    {
        boolean yes  = false;
        Integer authKeyValue = (Integer)authorityTable.get(authKeyName);

        if(null != authKeyValue)
        {
			int mask = authKeyValue.intValue();
        	// True only when authValue holds every bit of the mask. For AUTHORITY_FOLDER_MODIFY
        	// (0x8), 13 gives 13 & 8 = 8, so true, while 5 gives 0, so false.
        	yes = mask == (mask & authValue);
        }

        return yes;
    }

    /**
     * 입력받은 문자열과 이를 hash table에 있는 authority와 and operation처리를 하여
     * 체크 문자열을 리턴한다.
     */
     public String getCheckAuthorityValue(String authKeyName, String authValue)
     {
     	String result = null;
     	try
     	{
     		// An unknown key makes this unboxing throw, and a non-decimal authValue makes parseInt
     		// throw; the empty catch then leaves result null. Example: for AUTHORITY_ITEM_VIEW
     		// (256), "768" gives 768 & 256 = 256, so "1", while "512" gives 0, so "0".
     		int checkitem = ((Integer) authorityTable.get(authKeyName)).intValue();
     		int authorityvalue = Integer.parseInt(authValue);
     		int value = checkitem & authorityvalue;

     		result = value == checkitem ? "1" : "0";
     	}
     	catch(Exception e){}

     	return result;
     }
}
