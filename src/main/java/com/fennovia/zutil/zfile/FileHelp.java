package com.fennovia.zutil.zfile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Whole-file UTF-8 text reads and writes; errors are swallowed.
 */
public class FileHelp {
    /** The file's text, or null when it can't be read. */
    public static String getFileContent(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /** Creates dirPath if needed and overwrites dirPath/fileName with content. */
    public static void save(String dirPath, String fileName, String content) {
        File dir = new File(dirPath);
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            // nothing saved
        }
    }
}
