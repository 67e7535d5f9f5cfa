/*
 * Declares one Java interface whose abstract methods all return an int and take Strings,
 * primitives, byte arrays and types from the hnet package; it holds no bodies, fields or
 * constants, so all behavior lives in implementing classes. A Java method returns one value and
 * cannot rebind a caller's String, int or boolean, so any further result has to come back by
 * changing an object argument: a holder, an HNetFile or one of the two list types. No method
 * declares a checked exception, so implementations may throw only unchecked ones. Most methods
 * open with two String arguments, and parameter order is the only thing separating many of them.
 */
package com.hs.bf.hwsa;

import com.hs.frmwk.hnet.BooleanHolder;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;

/**
 * Interface methods are implicitly public and abstract, so those modifiers restate the defaults. A
 * class implementing this interface must supply every method unless it is itself abstract, and no
 * default bodies are given, so adding a method here breaks each existing implementation that lacks
 * it.
 */
public interface HWService {

	/**
	 * The first of two logIn overloads, which differ only in arg2: a String here and a byte[] in
	 * the next. Neither type is more specific than the other, so a call passing a bare null as
	 * arg2 is ambiguous and does not compile without a cast.
	 */
	public abstract int logIn(String arg0, int arg1, String arg2, String arg3, int arg4, int arg5, String arg6, StringHolder arg7, StringHolder arg8, HNetFile arg9);

	/**
	 * Java picks between the two logIn overloads at compile time from the static type of arg2,
	 * never from its runtime content. The StringHolder pair at arg7 and arg8 and the trailing
	 * HNetFile are identical in both.
	 */
	public abstract int logIn(String arg0, int arg1, byte[] arg2, String arg3, int arg4, int arg5, String arg6, StringHolder arg7, StringHolder arg8, HNetFile arg9);

	/**
	 * loginSSO and loginWeb take exactly the same parameter types in the same order. Swapping a
	 * call from one to the other raises no compile error, so only the method name decides which
	 * implementation runs.
	 */
	public abstract int loginSSO(String arg0, int arg1, String arg2, String arg3, String arg4, int arg5, int arg6, String arg7, StringHolder arg8, StringHolder arg9, HNetFile arg10);

	public abstract int loginWeb(String arg0, int arg1, String arg2, String arg3, String arg4, int arg5, int arg6, String arg7, StringHolder arg8, StringHolder arg9, HNetFile arg10);

	/**
	 * Matches the loginSSO shape with one extra String inserted at arg5, before the two ints.
	 * Every later index is shifted by one, so the holders sit at arg9 and arg10 and the HNetFile
	 * at arg11.
	 */
	public abstract int loginWebDevice(String arg0, int arg1, String arg2, String arg3, String arg4, String arg5, int arg6, int arg7, String arg8, StringHolder arg9, StringHolder arg10, HNetFile arg11);

	/**
	 * The shortest login shape, with no HNetFile: a String, an int, two Strings, then two
	 * StringHolder arguments. Any second or third result can only come back through those holders.
	 */
	public abstract int loginByWebService(String arg0, int arg1, String arg2, String arg3, StringHolder arg4, StringHolder arg5);

	/**
	 * Plain values come first and object arguments last, with the IntHolder at arg9 and the
	 * HNetFile at arg10. The next two methods keep that order too, ending in holders and then a
	 * single HNetFile.
	 */
	public abstract int svrSqlProcess(String arg0, String arg1, String arg2, int arg3, byte[] arg4, String arg5, int arg6, String arg7, boolean arg8, IntHolder arg9, HNetFile arg10);

	public abstract int svrSqlProcessByFilter(String arg0, String arg1, int arg2, byte[] arg3, int arg4, String arg5, IntHolder arg6, HNetFile arg7);

	public abstract int svrSqlProcessGetPagination(String arg0, String arg1, String arg2, int arg3, int arg4, IntHolder arg5, IntHolder arg6, IntHolder arg7, HNetFile arg8);

	/**
	 * Unlike its three siblings, this method puts an IntHolder (arg14) after the HNetFile, so the
	 * holders are not all grouped before it. getWorkitemsSetPaginationByFilter repeats this exact
	 * layout except for the int at arg3, which it lacks, so all of its indices from arg3 on are
	 * one lower.
	 */
	public abstract int svrSqlProcessSetPaginationByFilter(String arg0, String arg1, boolean arg2, int arg3, byte[] arg4, int arg5, int arg6, int arg7, String arg8, StringHolder arg9, IntHolder arg10, IntHolder arg11,
			IntHolder arg12, HNetFile arg13, IntHolder arg14);

