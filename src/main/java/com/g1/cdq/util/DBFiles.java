/*
 * Builds File objects for a set of base names under a root directory and records at construction
 * which of them are absent. The root comes from the constructor argument, then the g1.dcg.db.dir
 * system property, then "." when both are null. Existence is checked once in the constructor, so
 * isFileListPresent, getMissingFiles, getFirstMissingFile and the log methods report the disk as
 * it was then, not later changes. getFullFiles and getMissingFiles hand out copies of the arrays,
 * so callers cannot alter the stored lists.
 */
package com.g1.cdq.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DBFiles {

    private static final Log log = LogFactory.getLog(DBFiles.class);
    
	/**
	 * Read once when the class loads; setting the property later has no effect.
	 */
	private static final String g1DcgDbDir = System
			.getProperty("g1.dcg.db.dir");

	private String rootPath;
	private String dbName;
	private File[] files;
	private final boolean listPresent;
	private final File[] missingFiles;
	

	public DBFiles(String[] baseFileNames) {
		this(null, baseFileNames);
	}
	
	
	public DBFiles(String dbName, String[] baseFileNames) {
		this(dbName, g1DcgDbDir, baseFileNames);
	}
	
	public DBFiles(String dbName, String rootPath, String[] baseFileNames) {
		this.rootPath = rootPath;
		this.dbName = dbName;

		// Only the parameter falls back to "."; the field keeps null, so getRootPath can return
		// null while the files resolve against the working directory.
		rootPath = (rootPath != null) ? rootPath : ".";

		File[] localFiles = new File[baseFileNames.length];

		for (int i = 0; i < localFiles.length; i++) {
			localFiles[i] = new File(rootPath, baseFileNames[i]);
		}

		files = localFiles;
		// Order matters: both checks read files, which must be assigned first.
		listPresent = checkFileListPresent();
		missingFiles = missingFiles();
	}

	public String getRootPath() {
		return rootPath;
	}

	public File[] getFullFiles() {
		int size = files.length;
		File[] returnFiles = new File[size];
		System.arraycopy(files, 0, returnFiles, 0, size);
		return returnFiles;
	}

	public boolean isFileListPresent() {
		return listPresent;
	}

	private boolean checkFileListPresent() {
		boolean returnValue = true;

		// Stops at the first absent file; an empty name list yields true.
		for (int i = 0; returnValue && i < files.length; i++) {
			if (files[i].exists() == false) {
				returnValue = false;
			}
		}

		return returnValue;
	}

	public File getFirstMissingFile() {
		File returnValue;

		if (missingFiles.length > 0) {
			returnValue = missingFiles[0];
		} else {
			returnValue = null;
		}

		return returnValue;
	}

	/**
	 * Keeps array order, so the first entry matches getFirstMissingFile; empty when everything
	 * exists.
	 */
	private File[] missingFiles() {
		int size = files.length;
		List<File> fileList = new ArrayList<File>(size);

		for (int i = 0; i < size; i++) {
			File file = files[i];

			if (file.exists() == false) {
				fileList.add(file);
			}
		}

		File[] returnFiles = new File[fileList.size()];
		returnFiles = fileList.toArray(returnFiles);
		return returnFiles;
	}
	
	public File[] getMissingFiles() {
		return missingFiles.clone();
	}
	
	public void logDebugMissingFiles() {
	    logDebugMissingFiles(null);   
	}
	
	/**
	 * With a null prefix, the label is built from dbName through StringUtil.concatinate; a given
	 * prefix is used unchanged.
	 */
	public void logDebugMissingFiles(String inputPrefix) {
	    String prefix = (inputPrefix == null) ? StringUtil.concatinate(
    		dbName, "DB File Missing: ") : inputPrefix;

    	if (log.isDebugEnabled()) {
    		for (File missingFile : missingFiles) {
    			log.debug(prefix + missingFile.getAbsolutePath());
    		}
    	}
	}
	
    public void logWarnMissingFiles() {
        logWarnMissingFiles(null);   
    }
    
    public void logWarnMissingFiles(String inputPrefix) {
        String prefix = (inputPrefix == null) ? StringUtil.concatinate(
            dbName, "DB File Missing: ") : inputPrefix;

        if (log.isWarnEnabled()) {
            for (File missingFile : missingFiles) {
                log.warn(prefix + missingFile.getAbsolutePath());
            }
        }
    }
	
}
