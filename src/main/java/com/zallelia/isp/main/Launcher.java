package com.zallelia.isp.main;

import com.zallelia.core.utils.IspConfigurationAccessor;
import com.zallelia.isp.backend.IKampanManager;
import com.zallelia.isp.backend.IOutputManager;
import com.zallelia.isp.backend.impl.KampanManager;
import com.zallelia.isp.to.KampanTO;
import com.zallelia.isp.util.ConfigTO;
import com.zallelia.isp.util.ValidatorKP;
import com.zallelia.isp.util.XmlX509Signer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.UnrecoverableKeyException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * This class is for launch LKP
 * takes some parametres from command line which must be valid 
 * parses input XML document
 * if XML document is valid
 * 		exports it with inputFile name + _err.htm (or the given output file)
 * 		and if everything ok (unless -s option is set) signs output XML with selected Keystore
 * 		and prnts new XML file inputFile_bk.xml 
 * else writes list of errors to file with name inputFile + _err.htm  (or the given output file)
 * LKP requires passwords:
 *  1. keystore password
 * 	2. key password
 * is not required any password, program will use dafault password or ask password from command line
 *
 */
public class Launcher {
	/**
	 * Member variable: Logger
	 */
	private static final Logger LOG = Logger.getLogger(Launcher.class);

	private static final String HELP_FILE_PATH = "/com/zallelia/isp/resources/help.txt";
        
        /**
         * Default keystore passwords tried before asking the user
         */
        private static final String [] keyStorePasswords = {"changeme", ""};
        
        /**
         * Default alias passwords tried before asking the user
         */
        private static final String [] aliasPasswords = {"changeme", ""};