	/**
	 * arg0 through arg19 have the same types as in createInstanceAsync. This method then adds two
	 * booleans (arg20, arg21), so its arg22 to arg28 line up with the async form's arg20 to arg26.
	 * Its int, String, IntHolder and HNetFile at arg29 to arg32 have no counterpart there.
	 */
	public abstract int createInstance(String arg0, String arg1, boolean arg2, boolean arg3, String arg4, String arg5, int arg6, String arg7, int arg8, int arg9, String arg10, int arg11, int arg12, int arg13, int arg14,
			int arg15, String arg16, String arg17, String arg18, String arg19, boolean arg20, boolean arg21, HNetFile arg22, int arg23, HNetMarshalArrayList arg24, HNetFileArrayList arg25, HNetFile arg26, int arg27,
			HNetFileArrayList arg28, int arg29, String arg30, IntHolder arg31, HNetFile arg32);

	/**
	 * Lacks the IntHolder and the last HNetFile that createInstance takes, so an implementation
	 * can hand a result back only through the int return or through the object arguments it shares
	 * with the synchronous form.
	 */
	public abstract int createInstanceAsync(String arg0, String arg1, boolean arg2, boolean arg3, String arg4, String arg5, int arg6, String arg7, int arg8, int arg9, String arg10, int arg11, int arg12, int arg13, int arg14, int arg15, String arg16, String arg17, String arg18, String arg19,
			HNetFile arg20, int arg21, HNetMarshalArrayList arg22, HNetFileArrayList arg23, HNetFile arg24, int arg25, HNetFileArrayList arg26);

	/**
	 * Overloaded further down by a version with a fifth argument, a second HNetFile; the number of
	 * arguments alone selects which one a call binds to.
	 */
	public abstract int checkConsistencyOfProcDef(String arg0, String arg1, String arg2, HNetFile arg3);

	/**
	 * A boolean result can only come back through arg2, because a primitive cannot be changed in
	 * the caller; the int return is a separate value from it.
	 */
	public abstract int isFeatureEnabled(String arg0, String arg1, BooleanHolder arg2);

	/**
	 * One of the few methods that opens with two ints rather than two Strings, so a call written
	 * by copying a neighboring signature will not compile.
	 */
	public abstract int isObjectPublished(int arg0, int arg1, String arg2, BooleanHolder arg3);

	public abstract int uploadUserIniFile(String arg0, String arg1, HNetFile arg2);

	public abstract int getMultipleUserAuthInFolder(String arg0, String arg1, String arg2, HNetMarshalArrayList arg3, HNetFile arg4);

	public abstract int getSurrogaters(String arg0, String arg1, HNetFile arg2);

	/**
	 * getFolders, getProject and getProjectRole take the same types in the same order, String,
	 * String, byte[], int, String and HNetFile. Nothing in the type system tells the four apart,
	 * so only the method name decides the target.
	 */
	public abstract int getWorkitems(String arg0, String arg1, byte[] arg2, int arg3, String arg4, HNetFile arg5);

	public abstract int getWorkitemsSetPaginationByFilter(String arg0, String arg1, boolean arg2, byte[] arg3, int arg4, int arg5, int arg6, String arg7, StringHolder arg8, IntHolder arg9, IntHolder arg10, IntHolder arg11,
			HNetFile arg12, IntHolder arg13);

	/**
	 * Like most workitem methods here, this opens with three Strings followed by three ints.
	 * Misordered ints still compile, so arg3, arg4 and arg5 must be matched by position.
	 */
	public abstract int reassignWitem(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5, String arg6);

	public abstract int checkOutWitem(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5, StringHolder arg6);

	public abstract int getWorkitemCheckOutUser(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5, String arg6, HNetFile arg7);

	/**
	 * recoverWorkitem and recallWorkitem declare exactly this parameter list, three Strings
	 * followed by three ints. A call can move between the three names without any compile error.
	 */
	public abstract int setStartWitem(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5);

	public abstract int checkOutOrgs(String arg0, String arg1, String arg2, int arg3, String arg4, int arg5, String arg6, HNetFile arg7);

	public abstract int getServerTime(String arg0, String arg1, StringHolder arg2);

	/**
	 * changePassword, updatePublicKey, updateKerberosPreferenc, deleteCalendar and
	 * checkDeleteJobTitle also take exactly three Strings. Swapped arguments pass the compiler
	 * unnoticed.
	 */
	public abstract int checkPassword(String arg0, String arg1, String arg2);

	public abstract int downloadProcInstance(String arg0, String arg1, String arg2, int arg3, boolean arg4, int arg5, HNetFile arg6, HNetFile arg7);

	public abstract int downloadProcDef(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5, int arg6, HNetFile arg7, HNetFile arg8);

	public abstract int checkOutProcInstance(String arg0, String arg1, String arg2, int arg3, int arg4, StringHolder arg5);

	public abstract int modifyProcInstance(String arg0, String arg1, String arg2, int arg3, HNetFile arg4, HNetFile arg5, HNetFile arg6, String arg7, String arg8, int arg9, HNetFileArrayList arg10, HNetFile arg11);

	public abstract int downloadFileByType(String arg0, String arg1, boolean arg2, boolean arg3, int arg4, String arg5, int arg6, int arg7, String arg8, HNetFile arg9);

	/**
	 * Takes no String at all, only two booleans and an HNetFile. Of all the methods, only this one
	 * and downloadTerminology open with a boolean.
	 */
	public abstract int downloadSystemIni(boolean arg0, boolean arg1, HNetFile arg2);

