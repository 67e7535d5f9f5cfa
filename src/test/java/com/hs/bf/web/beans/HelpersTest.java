/*
 * Checks the client-side helpers with no server involved. HWFilter is tested for building, byte
 * and Java serialisation, and equality; HWSessionInfo for parsing and key lookup. The tests also
 * cover AuthorityChecker, HWJavaScriptOption output, file copy and move in HWUtils and HWUtil,
 * date formatting, name lists, XML reading and writing, file-path lists, Param encoding and string
 * encryption. Files go under a JUnit TemporaryFolder made fresh for each test. The one test that
 * writes relative or bare targets into the working directory removes them in finally blocks.
 */
package com.hs.bf.web.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.hs.bf.hwsa.HWUtil;
import com.hs.frmwk.hnet.DefaultHNetMarshalFactory;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.xml.dom.Element;

/** The helpers (filter, session info, authority, JavaScript options, files, dates, lists, XML, encryption). */
public class HelpersTest {

	/**
	 * Every attribute holds a different value, so a lookup that hits the wrong key, such as KEY
	 * instead of SESSIONKEY, shows up as a wrong value.
	 */
	static final String SESSION = "<HWSESSIONINFO SERVERID=\"s1\" ID=\"7\" SESSIONKEY=\"sk\" KEY=\"k1\" USERID=\"u1\" IP=\"127.0.0.1\" PORT=\"7201\"/>";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Serialises the object and then a marker string, and reads both back. The marker must come
	 * out intact, which shows the object's read consumed exactly the bytes its write produced.
	 * Returns the deserialised copy.
	 */
	static Object javaRoundTrip(Object o) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(o);
		out.writeObject("next");
		out.close();
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		Object back = in.readObject();
		assertEquals("next", in.readObject());
		return back;
	}

	/**
	 * Writes the text as UTF-8 to a path under the temporary folder, creating parent directories
	 * first, so a name such as in/src.txt works.
	 */
	File file(String name, String text) throws Exception {
		File f = new File(tmp.getRoot(), name);
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		out.write(text.getBytes("UTF-8"));
		out.close();
		return f;
	}

	@Test
	public void helpersAsACallerUsesThem() throws Exception {
		// filter: build, serialize, parse back, Java serialization
		HWFilter filter = new HWFilter();
		filter.setName("HWWorkitem");
		filter.addFilter("STATE", "E", "R");
		// An IN item takes an array. After parsing back, its value reads as the quoted,
		// comma-joined list '1','2'.
		filter.addFilter("ID", "IN", new String[] { "1", "2" });
		HWFilter sub = new HWFilter();
		// The & in this value must survive the trip through XML unchanged.
		sub.addFilter("NAME", "E", "a&b");
		filter.addSubFilter("state", sub);
		// The filter is rebuilt from its byte form and compared with the original through equals,
		// and compared again after Java serialisation.
		HWFilter back = new HWFilter(filter.toByteArray());
		assertEquals("HWWorkitem", back.getName());
		assertEquals("'1','2'", back.getFilterItemValue(1));
		assertEquals("a&b", back.getSubFilter(0).getFilterItemValue(0));
		assertTrue(back.equals(filter));
		assertTrue(((HWFilter) javaRoundTrip(filter)).equals(filter));

		// session info, authority, JavaScript options
		HWSessionInfo info = new HWSessionInfo();
		info.setSessionInfo(SESSION);
		info.put("ENCODING", "UTF-8");
		assertEquals("u1", info.getUserID());
		// The value was put under ENCODING and is read back as encoding, so this lookup is not
		// case-sensitive.
		assertEquals("UTF-8", info.get("encoding"));
		AuthorityChecker checker = new AuthorityChecker();
		assertTrue(checker.isAuthorized("AUTHORITY_ITEM_VIEW", 0x0100 | 0x0200));
		assertFalse(checker.isAuthorized("AUTHORITY_ITEM_DELETE", 0x0100));
		assertEquals("1", checker.getCheckAuthorityValue("AUTHORITY_FOLDER_MODIFY", "15"));
		HWJavaScriptOption options = new HWJavaScriptOption();
		options.put(HWJavaScriptOption.OPT_WINDOW_OPEN, HWJavaScriptOption.VAL_SHOWMODALDIALOG);
		// printStatement renders the options as one JavaScript var statement, with the option name
		// as an unquoted key and the value as a quoted string.
		assertEquals("var _BizFlowJavaScriptOptions = {window_open: \"showmodaldialog\"};", options.printStatement());

		// files
		File src = file("in/src.txt", "hello");
		String dir = tmp.getRoot().getPath();
		// Both copy helpers create missing target directories, a/b here and c below, and both move
		// helpers report true on success.
		HWUtils.copyFile(src.getPath(), dir + "/a/b/copy.txt");
		assertTrue(HWUtils.moveFile(dir + "/a/b/copy.txt", dir + "/a/moved.txt"));
		HWUtil.copyFile(src.getPath(), dir + "/c/copy2.txt");
		assertTrue(HWUtil.moveFile(dir + "/c/copy2.txt", dir + "/d/moved2.txt"));
		assertEquals("hello", HWUtil.getStringFromFile(new File(dir + "/d/moved2.txt")));
		assertEquals("src.txt", HWUtil.getFileName(src.getPath()));
		assertEquals(".txt", HWUtil.getFileExtName(src.getPath()));
		// The relative path uses forward slashes, as asserted here.
		assertEquals("in/src.txt", HWUtil.getRelativePath(dir, src.getPath()));
		// A copy from a missing source must not create the target's directory e.
		HWUtil.copyFile(dir + "/missing.txt", dir + "/e/copy3.txt"); // the harmless mistake: no source
		assertFalse(new File(dir + "/e").exists());

		// dates, lists
		Date when = new Date(1700000000000L);
		// 1700000000000 ms is 2023-11-14 22:13:20 UTC, written as yyyy/MM/dd HH:mm:ss.
		// getLocalDate must parse that string back to the same instant.
		assertEquals("2023/11/14 22:13:20", HWUtil.getFormatedUTCDateString(when));
		assertEquals(when, HWUtil.getLocalDate("2023/11/14 22:13:20"));
		// Empty tokens are kept, so a;;b gives three names with an empty middle one. mergeNames
		// puts the separator after every name, including the last, giving a;;b;.
		ArrayList names = HWUtil.tokenizeNames("a;;b", ";");
		assertEquals("[a, , b]", names.toString());
		assertEquals("a;;b;", HWUtil.mergeNames(names, ";"));
		assertEquals("[1, 2]", HWUtil.getPrintIds(new String[] { "1", "2" }));

		// XML: strings, bytes, files, file lists
		Element doc = HWUtil.readXMLString("<R><A x=\"1\">caf\u00e9</A></R>");
		// The non-ASCII é must survive a round trip through bytes, and through a saved file read
		// back by element name.
		assertEquals("caf\u00e9", HWUtil.readXMLBytes(HWUtil.saveXMLBytes(doc, true)).getChildText("A"));
		File xml = new File(dir, "v.xml");
		assertTrue(HWUtil.saveXMLFile(xml.getPath(), doc));
		assertEquals("caf\u00e9", HWUtil.getValueFromXMLFile(xml, "A"));
		// The empty id is dropped, so three ids yield a document with two children.
		String ids = HWUtil.getIDListXML(new String[] { "1", "", "2" });
		assertEquals(2, HWUtil.readXMLString(ids).getChildCount());
		// The list names one existing file and one missing path. getRelativeFilePaths must add
		// only the existing one, relative to dir, as a StringHolder.
		String files = new String(HWUtil.getFilePathsXML(new String[] { src.getPath(), dir + "/none" }), "UTF-8");
		HNetMarshalArrayList relative = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(StringHolder.class, new Object[] { Boolean.TRUE }));
		HWUtil.getRelativeFilePaths(files, dir, relative);
		assertEquals(1, relative.size());
		assertEquals("in/src.txt", ((StringHolder) relative.get(0)).getValue());

		// encryption
		String secret = HWUtil.getEncryptString("s3cret p\u00e4ss");
		// The eleven-character input becomes a 48-character string, and decrypting it must return
		// the original text, ä included.
		assertEquals(48, secret.length());
		assertEquals("s3cret p\u00e4ss", HWUtil.getDecryptString(secret));
	}

	@Test
	public void aLargeFilterSurvivesJavaSerialization() throws Exception {
		HWFilter filter = new HWFilter();
		// All 302 items must come back after Java serialisation, and the marker written after them
		// must still read intact.
		for (int i = 0; i < 302; i++)
			filter.addFilter("NAME" + i, "E", "value" + i);
		assertEquals(302, ((HWFilter) javaRoundTrip(filter)).getFilterItemCount());
	}

	@Test
	public void sessionInfoKeysMatchWholeNames() {
		HWSessionInfo info = new HWSessionInfo();
		info.setSessionInfo(SESSION);
		// Keys are matched by whole name: putting a new KEY leaves SESSIONKEY at sk.
		assertEquals("7", info.get("ID"));
		assertEquals("k1", info.get("KEY"));
		info.put("KEY", "k2");
		assertEquals("sk", info.get("SESSIONKEY"));
		assertEquals("k2", info.get("KEY"));
		// setLoginAs appends its argument to KEY after a comma, so k2 becomes k2,a$1.
		info.setLoginAs("a$1");
		assertEquals("k2,a$1", info.get("KEY"));
	}

	@Test
	public void paramDecodesAStringWithItsEncoding() {
		// The encoding is set through a static method, so it is reset to null in finally to keep
		// it out of other tests.
		Param.setEncodingType("UTF-16");
		try {
			assertEquals("caf\u00e9", new Param("name", "caf\u00e9").getStringValue());
			assertEquals(42, new Param("count", 42).getIntValue());
		} finally {
			Param.setEncodingType(null);
		}
	}

	@Test
	public void relativeAndBareDestinations() throws Exception {
		File src = file("src.txt", "hello");
		// HWUtils: a relative target stays under the working directory
		File rel = new File("target/helpers-test/sub/out.txt");
		try {
			HWUtils.copyFile(src.getPath(), "target/helpers-test/sub/out.txt");
			// hello is five bytes in UTF-8, so a length of 5 shows the whole content was copied.
			assertEquals(5, rel.length());
		} finally {
			HWUtil.deleteAll(new File("target/helpers-test"));
		}
		// HWUtil: a bare file name is copied into the working directory
		File bare = new File("helpers-test-" + System.nanoTime() + ".tmp");
		try {
			HWUtil.copyFile(src.getPath(), bare.getName());
			assertEquals(5, bare.length());
		} finally {
			bare.delete();
		}
	}

	@Test
	public void aMoveWhoseCopyFailsKeepsTheSource() throws Exception {
		File src = file("m.txt", "move me");
		// dest is an existing directory that already holds a file. Moving onto it must return
		// false and leave the source in place.
		File dest = file("dest/keep.txt", "x").getParentFile();
		assertFalse(HWUtil.moveFile(src.getPath(), dest.getPath()));
		assertTrue(src.exists());
	}

	@Test
	public void pathHelpersOnEdgePaths() {
		// A path equal to its base gives the empty relative path. A dot in a directory name is not
		// read as an extension, so only c.txt loses its .txt.
		assertEquals("", HWUtil.getRelativePath("/base", "/base"));
		assertEquals("", HWUtil.getFileExtName("/a.b/c"));
		assertEquals("/a.b/c", HWUtil.getRemoveExtensionPath("/a.b/c"));
		assertEquals("/a.b/c", HWUtil.getRemoveExtensionPath("/a.b/c.txt"));
	}

	@Test
	public void relativePathsFromAnArrayAreHolders() throws Exception {
		File src = file("in/a.txt", "a");
		HNetMarshalArrayList relative = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(StringHolder.class, new Object[] { Boolean.TRUE }));
		// The array overload fills the same kind of list, and isFileArrayItemExist must then
		// report true.
		HWUtil.getRelativeFilePaths(new String[] { src.getPath() }, tmp.getRoot().getPath(), relative);
		assertTrue(HWUtil.isFileArrayItemExist(relative));
		assertEquals("in/a.txt", ((StringHolder) relative.get(0)).getValue());
	}

	@Test
	public void xmlFileThatDoesNotParseAndALongSecret() throws Exception {
		// A file that does not parse as XML yields the empty string rather than an exception.
		assertEquals("", HWUtil.getValueFromXMLFile(file("bad.xml", "not xml"), "A"));
		// A 300-character secret checks the encryption round trip on input far longer than the one
		// above.
		StringBuilder longSecret = new StringBuilder();
		for (int i = 0; i < 30; i++)
			longSecret.append("0123456789");
		assertEquals(longSecret.toString(), HWUtil.getDecryptString(HWUtil.getEncryptString(longSecret.toString())));
	}
}