	/**
	 * Main method
         * if kampan not set, stop execute program
         * print version number
	 * parse command line arguments
	 * if bad arguments, write help and stop
	 * start validator
	 * if validation is ok
	 * 		if user want sign the file
	 * 			parse document to XML document
	 * 			sign document with keystore
	 * 			write signed xml to a file 
	 * 		else stop
     * if bad arguments write help to a screen
     * 
     * possibly errors:
     * not existing digital certificate or not valid file format
     *
	 * @param args command line arguments
	 */
	public static void main(String[] args) {
		LOG.debug("main(): ...");
                
                try {
                    IKampanManager km = new KampanManager();
                    KampanTO kampan = null;
                    try {
                        // The campaign is read before Spring is set up. Any failure here,
                        // including no campaign at all, stops the program before arguments are
                        // parsed.
                        kampan = km.getLatest(0);
                    } catch (Exception e) {
                        System.out.println("Nelze spustit LKP. Neni definovana kampan.");
                        return;
                    }
                    
                    // The first use of SpringHelper runs its static block, which already builds
                    // the context. This call then builds it again, and a failure halts the JVM.
                    SpringHelper.initSpring();
                    IspConfigurationAccessor conf = SpringHelper.getConfigurationAccessor();
                    String ver = conf.getFrontendAppVersion();
                    System.out.println("Lokalni kontrolni a podepisovaci program pro data aplikace ISPSP.\n" +
                                        "Verze " +
                                        ver +
                                        ", " +
                                        "kampan " +
                                        kampan.getName() +
                                        " " +
                                        kampan.getRok() +
                                        " " +
                                        kampan.getObdobi()
                                        );

                    LOG.debug("Init application ...");

                    ConfigTO cfg = null;
                    try {
                        // Any parse failure, including -h or a wrong number of arguments, prints
                        // the help and stops.
                        cfg = parseConfiguration(args);
                    } catch (Exception e) {
                        LOG.debug("Input parameters haven't passed trought " );
                        writeHelp();
                        return;
                    }

                    if (!(new File(cfg.getInputFile())).exists()) {
                            System.out.println("Vstupni soubor " + cfg.getInputFile() +
                                            " neexistuje.");
                            return;
                    }

                    System.out.println("Kontrola souboru: " + cfg.getInputFile());

                    int errors = 0;
                    try {
                        // Validate returns the number of errors. Whatever it throws is reported as
                        // a failure to write the result file.
                        errors = ValidatorKP.Validate(cfg);
                    } catch (Throwable e) {
                        LOG.debug("Cannot write output file", e);
                        System.out.println("Nelze vytvorit soubor s vysledky: "
                                        + cfg.getOutputFile());
                        return;
                    }

                    System.out
                                    .println("Vysledky kontroly byly zapsany do souboru: "
                                                    + cfg.getOutputFile());

                    // The result file is always written first. Signing follows only when requested
                    // and only with zero errors.
                    if (!cfg.isSignature()) {
                            LOG.debug("user doesn't want sign the file, finish program");
                            return;
                    }

                    if (errors != 0) {
                            LOG.debug("Cannot sign file with errors...");
                            System.out.println("ISPSP data neprosla kontrolou a nebudou podepsana.");
                            return;
                    }

                    LOG.debug("start of signing");
                    System.out.println("Podepisovani dat ...");

                    LOG.debug("Parse XML to Document...");
                    try {
                            // The input is parsed again into a DOM, which reaches the signer and
                            // writeXmlFile through cfg.
                            cfg.setXmlDoc(parseToDoc(cfg));
                    } catch ( Exception e ) {
                            LOG.debug("Cannot parse to Document wrong format of xml file",e);
                            return;
                    }

                    LOG.debug("Signing file " + cfg.getInputFile() + " using the key " + cfg.getKeyStoreFile() + " ... ");
                    // Each alias default is tried with each keystore default before the user is
                    // asked. IOException counts as a wrong keystore password and
                    // UnrecoverableKeyException as a wrong key password. Each password is prompted
                    // for at most once. end is set only right before a return, so the do-while
                    // body runs once.
                    boolean end = false;
                    boolean alreadyReadAliasPassword = false;
                    boolean alreadyReadKPPassword = false;
                    do {
                        for (int i = 0; i < aliasPasswords.length; i++) {
                            if (alreadyReadAliasPassword) {
                                System.out.println("Spatne heslo. Nelze podepsat data.");
                                return;
                            }
                            cfg.setAliasPassword(aliasPasswords[i]);
                            for (int j = 0; j < keyStorePasswords.length; j++) {
                                // After a prompt or an UnrecoverableKeyException, the keystore
                                // password stays fixed instead of cycling the defaults.
                                if( !alreadyReadKPPassword )
                                    cfg.setKeystorePassword(keyStorePasswords[j]);
                                try {
                                        XmlX509Signer.signUsingKeyStore(cfg);
                                        writeXmlFile(cfg);
                                        return;
                                } catch (FileNotFoundException e) {
                                        LOG.debug("Keystore file doesnt exist");
                                        System.out.println("Nelze otevrit soubor s digitalnim podpisem: "	+ cfg.getKeyStoreFile());
                                        end = true;
                                        return;
                                } catch (UnrecoverableKeyException e) {
                                        // The keystore password is taken as correct and only the
                                        // key password as wrong, so the keystore password is kept
                                        // from now on.
                                        alreadyReadKPPassword = true;
                                        LOG.debug("Any correct password to certificate wasnt found, try from prompt line...");
                                        if( alreadyReadAliasPassword ) {
                                            System.out.println("Chybne heslo. Nelze podepsat data.");
                                            end = true;
                                            return;
                                        }
                                        // The user is asked only after the last alias default
                                        // fails. The remaining keystore iterations then retry with
                                        // the typed password.
                                        if (i >= aliasPasswords.length - 1) {
                                            ReadPasswordFromCL(cfg, (short) 1);
                                            alreadyReadAliasPassword = true;
                                        }
                                } catch (IOException e) {
                                        if( alreadyReadKPPassword ) {
                                            System.out.println("Chybne heslo nebo format souboru (ocekavan certifikat digitalniho podpisu JKS)");
                                            end = true;
                                            return;
                                        }
                                        if (j >= keyStorePasswords.length- 1) {
                                            ReadPasswordFromCL(cfg, (short) 2);
                                            alreadyReadKPPassword = true;
                                            // The value is -1 because i++ runs next, restarting
                                            // the alias defaults at 0 with the typed keystore
                                            // password.
                                            i = -1;
                                        }
                                } catch (Exception e) {
                                        LOG.info ( "Cannot sign file", e );
                                        System.out.println("Nelze podepsat data. Zvoleny certifikat digitalniho podpisu je pravdepodobne poskozen, nebo nema spravny format (ocekavan digitalni certifikat JKS)");
                                        end = true;
                                        return;
                                }
                            }
                        }
                    } while ( end );
                } catch (Throwable e) {
                    // Anything not handled above ends here with a stack trace, so main never
                    // throws.
                    System.out.println("\nDoslo k zavazne chybe behem kontroly dat. LKP bude ukoncen.\n\nTechnicke informace pro specialisty:\n" );
                    e.printStackTrace();
                    return;
                }
	}