	public abstract int recreateWitem(String arg0, String arg1, String arg2, int arg3, int arg4);

	/**
	 * The run HNetFile, int, HNetMarshalArrayList, HNetFileArrayList seen at arg6 to arg9 recurs
	 * in createInstance, createInstanceAsync, completeActivityWS, updateAttachments,
	 * rejectWorkitem and both witemComplete methods. Keeping the four together matters when a call
	 * is built by copying from another of them.
	 */
	public abstract int activityComplete(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5, HNetFile arg6, int arg7, HNetMarshalArrayList arg8, HNetFileArrayList arg9);

	public abstract int getManageAuthority(String arg0, String arg1, String arg2, byte[] arg3, int arg4, String arg5, HNetFile arg6);

	public abstract int getFolders(String arg0, String arg1, byte[] arg2, int arg3, String arg4, HNetFile arg5);

	public abstract int procNestedXML(String arg0, String arg1, boolean arg2, int arg3, byte[] arg4, int arg5, String arg6, String arg7, HNetFile arg8);

	/**
	 * Three HNetFile arguments come before a StringHolder. addGroup follows the same pattern with
	 * two HNetFiles after an int, so arguments in that slot cannot be checked by type when one is
	 * mistaken for another.
	 */
	public abstract int addAuthGroup(String arg0, String arg1, String arg2, HNetFile arg3, HNetFile arg4, HNetFile arg5, StringHolder arg6);

	public abstract int modifyAuthGroup(String arg0, String arg1, HNetFile arg2, HNetFile arg3, HNetFile arg4);

	/**
	 * One of only two methods with no parameters, the other being checkShutdownProcess. It can
	 * return nothing beyond its int.
	 */
	public abstract int getDependencyListMember();

	public abstract int addGroup(String arg0, String arg1, int arg2, HNetFile arg3, HNetFile arg4, StringHolder arg5);

	public abstract int modifyGroup(String arg0, String arg1, int arg2, HNetFile arg3, HNetFile arg4);

	public abstract int deleteGroup(String arg0, String arg1, int arg2, HNetFile arg3);

	public abstract int resetParticipant(String arg0, String arg1, String arg2, int arg3, int arg4, HNetFile arg5, HNetMarshalArrayList arg6);

	public abstract int updateParticipant(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5, int arg6, HNetFile arg7);

	public abstract int getUserAuthInFolder(String arg0, String arg1, String arg2, int arg3, IntHolder arg4);

	public abstract int downloadUserSignFile(String arg0, String arg1, boolean arg2, boolean arg3, String arg4, int arg5, String arg6, HNetFile arg7);

	public abstract int addUserSignFile(String arg0, String arg1, HNetFile arg2, HNetFile arg3, IntHolder arg4);

	public abstract int modifyUserSignFile(String arg0, String arg1, String arg2, int arg3, HNetFile arg4, HNetFile arg5);

	public abstract int deleteUserSignFile(String arg0, String arg1, String arg2, int arg3);

	/**
	 * Shares the opening String, String, boolean, boolean, String, int with downloadApp,
	 * downloadUserSignFile, completeActivityWS, updateAttachments and rejectWorkitem.
	 * downloadFileByType differs, because its arg4 is an int.
	 */
	public abstract int downloadWitemAppData(String arg0, String arg1, boolean arg2, boolean arg3, String arg4, int arg5, int arg6, int arg7, boolean arg8, int arg9, String arg10, StringHolder arg11, HNetFile arg12);

	public abstract int downloadApp(String arg0, String arg1, boolean arg2, boolean arg3, String arg4, int arg5, int arg6, int arg7, boolean arg8, String arg9, HNetFile arg10);

	public abstract int getWSDLListFormServer(String arg0, String arg1, String arg2, HNetFile arg3);

	public abstract int updateUserCustomAttributeTemplate(String arg0, String arg1, String arg2, String arg3, HNetFile arg4, HNetFile arg5);

	public abstract int getUserCustomAttributeTemplates(String arg0, String arg1, String arg2, String arg3, int arg4, String arg5, byte[] arg6, HNetFile arg7);

	public abstract int getUserCustomAttributeDefinition(String arg0, String arg1, String arg2, String arg3, int arg4, HNetFile arg5);

	public abstract int getUserCustomAttributes(String arg0, String arg1, String arg2, String arg3, int arg4, String arg5, byte[] arg6, HNetFile arg7);

	public abstract int recoverWorkitem(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5);

	public abstract int recallWorkitem(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5);

	public abstract int checkOutWitemApp(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8, StringHolder arg9);

	public abstract int setProcInstanceState(String arg0, String arg1, String arg2, int arg3, int arg4);

	public abstract int setProcDefPublicationState(String arg0, String arg1, String arg2, int arg3, int arg4);

	public abstract int modifyProcByRS(String arg0, String arg1, String arg2, int arg3, HNetFile arg4);

