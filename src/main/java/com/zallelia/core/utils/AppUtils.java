package com.zallelia.core.utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.apache.log4j.Logger;

/**
 * Helpers for reading text files and class path resources.
 *
 */
public final class AppUtils {

    private static final Logger LOG = Logger.getLogger(AppUtils.class);

    /** encoding of the text files read here */
    private static final String ENCODING = "UTF-8";

    private AppUtils() {
    }

    /**
     * Reads the whole content of a text file (UTF-8).
     *
     * @param path path of the file
     * @return content of the file
     * @throws IOException when the file cannot be read
     */
    public static String readTextFileContent(String path) throws IOException {
        LOG.debug("readTextFileContent(): " + path);
        return readContent(new FileInputStream(path));
    }

    /**
     * Reads the whole content of a text resource (UTF-8) through the given class loader.
     *
     * @param loader class loader to look the resource up with
     * @param resourceName name of the resource, e.g. "sql/oracle/v01/a.sql"
     * @return content of the resource
     * @throws IOException when the resource is not found or cannot be read
     */
    public static String readTextResourceContentUsingClassloader(ClassLoader loader, String resourceName) throws IOException {
        LOG.debug("readTextResourceContentUsingClassloader(): " + resourceName);
        InputStream is = loader.getResourceAsStream(resourceName);
        if (is == null) {
            throw new FileNotFoundException("Resource not found: " + resourceName);
        }
        return readContent(is);
    }

    /**
     * Reads the stream to its end and closes it.
     */
    private static String readContent(InputStream is) throws IOException {
        Reader reader = new InputStreamReader(is, ENCODING);
        try {
            StringBuffer sb = new StringBuffer();
            char[] buf = new char[4096];
            int n;
            while ((n = reader.read(buf)) > -1) {
                sb.append(buf, 0, n);
            }
            return sb.toString();
        } finally {
            reader.close();
        }
    }
}
