package com.zallelia.isp.util;

import com.zallelia.isp.exception.FileSystemException;

import java.beans.PropertyDescriptor;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;

/**
 * <b>Tools.java</b>:
 * <p />
 * <b>Description:</b>
 * <p />
 * Utility functions. 
 *
 */
public class Tools {

	//singleton pattern: unsynchronized lazy initialization
   private static final class ToolsHolder {
              /**
               * The JVM initializes ToolsHolder on its first access, so the single instance is
               * created lazily and only once, without explicit locking.
               */
              static final Tools cached = new Tools();
   }

   /**
    * Every caller gets the same instance. Tools keeps no per-instance state, so one shared object
    * is enough.
    */
   public static Tools getInstance() {
           return ToolsHolder.cached;
   }
   
   private Tools() {
   }
   
   //logger
   private static final Logger LOG = Logger.getLogger(Tools.class);
   
   public static final String MESSAGE_BUNDLE_NAME = "com.zallelia.isp.resources.Bundle";   

   /**
    * Target width for a padded ICO. Values longer than this are padded to twice this width
    * instead.
    */
   private static final int ICO_LENGTH = 8;
   /**
    * Only the first character is used, as the padding character.
    */
   private static final String EMPTY_ICO = "0";
   /**
    * Eight zeros. checkICO strips this suffix from a 16 character ICO.
    */
   private static final String ICO_ZERROS = "00000000";
   
 
   /***
    * Copies <code>src</code> stream to <code>dst</code> stream.
    *
    *
    * @param src - source stream
    * @param dst - destination stream
    * @throws IOException
    */
   public void copyStream(InputStream src, OutputStream dst)
   	throws IOException
   {
       LOG.debug("copyStream(): ...");
       // The same size is used for the copy buffer and for both buffered wrappers.
       final int BUFSIZE = 5 * 1024;
       byte[] buffer = new byte[BUFSIZE];
       
       BufferedInputStream bufferedInputStream = new BufferedInputStream(src, BUFSIZE);
       BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(dst, BUFSIZE);
       
       int len;
       // read returns -1 at end of stream, which ends the loop. Neither stream is closed here; the
       // caller keeps ownership of src and dst.
       while ((len = bufferedInputStream.read(buffer)) > 0) {
           bufferedOutputStream.write(buffer, 0, len);
       }
       // The output wrapper is never closed, so without this flush the last buffered bytes would
       // never reach dst.
       bufferedOutputStream.flush();
   }

   /**
    * Rename or move file
    * @param sourceFileName
    * @param destinationFileName
    * @return true if the file was renamed
    * @throws FileSystemException
    */
   public boolean renameFile(String sourceFileName, String destinationFileName) throws FileSystemException {
       LOG.debug("renameFile(): ...");
       if (sourceFileName == null || sourceFileName.length() == 0) {
           throw new IllegalArgumentException("Can not move file. Error: source file name is null or empty.");
       }
       if (destinationFileName == null || destinationFileName.length() == 0) {
           throw new IllegalArgumentException("Can not move file. Error: destination file name is null or empty.");
       }
       
       File src = new File(sourceFileName);
       File dest = new File(destinationFileName);
       
       // Missing parent directories are created only when the destination does not exist yet, and
       // the result of mkdirs is not checked.
       File parent = dest.getParentFile();
       if((dest != null && !dest.exists()) && parent != null){
       	parent.mkdirs();
       }
       
       // A failed rename is reported as false, not as an exception. Whether a move across file
       // systems works depends on the platform.
       return src.renameTo(dest);
   }
   