	/**
	 * Read password do KeyStore from command line (System in)
	 * @param cfg ConfigTO object
	 * @param type if 1 read password to Alias of certificate  
	 * if 2 read password to KeyStore
	 */
	private static void ReadPasswordFromCL(ConfigTO cfg, short type) {
		// open up standard input
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		// The password is read as a plain line and is not masked. On a read error the previous
		// password stays, and at end of input it becomes null. Types other than 1 and 2 read
		// nothing.
		System.out.println("Zadejte heslo k digitalnimu podpisu: ");
		LOG.debug("Read form prompt line...");
		if (type == 1)
			try {
				cfg.setAliasPassword(input.readLine());
			} catch (IOException e) {
				LOG.info("Cannot read password",e);
				System.err.println("Nelze cist z prikazoveho radku");
			}
		if (type == 2)
			try {
				cfg.setKeystorePassword(input.readLine());
			} catch (IOException e) {
				LOG.debug("Cannot read password");
				System.err.println("Nelze cist z prikazoveho radku");
			}
	}

	/**
	 * parses configuration parametres
	 * 
	 * @param args command line arguments
	 * @throws Exception in case of wrong arguments
	 * @return ConfigTO object
	 */
	private static ConfigTO parseConfiguration(String[] args) throws Exception {
		LOG.debug("Start parse input parametres...");
		ConfigTO cfg = new ConfigTO();
		// One to five arguments are accepted; anything else leads to the help.
		if ((args.length < 1) || (args.length > 5))
			throw new Exception("cannot parse parametres");
		cfg.setWarnings(true);
		cfg.setDefaultOutput(true);
		cfg.setSignature(true);
		cfg.setForceSignature(false);
		// A lone input file means check only, with no signing and no warnings.
		if (args.length == 1) {
			cfg.setSignature(false);
			cfg.setWarnings(false);
		}
		// Scanning from the end leaves last at the index of the leftmost flag, so positional
		// arguments stop there. For example, in.xml out.htm key.jks -w gives last = 3.
		int last = args.length;
		for (int i = args.length - 1; i >= 0; i--) {
			if (args[i].equals("-h")) 	throw new Exception("User wants help");
			if (args[i].equals("-w")) { cfg.setWarnings(false); last = i; }
			if (args[i].equals("-s")) { cfg.setSignature(false); last = i; }
			if (args[i].equals("-f")) { cfg.setForceSignature(true); last = i; }
		}
		// The first argument is always the input file, even if it is a flag.
		cfg.setInputFile(args[0]);
		if (last > 1) {cfg.setOutputFile(args[1]); cfg.setDefaultOutput(false);}
		// Signing needs a keystore in position 2, so with fewer positions it is switched off. When
		// a keystore is given, -f switches signing back on even after -s.
		if (last < 3) {cfg.setSignature(false);}
		if (last > 2) {cfg.setKeyStoreFile(args[2]);
		if(cfg.isForceSignature()) cfg.setSignature(true);}
		if (last > 3) cfg.setAliasName(args[3]);
		// When signing, five positional arguments or a flag in first place are rejected.
		if ((cfg.isSignature()) && ((last < 1) || (last > 4))) 
			throw new Exception("not enough or too many parameters");
		if (!cfg.isDefaultOutput()) {
			String out = cfg.getOutputFile();
			String formatOut = out.substring(out.lastIndexOf(".") + 1);
			// The output type follows the extension: htm 1, xml 2, csv 3, so report.csv gives 3.
			// Other extensions leave the type unset here.
			if (formatOut.equals("htm")) {cfg.setOutputType(IOutputManager.OUTPUT_TYPE_HTML); cfg.setDefaultOutput(false);}
			if (formatOut.equals("xml")) {cfg.setOutputType(IOutputManager.OUTPUT_TYPE_XML); cfg.setDefaultOutput(false);}
			if (formatOut.equals("csv")) {cfg.setOutputType(IOutputManager.OUTPUT_TYPE_CSV); cfg.setDefaultOutput(false);}
			if (formatOut.equals("jks")) {throw new Exception("Output format cannot be JKS");}
		} else {
			// The default output name replaces the last extension. data.xml gives data_err.htm,
			// and a name without a dot just gets _err.htm appended.
			int dot = cfg.getInputFile().lastIndexOf(".");
			cfg.setOutputFile(((dot < 0) ? cfg.getInputFile() : cfg.getInputFile()
					.substring(0, dot))	+ "_err.htm");
			cfg.setOutputType(IOutputManager.OUTPUT_TYPE_HTML);
		}
		return cfg;
	}

