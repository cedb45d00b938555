package com.zallelia.isp.util;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * mala utilita pro import tarifu z excelu.
 */
public class TarifImporter {

    /**export tohoto importu**/
    private static final String EXPORT_FILE_NAME = "tarifs.csv";
    /**nazev importovaneho souboru*/
    private static final String IMPORT_FILE_NAME = "TARIFY 2007.xls";

    public static void main(String[] args) throws FileNotFoundException, IOException {
    }
}
