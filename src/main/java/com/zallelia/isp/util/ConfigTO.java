/*
 * Holds one run's settings as plain getters and setters with no checks: input and output file
 * names, an output type code, keystore file and password, alias name and password, a parsed DOM
 * document, and boolean flags for warnings, signature, forced signature, default output and key
 * state. Until set, fields keep Java defaults: null for references, 0 for the short and false for
 * the flags.
 */
package com.zallelia.isp.util;

import org.w3c.dom.Document;

public class ConfigTO {

    private String inputFile;
    private String outputFile;
    /**
     * This is a plain short code. The class gives its values no meaning and does not restrict
     * their range.
     */
    private short outputType;
    private String keyStoreFile;
    private String keystorePassword;
    private String aliasName;
    private String aliasPassword;
    private boolean warnings;
    /**
     * Only the reference is stored and returned. Changes made to the document after setXmlDoc are
     * therefore visible through getXmlDoc.
     */
    private Document xmlDoc;
    /**
     * The value is false until setGoodKSKey is called. Nothing in this class derives it from the
     * keystore or alias fields.
     */
    private boolean goodKSKey;
    private boolean signature;
    private boolean forceSignature;
    private boolean defaultOutput;

    public Document getXmlDoc() {
        return xmlDoc;
    }

    public void setXmlDoc(Document xmlDoc) {
        this.xmlDoc = xmlDoc;
    }

    public boolean isWarnings() {
        return warnings;
    }

    public void setWarnings(boolean warnings) {
        this.warnings = warnings;
    } 

    public short getOutputType() {
        return outputType;
    }

    public void setOutputType(short outputType) {
        this.outputType = outputType;
    }

    public boolean isGoodKSKey() {
        return goodKSKey;
    }

    public void setGoodKSKey(boolean goodKSKey) {
        this.goodKSKey = goodKSKey;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getAliasPassword() {
        return aliasPassword;
    }

    public void setAliasPassword(String aliasPassword) {
        this.aliasPassword = aliasPassword;
    }

    public String getInputFile() {
        return inputFile;
    }

    public void setInputFile(String inputFile) {
        this.inputFile = inputFile;
    }

    public String getKeyStoreFile() {
        return keyStoreFile;
    }

    public void setKeyStoreFile(String keyStoreFile) {
        this.keyStoreFile = keyStoreFile;
    }

    public String getKeystorePassword() {
        return keystorePassword;
    }

    public void setKeystorePassword(String keystorePassword) {
        this.keystorePassword = keystorePassword;
    }

    public String getOutputFile() {
        return outputFile;
    }

    public void setOutputFile(String outputFile) {
        this.outputFile = outputFile;
    }

    public boolean isSignature() {
        return signature;
    }

    public void setSignature(boolean signature) {
        this.signature = signature;
    }

    public boolean isForceSignature() {
        return forceSignature;
    }

    public void setForceSignature(boolean forceSignature) {
        this.forceSignature = forceSignature;
    }

    public boolean isDefaultOutput() {
        return defaultOutput;
    }

    public void setDefaultOutput(boolean defaultOutput) {
        this.defaultOutput = defaultOutput;
    }
  

}