	/**
	 * creates document object from input file in the cfg
	 * @param cfg ConfigTO object
         * @throws FactoryConfigurationError
         * @throws ParserConfigurationException
         * @throws SAXException
         * @throws IOException
	 * @return org.w3c.dom.Document object
	 */
	private static Document parseToDoc(ConfigTO cfg)
			throws FactoryConfigurationError,	
			ParserConfigurationException, SAXException,
			IOException {
		InputStream xml = new FileInputStream(cfg.getInputFile());
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		// do not resolve external entities from the input file
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		try {
			DocumentBuilder db = dbf.newDocumentBuilder();
			return db.parse(xml);
		} finally {
			xml.close();
		}
	}

    /**
     * Write signed document to the file (postfix _bk.xml)
     * @param cfg ConfigTO object
     */
	public static void writeXmlFile(ConfigTO cfg) {
		LOG.debug("writeXmlFile(): everything ok document signed write document to XML file ...");
		int dot = cfg.getInputFile().lastIndexOf(".");
		// The name follows the result file rule: data.xml gives data_bk.xml. It is written beside
		// the input and replaces any file of that name.
		String xml_signed = ((dot < 0) ? cfg.getInputFile() : cfg.getInputFile().substring(0, dot)) + "_bk.xml";
		LOG.debug("Input Xml file was : " + cfg.getInputFile());
		LOG.debug("Signed Xml file will be saved into " + xml_signed);
		try {
			Source source = new DOMSource(cfg.getXmlDoc());
			File file = new File(xml_signed);
			// A stream, not the File: the Xalan that Struts brings cannot open a file: URI.
			OutputStream out = new FileOutputStream(file);
			Result result = new StreamResult(out);
			// The default transformer writes the DOM to the file unchanged. Errors are printed,
			// not thrown, so the caller cannot tell.
			Transformer xformer = TransformerFactory.newInstance().newTransformer();
			xformer.transform(source, result);
			out.close();
		} catch (Exception e) {
			LOG.info("Cannot sign file. ", e);
			System.out.println("Chyba pri podepisovani souboru: " + xml_signed);
			return;
		}
		System.out.println("Vytvoren podepsany xml soubor: " + xml_signed);
	}

	/**
	 * Writes help to the console
	 */
	private static void writeHelp() {
		LOG.debug("writeHelp(): ...");
		// The help text is a classpath resource; a read error prints a message instead.
		BufferedReader help = new BufferedReader(new InputStreamReader(Launcher.class.getResourceAsStream(HELP_FILE_PATH)));
		try {
			String line = null;
			while ((line = help.readLine()) != null) {
				System.out.println(line);
			}
			help.close();
		} catch (Exception e) {
			LOG.info("Cannot print help", e);
			System.err.println("Nelze otevrit soubor s napovedou");
		}
	}

  
}
