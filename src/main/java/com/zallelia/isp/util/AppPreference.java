/*
 * Keeps one shared AppPreference that holds an upload directory path and the Spring
 * ApplicationContext passed in through the ApplicationContextAware callback. The directory is an
 * empty string until setUploadDirectory succeeds. That setter creates a missing directory through
 * Tools, rejects a path that is not a directory, and stores the path with a trailing file
 * separator.
 */
package com.zallelia.isp.util;

import java.io.File;

import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class AppPreference implements ApplicationContextAware {

    private static final Logger LOG = Logger.getLogger(AppPreference.class);

    private ApplicationContext applicationContext;

    private String uploadDirectory = "";

    /**
     * This holder class is initialized once, on the first getInstance call, so even concurrent
     * first callers share a single instance.
     */
    private static final class AppPreferenceHolder {
        static final AppPreference cached = new AppPreference();
    }

    public static AppPreference getInstance() {
        return AppPreferenceHolder.cached;
    }

    private AppPreference() {
    }

    public void setUploadDirectory(String uploadDirectory) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("setUploadDirectory(): ...");
        }
        File uploadDir = new File(uploadDirectory);
        LOG.debug("Using temp directory : " + uploadDir.getAbsolutePath());
        // Any exception from the existence check or from Tools.createDir becomes an
        // IllegalArgumentException, with the cause's message appended.
        try {
            if (!uploadDir.exists()) {
                LOG.debug("Directory does not exist. Creating new.");
                Tools.getInstance().createDir(uploadDir.getAbsolutePath());
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Can not set upload directory. Error: directory is null or inaccessible. " + e.getMessage());
        }
        if (!uploadDir.isDirectory()) {
            throw new IllegalArgumentException("Can not set upload directory. Error: this is not directory");
        }
        // For example, "/tmp/up" on Unix is stored as "/tmp/up/". The string as given is kept, not
        // the absolute path, so a relative path stays relative.
        if (!uploadDirectory.endsWith(System.getProperty("file.separator"))) {
            LOG.debug("Adding slash ...");
            uploadDirectory += System.getProperty("file.separator");
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("Upload directory is set to: " + uploadDirectory);
        }
        // The field is set only after every check passes, so a call that throws keeps the previous
        // value.
        this.uploadDirectory = uploadDirectory;
    }

    public String getUploadDirectory() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getUploadDirectory(): ...");
            LOG.debug("Upload directory is: " + uploadDirectory);
        }
        return uploadDirectory;
    }

    public void setApplicationContext(ApplicationContext context) throws BeansException {
        this.applicationContext = context;
    }

    public ApplicationContext getApplicationContext() {
        return applicationContext;
    }

}