	public abstract int modifyActByRS(String arg0, String arg1, String arg2, int arg3, HNetFile arg4);

	public abstract int modifyWitemByRS(String arg0, String arg1, String arg2, int arg3, HNetFile arg4);

	public abstract int updateOrgs(String arg0, String arg1, HNetFile arg2, HNetFile arg3, HNetFile arg4, HNetFile arg5, HNetFile arg6, boolean arg7, HNetFile arg8, HNetMarshalArrayList arg9);

	public abstract int updateJobTitle(String arg0, String arg1, HNetFile arg2, HNetMarshalArrayList arg3);

	public abstract int checkDeleteJobTitle(String arg0, String arg1, String arg2);

	/**
	 * Has the same types as updateRelevantData through arg6. The last argument is an HNetFile here
	 * but an HNetMarshalArrayList there, and that is what makes a call bind to one or the other.
	 */
	public abstract int updateGlobalRelevantData(String arg0, String arg1, String arg2, int arg3, int arg4, HNetFile arg5, HNetFileArrayList arg6, HNetFile arg7);

	public abstract int updateRelevantData(String arg0, String arg1, String arg2, int arg3, int arg4, HNetFile arg5, HNetFileArrayList arg6, HNetMarshalArrayList arg7);

	public abstract int updateFormWSDLData(String arg0, String arg1, HNetFile arg2);

	public abstract int modifyComment(String arg0, String arg1, String arg2, int arg3, int arg4, HNetFile arg5);

	public abstract int activityCompleteByOtherSystem(String arg0, String arg1, String arg2, int arg3, String arg4, HNetFile arg5, HNetFileArrayList arg6, String arg7, int arg8, String arg9, String arg10);

	public abstract int activityCompleteByEAI(String arg0, String arg1, String arg2, int arg3, String arg4, String arg5);

	public abstract int completeActivityWS(String arg0, String arg1, boolean arg2, boolean arg3, String arg4, int arg5, int arg6, String arg7, HNetFile arg8, HNetFile arg9, int arg10, HNetMarshalArrayList arg11,
			HNetFileArrayList arg12, HNetFile arg13, int arg14, HNetFileArrayList arg15);

	public abstract int updateAttachments(String arg0, String arg1, boolean arg2, boolean arg3, String arg4, int arg5, int arg6, HNetFile arg7, int arg8, HNetMarshalArrayList arg9, HNetFileArrayList arg10);

	public abstract int updateCustomAttributeTemplates(String arg0, String arg1, String arg2, HNetFile arg3, HNetFile arg4, HNetFile arg5, HNetFile arg6, int arg7, HNetFileArrayList arg8, HNetFile arg9);

	public abstract int getCustomAttributeTemplates(String arg0, String arg1, int arg2, String arg3, byte[] arg4, HNetFile arg5);

	public abstract int getCustomAttributeDefinition(String arg0, String arg1, String arg2, String arg3, int arg4, String arg5, HNetFile arg6);

	public abstract int getCustomAttributeDefinitionByFilter(String arg0, String arg1, int arg2, String arg3, byte[] arg4, HNetFile arg5);

	public abstract int copyCustomAttributeTemplate(String arg0, String arg1, String arg2, String arg3, int arg4, String arg5, int arg6, IntHolder arg7);

	public abstract int getCustomAttributes(String arg0, String arg1, int arg2, String arg3, byte[] arg4, HNetFile arg5);

	public abstract int getCustomAttributeEnumData(String arg0, String arg1, int arg2, String arg3, byte[] arg4, HNetFile arg5);

	public abstract int getWorkitemCount(String arg0, String arg1, int arg2, int arg3, String arg4, HNetFile arg5);

	public abstract int changePassword(String arg0, String arg1, String arg2);

	public abstract int deleteProcDef(String arg0, String arg1, String arg2, String arg3, int arg4, int arg5);

	public abstract int deleteProcInstance(String arg0, String arg1, String arg2, int arg3, boolean arg4, boolean arg5);

	/**
	 * The five-argument overload. Passing a null literal as arg4 still selects it unambiguously,
	 * since the four-argument form cannot take that many arguments.
	 */
	public abstract int checkConsistencyOfProcDef(String arg0, String arg1, String arg2, HNetFile arg3, HNetFile arg4);

	public abstract int addApp(String arg0, String arg1, HNetFile arg2, HNetFile arg3, HNetFile arg4, IntHolder arg5);

	public abstract int modifyApp(String arg0, String arg1, String arg2, int arg3, HNetFile arg4, HNetFile arg5, HNetFile arg6, IntHolder arg7);

	public abstract int removeApp(String arg0, String arg1, HNetFile arg2);

	/**
	 * moveGlobalVariable, moveProcDef and moveProcInstance declare this same parameter list: two
	 * Strings, an int, a String, an int and two HNetMarshalArrayLists. Confusing the two lists
	 * compiles without complaint.
	 */
	public abstract int moveApp(String arg0, String arg1, int arg2, String arg3, int arg4, HNetMarshalArrayList arg5, HNetMarshalArrayList arg6);

