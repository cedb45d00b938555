package com.zallelia.core.to;

import java.io.Serializable;

/**
 * File Transfer Object: a file prepared for download.
 *
 */
public class DownloadFileTO implements Serializable
{

    /** name the browser saves the file under */
    private String fileName;

    /** MIME type of the content */
    private String mimeType;

    /** charset of the content */
    private String charset;

    /** the content */
    private byte[] fileContent;

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public String getMimeType()
    {
        return mimeType;
    }

    public void setMimeType(String mimeType)
    {
        this.mimeType = mimeType;
    }

    public String getCharset()
    {
        return charset;
    }

    public void setCharset(String charset)
    {
        this.charset = charset;
    }

    public byte[] getFileContent()
    {
        return fileContent;
    }

    public void setFileContent(byte[] fileContent)
    {
        this.fileContent = fileContent;
    }
}
