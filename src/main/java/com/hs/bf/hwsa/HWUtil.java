/*
 * Collects static helpers that the rest of the package calls for string-to-number parsing, file
 * copy, move and delete, XML parsing and serialization, temp-file handling, reversible string
 * encryption, UTC date handling and service calls. Data often moves XML text or bytes into a temp
 * file from getClientTempFileName, wraps that file in an HNetFile, and later reads it back through
 * getStringFromFile or getBytesFromFile. By default those readers delete the file after reading.
 * The only shared state is the static logger and the KEY_STRING key material, so the helpers keep
 * no per-call state between them.
 */
package com.hs.bf.hwsa;

import com.hs.bf.crypt.RijndaelAPI;
import com.hs.bf.hwsa.hnet.DualIDStrHolder;
import com.hs.bf.security.SecurityUtil;
import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWSessionInfo;
import com.hs.bf.web.beans.HWSessionTCPImpl;
import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetFileStore;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hnet.store.EmptyHNetFileStore;
import com.hs.frmwk.hnet.store.HNetFileStoreToFile;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import com.hs.frmwk.xml.dom.Element;
import com.hs.frmwk.xml.dom.ElementImpl;
import com.hs.frmwk.xml.dom.Parser;
import com.hs.frmwk.xml.dom.ParserImpl;
import com.hs.frmwk.xml.dom.Serializer;
import com.hs.frmwk.xml.dom.SerializerImpl;
import com.hs.frmwk.xml.dom.util.XPathUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilePermission;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TimeZone;

import org.apache.log4j.Logger;

/**
 * Every member is static, so callers use the class without creating an instance; the logger and
 * KEY_STRING are the only fields.
 */
public class HWUtil
{

    // - Logger for this class.
    static Logger logger = Logger.getLogger(HWUtil.class);

    /**
     * Key material for getEncryptString and getDecryptString; its default-charset bytes are copied
     * into the front of a 32-byte key array, so it must encode to at most 32 bytes or
     * System.arraycopy throws.
     */
    private static final String KEY_STRING = "CHANGE_ME_32_CHARACTER_KEY_VALUE";

    /**
     * Converts the String value to integer.<br>
     * 
     * @param numberString the String value to be converted.
     * @return integer
     */
    public static int getIntFromString(String numberString)
    {
        // A fallback of 0 means an unparsable input and a literal "0" give the same result, so
        // callers that must tell them apart use the two-argument form.
        return getIntFromString(numberString, 0);
    }

    /**
     * Converts the String value to integer.<br>
     * 
     * @param numberString the String value to be converted.
     * @param defaultValue if numberString is invalid format, it will be
     *            returned.
     * @return integer
     */
    public static int getIntFromString(String numberString, int defaultValue)
    {
        // Null and empty input skip parsing; surrounding whitespace is not trimmed, so " 5"
        // reaches the catch and yields defaultValue.
        if (numberString == null || numberString.equals(""))
        {
            return defaultValue;
        }
        try
        {
            // Out-of-range text such as "3000000000" also throws NumberFormatException and returns
            // defaultValue instead of wrapping around.
            return Integer.parseInt(numberString);
        }
        catch (NumberFormatException e)
        {
            return defaultValue;
        }
    }

    /**
     * Converts the String value to long.<br>
     * 
     * @param numberString the String value to be converted.
     * @return long
     */
    public static long getLongFromString(String numberString)
    {
        // Uses 0 as the fallback, as the int version does.
        return getLongFromString(numberString, 0);
    }

    /**
     * Converts the String value to long.<br>
     * 
     * @param numberString the String value to be converted.
     * @param defaultValue if numberString is invalid format, it will be
     *            returned.
     * @return long
     */
    public static long getLongFromString(String numberString, long defaultValue)
    {
        if (numberString == null || numberString.equals(""))
        {
            return defaultValue;
        }
        try
        {
            // Accepts an optional sign only; "12L" or "1.5" are rejected and give defaultValue.
            return Long.parseLong(numberString);
        }
        catch (NumberFormatException e)
        {
            return defaultValue;
        }
    }

    /**
     * Converts the String value to double.<br>
     * 
     * @param numberString the String value to be converted.
     * @return double
     */
    public static double getDoubleFromString(String numberString)
    {
        // Uses 0.0 as the fallback value.
        return getDoubleFromString(numberString, 0.0);
    }

    /**
     * Converts the String value to double.<br>
     * 
     * @param numberString the String value to be converted.
     * @param defaultValue if numberString is invalid format, it will be
     *            returned.
     * @return double
     */
    public static double getDoubleFromString(String numberString, double defaultValue)
    {
        if (numberString == null || numberString.equals(""))
        {
            return defaultValue;
        }
        try
        {
            // Unlike the int and long versions, Double.parseDouble trims whitespace and accepts
            // forms such as "1e3", "NaN" or "2.5d", so " 2.5 " parses to 2.5 here.
            return Double.parseDouble(numberString);
        }
        catch (NumberFormatException e)
        {
            return defaultValue;
        }
    }

