package com.hs.bf.web.beans;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Static helpers for creating directories and copying or moving files by path.
 */
public class HWUtils {
	
	public HWUtils()
	{
	}	

	// Misc
	public static void makeDirectory(String szDir)
	{
		String szTmp = szDir.startsWith(File.separator) ? "" : (new File(szDir).isAbsolute() ? null : ".");
		
		// A relative path stays relative: "a/b" creates "./a" then "./a/b". Failures of mkdir are
		// ignored.
		StringTokenizer st = new StringTokenizer(szDir, File.separator);
		while(st.hasMoreTokens())
		{
			String szToken = st.nextToken();
			szTmp = szTmp == null ? szToken : szTmp + File.separator + szToken;
			
			File fTmp = new File(szTmp);
			if(!fTmp.exists())
				fTmp.mkdir();
		}
	}

	private static void makeDirectoryWithoutFileName(String filePath) {
		int index = filePath.lastIndexOf(File.separator);
		// An index of 0 means the file sits directly under the root, so there is nothing to
		// create.
		if (index > 0) {
			String dir = filePath.substring(0, index);
			if (dir != null)
				makeDirectory(dir);
		}
	}

    /**
     * Copies a file byte by byte, creating the target's parent directories first.
     * @param sourceFile String
     * @param targetFile String
     * @throws IOException
     */
    public static void copyFile(String sourceFile, String targetFile)
            throws IOException {
        BufferedInputStream in = null;
        BufferedOutputStream out = null;

        try {
        	// Parent directories must exist before FileOutputStream opens the target, or the open
        	// fails.
        	makeDirectoryWithoutFileName(targetFile);

            in = new BufferedInputStream(new FileInputStream(sourceFile));
            out = new BufferedOutputStream(new FileOutputStream(targetFile));

            int intTemp;

            // read() returns -1 only at end of stream; any byte 0..255 is written through.
            while ((intTemp = in.read()) >= 0) {
                out.write(intTemp);
            }
            out.flush();
        } catch (IOException e) {
            throw e;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }

                if (out != null) {
                    // Because both closes share one try, an exception closing the input skips
                    // closing the output.
                    out.close();
                }
            } catch (IOException e1) {
            }
        }
    }

	/**
	 * @param srcFile
	 * @param destFile
	 * @return boolean
	 * @throws IOException
	 */
	public static boolean moveFile(String srcFile, String destFile)
			throws IOException {
		return HWUtils.moveFile(new File(srcFile), new File(destFile));
	}

	/**
	 * @param srcFile
	 * @param destFile
	 * @return boolean
	 * @throws IOException
	 */
	public static boolean moveFile(File srcFile, File destFile)
			throws IOException {
		try {
			// Try a plain rename first, fall back to copy and delete
			if (srcFile.renameTo(destFile))
				return true;

			// The copy path is used when renameTo fails, which can happen across file systems.
			copyFile(srcFile.getAbsolutePath(), destFile.getAbsolutePath());
			// Returns false when the copy succeeded but the source could not be deleted, so both
			// files then exist.
			if (srcFile.delete())
				return true;
			else
				return false;
		} catch (IOException e) {
			throw e;
		}
	}

}