	public abstract int moveGlobalVariable(String arg0, String arg1, int arg2, String arg3, int arg4, HNetMarshalArrayList arg5, HNetMarshalArrayList arg6);

	public abstract int moveProcDef(String arg0, String arg1, int arg2, String arg3, int arg4, HNetMarshalArrayList arg5, HNetMarshalArrayList arg6);

	public abstract int moveProcInstance(String arg0, String arg1, int arg2, String arg3, int arg4, HNetMarshalArrayList arg5, HNetMarshalArrayList arg6);

	/**
	 * modifyProcDef is not a drop-in match: it takes two ints and then three HNetFiles where this
	 * takes int, HNetFile, int, HNetFile, HNetFile, and it has no HNetFile after the IntHolder at
	 * arg12.
	 */
	public abstract int addProcDef(String arg0, String arg1, String arg2, String arg3, int arg4, HNetFile arg5, int arg6, HNetFile arg7, HNetFile arg8, String arg9, int arg10, HNetFileArrayList arg11, IntHolder arg12,
			HNetFile arg13);

	public abstract int uploadSystemIniFile(String arg0, String arg1, HNetFile arg2);

	public abstract int updatePublicKey(String arg0, String arg1, String arg2);

	public abstract int updateKerberosPreferenc(String arg0, String arg1, String arg2);

	public abstract int updateSSO(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6);

	public abstract int updateExtServers(String arg0, String arg1, String arg2, HNetFile arg3);

	public abstract int testExtServer(String arg0, String arg1, String arg2, String arg3, String arg4, int arg5, String arg6, String arg7, IntHolder arg8);

	public abstract int getDMResultSetFileByFilter(String arg0, String arg1, int arg2, byte[] arg3, int arg4, String arg5, HNetFile arg6);

	public abstract int getDMDocumentURL(String arg0, String arg1, String arg2, HNetFile arg3, StringHolder arg4);

	public abstract int downloadDMDocument(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, HNetFile arg7);

	public abstract int getSSOList(String arg0, String arg1, String arg2, int arg3, String arg4, HNetFile arg5);

	public abstract int getDMServer(String arg0, String arg1, String arg2, int arg3, String arg4, int arg5, int arg6, StringHolder arg7, HNetFile arg8);

	public abstract int recordSetProcess(String arg0, String arg1, String arg2, HNetFile arg3);

	public abstract int updateCalendars(String arg0, String arg1, HNetFile arg2, HNetFile arg3, HNetFile arg4);

	public abstract int deleteCalendar(String arg0, String arg1, String arg2);

	public abstract int copyCalendar(String arg0, String arg1, String arg2, String arg3);

	/**
	 * The group HNetFile, int, HNetFileArrayList appears twice (arg6 to arg8 and arg9 to arg11),
	 * with an extra HNetFile at arg5 ahead of the first. The same three-type group closes
	 * createInstanceAsync, completeActivityWS and both witemComplete methods.
	 */
	public abstract int multiActivityCompleteByWT(String arg0, String arg1, String arg2, int arg3, int arg4, HNetFile arg5, HNetFile arg6, int arg7, HNetFileArrayList arg8, HNetFile arg9, int arg10,
			HNetFileArrayList arg11);

	public abstract int multiSetDeadMarkActByWT(String arg0, String arg1, String arg2, int arg3, int arg4);

	public abstract int testOleDBConnection(String arg0, String arg1, String arg2);

	public abstract int oleDBStoredProcess(String arg0, String arg1, String arg2, HNetFile arg3, HNetFile arg4);

	public abstract int oleDBSqlProcess(String arg0, String arg1, String arg2, String arg3, int arg4, String arg5, IntHolder arg6, HNetFile arg7);

	/**
	 * getRelevantDataValue matches this except that it inserts an int at arg3 and adds one more
	 * String before the IntHolder and StringHolder. getRelevantDataFile and
	 * getGlobalRelevantDataFile differ in the same way.
	 */
	public abstract int getGlobalRelevantDataValue(String arg0, String arg1, String arg2, String arg3, String arg4, IntHolder arg5, StringHolder arg6);

	public abstract int getRelevantDataValue(String arg0, String arg1, String arg2, int arg3, String arg4, String arg5, String arg6, IntHolder arg7, StringHolder arg8);

	public abstract int getRelevantDataFile(String arg0, String arg1, String arg2, int arg3, String arg4, String arg5, String arg6, BooleanHolder arg7, HNetFile arg8);

	public abstract int getGlobalRelevantDataFile(String arg0, String arg1, String arg2, String arg3, String arg4, BooleanHolder arg5, HNetFile arg6);

	public abstract int getGlobalRelevantDataHistory(String arg0, String arg1, String arg2, String arg3, String arg4, HNetFile arg5);

	public abstract int checkOutSystemIni(String arg0, String arg1, String arg2, int arg3, StringHolder arg4);

	public abstract int errorLogProcess(String arg0, String arg1, HNetFile arg2);

