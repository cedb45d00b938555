package com.zallelia.isp.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Pomocna trida pro serializaci dat do csv souboru
 */
public class CVSSerializer {

    private static final Logger LOG = Logger.getLogger(CVSSerializer.class);

    /**separator sloupcu (strednik)
     */
    public static final String SEP = ";";

    /**
     * hidden
     */
    protected CVSSerializer() {
    }

    /**
     * serializuje data do csv souboru
     * @param data data v poli
     * @param out output buffer do ktereho se to ulozi
     * @throws UnsupportedEncodingException kdyz kodovani nelze udelat
     */
    public static void serializeCSV(List data, StringBuffer out) throws UnsupportedEncodingException {
        // Defaults to UTF-8.
        LOG.debug("serializeCSV(): ...");
        serializeCSV(data, "utf-8", out);
    }

    /**
     * serializuje data do CSV souboru v zadanem kodovani.
     * @param data data v poli
     * @param encoding kodovani
     * @param out output buffer do ktereho se to ulozi
     * @throws UnsupportedEncodingException kdyz kodovani nelze udelat
     */
    public static void serializeCSV(List data, String encoding, StringBuffer out) throws UnsupportedEncodingException {
        LOG.debug("serializeCSV(): ...");
        // Null data writes nothing. Null rows are skipped rather than written as empty lines.
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            Object[] dataRow = (Object[]) data.get(i);
            if (dataRow != null) {
                writeCsvRow(dataRow, encoding, out);
            }
        }

        LOG.debug("Processing encoding");
        // Works on the whole buffer, including anything it held before this call. The text is
        // encoded with the given encoding and decoded with it again, so a character the encoding
        // cannot hold becomes '?', and replaces the buffer contents. An unknown encoding name
        // throws here, after the rows were already appended.
        String result = out.toString();
        String converted = new String(result.getBytes(encoding), encoding);
        out.setLength(0);
        out.append(converted);
    }

    /**
     * serializuje data do csv souboru
     * @param data data v poli
     * @param out vystupni stream
     * @throws IOException chyba je
     */
    public static void serializeCSV(List data, OutputStream out) throws IOException {
        LOG.debug("serializeCSV(): ...");
        serializeCSV(data, "utf-8", out);
    }

    /**
     * serializuje data do CSV souboru v zadanem kodovani.
     * @param data data v poli
     * @param encoding kodovani
     * @param out vystupni stream
     * @throws IOException chyba je
     */
    public static void serializeCSV(List data, String encoding, OutputStream out) throws IOException {
        LOG.debug("serializeCSV(): ...");
        if (data == null) {
            return;
        }
        LOG.debug("serializing ...");
        // Builds the text in a fresh buffer through the StringBuffer overload, then writes its
        // bytes in the given encoding.
        StringBuffer res = new StringBuffer();
        serializeCSV(data, encoding, res);
        LOG.debug("outputting ...");
        out.write(res.toString().getBytes(encoding));
    }

    /**
     * jedna radka tabulky do ktere se zapise
     * @param dataRow radka jako pole hodnot
     * @param encoding kodovani
     * @param out output buffer do ktereho se radka zapise
     */
    private static void writeCsvRow(Object[] dataRow, String encoding, StringBuffer out) {
        LOG.debug("writeCsvRow(): ...");
        // Each row becomes one line. Fields are joined by ";", every field is quoted, there is no
        // trailing separator, and the line ends with "\n". For example, {"a", null, 5} gives
        // "a";"";"5".
        for (int i = 0; i < dataRow.length; i++) {
            if (i > 0) {
                LOG.debug("Adding separator");
                out.append(SEP);
            }
            LOG.debug("Encoding value");
            String stringValue;
            // A null cell becomes an empty quoted field, so the following columns keep their
            // positions.
            if (dataRow[i] != null) {
                stringValue = String.valueOf(dataRow[i]);
            } else {
                stringValue = "";
            }
            LOG.debug("Adding value");
            out.append(string2CSV(stringValue));
        }
        out.append("\n");
    }

    /**
     * prevede data na string ktery da dat do csv. Hodnota se obali uvozovkami
     * a uvozovky uvnitr se zdvoji.
     * @param string vstupni data
     * @return string kterej da zapsat do souboru
     */
    private static String string2CSV(String string) {
        LOG.debug("string2CSV(): ...");
        // Embedded quotes are doubled, so he said "hi" becomes "he said ""hi""". Semicolons and
        // newlines inside a value are kept as they are, inside the quotes.
        StringBuffer sb = new StringBuffer("\"");
        sb.append(string.replaceAll("\\\"", "\"\""));
        sb.append("\"");
        return sb.toString();
    }
}