    /**
     * Converts "T", "Y" or "TRUE" String value to boolean true, etc. to boolean false.<br>
     * 
     * @param value the String value to be converted.
     * @return boolean
     */
    public static boolean getBooleanFromString(String value)
    {
        // The comparison ignores case, so "y", "True" and "t" give true; null, "1" and "yes" give
        // false.
        if (value != null && (value.equalsIgnoreCase("T") || value.equalsIgnoreCase("Y") || value.equalsIgnoreCase("TRUE")))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Converts boolean true to "T" String value, etc. to "F" String value.<br>
     * 
     * @param value the boolean value to be converted.
     * @return String
     */
    public static String getStringFromBoolean(boolean value)
    {
        // Mirrors getBooleanFromString for the one-letter form: "T" reads back as true, and "F"
        // reads back as false because every unrecognised value is false.
        if (value)
        {
            return "T";
        }
        else
        {
            return "F";
        }
    }

    /**
     * Converts boolean true to 'T', false to 'F'.<br>
     * 
     * @param value the boolean value to be converted.
     * @return char
     */
    public static char getCharFromBoolean(boolean value)
    {
        if (value)
        {
            return 'T';
        }
        else
        {
            return 'F';
        }
    }

    /**
     * Gets the first character from the String value.<br>
     * 
     * @param value the String value.
     * @return char
     */
    public static char getCharFromString(String value)
    {
        if (!HWUtil.isValid(value))
        {
            // Null or empty input returns the NUL character, so callers such as isRunningInstance
            // compare against (char) 0 instead of catching an exception.
            return (char) 0;
        }
        return value.charAt(0);
    }

    public static String getStringFromBytes(byte[] value)
    {
        // Defaults to UTF-8, the same charset that getBytesFromString and the XML string helpers
        // use.
        return getStringFromBytes(value, "utf-8");
    }

    public static String getStringFromBytes(byte[] value, String charsetName)
    {
        // Null and zero-length arrays both give an empty string, never null.
        if (value == null || value.length <= 0)
        {
            return "";
        }

        try
        {
            return new String(value, charsetName);
        }
        catch (Exception e)
        {
            logger.error("", e);
            // An unknown charset name throws UnsupportedEncodingException; this fallback decodes
            // with the platform default charset, so non-ASCII text may come out different from the
            // requested encoding.
            return new String(value);
        }
    }

    public static byte[] getBytesFromString(String value)
    {
        return getBytesFromString(value, "utf-8");
    }

    public static byte[] getBytesFromString(String value, String charsetName)
    {
        // Unlike getStringFromBytes, empty or null input yields null rather than an empty array,
        // so callers such as readXMLString must expect null.
        if (!HWUtil.isValid(value))
        {
            return null;
        }

        try
        {
            return value.getBytes(charsetName);
        }
        catch (Exception e)
        {
            logger.error("", e);
            // Falls back to the platform default charset when charsetName is not supported.
            return value.getBytes();
        }
    }

    /**
     * Converts String value array to integer array.<br>
     * 
     * @param array the String value to be converted.
     * @return integer array
     */
    public static int[] getIntArrayFromStringArray(String[] array)
    {
        int[] intArray;

        // A null array stays null, while an empty one gives a new empty array; each element goes
        // through getIntFromString, so {"7", "x", null} becomes {7, 0, 0}.
        if (array == null)
        {
            return null;
        }
        if (array.length <= 0)
        {
            return new int[0];
        }
        intArray = new int[array.length];
        for (int i = 0; i < array.length; i++)
        {
            intArray[i] = getIntFromString(array[i]);
        }
        return intArray;
    }

    /**
     * Copys input stream data to output stream.<br>
     * 
     * @param in the InputStream object
     * @param out the OutputStream object
     * @throws IOException exception occurred in reading InputStream
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException
    {
        // Copies in 4096-byte chunks until read returns -1; neither stream is flushed or closed
        // here, so the caller keeps that job.
        byte[] buffer = new byte[4096];
        int bytesRead;

        while ((bytesRead = in.read(buffer)) != -1)
        {
            out.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Copys source file data to destination file.<br>
     * 
     * @param srcFilePath the source file which exists in local file system.
     * @param destFilePath the destination file which exists in local file
     *            system.
     */
    public static void copyFile(String srcFilePath, String destFilePath)
    {
        OutputStream out = null;
        InputStream in = null;
        String destDir;

        // Null or empty paths are only logged, and the method returns nothing, so a caller such as
        // moveFile checks the result on disk.
        if (!HWUtil.isValid(srcFilePath) || !HWUtil.isValid(destFilePath))
        {
            logger.error(SecurityUtil.removeCRLF("File path is invalid!(" + srcFilePath + ", " + destFilePath + ")"));
            return;
        }

        String newDestFilePath = destFilePath;
        // Rewrites the destination's separators to the platform's own: on a "/" system
        // "dir\\a.txt" becomes "dir/a.txt". Only the destination path is changed, and since
        // File.separator matches at most one branch, only one replacement runs.
        if (!"\\".equals(File.separator) && destFilePath.indexOf("\\") != -1)
        {
            newDestFilePath = destFilePath.replace('\\', File.separatorChar);
        }
        else if (!"/".equals(File.separator) && destFilePath.indexOf("/") != -1)
        {
            newDestFilePath = destFilePath.replace('/', File.separatorChar);
        }
        // Logs and applies the rewrite only when it actually changed the path.
        if (!destFilePath.equals(newDestFilePath))
        {
            logger.debug(SecurityUtil.removeCRLF("Revise: " + destFilePath + " --> " + newDestFilePath));
            destFilePath = newDestFilePath;
        }

        File srcFile = new File(srcFilePath);
        // The source must exist and must be a regular file; a directory is refused with a log
        // entry.
        if (!srcFile.exists())
        {
            logger.error(SecurityUtil.removeCRLF("NOT exist source file : " + srcFilePath));
            return;
        }
        if (!srcFile.isFile())
        {
            logger.error(SecurityUtil.removeCRLF(srcFilePath + "is NOT file!"));
            return;
        }

        try
        {
            in = new BufferedInputStream(new FileInputStream(srcFilePath));

            logger.debug(SecurityUtil.removeCRLF("copyFile() destFilePath=" + destFilePath));
            // The parent directory comes from the absolute path, so even a bare file name resolves
            // to a real parent in the working directory.
            destDir = getDirPath(new File(destFilePath).getAbsolutePath());
            logger.debug(SecurityUtil.removeCRLF("copyFile() destDir=" + destDir));
            File destTempDir = new File(destDir);
            // Creates any missing parent directories; if that fails, opening the output stream
            // below throws and the catch logs it.
            if (!destTempDir.exists() && !destTempDir.mkdirs())
            {
                FilePermission fp = new FilePermission(destTempDir.toString(), "write");
                fp.getActions();
            }
            // FileOutputStream truncates an existing destination, so copying onto an existing path
            // replaces its contents.
            out = new BufferedOutputStream(new FileOutputStream(destFilePath));

            copyStream(in, out);
            out.flush();
        }
        catch (Exception e)
        {
            // Any I/O error is logged and swallowed, and the caller gets no signal; moveFile
            // compares file lengths afterwards for that reason.
            logger.error("", e);
        }
        finally
        {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output close and flush.
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (Exception e)
            {
            }
            try
            {
                if (out != null)
                {
                    out.close();
                }
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * Deletes the real file in local file system.
     * 
     * @param filePath the real file which will be deleted.
     */
    public static void deleteOneFile(String filePath)
    {
        // Null or empty paths are logged and ignored; a path that does not exist is not treated as
        // an error.
        if (!HWUtil.isValid(filePath))
        {
            logger.error(SecurityUtil.removeCRLF("File path is invalid!(" + filePath + ")"));
            return;
        }

        try
        {
            File file = new File(filePath);
            // Deletion is attempted only for an existing file, and a false result from delete is
            // not reported to the caller.
            if (file.exists() && !file.delete())
            {
                FilePermission fp = new FilePermission(filePath, "delete");
                fp.getActions();
            }
        }
        catch (Exception e)
        {
            logger.error("", e);
        }
    }

    /**
     * Deletes the real file in local file system.
     * 
     * @param file the real file which will be deleted.
     */
    public static void deleteOneFile(File file)
    {
        if (file == null)
        {
            logger.error(SecurityUtil.removeCRLF("File is invalid!(" + file + ")"));
            return;
        }

        try
        {
            // The boolean from delete is ignored, so a file that cannot be removed stays in place
            // without any log entry.
            if (file.exists())
            {
                file.delete();
            }
        }
        catch (Exception e)
        {
            logger.error("", e);
        }
    }

    /**
     * Moves the real file to the destination.
     * 
     * @param srcPath the real file which will be moved
     * @param destPath the new file
     * @return true if and only if the move succeeded; false otherwise
     */
    public static boolean moveFile(String srcPath, String destPath)
    {
        // Both paths must be non-empty; unlike copyFile, this returns false so the caller can
        // react.
        if (!HWUtil.isValid(srcPath) || !HWUtil.isValid(destPath))
        {
            logger.error("File path is invalid!(" + srcPath + ", " + destPath + ")");
            return false;
        }

        try
        {
            File srcFile = new File(srcPath);
            if (!srcFile.exists())
            {
                logger.error("NOT exist source file : " + srcFile);
                return false;
            }

            File destFile = new File(destPath);

            // Try move file
            boolean isRenamed = srcFile.renameTo(destFile);
            // File.renameTo depends on the platform and commonly fails across file systems; a
            // false result sends control to the copy-and-delete path.
            if (!isRenamed)
            {
                // Copy and delete file; copyFile only logs a failure, so compare the lengths
                copyFile(srcPath, destPath);
                if (destFile.length() != srcFile.length())
                    return false;

                // The source is deleted only after the length check passes, so a failed copy
                // leaves the original untouched.
                deleteOneFile(srcPath);
            }

            return true;
        }
        catch (Exception e)
        {
            logger.error("", e);
            return false;
        }
    }

    /**
     * Deletes all the subfiles and subdirectories of the directory.
     * 
     * @param parent the directory which will be deleted
     */
    public static void deleteAll(File parent)
    {
        // Deletes depth-first, removing children before their directory, because File.delete
        // refuses a non-empty directory. A plain file passed in is deleted directly, and null or
        // missing input does nothing.
        if (parent == null || !parent.exists())
            return;
        if (parent.isFile())
        {
            parent.delete();
            return;
        }

        // Be sure parent is directory
        File[] files = parent.listFiles();

        logger.debug("parent=" + parent + ", files.length=" + (files != null ? files.length : 0));

        // listFiles returns null on an I/O error, so the loop treats that as a directory with no
        // entries.
        for (int i = 0; files != null && i < files.length; i++)
        {
            File f = files[i];
            logger.debug("f=" + f);
            if (f.isFile())
                f.delete();
            else if (f.isDirectory())
                deleteAll(f);
        }
        // Removes the directory once its contents are gone; the result of every delete is ignored,
        // so leftovers are not reported.
        parent.delete();
        logger.debug("deleteAll() end");
    }

    /**
     * Creates the user directory.
     * 
     * @param destDir the new directory which will be created
     */
    public static void makeDir(String destDir)
    {
        // Null or empty input is ignored; an existing directory is left as is, and mkdirs also
        // creates missing parents.
        if (!HWUtil.isValid(destDir))
        {
            return;
        }

        File destTempDir = new File(destDir);
        if (!destTempDir.exists() && !destTempDir.mkdirs())
        {
            FilePermission fp = new FilePermission(destTempDir.toString(), "write");
            fp.getActions();
        }
    }

    /**
     * Checks to see the name format is valid.
     * 
     * @param value the name
     * 
     * @return true if the name format is valid; false otherwise
     */
    public static boolean isValid(String value)
    {
        // Only null and "" are invalid; whitespace-only text such as " " counts as valid.
        if (value == null || value.equals("")) return false;

        return true;
    }

    /**
     * Checks to see the byte array is valid.
     * 
     * @param value the byte array
     * 
     * @return true if the byte array is valid; false otherwise
     */
    public static boolean isValid(byte[] value)
    {
        // A zero-length array counts as invalid, just like null.
        if (value == null || value.length <= 0) return false;

        return true;
    }

    /**
     * Divides the string to substrings according to the delim string.
     * <p>
     * The delim must be a non-empty string. If it is null or zero-length, it
     * will not divide.
     * <p>
     * The whole delim string is used as the separator. For example, the
     * string "alpha-beta" has the token "-". The token "-" will divide the
     * string "alpha-beta" to substrings. Case sensitive.
     * 
     * @param str the string which has token
     * @param delim the token
     * @return the array list where every element is the substring string.
     */
    public static ArrayList tokenizeNames(String str, String delim)
    {
        ArrayList arrayList;
        String token;

        arrayList = new ArrayList();
        int start = 0;
        int end = 0;

        if (str == null || str.equals("")) return arrayList;
        // A null or empty delimiter returns an empty list, not a one-element list that holds the
        // whole string.
        if (delim == null || delim.equals("")) return arrayList;

        int delimLength = delim.length();
        int strLength = str.length();
        // Splits on the whole delimiter, case-sensitively. For example ("a,,b,", ",") gives ["a",
        // "", "b"]: inner empty tokens are kept, but a trailing one is dropped because start
        // equals the length after the last delimiter.
        while ((end = str.indexOf(delim, start)) != -1)
        {
            token = str.substring(start, end);
            start = end + delimLength;
            arrayList.add(token);
        }
        // Adds the text after the last delimiter, or the whole string when no delimiter was found.
        if (start < strLength)
        {
            token = str.substring(start, strLength);
            arrayList.add(token);
        }

        return arrayList;
    }

    /**
     * Combines the substrings to a string with delim token.
     * <p>
     * The delim must be a non-empty string. If it is null or zero-length, an
     * empty string is returned.
     * 
     * @param arrayList the array list object which contains the substrings.
     * @param delim the token which will combine the substrings
     * @return the string.
     */
    public static String mergeNames(ArrayList arrayList, String delim)
    {
        StringBuffer names;
        String name;

        if (arrayList == null) return "";
        // A null or empty delimiter returns "" even when the list has entries.
        if (delim == null || delim.equals("")) return "";

        names = new StringBuffer();
        int size = arrayList.size();
        // Each non-null element is followed by the delimiter, the last one included, so ["a", "b"]
        // with ";" gives "a;b;". tokenizeNames reads that back as ["a", "b"] because it drops the
        // trailing empty token. Elements must be Strings or the cast throws ClassCastException.
        for (int i = 0; i < size; i++)
        {
            name = (String) arrayList.get(i);
            if (name == null) continue;
            names.append(name);
            names.append(delim);
        }

        return names.toString();
    }

    /**
     * Gets values of ID format string.<br>
     * e.g. [1, 2, 3]<br>
     * 
     * @param ids the array of ID Strings
     * @return String values
     */
    public static String getPrintIds(String[] ids)
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        // Each id is followed by ", ", and null elements print as "null".
        for (int i = 0; ids != null && i < ids.length; i++)
        {
            buffer.append(ids[i] + ", ");
        }

        if (ids != null && ids.length > 0)
        {
            // Cuts the final ", ", so {"1", "2"} gives "[1, 2]"; null or empty input leaves just
            // "[]".
            buffer.delete(buffer.length() - 2, buffer.length());
        }

        buffer.append("]");
        return buffer.toString();
    }

    // Get values of array format string e.g. [1, 2, 3]
    public static String getPrintArray(String[] array)
    {
        // Same format as getPrintIds.
        return getPrintIds(array);
    }

    public static String replaceString(String str, String find, String replace)
    {
        // Empty, null or unchanged replacements return the input itself without building a buffer.
        if (str == null || str.equals("")) return str;
        if (find == null || replace == null) return str;
        if (find.equals(replace)) return str;

        int start = 0;
        int end = 0;
        int findLength = find.length();
        // Without any match, the same String instance is returned.
        if ((end = str.indexOf(find)) == -1) return str;

        StringBuffer temp = new StringBuffer();
        // Replaces non-overlapping matches from left to right: ("aaa", "aa", "b") gives "ba",
        // because the scan resumes after each whole match.
        do
        {
            temp.append(str.substring(start, end));
            temp.append(replace);

            start = end + findLength;
            end = str.indexOf(find, start);
        }
        while (end != -1);

        // Appends the text after the last match, which is "" when the input ends with find.
        temp.append(str.substring(start));

        return temp.toString();
    }

    /**
     * Gets directory path from file name.
     * 
     * @param filePath the file name
     * @return directory path
     */
    public static String getDirPath(String filePath)
    {
        // Null or empty input gives "", not null.
        if (!HWUtil.isValid(filePath))
        {
            return "";
        }
        File dir = new File(filePath);
        // A path that is not an existing directory, including a file that does not exist yet,
        // gives File.getParent, which is null for a bare name like "a.txt"; copyFile avoids that
        // by passing an absolute path.
        if (dir != null && !dir.isDirectory())
        {
            return dir.getParent();
        }

        // An existing directory is returned unchanged, as its own directory path.
        return filePath;
    }

    /**
     * Gets file name from file path.
     * 
     * @param filePath the file path
     * @return file name
     */
    public static String getFileName(String filePath)
    {
        // Splits only on the platform separator, so on a "/" system "x\\a.txt" comes back whole;
        // filePath must not be null.
        int index = filePath.lastIndexOf(File.separator);
        String fileName = filePath;
        if (index != -1)
        {
            fileName = filePath.substring(index + 1);
        }
        return fileName;
    }

    /**
     * Gets file extension name from file path.
     * 
     * @param filePath the file path
     * @return file extension name
     */
    public static String getFileExtName(String filePath)
    {
        int index = filePath.lastIndexOf(".");
        // Returns the extension with its dot, so "/d/a.tar.gz" gives ".gz". A dot in a directory
        // name, as in "/d.x/a", is ignored because it comes before the last separator.
        if (index == -1 || index < filePath.lastIndexOf(File.separator))
        {
            return "";
        }
        return filePath.substring(index);
    }

    /**
     * Gets remove file extension name from file path.
     * 
     * @param filePath the file path
     * @return remove file extension name from file path
     */
    public static String getRemoveExtensionPath(String filePath)
    {
        int index = filePath.lastIndexOf(".");
        // Applies the same dot-after-separator rule as getFileExtName, so "/d/a.txt" gives "/d/a",
        // and a path with no extension is returned unchanged; changeExtName builds its new name
        // from this.
        if (index == -1 || index < filePath.lastIndexOf(File.separator))
        {
            return filePath;
        }
        return filePath.substring(0, index);
    }

    /**
     * Gets the file path relative to the base directory.
     * 
     * @param baseDir the base directory
     * @param filePath the file path
     * @return the relative file path
     */
    public static String getRelativePath(String baseDir, String filePath)
    {
        // With no base directory, the path is returned unchanged, without even stripping a leading
        // separator.
        if (!HWUtil.isValid(baseDir))
        {
            return filePath;
        }

        // Looks for baseDir anywhere in filePath, not only at the start, and cuts everything up to
        // the end of the first match.
        int index = filePath.indexOf(baseDir);
        String relativePath = filePath;
        if (index != -1)
        {
            relativePath = filePath.substring(index + baseDir.length());
        }

        // Drops one leading slash or backslash, so base "/data" with "/data/x/a.txt" gives
        // "x/a.txt".
        if (relativePath.startsWith("/") || relativePath.startsWith("\\"))
        {
            relativePath = relativePath.substring(1);
        }

        return relativePath;
    }

    /**
     * Checks to see the real file is exist in local file system.
     * 
     * @param filePath the real file
     * @return true if the required file is exist in local file system
     */
    public static boolean isFileExist(String filePath)
    {
        if (!HWUtil.isValid(filePath))
        {
            return false;
        }
        File f = new File(filePath);
        // File.exists is also true for directories, so a directory path counts as existing.
        return f != null && f.exists();
    }

    /**
     * Returns the root element, or null on any failure such as a missing file or a parse error,
     * which is logged. Callers such as getValueFromXMLFile check for null.
     */
    public static Element readXMLFile(String filePath)
    {
        Element doc = null;
        InputStream in = null;

        try
        {
            in = new BufferedInputStream(new FileInputStream(filePath));

            Parser parser = new ParserImpl();
            parser.parse(in);

            doc = parser.getDocumentElement();
        }
        catch (Exception e)
        {
            logger.error("", e);
            // The return inside catch still runs the finally block, so the input stream is closed
            // on the error path too.
            return null;
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (Exception e)
            {
            }
        }
        return doc;
    }

    /**
     * Overwrites filePath with the serialized element and returns false only when an exception is
     * thrown during opening or serialization.
     */
    public static boolean saveXMLFile(String filePath, Element doc)
    {
        OutputStream out = null;

        try
        {
            out = new BufferedOutputStream(new FileOutputStream(filePath));
            Serializer xmlSerializer = new SerializerImpl();
            xmlSerializer.serialize(out, doc);
        }
        catch (Exception e)
        {
            logger.error("", e);
            return false;
        }
        finally
        {
            try
            {
                if (out != null)
                {
                    // Closing the buffered stream flushes the serializer's remaining output to the
                    // file.
                    out.close();
                }
            }
            catch (Exception e)
            {
            }
        }
        return true;
    }

    /**
     * Encodes the text as UTF-8 before parsing; empty input makes getBytesFromString return null,
     * and the resulting exception ends in the catch, so the method returns null.
     */
    public static Element readXMLString(String xml)
    {
        Element doc = null;
        InputStream in = null;

        try
        {
            in = new BufferedInputStream(new ByteArrayInputStream(getBytesFromString(xml)));

            Parser parser = new ParserImpl();
            parser.parse(in);

            doc = parser.getDocumentElement();
        }
        catch (Exception e)
        {
            logger.error("", e);
            return null;
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (Exception e)
            {
            }
        }
        return doc;
    }

    /**
     * isIncludeHead controls whether the serializer writes the XML declaration; a serializer
     * failure returns "".
     */
    public static String saveXMLString(Element doc, boolean isIncludeHead)
    {
        String xml = "";
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        BufferedOutputStream out = new BufferedOutputStream(bout);

        try
        {
            Serializer xmlSerializer = new SerializerImpl();
            xmlSerializer.setXMLDirectiveIncluded(isIncludeHead);
            xmlSerializer.serialize(out, doc);
        }
        catch (Exception e)
        {
            logger.error("", e);
            return xml;
        }
        finally
        {
            // The buffered stream must be closed, which flushes it into bout, before bout is read,
            // so decoding happens only after this finally block.
            try
            {
                if (out != null)
                {
                    out.close();
                }
            }
            catch (Exception e)
            {
            }
        }

        try
        {
            // Decodes as UTF-8 to match readXMLString, with the platform default as the fallback.
            xml = bout.toString("utf-8");
        }
        catch (Exception e)
        {
            logger.error("", e);
            xml = bout.toString();
        }
        finally
        {
            try
            {
                if (bout != null)
                {
                    bout.close();
                }
            }
            catch (Exception e)
            {
            }
        }
        return xml;
    }

    /**
     * Returns null on any failure, including null input, which makes the ByteArrayInputStream
     * constructor throw.
     */
    public static Element readXMLBytes(byte[] xml)
    {
        Element doc = null;
        InputStream in = null;

        try
        {
            in = new BufferedInputStream(new ByteArrayInputStream(xml));
            Parser parser = new ParserImpl();
            parser.parse(in);
            doc = parser.getDocumentElement();
        }
        catch (Exception e)
        {
            logger.error("", e);
            return null;
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (Exception e)
            {
            }
        }
        return doc;
    }

    public static byte[] saveXMLBytes(Element doc, boolean isIncludeHead)
    {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        BufferedOutputStream out = new BufferedOutputStream(bout);
        byte[] values = null;

        try
        {
            Serializer xmlSerializer = new SerializerImpl();
            xmlSerializer.setXMLDirectiveIncluded(isIncludeHead);
            xmlSerializer.serialize(out, doc);
            values = bout.toByteArray();
        }
        catch (Exception e)
        {
            logger.error("", e);
            // A failure gives an empty array rather than null.
            return new byte[0];
        }
        finally
        {
            try
            {
                if (out != null)
                {
                    out.close();
                }
            }
            catch (Exception e)
            {
            }
            try
            {
                if (bout != null)
                {
                    bout.close();
                }
            }
            catch (Exception e)
            {
            }
        }
        return values;
    }

    /**
     * Creates the empty file which is assigned the path.
     * 
     * @param filePath the file path
     * 
     * @return true if the empty file is created; false otherwise
     */
    public static boolean createNewFile(String filePath)
    {
        // Returns false for null or empty paths, when the file already exists, since
        // File.createNewFile never overwrites, or when creation throws, for example because the
        // parent directory is missing.
        if (!HWUtil.isValid(filePath))
        {
            return false;
        }

        // Create new file
        boolean isSuccess = true;
        try
        {
            File f = new File(filePath);
            isSuccess = f.createNewFile();
            f = null;
        }
        catch (Exception e)
        {
            isSuccess = false;
        }
        return isSuccess;
    }

    public static void NSCopyFile(int eType, String userID, String path)
    {	
    	// The cache file name uses userID as its param, so for HWConstants.eUserIni_File it is
    	// <cache>/dat/<userID>.ini.
    	String newPath = getClientFileNameByType(eType, userID, 0, 0);
        logger.debug("NSCopyFile() newPath=" + newPath);

        if (HWUtil.isValid(path))
        {
            // copyFile creates the destination's parent directories itself.
            copyFile(path, newPath);
        }
        else
        {
            // createNewFile does not create parents, so the per-type directory must exist first;
            // its name does not depend on param, so null is passed.
            HWUtil.makeClientDirByType(eType, null);
            createNewFile(newPath);
        }
    }

    /**
     * Creates the client cache directory.
     * 
     * @param ewfType
     * @param param
     */
    public static void makeClientDirByType(int ewfType, String param)
    {
        // An empty directory name, as returned for types without a directory, is ignored by
        // makeDir.
        String dirName = getClientDirNameByType(ewfType, param);
        makeDir(dirName);
    }

    public static String getClientDirNameByType(int ewfType, String param)
    {
        StringBuffer dirName = new StringBuffer();

        String cacheDir = "";
        // Calling getClientCacheDir also creates the cache directory as a side effect.
        cacheDir = getClientCacheDir();

        // Only the two ini types get a directory, <cache>/dat; every other type yields "", which
        // getClientFileNameByType turns into an empty file name. param does not affect the result.
        switch (ewfType)
        {
        case HWConstants.eUserIni_File:
        case HWConstants.eSysIni_File:
        {
            dirName.append(cacheDir);
            if (dirName.toString().endsWith(File.separator) == false)
            {
                dirName.append(File.separator);
            }
            dirName.append("dat");
            break;
        }
        default:
            break;
        }

        return dirName.toString();
    }

    public static String getClientCacheDir()
    {
        StringBuffer cacheDir = new StringBuffer();

        // A "\\" separator puts the cache in a fixed subfolder of java.io.tmpdir, for example
        // C:\\Temp\\ plus that subfolder; on other systems java.io.tmpdir itself is used.
        if (File.separator.equals("\\"))
        {
            cacheDir.append(System.getProperty("java.io.tmpdir"));
            if (!cacheDir.toString().endsWith("\\"))
            {
                cacheDir.append("\\");
            }
            cacheDir.append("BizFlow");
        }
        else
        {
            cacheDir.append(System.getProperty("java.io.tmpdir"));
        }

        // Creates the directory on every call, so every path built from this exists before files
        // are written into it.
        HWUtil.makeDir(cacheDir.toString());
        return cacheDir.toString();
    }

    public static String getClientFileNameByType(int ewfType, String param, int param1, int param2)
    {
        StringBuffer dir = new StringBuffer();

        String dirName = getClientDirNameByType(ewfType, param);

        // For the user type the name is <dir>/<param>.ini; for the system type an "s" prefix is
        // added, so param "u1" gives <dir>/su1.ini. Any other type gives "".
        switch (ewfType)
        {
        case HWConstants.eUserIni_File:
        {
            dir.append(dirName);
            dir.append(File.separator);
            dir.append(param);
            dir.append(".ini");
            break;
        }

        case HWConstants.eSysIni_File:
        {
            dir.append(dirName);
            dir.append(File.separator);
            dir.append("s");
            dir.append(param);
            dir.append(".ini");
            break;
        }
        default:
        {
            break;
        }
        }

        return dir.toString();
    }

    /**
     * Creates, not just names, a new empty file through File.createTempFile and returns its path;
     * prefix defaults to "_hwcsut". extName is the suffix, so "" gives no suffix, while null gives
     * ".tmp".
     */
    public static String getClientTempFileName(String prefix, String extName)
    {
        StringBuffer tempFileName = new StringBuffer();

        String clientTempPath = getClientTempPath();
        File tempPath = new File(clientTempPath);

        File tempFile = null;
        try
        {
            // Uses the cache directory when it exists as a directory, otherwise the JVM's default
            // temp directory.
            if (tempPath != null && tempPath.isDirectory())
            {
                tempFile = File.createTempFile(HWUtil.isValid(prefix) ? prefix: "_hwcsut", extName, tempPath);
            }
            else
            {
                tempFile = File.createTempFile(HWUtil.isValid(prefix) ? prefix: "_hwcsut", extName, null);
            }
        }
        catch (Exception e)
        {
            // createTempFile throws for a prefix shorter than three characters or on an I/O error;
            // the fallback path, such as "./ab." for prefix "ab" and extName "", is only built and
            // not created.
            tempFileName.append("." + File.separator + (HWUtil.isValid(prefix) ? prefix: "_hwcsut") + "." + extName);
            return tempFileName.toString();
        }

        if (tempFile == null)
        {
            tempFileName.append("." + File.separator + (HWUtil.isValid(prefix) ? prefix: "_hwcsut") + "." + extName);
            return tempFileName.toString();
        }

        try
        {
            // Prefers the canonical path, which resolves links and "..", and falls back to the
            // absolute path if that lookup throws.
            tempFileName.append(tempFile.getCanonicalPath());
        }
        catch (Exception e)
        {
            tempFileName.append(tempFile.getAbsolutePath());
        }

        return tempFileName.toString();
    }

    public static String getClientTempPath()
    {
        // The temp path and the cache directory are the same directory.
        return getClientCacheDir();
    }

    /**
     * Writes each byte as its unsigned value in exactly three decimal digits, so {0x05, (byte)
     * 0xFF} gives "005255" and null gives "". The output is always three times the byte count,
     * which digitsToBytes and getDecryptString depend on.
     */
    public static String bytesToDigits(byte[] b)
    {
        StringBuffer buffer = new StringBuffer();
        NumberFormat nf = new DecimalFormat("000");

        for (int i = 0; b != null && i < b.length; i++)
        {
            int num = b[i] & 0xff;
            buffer.append(nf.format(num));
        }
        return buffer.toString();
    }

    public static byte[] digitsToBytes(String s)
    {
        if (s != null && s.length() > 0)
        {
            // Reads three digits per byte, so "005255" gives {5, -1}. The length must be a
            // multiple of three, or charAt throws StringIndexOutOfBoundsException, which
            // getDecryptString catches.
            byte[] bytes = new byte[s.length() / 3];
            StringBuffer buffer = new StringBuffer();

            for (int i = 0; s != null && i < s.length(); i += 3)
            {
                buffer.append(s.charAt(i)).append(s.charAt(i + 1)).append(s.charAt(i + 2));
                int num = HWUtil.getIntFromString(buffer.toString());
                // A triple above 255 keeps only its low eight bits through the byte cast, so "300"
                // becomes 44; non-numeric triples become 0 through getIntFromString.
                bytes[i / 3] = (byte) num;
                // Clears the buffer so the next triple is parsed on its own.
                buffer.delete(0, 3);
            }
            return bytes;
        }
        else
        {
            return null;
        }
    }

    /**
     * Encrypts the default-charset bytes of value with Rijndael under the KEY_STRING key,
     * zero-pads them to whole 16-byte blocks, and returns the ciphertext as three digits per byte.
     * A 20-byte value pads to 32 bytes and yields 96 digits.
     */
    public static String getEncryptString(String value)
    {
        if (!HWUtil.isValid(value))
        {
            return "";
        }

        int keySize = 128;
        // keySize / 4 gives a 32-byte array; the KEY_STRING bytes fill it from the start.
        byte[] key = new byte[keySize / 4];
        System.arraycopy(KEY_STRING.getBytes(), 0, key, 0, KEY_STRING.getBytes().length);

        // Pad to whole 16-byte blocks of the encoded value
        int len = ((value.getBytes().length - 1) / 16 + 1) * 16;

        // With 5 bytes, len is ((5 - 1) / 16 + 1) * 16 = 16; 16 bytes give 16, and 17 give 32. New
        // arrays start zeroed, so the padding tail is zero.
        byte[] passwd = new byte[len];
        byte[] encryptedPasswd = new byte[len];
        System.arraycopy(value.getBytes(), 0, passwd, 0, value.getBytes().length);

        RijndaelAPI rijndael = new RijndaelAPI();
        // Key setup uses mode 0 here, while getDecryptString uses mode 1 with the same key bytes
        // and size.
        rijndael.makeKey(0, keySize, key);

        // nSize is the block count, the same as len / 16; blockEncrypt receives 128 times that
        // count.
        int nSize = value.getBytes().length;
        if (nSize % 16 == 0)
        {
            nSize /= 16;
        }
        else
        {
            nSize = nSize / 16 + 1;
        }
        rijndael.blockEncrypt(passwd, 128 * nSize, encryptedPasswd);

        String encryptString = "";
        try
        {
            encryptString = HWUtil.bytesToDigits(encryptedPasswd);
        }
        catch (Exception e)
        {
            return value;
        }
        if (!HWUtil.isValid(encryptString))
        {
            return "";
        }
        else
        {
            return encryptString;
        }
    }

    /**
     * Reverses getEncryptString: digits become bytes, the bytes are decrypted with the same key,
     * and the result is decoded with the default charset.
     */
    public static String getDecryptString(String value)
    {
        if (!HWUtil.isValid(value))
        {
            return "";
        }

        int keySize = 128;
        byte[] key = new byte[keySize / 4];
        System.arraycopy(KEY_STRING.getBytes(), 0, key, 0, KEY_STRING.getBytes().length);

        // One output byte for every three digits, so 96 digits give a 32-byte buffer.
        byte[] decrytedPasswd = new byte[value.length() / 3];

        // Rijndael Decryption
        RijndaelAPI rijndael = new RijndaelAPI();
        rijndael.makeKey(1, keySize, key);

        byte[] encryptedPasswd = null;
        try
        {
            encryptedPasswd = HWUtil.digitsToBytes(value);
        }
        catch (Exception e)
        {
            // Input that digitsToBytes cannot convert is returned unchanged.
            return value;
        }
        if (!HWUtil.isValid(encryptedPasswd))
        {
            return "";
        }

        // Forty-eight digits encode one 16-byte block, so 96 digits give nSize 2; integer division
        // drops any partial block.
        int nSize = value.length() / 48;
        rijndael.blockDecrypt(encryptedPasswd, 128 * nSize, decrytedPasswd);

        // trim removes the zero padding, because String.trim strips characters up to U+0020, and
        // also removes leading or trailing spaces that were in the original text.
        String decryptString = new String(decrytedPasswd).trim();
        return decryptString;
    }

    public static String getFormatedDateString(Date date)
    {
        if (date == null)
        {
            return "";
        }
        // A new SimpleDateFormat is built per call because instances are not thread-safe; the
        // result uses the JVM's default time zone and a 24-hour clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        return simpleDateFormat.format(date);
    }

    public static String getFormatedUTCDateString(Date localDate)
    {
        if (localDate == null)
        {
            return "";
        }
        SimpleDateFormat bizFlowTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // Uses the same pattern, fixed to GMT, that getLocalDate parses, so this method's output
        // reads back to the same instant, to the second.
        bizFlowTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return bizFlowTimeFormat.format(localDate);
    }

    /**
     * Gets the contents of the file held by the HNetFile object.
     * 
     * @param rsFile HNetFile object
     * @return the file contents
     */
    public static String getXMLFromHNetFile(HNetFile rsFile)
    {
        if (rsFile == null)
        {
            return "";
        }
        if (rsFile.getFileStore() == null)
        {
            return "";
        }
        // The one-argument getStringFromFile decodes the file as UTF-8 and deletes it after
        // reading.
        return getStringFromFile((File) (rsFile.getFileStore().getStorage()));
    }

    /**
     * Reads the bytes of the file held by the HNetFile object and deletes it.
     * 
     * @param rsFile HNetFile Object
     * @return the file contents
     */
    public static byte[] getXMLBytesFromHNetFile(HNetFile rsFile)
    {
        return getXMLBytesFromHNetFile(rsFile, true);
    }

    public static byte[] getXMLBytesFromHNetFile(HNetFile rsFile, boolean isDelete)
    {
        if (rsFile == null)
        {
            // A null HNetFile, or one without a file store, gives an empty array rather than null.
            return new byte[0];
        }
        if (rsFile.getFileStore() == null)
        {
            return new byte[0];
        }
        byte[] values = getBytesFromFile((File) (rsFile.getFileStore().getStorage()));
        if (isDelete)
        {
            deleteOneHNetFile(rsFile);
        }
        return values;
    }

    /**
     * Converts BizFlow XML format file to memory XML format.<br>
     * 
     * @param file file which has BizFlow XML format contents
     * @return String object which has memory XML format contents
     */
    public static String getXMLFromFile(File file)
    {
        return getXMLFromFile(file, true);
    }

    /**
     * Parses the file and reserializes it with the XML declaration, so the text returned is the
     * serializer's output, not the file's raw characters; the file is deleted afterwards when
     * isDelete is true.
     */
    public static String getXMLFromFile(File file, boolean isDelete)
    {
        if (file == null)
        {
            return "";
        }

        Element doc = readXMLFile(file.getAbsolutePath());
        String resultSetXML = saveXMLString(doc, true);
        if (isDelete)
        {
            deleteOneFile(file);
        }
        return resultSetXML;
    }

    public static String getStringFromFile(File file)
    {
        return getStringFromFile(file, true);
    }

    /**
     * Reads the whole file into memory, decodes it as UTF-8, and deletes it when isDelete is true.
     * A read error is logged, and whatever was read up to that point is decoded, possibly "".
     */
    public static String getStringFromFile(File file, boolean isDelete)
    {
        if (file == null)
        {
            return "";
        }

        String str = "";
        OutputStream out = null;
        InputStream in = null;
        // The buffer is presized from file.length cast to int, so a file that grows while being
        // read is still copied in full.
        ByteArrayOutputStream bout = new ByteArrayOutputStream((int) file.length());

        try
        {
            in = new BufferedInputStream(new FileInputStream(file.getAbsolutePath()));
            out = new BufferedOutputStream(bout);

            copyStream(in, out);
            out.flush();
        }
        catch (Exception e)
        {
            logger.error("", e);
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (Exception e)
            {
            }
            try
            {
                if (out != null)
                {
                    out.close();
                }
            }
            catch (Exception e)
            {
            }
        }

        try
        {
            str = bout.toString("utf-8");
        }
        catch (Exception e)
        {
            logger.error("", e);
            str = bout.toString();
        }
        finally
        {
            try
            {
                if (bout != null)
                {
                    bout.close();
                }
            }
            catch (Exception e)
            {
            }
        }

        if (isDelete)
        {
            deleteOneFile(file);
        }

        return str;
    }

    public static byte[] getBytesFromFile(File file)
    {
        return getBytesFromFile(file, true);
    }

    /**
     * A null file gives an empty array, but a read failure gives null, because values is set only
     * after a complete copy.
     */
    public static byte[] getBytesFromFile(File file, boolean isDelete)
    {
        if (file == null)
        {
            return new byte[0];
        }

        OutputStream out = null;
        InputStream in = null;
        ByteArrayOutputStream bout = new ByteArrayOutputStream((int) file.length());
        byte[] values = null;

        try
        {
            in = new BufferedInputStream(new FileInputStream(file.getAbsolutePath()));
            out = new BufferedOutputStream(bout);

            copyStream(in, out);
            out.flush();

            // Taken after the flush, so every byte read has reached bout.
            values = bout.toByteArray();
        }
        catch (Exception e)
        {
            logger.error("", e);
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (Exception e)
            {
            }
            try
            {
                if (out != null)
                {
                    out.close();
                }
            }
            catch (Exception e)
            {
            }
            try
            {
                if (bout != null)
                {
                    bout.close();
                }
            }
            catch (Exception e)
            {
            }
        }

        // Deletion also happens when reading failed, so the file is gone either way.
        if (isDelete)
        {
            deleteOneFile(file);
        }
        return values;
    }

    public static HNetFile setXMLToHNetFile(byte[] xml)
    {
        // Empty input, or a temp file that was not produced, gives an HNetFile over an
        // EmptyHNetFileStore instead of null.
        if (!HWUtil.isValid(xml))
        {
            return new HNetFile(new EmptyHNetFileStore(), true);
        }

        // The bytes are parsed and reserialized into a temp file, so input that does not parse as
        // XML does not yield a usable file.
        String filePath = setXMLToFile(xml);
        if (!HWUtil.isFileExist(filePath))
        {
            return new HNetFile(new EmptyHNetFileStore(), true);
        }
        HNetFile file = new HNetFile(new File(filePath), true);
        return file;
    }

    public static HNetFile setXMLToHNetFile(String xml)
    {
        if (!HWUtil.isValid(xml))
        {
            return new HNetFile(new EmptyHNetFileStore(), true);
        }

        // The String form follows the same path as the byte form but parses the text as UTF-8.
        String filePath = setXMLToFile(xml);
        if (!HWUtil.isFileExist(filePath))
        {
            return new HNetFile(new EmptyHNetFileStore(), true);
        }
        HNetFile file = new HNetFile(new File(filePath), true);
        return file;
    }

    public static HNetFile setBytesToHNetFile(byte[] xml)
    {
        if (!HWUtil.isValid(xml))
        {
            return new HNetFile(new EmptyHNetFileStore(), true);
        }

        // Writes the bytes as they are, without parsing, so this form accepts any content.
        String filePath = setBytesToFile(xml);
        if (!HWUtil.isFileExist(filePath))
        {
            return new HNetFile(new EmptyHNetFileStore(), true);
        }
        HNetFile file = new HNetFile(new File(filePath), true);
        return file;
    }

    /**
     * Null input, a missing store or a missing backing File are all ignored without logging.
     */
    public static void deleteOneHNetFile(HNetFile hnetFile)
    {
        if (hnetFile == null)
        {
            return;
        }
        if (hnetFile.getFileStore() == null)
        {
            return;
        }

        File file = (File) hnetFile.getFileStore().getStorage();
        if (file == null)
        {
            return;
        }
        deleteOneFile(file.getAbsolutePath());
    }

    /**
     * Gets file path name.
     * 
     * @param hnetFile HNetFile object
     * @return file path name
     */
    public static String getFilePath(HNetFile hnetFile)
    {
        // Returns "" rather than null whenever there is no backing file.
        if (hnetFile == null)
        {
            return "";
        }
        if (hnetFile.getFileStore() == null)
        {
            return "";
        }

        File file = (File) hnetFile.getFileStore().getStorage();
        if (file == null)
        {
            return "";
        }
        return file.getAbsolutePath();
    }

    /**
     * Gets file object.
     * 
     * @param hnetFile HNetFile object
     * @return file object
     */
    public static File getFile(HNetFile hnetFile)
    {
        // May return null, either from the guards here or from the store itself.
        if (hnetFile == null)
        {
            return null;
        }
        if (hnetFile.getFileStore() == null)
        {
            return null;
        }
        return (File) hnetFile.getFileStore().getStorage();
    }

    public static String setXMLToFile(String xml)
    {
        // Empty input still produces a file, an empty one written by setStringToFile.
        if (!HWUtil.isValid(xml))
        {
            return setStringToFile("");
        }

        // getClientTempFileName already created the file, and saveXMLFile overwrites it; "" is
        // returned only when saving fails.
        String filePath = getClientTempFileName("_hwsautil1", "");
        Element doc = readXMLString(xml);
        if (!saveXMLFile(filePath, doc))
        {
            return "";
        }

        return filePath;
    }

    public static String setXMLToFile(byte[] xml)
    {
        if (!HWUtil.isValid(xml))
        {
            return setStringToFile("");
        }

        // Same flow as the String overload, with the bytes parsed directly.
        String filePath = getClientTempFileName("_hwsautil1", "");
        Element doc = readXMLBytes(xml);
        if (!saveXMLFile(filePath, doc))
        {
            return "";
        }

        return filePath;
    }

    public static String setBytesToFile(byte[] xml)
    {
        if (!HWUtil.isValid(xml))
        {
            return setStringToFile("");
        }

        InputStream in = null;
        OutputStream out = null;
        // The path is returned even when writing fails, because the error is only logged.
        String filePath = getClientTempFileName("_hwsautil1", "");

        try
        {
            in = new BufferedInputStream(new ByteArrayInputStream(xml));
            out = new BufferedOutputStream(new FileOutputStream(filePath));
            copyStream(in, out);
            out.flush();
        }
        catch (Exception e)
        {
            logger.error("", e);
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (Exception e)
            {
            }
            try
            {
                if (out != null)
                {
                    out.close();
                }
            }
            catch (Exception e)
            {
            }
        }

        return filePath;
    }

    public static String setStringToFile(String value)
    {
        if (!HWUtil.isValid(value))
        {
            value = "";
        }

        // FileWriter uses the platform default charset, unlike the UTF-8 used by the XML string
        // helpers; "" is returned when writing fails.
        String filePath = HWUtil.getClientTempFileName("_hwsautil1", "");
        try
        {
            PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter(filePath)));
            writer.print(value);
            writer.close();
        }
        catch (Exception e)
        {
            logger.error("", e);
            return "";
        }

        return filePath;
    }

    /**
     * Changes the extension name of file.
     * 
     * @param hnetFile HNetFile object
     * @param extName extension name. e.g. ".xrs"
     */
    public static void changeExtName(HNetFile hnetFile, String extName)
    {
        String srcFilePath = getFilePath(hnetFile);
        // "xrs" and ".xrs" are treated alike; extName must not be null.
        if (!extName.startsWith("."))
        {
            extName = "." + extName;
        }

        // A temp path without a dot simply gets the extension appended, because
        // getRemoveExtensionPath returns it unchanged.
        String destFilePath = getRemoveExtensionPath(srcFilePath) + extName;

        // Move the file to the new name
        if (moveFile(srcFilePath, destFilePath))
        {
            // The HNetFile is repointed only after a successful move, so on failure it still
            // refers to the original path.
            HNetFileStore fileStore = new HNetFileStoreToFile(new File(destFilePath));
            hnetFile.setFileStore(fileStore);
        }
    }

    /**
     * Parses a GMT time in yyyy/MM/dd HH:mm:ss into a Date, which is an instant and becomes local
     * only when formatted; empty or unparsable input gives the current time, never null.
     */
    public static Date getLocalDate(String serverUTCTime)
    {
        if (!HWUtil.isValid(serverUTCTime))
        {
            return new Date();
        }

        Date localDate;
        try
        {
            SimpleDateFormat bizFlowTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            bizFlowTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            localDate = bizFlowTimeFormat.parse(serverUTCTime);
        }
        catch (Exception e)
        {
            logger.error("", e);
            return new Date();
        }
        return localDate;
    }

    /**
     * Gets the session information.
     * 
     * @param sessionInfoXML the XML which has session information.
     * @param key
     * @param userID
     * @param serverID
     * @param serverIP
     * @param serverPort
     * @return true if the information was appended; false otherwise
     */
    public static boolean getSessionInfo(String sessionInfoXML, StringBuffer key, StringBuffer userID,
            StringBuffer serverID, StringBuffer serverIP, StringBuffer serverPort)
    {
        // Passes null for mime and encoding, which the full overload treats as not requested.
        return getSessionInfo(sessionInfoXML, key, userID, serverID, serverIP, serverPort, null, null);
    }

    public static boolean getSessionInfo(String sessionInfoXML, StringBuffer key, StringBuffer userID,
            StringBuffer serverID, StringBuffer serverIP, StringBuffer serverPort, StringBuffer mime,
            StringBuffer encoding)
    {
        if (!HWUtil.isValid(sessionInfoXML))
        {
            return false;
        }

        // The five required buffers must be non-null; mime and encoding are optional. Values are
        // appended rather than replaced, so callers pass empty buffers.
        if (key == null || userID == null || serverID == null || serverIP == null || serverPort == null)
        {
            return false;
        }

        HWSessionInfo sessionInfo = new HWSessionInfo();
        // The session XML is parsed once, then each field is read by key into its buffer.
        sessionInfo.setSessionInfo(sessionInfoXML);

        key.append(sessionInfo.get("KEY"));
        userID.append(sessionInfo.get("USERID"));
        serverID.append(sessionInfo.get("SERVERID"));
        serverIP.append(sessionInfo.get("IP"));
        serverPort.append(sessionInfo.get("PORT"));
        if (mime != null)
        {
            mime.append(sessionInfo.get("RCOMPRESS"));
        }
        if (encoding != null)
        {
            encoding.append(sessionInfo.get("ENCODING"));
        }

        return true;
    }

    /**
     * Always returns version 0.
     * 
     * @return integer version
     */
    public static int getOrgVersion(int orgType, int recordSetType)
    {
        return 0;
    }

    /**
     * Does nothing.
     * 
     * @return always true
     */
    public static boolean setOrgVersion(int orgType, int version)
    {
        // Nothing to do
        return true;
    }

    /**
     * Builds a stub whose TCP connection goes to the server that
     * HWSessionTCPImpl.getAlternativeServer picks for the requested address. When the shared
     * alternative-server table has entries, every entry's IP and port goes to the connection
     * source.
     */
    public static HWServiceStub createHWServiceStub(String serverIP, int serverPort)
    {
        HWServiceStub hwService = new HWServiceStub();
        hwService.setActionOnException(0x5);
        // A static, class-wide setting, so it applies to every TcpConnectionSource, not only the
        // one created below.
        TcpConnectionSource.setSocketPoolEnabled(false);

        Hashtable alternativeServerTable = HWSessionTCPImpl.getAlternativeServerTable();
        int size = alternativeServerTable.size();
        
        String[] alternativeIPs = null;
        int[] alternativePorts = null;

        if (size > 0)
        {
            // Both arrays are filled in the table's enumeration order, with a single index, so
            // alternativeIPs[i] and alternativePorts[i] always describe the same server.
            alternativeIPs = new String[size];
            alternativePorts = new int[size];
            int i = 0;

            Enumeration e = alternativeServerTable.elements();
            while (e.hasMoreElements())
            {
                HWServerInfo alterServerInfo = (HWServerInfo) e.nextElement();
                alternativeIPs[i] = alterServerInfo.getServerIP();
                alternativePorts[i++] = alterServerInfo.getServerPort();
            }
        }

        HWServerInfo serverInfo = HWSessionTCPImpl.getAlternativeServer(serverIP, serverPort);
        logger.debug("createHWServiceStub() serverInfo=" + serverInfo);

        // serverInfo must be non-null here; callers such as getQueryResult catch the resulting
        // NullPointerException and turn it into an HWException.
        TcpConnectionSource tcpConnSource = new TcpConnectionSource(serverInfo.getServerIP(), serverInfo.getServerPort());
        if (alternativeIPs != null && alternativePorts != null && alternativeIPs.length > 0 && alternativePorts.length > 0)
        {
            tcpConnSource.setAlternativeIPs(alternativeIPs);
            tcpConnSource.setAlternativePorts(alternativePorts);
        }
        hwService.setConnectionSource(tcpConnSource);

        return hwService;
    }

    /**
     * Gets the recordset from BizFlow server.<br>
     * 
     * @param address the IP address of BizFlow server
     * @param port the port number of BizFlow server
     * @param key
     * @param userID the BizFlow user ID
     * @param targetServerID the target BizFlow server name
     * @param queryID the query id
     * @param queryString the SQL query string
     * @param columns the recordset column information
     * @param isArchive the archive flag passed to the server
     * @param recordSetInfo the initial information of the recordset
     * @return byte array recordset result set file in BizFlow XML format.
     */
    public static byte[] getQueryResult(String address, int port, String key, String userID, String targetServerID,
            int queryID, String queryString, String columns, boolean isArchive, String recordSetInfo) throws HWException
    {
        // Sends the query to the server and returns the result file's bytes; the file is deleted
        // after reading. A non-zero return code becomes an HWException carrying that code.
        HWServiceStub hwService;
        int returnCode;
        IntHolder count;
        HNetFile rsFile;

        try
        {
            byte[] baQueryString = null;

            try
            {
                // A null queryString makes getBytes throw, and the empty catch leaves
                // baQueryString null, which is then sent as is.
                baQueryString = queryString.getBytes("UTF-8");
            }
            catch (Exception e)
            {
            }

            hwService = createHWServiceStub(address, port);

            count = new IntHolder();
            rsFile = new HNetFile(true);

            returnCode = hwService.svrSqlProcess(key, userID, targetServerID, queryID, baQueryString, columns, 88, recordSetInfo, isArchive, count, rsFile);
            logger.debug("getQueryResult() returnCode=" + returnCode);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
            return getXMLBytesFromHNetFile(rsFile);
        }
        catch (HWException e)
        {
            // Rethrown as is, so server return codes are not replaced by the generic error in the
            // next catch.
            throw e;
        }
        catch (Exception e)
        {
            logger.error("Exception error occurred.", e);
            // Any other failure, connection errors included, is logged and reported with the
            // single HW_ERROR_HWSA_EXCEPTIONERROR code.
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    /**
     * Same error handling and file cleanup as getQueryResult, but the server selects rows with the
     * supplied filter XML instead of query text.
     */
    public static byte[] getQueryResultByFilter(String address, int port, String key, String userID, int filterKind,
            byte[] filterXML, int recordSetType, String recordSetInfo) throws HWException
    {
        HWServiceStub hwService;
        int returnCode;
        IntHolder count;
        HNetFile rsFile;

        try
        {
            hwService = createHWServiceStub(address, port);

            count = new IntHolder();
            rsFile = new HNetFile(true);

            returnCode = hwService.svrSqlProcessByFilter(key, userID, filterKind, filterXML, recordSetType, recordSetInfo, count, rsFile);
            logger.debug("getQueryResultByFilter() returnCode=" + returnCode);
            if (returnCode != 0)
            {
                throw new HWException(returnCode);
            }
            return getXMLBytesFromHNetFile(rsFile);
        }
        catch (HWException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            logger.error("Exception error occurred.", e);
            throw new HWException(HWError.HW_ERROR_HWSA_EXCEPTIONERROR);
        }
    }

    public static void getFilePaths(String xml, HNetFileArrayList list)
    {
        if (!HWUtil.isValid(xml))
        {
            return;
        }

        String filePath;
        Element[] child;
        Element element;

        Element doc = readXMLString(xml);
        // Expects the <FILES><FILE PATH="..."/></FILES> layout that getFilePathsXML produces;
        // entries with an empty PATH are skipped.
        child = XPathUtil.selectElements(doc, "/FILES/FILE");
        for (int i = 0; child != null && i < child.length; i++)
        {
            element = child[i];
            if (element != null)
            {
                filePath = element.getAttribute("PATH");
                logger.debug("getFilePaths() filePath=" + filePath);
                if (HWUtil.isValid(filePath))
                {
                    list.add(new HNetFile(filePath, true));
                }
            }
        }
    }

    /**
     * Adds an HNetFile for each non-empty path without checking that the file exists, unlike
     * getRelativeFilePaths(String[], ...).
     */
    public static void getFilePaths(String[] filePaths, HNetFileArrayList list)
    {
        if (filePaths == null || filePaths.length <= 0)
        {
            return;
        }
        String filePath;
        for (int i = 0; i < filePaths.length; i++)
        {
            filePath = filePaths[i];
            logger.debug("getFilePaths() filePath=" + filePath);
            if (HWUtil.isValid(filePath))
            {
                list.add(new HNetFile(filePath, true));
            }
        }
    }

    public static void getRelativeFilePaths(String xml, String baseDir, HNetMarshalArrayList list)
    {
        if (!HWUtil.isValid(xml))
        {
            return;
        }

        String filePath, relativeFilePath;
        Element[] child;
        Element element;

        Element doc = readXMLString(xml);
        child = XPathUtil.selectElements(doc, "/FILES/FILE");
        for (int i = 0; child != null && i < child.length; i++)
        {
            element = child[i];
            if (element != null)
            {
                filePath = element.getAttribute("PATH");
                logger.debug("getRelativeFilePaths() filePath=" + filePath);
                // Entries are not filtered here, so an element without PATH still adds a holder,
                // with the value that getRelativePath derives.
                relativeFilePath = HWUtil.getRelativePath(baseDir, filePath);
                logger.debug("getRelativeFilePaths() relativeFilePath=" + relativeFilePath);
                list.add(new StringHolder(relativeFilePath, true));
            }
        }
    }

    public static void getRelativeFilePaths(String[] filePaths, String baseDir, HNetMarshalArrayList list)
    {
        String filePath, relativeFilePath;

        if (filePaths == null || filePaths.length <= 0)
        {
            return;
        }
        for (int i = 0; i < filePaths.length; i++)
        {
            filePath = filePaths[i];
            // Only existing paths are converted, so missing files are silently left out of the
            // list.
            if (!HWUtil.isFileExist(filePath))
            {
                continue;
            }
            relativeFilePath = HWUtil.getRelativePath(baseDir, filePath);
            list.add(new StringHolder(relativeFilePath, true));
        }
    }

    /**
     * Lists only HNetFile entries whose backing file exists, as <FILES><FILE PATH="..."/></FILES>
     * without an XML declaration; a list with one missing file out of two yields a single FILE
     * child.
     */
    public static byte[] getFilePathsXML(HNetFileArrayList fileList)
    {
        int count;
        Object object;
        Element child, root;
        HNetFile file;
        String filePath;

        if (fileList == null)
        {
            return new byte[0];
        }
        count = fileList.size();
        root = new ElementImpl("FILES");
        for (int i = 0; i < count; i++)
        {
            object = fileList.get(i);
            if (object == null)
            {
                continue;
            }
            if (object instanceof HNetFile)
            {
                file = (HNetFile) object;
                filePath = getFilePath(file);
                if (!HWUtil.isFileExist(filePath))
                {
                    continue;
                }
                child = new ElementImpl("FILE");
                child.setAttribute("PATH", filePath);
                root.addChild(child);
            }
        }
        return saveXMLBytes(root, false);
    }

    public static byte[] getFilePathsXML(String[] filePaths)
    {
        Element child, root;
        String filePath;

        // Null input gives an empty array; null or missing paths inside the array are skipped
        // because isFileExist returns false for them.
        if (filePaths == null)
        {
            return new byte[0];
        }
        root = new ElementImpl("FILES");
        for (int i = 0; i < filePaths.length; i++)
        {
            filePath = filePaths[i];
            if (!HWUtil.isFileExist(filePath))
            {
                continue;
            }
            child = new ElementImpl("FILE");
            child.setAttribute("PATH", filePath);
            root.addChild(child);
        }
        return saveXMLBytes(root, false);
    }

    public static byte[] getFilePathsXML(HNetMarshalArrayList fileList)
    {
        int count;
        Object object;
        Element child, root;
        StringHolder filePath;

        if (fileList == null)
        {
            return new byte[0];
        }
        count = fileList.size();
        root = new ElementImpl("FILES");
        for (int i = 0; i < count; i++)
        {
            object = fileList.get(i);
            if (object == null)
            {
                continue;
            }
            // Only StringHolder entries are considered; other types are skipped.
            if (object instanceof StringHolder)
            {
                filePath = (StringHolder) object;
                if (filePath == null)
                {
                    continue;
                }
                if (!HWUtil.isFileExist(filePath.getValue()))
                {
                    continue;
                }
                child = new ElementImpl("FILE");
                child.setAttribute("PATH", filePath.getValue());
                root.addChild(child);
            }
        }
        return saveXMLBytes(root, false);
    }

    /**
     * Writes non-empty ids as <IDList><ID>id</ID>...</IDList> without a declaration; a null array
     * gives "", while an empty array gives an IDList with no children.
     */
    public static String getIDListXML(String[] ids)
    {
        Element child, root;
        String id;

        if (ids == null)
        {
            return "";
        }
        root = new ElementImpl("IDList");
        for (int i = 0; i < ids.length; i++)
        {
            id = ids[i];
            if (!HWUtil.isValid(id))
            {
                continue;
            }
            child = new ElementImpl("ID");
            child.setText(id);
            root.addChild(child);
        }

        return saveXMLString(root, false);
    }

    /**
     * Gets the row count of xml resultset.
     * 
     * @param xmlResultSet xml resultset
     * @return int
     */
    public static int getXRSRowCount(byte[] xmlResultSet)
    {
        // Filter 0 means no filter is applied.
        return getXRSRowCount(xmlResultSet, 0);
    }

    public static int getXRSRowCount(byte[] xmlResultSet, int filter)
    {
        if (!HWUtil.isValid(xmlResultSet))
        {
            // -1 marks empty or unparsable input, which keeps it distinct from a valid result set
            // with 0 rows.
            return -1;
        }
        try
        {
            XMLResultSet xrs = new XMLResultSetImpl();
            xrs.parse(new ByteArrayInputStream(xmlResultSet));
            // Only positive filter values are passed to the result set.
            if (filter > 0)
            {
                xrs.setFilter(filter);
            }
            return xrs.getRowCount();
        }
        catch (Exception e)
        {
            logger.error("", e);
            return -1;
        }
    }

    public static String getRecordSetName(byte[] resultSetXML)
    {
        Element doc;
        String recordSetName;

        if (!HWUtil.isValid(resultSetXML))
        {
            return "";
        }
        doc = readXMLBytes(resultSetXML);

        logger.debug("getRecordSetName() doc=" + doc);
        if (doc != null)
        {
            // Reads the RECORD attribute of the root element; empty or unparsable input gives "".
            recordSetName = doc.getAttribute("RECORD");
            return recordSetName;
        }

        return "";
    }

    public static String getNewIDXML(HNetMarshalArrayList dualIDStrList)
    {
        int count;
        Object objectItem;
        Element child, root;
        DualIDStrHolder dualIDStr;

        // Null or empty lists give "", not an empty IDLIST element.
        if (dualIDStrList == null)
        {
            return "";
        }
        count = dualIDStrList.size();
        if (count <= 0)
        {
            return "";
        }
        root = new ElementImpl("IDLIST");
        for (int i = 0; i < count; i++)
        {
            objectItem = dualIDStrList.get(i);
            if (objectItem == null)
            {
                continue;
            }
            // Entries of other types are skipped; each DualIDStrHolder becomes <ID OLD="..."
            // NEW="..."/>.
            if (!(objectItem instanceof DualIDStrHolder))
            {
                continue;
            }
            dualIDStr = (DualIDStrHolder) objectItem;
            child = new ElementImpl("ID");
            child.setAttribute("OLD", dualIDStr.getOldID());
            child.setAttribute("NEW", dualIDStr.getNewID());
            root.addChild(child);
        }

        return saveXMLString(root, false);
    }

    /**
     * Returns 0 for null or empty input, 1 when the first character is one of N, R, S, J, E, V or
     * D, and 2 otherwise. The check is case-sensitive, so "Running" gives 1 and "r" gives 2.
     */
    public static int isRunningInstance(String itemState)
    {
        int result = 0;

        if (!HWUtil.isValid(itemState))
        {
        }
        else
        {
            char state = HWUtil.getCharFromString(itemState);
            if (state != 'N' 
                    && state != 'R'
                    && state != 'S' 
                    && state != 'J' 
                    && state != 'E'
                    && state != 'V' 
                    && state != 'D')
            {
                // not running
                result = 2;
            }
            else
            {
                // running
                result = 1;
            }
        }

        return result;
    }

    /**
     * Gets a single value of the xml hnetfile.
     * 
     * @param hnetFile xmlhnetfile
     * @param tagName tag name
     * @return single value
     */
    public static String getValueFromXMLHNetFile(HNetFile hnetFile, String tagName)
    {
        // hnetFile must be non-null; unlike the other HNetFile readers, this one leaves the
        // backing file in place.
        if (hnetFile.getFileStore()==null) return "";
        
        File file = (File) hnetFile.getFileStore().getStorage();

        return getValueFromXMLFile(file, tagName);
    }

    /**
     * Gets a single value of the xml file.
     * 
     * @param file xmlfile
     * @param tagName tag name
     * @return single value
     */
    public static String getValueFromXMLFile(File file, String tagName)
    {
        // Needs an existing regular file and a non-empty tag name; otherwise the result is "".
        if (file == null || !file.isFile())
        {
            return "";
        }
        if (!HWUtil.isValid(tagName))
        {
            return "";
        }

        String value;
        Element element, root;
        Element[] elements;

        root = readXMLFile(file.getAbsolutePath());
        elements = (null == root) ? null : root.getElementsByTagName(tagName);
        if (elements == null || 0 >= elements.length)
        {
            return "";
        }
        // Only the first element that getElementsByTagName returns is used, and later matches are
        // ignored.
        element = elements[0];
        value = element.getText();

        return value;
    }

    /**
     * An empty list gives true, and the first null or empty holder value gives false. Every
     * element must be a non-null StringHolder, or the cast or getValue call throws.
     */
    public static boolean isFileArrayItemExist(HNetMarshalArrayList list)
    {
        StringHolder str;
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            str = (StringHolder) list.get(i);
            if (!HWUtil.isValid(str.getValue()))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * index must not be negative, or the array access throws ArrayIndexOutOfBoundsException.
     */
    public static boolean isReceiveFile(byte[] receivedProtocolBytes, int index)
    {
        if (receivedProtocolBytes == null)
            return false;
        if (index >= receivedProtocolBytes.length)
            return false;

        // Byte values 0 to 127 map to the same ASCII character, while negative bytes become
        // characters from U+FF80 up and never match the flags F, Y, R or C.
        char receiveFlag = (char) receivedProtocolBytes[index];
        if (receiveFlag == 'F' || receiveFlag == 'Y' || receiveFlag == 'R' || receiveFlag == 'C')
            return true;
        else
            return false;
    }

    public static boolean changeRSFile(int version, HNetFile userRSFile)
    {
        // Version 0 leaves the file settings untouched; any other version changes both settings,
        // and the method returns true in every case.
        if (version != 0)
        {
            userRSFile.setFiveBytesForLength(false);
            userRSFile.setSkipSize(4);
        }
        return true;
    }
}