	public abstract int deleteQueueErrorLog(String arg0, String arg1, HNetFile arg2);

	public abstract int updateServer(String arg0, String arg1, HNetFile arg2);

	public abstract int updateFolders(String arg0, String arg1, HNetFile arg2, HNetFile arg3, HNetFile arg4, HNetFile arg5);

	public abstract int updateProjectFolders(String arg0, String arg1, HNetFile arg2, HNetFile arg3, HNetFile arg4, HNetFile arg5, HNetFile arg6);

	public abstract int checkOutGroups(String arg0, String arg1, int arg2, int arg3, String arg4, int arg5, HNetFile arg6, HNetFile arg7);

	public abstract int updateMembers(String arg0, String arg1, HNetFile arg2);

	public abstract int getLicenseInfoXML(String arg0, String arg1, HNetFile arg2);

	public abstract int getUsedLicenseInfoXML(String arg0, String arg1, HNetFile arg2);

	public abstract int getLicenseUserInfo(String arg0, String arg1, String arg2, String arg3, HNetFile arg4);

	public abstract int checkOutFolder(String arg0, String arg1, String arg2, int arg3, String arg4, int arg5, int arg6, HNetFile arg7);

	/**
	 * arg2 is a single byte, and it is the same in deleteLicenseUser. An invocation context in
	 * Java does not narrow constants, so a literal such as 1 does not compile there; the caller
	 * must write (byte) 1.
	 */
	public abstract int addLicenseUser(String arg0, String arg1, byte arg2, String arg3, int arg4);

	public abstract int deleteLicenseUser(String arg0, String arg1, byte arg2, String arg3, int arg4);

	public abstract int addNewLicenseFile(String arg0, String arg1, HNetFile arg2, IntHolder arg3);

	public abstract int checkOutLDAP(String arg0, String arg1, String arg2, int arg3, StringHolder arg4);

	/**
	 * Opens with an int and no Strings, then returns further data through two IntHolders and the
	 * two list arguments.
	 */
	public abstract int getAllWebFiles(int arg0, IntHolder arg1, IntHolder arg2, HNetMarshalArrayList arg3, HNetFileArrayList arg4);

	public abstract int getDMDocumentHistory(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, int arg6, String arg7, HNetFile arg8);

	public abstract int startInstance(String arg0, String arg1, String arg2, String arg3, int arg4, String arg5, boolean arg6, int arg7, String arg8, HNetFile arg9);

	public abstract int startInstanceAsync(String arg0, String arg1, String arg2, String arg3, int arg4, String arg5, int arg6, String arg7);

	public abstract int addWebFiles(String arg0, String arg1, int arg2, HNetMarshalArrayList arg3, HNetFileArrayList arg4, boolean arg5);

	public abstract int delWebFiles(String arg0, String arg1, int arg2, HNetMarshalArrayList arg3);

	public abstract int getWebFiles(String arg0, String arg1, int arg2, HNetMarshalArrayList arg3, IntHolder arg4, HNetMarshalArrayList arg5, HNetFileArrayList arg6);

	public abstract int updateBizCove(String arg0, String arg1, String arg2, int arg3, HNetMarshalArrayList arg4, HNetFile arg5, int arg6, HNetFileArrayList arg7, StringHolder arg8);

	public abstract int checkOutObject(String arg0, String arg1, String arg2, int arg3, String arg4, int arg5, StringHolder arg6);

	/**
	 * Its parameter list matches witemCompleteSync type for type, all twenty-five arguments, so a
	 * caller switching between the two changes only the name. Three HNetFiles (arg18 to arg20) are
	 * followed by a String and then the HNetFile, int, HNetFileArrayList group.
	 */
	public abstract int witemCompleteAsync(String arg0, String arg1, String arg2, int arg3, boolean arg4, int arg5, int arg6, int arg7, int arg8, int arg9, HNetFile arg10, int arg11, HNetMarshalArrayList arg12,
			HNetFileArrayList arg13, HNetFile arg14, int arg15, HNetMarshalArrayList arg16, HNetFileArrayList arg17, HNetFile arg18, HNetFile arg19, HNetFile arg20, String arg21, HNetFile arg22, int arg23, HNetFileArrayList arg24);

	public abstract int witemCompleteSync(String arg0, String arg1, String arg2, int arg3, boolean arg4, int arg5, int arg6, int arg7, int arg8, int arg9, HNetFile arg10, int arg11, HNetMarshalArrayList arg12,
			HNetFileArrayList arg13, HNetFile arg14, int arg15, HNetMarshalArrayList arg16, HNetFileArrayList arg17, HNetFile arg18, HNetFile arg19, HNetFile arg20, String arg21, HNetFile arg22, int arg23, HNetFileArrayList arg24);