   /**
    * Create directory (make path)
    * @param dirName
    * @throws FileSystemException
    */
   public void createDir(String dirName) throws FileSystemException {
       LOG.debug("createDir(): ...");
       if (dirName == null || dirName.length() == 0) {
           throw new IllegalArgumentException("Can not create directory. Error: directory name is null or empty.");
       }
       
       File newDir = new File(dirName);
       
       if (newDir.isFile()) {
           throw new FileSystemException("Unable to create directory as a file already exists with that name: " 
                   + newDir.getAbsolutePath());
       }
       
       if (!newDir.exists()) {
           boolean success;
           if (LOG.isDebugEnabled()) {
	           LOG.debug("Creating folder: " + dirName);
           }
           // mkdirs also returns false when the directory appeared meanwhile, for example created
           // concurrently. The re-check after a short pause throws only if the directory still
           // does not exist.
           success = newDir.mkdirs();
           if (!success) {
           	sleep(0);
           	if(!newDir.exists()){
                   throw new FileSystemException("Directory: " + newDir.getAbsolutePath() 
                           + " creation was not successful for an unknown reason.");
           	}
           }
	       LOG.debug("Created dir: " + newDir.getAbsolutePath());
       } else {
    	   LOG.debug("Directory already exists.");
       }
   }

