package com.zallelia.version.backend;

import com.zallelia.core.exceptions.PersistenceException;
import com.zallelia.core.utils.AppUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.log4j.Logger;

/**
 * This class is simple manager for automatic versioning, which uses a classpath library (JAR) containing SQL
 * scripts in a defined package to locate and load SQLs.
 * <br>Only '.sql' entries placed in a subfolder of the package for the given database type are collected.
 *
 */
public abstract class AVersionCloaderManager extends AbstractVersionManager {

	private static final Logger LOG = Logger.getLogger(AVersionCloaderManager.class);

	private String scriptsPackageName;


	@Override
	protected void getAvailableScriptNames(String databaseType, ArrayList fullNames, ArrayList shortNames) throws PersistenceException {
		LOG.debug("getAvailableScriptNames(): ...");
		try {
			// The type is appended directly, so scriptsPackageName must end with '/', e.g. "sql/"
			// + "oracle" gives "sql/oracle". An unset name reads as "null".
			String packageName = new StringBuffer(String.valueOf(getScriptsPackageName())).append(databaseType).toString();
			URL packageUrl = this.getClass().getClassLoader().getResource(packageName);
			if (packageUrl == null) {
				throw new Exception("Library with database incremental scripts not found!");
			}
			//get path to jar file, decoded ("%20" becomes a space)
			String jarPath = new URI(packageUrl.getPath().substring(0, packageUrl.getPath().indexOf(".jar") + 4)).getPath();
			LOG.debug("Opening JAR file ...");
			JarFile jarFile = new JarFile(jarPath);
			//read all files in jar file in name order, like the sorted folder scan; '/' is compared
			//as the lowest character, so a folder's entries sort as a whole ("v1/" before "v1.1/")
			ArrayList entries = Collections.list(jarFile.entries());
			jarFile.close();
			Collections.sort(entries, new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((JarEntry) o1).getName().replace('/', '\0').compareTo(((JarEntry) o2).getName().replace('/', '\0'));
				}
			});
			Enumeration e = Collections.enumeration(entries);
			while (e.hasMoreElements()) {
				JarEntry current = (JarEntry) e.nextElement();
				if (current.getName().startsWith(packageName) 
						&& current.getName().endsWith(".sql")) {
					LOG.debug(new StringBuffer("Found script ").append(current.getName()).append(" ...").toString());

					String scriptName = current.getName().substring(packageName.length());
					String shortScriptName = current.getName().substring(current.getName().lastIndexOf("/") + 1, current.getName().length());
					//add only scripts placed in a subfolder of the package
					if (scriptName.lastIndexOf('/') > 0) {
						fullNames.add(current.getName());
						shortNames.add(shortScriptName);
					}

				}
			}
			LOG.debug("Scripts are prepared");
		} catch (Exception e) {
			LOG.debug("Cannot enumerate scripts", e);
			throw new PersistenceException("Cannot enumerate scripts", e);
		}
	}

	@Override
	protected String getScriptContent(String scriptFileName) throws IOException {
		LOG.debug("getScriptContent(): ...");
		// scriptFileName is the full entry name collected above, read through the class loader.
		return AppUtils.readTextResourceContentUsingClassloader(getClass().getClassLoader(), scriptFileName);
	}

	public String getScriptsPackageName() {
		return scriptsPackageName;
	}

	public void setScriptsPackageName(String scriptsPackageName) {
		this.scriptsPackageName = scriptsPackageName;
	}




}