	/**
	 * Holds two HNetFile, int, HNetMarshalArrayList, HNetFileArrayList groups (arg8 to arg11 and
	 * arg12 to arg15), with a lone HNetFile at the end.
	 */
	public abstract int rejectWorkitem(String arg0, String arg1, boolean arg2, boolean arg3, String arg4, int arg5, int arg6, int arg7, HNetFile arg8, int arg9, HNetMarshalArrayList arg10, HNetFileArrayList arg11, HNetFile arg12,
			int arg13, HNetMarshalArrayList arg14, HNetFileArrayList arg15, HNetFile arg16);

	public abstract int deleteApp(String arg0, String arg1, HNetFile arg2);

	public abstract int checkCanBeDeleted(String arg0, String arg1, byte[] arg2);

	public abstract int updateSystemUser(String arg0, String arg1, String arg2, HNetFile arg3);

	public abstract int getParentCheckoutXML(String arg0, String arg1, int arg2, String arg3, String arg4, int arg5, String arg6, HNetFile arg7);

	public abstract int checkOutProcDef(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5, StringHolder arg6);

	public abstract int modifyProcDef(String arg0, String arg1, String arg2, String arg3, int arg4, int arg5, HNetFile arg6, HNetFile arg7, HNetFile arg8, String arg9, int arg10, HNetFileArrayList arg11, IntHolder arg12);

	public abstract int getOrgInfo(String arg0, String arg1, int arg2, byte[] arg3, int arg4, String arg5, int arg6, HNetFile arg7);

	public abstract int deleteLDAPSupportFiles(String arg0, String arg1, String arg2, String arg3);

	public abstract int synchronizeLDAP(String arg0, String arg1, String arg2, String arg3, String arg4);

	public abstract int updateNewLicenseFile(String arg0, String arg1, String arg2, boolean arg3, HNetFile arg4, IntHolder arg5);

	public abstract int getDBAliases(String arg0, String arg1, HNetFile arg2);

	public abstract int getMaxRecordsetSize(String arg0, String arg1, IntHolder arg2);

	public abstract int updateUserGroupHierarchy(String arg0, String arg1, String arg2, HNetFile arg3, HNetFile arg4, HNetFile arg5);

	public abstract int copyUserGroupHierarchy(String arg0, String arg1, String arg2, String arg3, String arg4);

	public abstract int updateUserGroup(String arg0, String arg1, String arg2, HNetFile arg3, HNetFile arg4, HNetFile arg5, HNetFile arg6);

	public abstract int checkOutUserGroup(String arg0, String arg1, String arg2, String arg3, int arg4, int arg5, int arg6, String arg7, HNetFile arg8);

	public abstract int getGroups(String arg0, String arg1, byte[] arg2, int arg3, HNetFile arg4);

	public abstract int checkDuplicateInHierarchy(String arg0, String arg1, int arg2, String arg3, String arg4);

	/**
	 * Opens with a boolean and a String, then returns results through an IntHolder, a StringHolder
	 * and an HNetFileArrayList.
	 */
	public abstract int downloadTerminology(boolean arg0, String arg1, IntHolder arg2, StringHolder arg3, HNetFileArrayList arg4);

	public abstract int setTerminology(String arg0, String arg1, String arg2, String arg3, HNetFile arg4);

	public abstract int getSupportedEJBContainers(String arg0, String arg1, String arg2, HNetFile arg3);

	public abstract int getEJBMethods(String arg0, String arg1, String arg2, String arg3, String arg4, HNetFile arg5);

	public abstract int checkObjectPresence(String arg0, String arg1, byte[] arg2, BooleanHolder arg3);

	public abstract int purgeFolder(String arg0, String arg1, String arg2, byte[] arg3);

	/**
	 * The second method with no parameters, so its int return is its only output.
	 */
	public abstract int checkShutdownProcess();

	public abstract int updateProjectPublicationFolder(String arg0, String arg1, String arg2, int arg3, HNetFile arg4);

	public abstract int checkPublishConstraints(String arg0, String arg1, String arg2, int arg3, HNetFile arg4, HNetFile arg5);

	public abstract int publishObjects(String arg0, String arg1, String arg2, int arg3, HNetFile arg4, HNetFile arg5);

	public abstract int getPublicationFolders(String arg0, String arg1, String arg2, byte[] arg3, int arg4, String arg5, HNetFile arg6);

	public abstract int getProjectRole(String arg0, String arg1, byte[] arg2, int arg3, String arg4, HNetFile arg5);

	public abstract int addProjectRole(String arg0, String arg1, int arg2, HNetFile arg3, HNetFile arg4, HNetFile arg5, HNetFile arg6, HNetFile arg7);

	public abstract int modifyProjectRole(String arg0, String arg1, HNetFile arg2, HNetFile arg3, HNetFile arg4, HNetFile arg5);

	public abstract int deleteProjectRole(String arg0, String arg1, HNetFile arg2);

	public abstract int getProject(String arg0, String arg1, byte[] arg2, int arg3, String arg4, HNetFile arg5);

	public abstract int addProject(String arg0, String arg1, HNetFile arg2, HNetFile arg3, HNetFile arg4, HNetFile arg5);

	public abstract int modifyProject(String arg0, String arg1, HNetFile arg2, HNetFile arg3);