   /**
    * Keeps all files. It removes only subdirectories that are or become empty, and then the
    * directory itself if it ends up empty. A missing path or a plain file is only logged.
    */
   public void deleteEmptyDir(String deleteDir) throws FileSystemException {
       LOG.debug("deleteEmptyDir(): ...");
       if (deleteDir == null || deleteDir.length() == 0) {
           throw new IllegalArgumentException("Can not remove directory. Error: remove directroy name is null or empty.");
       }
       File dirToDelete = new File(deleteDir);
       deleteDirectory(dirToDelete, false);       
   }

   
   /**
    * Removes all files and subdirectories, then the directory itself. The first failed delete
    * throws and leaves the tree partly removed.
    */
   public void deleteDir(String deleteDir) throws FileSystemException {
       LOG.debug("deleteEmptyDir(): ...");
       if (deleteDir == null || deleteDir.length() == 0) {
           throw new IllegalArgumentException("Can not remove directory. Error: remove directroy name is null or empty.");
       }
       File dirToDelete = new File(deleteDir);
       deleteDirectory(dirToDelete, true);       
   }
   
   
   /**
    * If deleteFiles is true then it deletes the directory even if it is not empty. If
    * deleteFiles is false it deletes the directory only if it is empty.
    * 
    * If the directory path parameter is a file instead of a directory then
    * it does not try to delete it.
    * @param path
    * @param deleteFiles
    * @throws FileSystemException
    */
   private void deleteDirectory(File path, boolean deleteFiles) throws FileSystemException {
       LOG.debug("deleteDirectory(): ...");
        if (path.isDirectory()) {           
            File[] files = path.listFiles();
            for (int i = 0; i < files.length; i++) {
                // Subdirectories are handled first, so empty ones are already gone when the parent
                // is checked for emptiness below.
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i], deleteFiles);
                } else if (deleteFiles) {
                    if (!files[i].delete()) {
                        throw new FileSystemException(
                        		"Unable to delete file: " + path.getAbsolutePath()
                        );
                    }
                }
            }
           
            // In empty-only mode, a directory that still holds any entry is kept without an error.
            if (!(deleteFiles || path.list().length == 0)) {
                return; // directory with files  and delete only empty directory? Return.
            }
            LOG.debug("Deleting directory: " + path.getAbsolutePath());
            if (!path.delete()) {
                throw new FileSystemException(
                		"Unable to delete directory: " + path.getAbsolutePath()
                );
            }
        } else{
       	 LOG.debug("Directory: " + path.getAbsolutePath() + " should not exists.");
        }       
    }

   /**
    * sleep
    * @param millis
    */
   public void sleep(long millis) {
       LOG.debug("sleep(): ...");
       sleep(millis, 0);
   }
   
   /**
    * sleep
    * @param millis
    * @param nanos
    */
   public void sleep(long millis, int nanos) {
       LOG.debug("sleep(): ...");
       // Any exception is ignored, so the method simply returns. An interruption sets the
       // thread's interrupt flag again for the caller to see.
       try {
           Thread.sleep(millis, nanos);
       } catch (Exception e) {
           if (e instanceof InterruptedException)
               Thread.currentThread().interrupt();
       }
   }
   
   /**
    * Returns a list of all files found in the directory recursively, sorted alphabetically.
    * Files are included but directories are excluded. If a directory is empty or 
    * contains only directories it is excluded. 
    * @param startingDir
    * @return list of files. If no files found it returns an empty list.
    * @throws FileNotFoundException
    */
    public List getFileListing(File startingDir) throws FileNotFoundException {
        if (LOG.isDebugEnabled()) {
	        LOG.debug("getFileListing(): ...");
	        LOG.debug("Get list of directory: " + startingDir.getAbsolutePath());
        }
        validateDirectory(startingDir);
        List result = new ArrayList();
        File[] filesAndDirs = startingDir.listFiles();
        List filesDirs = Arrays.asList(filesAndDirs);
        Iterator filesIter = filesDirs.iterator();
        File file = null;
        while (filesIter.hasNext()) {
          file = (File)filesIter.next();
          // Anything that is not a regular file is recursed into and must pass validateDirectory.
          // An unreadable subdirectory therefore aborts the whole listing.
          if (!file.isFile()) {
            //must be a directory
            //recursive call!
            List deeperList = getFileListing(file);
            result.addAll(deeperList);
          } else {
              result.add(file);
          }
        }
        // Sorts by File natural ordering, which compares pathnames. Case handling depends on the
        // platform.
        Collections.sort(result);
        return result;
      }

    /**
     * Returns a list of all files found in the directory recursively, sorted alphabetically.
     * Files are included but directories are excluded. If a directory is empty or 
     * contains only directories it is excluded. 
     * @param startingDir
     * @param filter
     * @return list of files. If no files found it returns an empty list.
     * @throws FileNotFoundException
     */
      public List getFileListing(File startingDir, FilenameFilter filter) throws FileNotFoundException {
          if (LOG.isDebugEnabled()) {
    	        LOG.debug("getFileListing(): ...");
    	        LOG.debug("Get list of directory: " + startingDir.getAbsolutePath());
          }
          validateDirectory(startingDir);
          List result = new ArrayList();
          // The filter also applies to directories, so a filter that rejects a directory name
          // prevents descent into it.
          File[] filesAndDirs = startingDir.listFiles(filter);
          List filesDirs = Arrays.asList(filesAndDirs);
          Iterator filesIter = filesDirs.iterator();
          File file = null;
          while (filesIter.hasNext()) {
        	  file = (File)filesIter.next();
        	  if (!file.isFile()) {
        		  //must be a directory
        		  //recursive call!
        		  List deeperList = getFileListing(file, filter);
        		  result.addAll(deeperList);
        	  } else {
        		  result.add(file);
        	  }
          }
          Collections.sort(result);
          return result;
      }

      
    /**
     * Directory is valid if it exists, does not represent a file, and can be read. 
     * @param directory
     * @throws FileNotFoundException
     */
    private void validateDirectory(File directory) throws FileNotFoundException { 
          LOG.debug("validateDirectory(): ...");
          if (directory == null) {
            throw new IllegalArgumentException("Directory should not be null.");
          }
          if (!directory.exists()) {
            throw new FileNotFoundException("Directory does not exist: " + directory);
          }
          if (!directory.isDirectory()) {
            throw new IllegalArgumentException("Is not a directory: " + directory);
          }
          if (!directory.canRead()) {
            throw new IllegalArgumentException("Directory cannot be read: " + directory);
          }
    }

    protected static ClassLoader getCurrentClassLoader(Object defaultObject) {
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    // The thread context loader is preferred. defaultObject is used only as a fallback and must be
    // non-null in that case.
    if (loader == null) {
      loader = defaultObject.getClass().getClassLoader();
    }
    return loader;
    }
    
    /**
     * @param bundleName 
     *           name of a resource bundle to be queried 
     * @param key 
     *           resource to be translated
     * @param params 
     *           substitution parameters (may be <code>null</code>)
     * @param locale 
     *           translation locale
     * @return translated resource, or ??? KEY ??? if resource string does not exist for 
     *         the given locale
     */
    public String getMessage(String bundleName, String key, Object[] params, Locale locale) {
        LOG.debug("getMessage(): ...");

        String text = null;
        try {
            // The bundle is looked up for the given locale, which MessageFormat uses too. When
            // params is null, the text is returned without pattern processing.
            ResourceBundle bundle = ResourceBundle.getBundle(bundleName, locale);
            text = bundle.getString(key);
            if (params != null) {
                MessageFormat mf = new MessageFormat(text, locale);
                text = mf.format(params, new StringBuffer(), null).toString();
            }
            
        } catch (Throwable e) {
            // A missing bundle or key, or a bad pattern, yields the key wrapped in question marks,
            // e.g. "a.b" becomes "??? a.b ???".
            LOG.error("Cannot translate resource.", e);
            text = "??? " + key + " ???";
        }
        return text;
    }
    
    /**
     * @param key
     *           resource to be translated
     * @return translated resource, or ??? KEY ??? if resource string does not exist for 
     *         the given locale
     */
    public String getMessage(String key) {
        LOG.debug("getMessage(): ...");
        return getMessage(MESSAGE_BUNDLE_NAME, key, null, getLocale());
    }
    
    /**
     * @param key 
     *           resource to be translated
     * @param params 
     *           substitution parameters (may be <code>null</code>)
     *           
     * @return translated resource, or ??? KEY ??? if resource string does not exist for 
     *         the given locale
     */
    public String getMessage(String key, Object[] params) {
        return getMessage(MESSAGE_BUNDLE_NAME, key, params, getLocale());
    }
    
    /**
     * @return default application locale
     */
    private Locale getLocale() {
        // All message formatting uses the fixed "cs" locale.
        return new Locale("cs");
    }
    
    /**
     * Pads the ICO with leading zeros to 8 characters, or to 16 characters if it is longer than 8.
     * @param originalICO
     * @return padded ICO, or all zeros if <code>originalICO</code> is null
     */
    public String fillICO(String originalICO) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("fillICO(): ...");
        }
        // Examples: "1234" becomes "00001234"; a 9 character value becomes "0000000" followed by
        // the value, 16 characters; null becomes "00000000". A value of exactly the target width,
        // or longer than 16, is returned unchanged.
        int icoLength = ICO_LENGTH;
        if (originalICO != null && originalICO.length() > ICO_LENGTH) {
            icoLength += ICO_LENGTH;   
        }
        char[] icoArr = new char[icoLength];
        Arrays.fill(icoArr, Tools.EMPTY_ICO.charAt(0));
        if (originalICO == null) {
            return new String(icoArr);
        }
        if (originalICO.length() < icoLength) {
            System.arraycopy(originalICO.toCharArray(), 0, icoArr, icoLength - originalICO.length(), originalICO.length());
            return new String(icoArr);
        } else {
            return originalICO;
        }
    }
    
    /**
     * Shortens a 16 character ICO ending with eight zeros to its first 8 characters.
     * @param originalICO
     * @return shortened ICO, or <code>originalICO</code> unchanged
     */
    public String checkICO(String originalICO) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("checkICO(): ...");
        }
        // Example: "1234567800000000" becomes "12345678". Any other length or suffix is returned
        // as given, including null.
        if (originalICO != null && originalICO.length() == Tools.ICO_LENGTH * 2  && originalICO.endsWith(Tools.ICO_ZERROS)) {
            return originalICO.substring(0, Tools.ICO_LENGTH);
        } else {
            return originalICO;
        }
    }
    
    public List getProperties(Class clazz) {
        PropertyDescriptor[] desc = PropertyUtils.getPropertyDescriptors(clazz);
        List properties = new ArrayList();
        for (int i = 0; i < desc.length; i++) {
            properties.add(desc[i].getName());
        }
        // Drops the "class" property that comes from getClass().
        properties.remove("class");
        Collections.sort(properties);
        return properties;        
    }
    
    public String xmlEscape(String v) {
    	if(v == null || v.length() == 0){
    		return "";
    	}
    	// The replacements run only when a special character is present. "&" must be replaced
    	// first, or the ampersands of the entities added afterwards would be escaped again.
    	if (v.matches("(?s).*[><&'\"].*")) {
    		return v.replaceAll("&", "&amp;")
    		.replaceAll(">", "&gt;")
    		.replaceAll("<", "&lt;")
    		.replaceAll("'", "&apos;")
    		.replaceAll("\"", "&quot;");
    	}
    	return v;
    }
}
