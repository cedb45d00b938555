package com.zallelia.isp.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import org.apache.log4j.Logger;
import org.apache.xml.security.Init;
import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.keys.content.X509Data;
import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.transforms.Transforms;
import org.apache.xml.security.utils.Constants;
import org.apache.xml.security.utils.resolver.implementations.ResolverFragment;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * <b>XmlX509Signer.java</b>:
 * 
 * Signs a XML file with X509 data inserted into the signature. Uses the Apache XML Security API
 * to sign the XML file. The signed file is not encrypted.
 * 
 */
public class XmlX509Signer {
    //logger
    private static final Logger LOG = Logger.getLogger(XmlX509Signer.class);
    
    static {
        LOG.debug("Initializing XML Security API ...");
        // This must run before any XMLSignature, Transforms or X509Data is created. The static
        // block runs it once per class loading.
        Init.init();
    }

    /**
     * Create signature over given document using the private key and certificate then it 
     * puts the signature into the document. 
     * @param xmlDocument - document to sign 
     * @param privateKey - private key to be used for signature
     * @param certificate - certificate to be used and to be saved in document
     * @throws XMLSecurityException
     */
    public static void sign(Document xmlDocument, PrivateKey privateKey,
    		X509Certificate certificate) throws XMLSecurityException {
        LOG.debug("sign(): ...");
        // An empty reference URI selects the whole document that contains the signature.
        // ResolverFragment resolves such same-document references.
        String BaseURI = "";
        LOG.debug("Creating signature object...");
        // DSA signing with a SHA-1 digest requires the private key to be a DSA key.
        XMLSignature signature = new XMLSignature(xmlDocument,
            BaseURI, XMLSignature.ALGO_ID_SIGNATURE_DSA);
    
        // The signature element's Id is the subject DN of the certificate.
        signature.setId(certificate.getSubjectDN().getName());
        signature.getSignedInfo().addResourceResolver(
            new ResolverFragment());
    
        try {
            Transforms transforms = new Transforms(xmlDocument);
    
            // The enveloped-signature transform leaves the Signature element out of the digest.
            // This is needed because the signature sits inside the document it signs.
            transforms.addTransform(Transforms.TRANSFORM_ENVELOPED_SIGNATURE);
    
            signature.addDocument(BaseURI, transforms,
                Constants.ALGO_ID_DIGEST_SHA1);
        } catch (Exception e) {
            LOG.error("Exception occured during transformation", e);
        }
    
        X509Data x509Data = new X509Data(xmlDocument);
    
        x509Data.addCertificate(certificate);        
        signature.getKeyInfo().add(x509Data);

        LOG.debug("Adding signature to the document...");
        // The signature becomes the last child of the document's first child node. It must be
        // attached before sign() is called, because the digest covers the document as it is at
        // that point.
        Node signatureFragment = xmlDocument.getChildNodes().item(0);

        signatureFragment.appendChild(signature.getElement());
        
        //Sign the XML document
        signature.sign(privateKey);
        LOG.debug("Document was signed");
    }
    

    /**
     * Loads private key and certificate from keystore and signs xml file using these parameters.
     * If no usable alias is configured, the first alias of the keystore is used.
     * @param cfg - configuration with keystore, alias, passwords and document to sign
     * @throws FileNotFoundException
     * @throws IOException
     * @throws XMLSecurityException
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws NoSuchAlgorithmException
     * @throws UnrecoverableKeyException
     */
    public static void signUsingKeyStore(ConfigTO cfg) throws FileNotFoundException,
    		IOException, XMLSecurityException, KeyStoreException, CertificateException,
    		NoSuchAlgorithmException, UnrecoverableKeyException {
        LOG.debug("signUsingKeyStore(): ...");
        //Load private key and certificate
        LOG.debug("Loading private key and certificate ...");
        // Uses the JVM's configured default keystore type.
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        

        FileInputStream fis = new FileInputStream(cfg.getKeyStoreFile());
        try {
            // A null password loads the keystore without checking its integrity.
            keyStore.load(fis,
            		cfg.getKeystorePassword() == null ? null : cfg.getKeystorePassword().toCharArray());	
        } finally {
            fis.close();
        }  
        
        // This flag is reached only when the keystore loaded, meaning its password was accepted.
        cfg.setGoodKSKey(true);
        
        PrivateKey privateKey = null;
        X509Certificate cert = null;
        // A blank or unknown alias falls back to the first alias, and cfg is updated so the caller
        // sees which alias was used. An empty keystore throws here.
        if(cfg.getAliasName() == null || cfg.getAliasName().length() == 0 
        		|| !keyStore.containsAlias(cfg.getAliasName())){
        	Enumeration aliases = keyStore.aliases();
        	cfg.setAliasName(aliases.nextElement().toString());
        }
        	
        cert = (X509Certificate)keyStore.getCertificate(cfg.getAliasName());
        if(cert == null){
        	LOG.debug("Certificate for alias " + cfg.getAliasName() + " is not accessible");
        	throw new CertificateException("Certificate for alias " + cfg.getAliasName() + " is not accessible");
        }
        // The key is read with the alias password, which is separate from the keystore password.
        privateKey = (PrivateKey)keyStore.getKey(cfg.getAliasName(), 
                cfg.getAliasPassword() == null ? null : cfg.getAliasPassword().toCharArray());
        LOG.debug("Signing ...");
        sign(cfg.getXmlDoc(), privateKey, cert);
    }
}