	public abstract int deleteProject(String arg0, String arg1, HNetFile arg2);

	public abstract int importObjectFromOperationalEnv(String arg0, String arg1, int arg2, HNetFile arg3);

	public abstract int getLDAPObjects(String arg0, String arg1, String arg2, int arg3, String arg4, String arg5, String arg6, HNetFile arg7);

	public abstract int deleteLDAPImportHistory(String arg0, String arg1, HNetFile arg2);

	public abstract int processBizCoveSQL(String arg0, String arg1, boolean arg2, boolean arg3, String arg4, String arg5, String arg6, String arg7, String arg8, HNetFile arg9);

	public abstract int copyProcessInstance(String arg0, String arg1, String arg2, int arg3, HNetFile arg4, int arg5, HNetFileArrayList arg6, IntHolder arg7);

	/**
	 * calculateCPWithEnd takes the same arguments with one more int inserted at arg5, which moves
	 * the HNetFile from arg5 to arg6. These two are the only methods that take two byte arrays.
	 */
	public abstract int calculateCP(String arg0, String arg1, byte[] arg2, byte[] arg3, int arg4, HNetFile arg5);

	public abstract int calculateCPWithEnd(String arg0, String arg1, byte[] arg2, byte[] arg3, int arg4, int arg5, HNetFile arg6);

	public abstract int setLastestProcDef(String arg0, String arg1, String arg2, int arg3, int arg4);

	public abstract int getLDAPPreviewResult(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, int arg6, HNetFile arg7);

	public abstract int getTabDefinitions(String arg0, String arg1, byte[] arg2, HNetFile arg3);

	public abstract int getTabParamDefinitions(String arg0, String arg1, byte[] arg2, HNetFile arg3);

	public abstract int getProcessTabDefinition(String arg0, String arg1, byte[] arg2, HNetFile arg3);

	public abstract int updateTabDefinition(String arg0, String arg1, HNetFile arg2, HNetFile arg3, StringHolder arg4);

	public abstract int updateProcessTabDefinition(String arg0, String arg1, HNetFile arg2);

	/**
	 * Eight HNetFile arguments (arg6 to arg13) follow in a row. Passing them in the wrong order
	 * still compiles, so the order has to match the implementation's by position.
	 */
	public abstract int getWorkitemInfoEx(String arg0, String arg1, int arg2, int arg3, boolean arg4, int arg5, HNetFile arg6, HNetFile arg7, HNetFile arg8, HNetFile arg9, HNetFile arg10, HNetFile arg11, HNetFile arg12,
			HNetFile arg13);

	public abstract int logOut(String arg0, String arg1);

	public abstract int getWorkitemContext(String arg0, String arg1, String arg2, int arg3, int arg4, int arg5, boolean arg6, StringHolder arg7);

	public abstract int getWSDLListWSA(String arg0, String arg1, String arg2, HNetFile arg3);

	public abstract int getWSPolicyTemplateWSA(String arg0, String arg1, String arg2, HNetFile arg3, HNetFile arg4);

	public abstract int getChangedWSDLInfoWSA(String arg0, String arg1, String arg2, int arg3, HNetFile arg4);

	public abstract int getComplexTypeListWSA(String arg0, String arg1, String arg2, int arg3, HNetFile arg4);

	public abstract int updateWSDLDataWSA(String arg0, String arg1, String arg2, int arg3, HNetFile arg4);

	public abstract int connectDMServer(String arg0, String arg1, String arg2, int arg3, String arg4, String arg5, HNetFile arg6);

	public abstract int updateUsersWorkitemInfo(String arg0, String arg1, String arg2, int arg3, int arg4, HNetFile arg5);

	/**
	 * deleteUsersFilter takes the same first six arguments but no trailing HNetFile.
	 */
	public abstract int updateUsersFilter(String arg0, String arg1, String arg2, String arg3, String arg4, byte[] arg5, HNetFile arg6);

	public abstract int deleteUsersFilter(String arg0, String arg1, String arg2, String arg3, String arg4, byte[] arg5);

	public abstract int updateUsersCategory(String arg0, String arg1, String arg2, HNetFile arg3);

	public abstract int getWorkitemCountByUsersCategory(String arg0, String arg1, String arg2, int arg3, IntHolder arg4);

	/**
	 * Opens with a String and an int like the login methods, and returns its boolean through the
	 * BooleanHolder at arg3.
	 */
	public abstract int isLoginAllowedUser(String arg0, int arg1, String arg2, BooleanHolder arg3);

	public abstract int updateUserProfilePhoto(String arg0, String arg1, HNetFile arg2);

	public abstract int deleteUserProfilePhoto(String arg0, String arg1);

	/**
	 * Four int parameters follow the two Strings, so an ordering mistake among them goes unnoticed
	 * by the compiler.
	 */
	public abstract int addAuditInfo(String arg0, String arg1, int arg2, int arg3, int arg4, int arg5);

	public abstract int updatePreference(String arg0, String arg1, String arg2, String arg3, HNetFile arg4);
}
