/*
 * Keeps a project directory's XML descriptor file (PROJECT_FILE) in memory and on disk. create
 * either parses the existing file or builds a fresh document stamped with the running version from
 * VersionUtil and saves it at once, so the file exists afterwards. The version lives as an
 * attribute of the first project element under the root. getProjectVersion reads it, and
 * writeVersion changes it and rewrites the whole file.
 */
package ch.peldenia.designer.core.model.project.impl;

import ch.peldenia.designer.core.services.project.impl.VersionUtil;
import ch.peldenia.util.io.FileIO;
import ch.peldenia.util.io.IFileOutputContext;
import ch.peldenia.util.xml.XmlHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ProjectInformation {
	
	protected final static String PROJECT_FILE = "project.xml";
	
	private final static String ROOT_TAG = "peldenia-designer";
	
	private final static String PROJECT_TAG = "project";
	
	private final static String VERSION_ATTRIBUTE = "version";
	
	private Document fProjectDocument;
	
	public static ProjectInformation create(File parentDir) {
		return new ProjectInformation(parentDir);
	}
	
	public static boolean exists(final File parentDir) {
		return getProjectFilePath(parentDir).exists();
	}
	
	private static File getProjectFilePath(final File parentDir) {
		return new File(parentDir, PROJECT_FILE);
	}
	
	private ProjectInformation(File parentDir) {
		// A missing file is not an error; in that case creating the object writes a new file to
		// disk.
		if (exists(parentDir)) {
			readProjectFile(parentDir);
		} else {
			createProjectFile(parentDir);
		}
	}
	
	public String getProjectVersion() {
		NodeList elements = this.fProjectDocument.getElementsByTagName(PROJECT_TAG);
		// Assumes a project element exists; with none, item(0) is null and the next call fails.
		Element e = (Element) elements.item(0);
		return e.getAttribute(VERSION_ATTRIBUTE);
	}
	
	public void writeVersion(String peldeniaVersion, final File parentDir) {
		NodeList elements = this.fProjectDocument.getElementsByTagName(PROJECT_TAG);
		Element e = (Element) elements.item(0);
		e.setAttribute(VERSION_ATTRIBUTE, peldeniaVersion);
		// Saved immediately to the directory passed here, not to one remembered from create.
		saveProjectDocument(parentDir);
	}
	
	private void createProjectFile(final File parentDir) {
		this.fProjectDocument = XmlHelper.getNewDocument();
		Element root = this.fProjectDocument.createElement(ROOT_TAG);
		Element project = this.fProjectDocument.createElement(PROJECT_TAG);
		project.setAttribute(VERSION_ATTRIBUTE, VersionUtil.getVersion());
		root.appendChild(project);
		this.fProjectDocument.appendChild(root);
		saveProjectDocument(parentDir);
	}
	
	private void readProjectFile(final File parentDir) {
		try (FileInputStream in = new FileInputStream(getProjectFilePath(parentDir))) {
			this.fProjectDocument = XmlHelper.parseDocument(in);
		} catch (IOException e) {
			// Rethrown unchecked, so create fails when an existing file cannot be read.
			throw new RuntimeException(e);
		}
	}
	
	private void saveProjectDocument(final File parentDir) {
		String absoluteFile = getProjectFilePath(parentDir).getAbsolutePath();
		FileIO.openFileOutputStream(absoluteFile, new IFileOutputContext() {
			
			public void write(final OutputStream out) {
				// Written as UTF-8 regardless of the platform default.
				Writer writer = FileIO.getUTF8Writer(out);
				XmlHelper.serializeDom(ProjectInformation.this.fProjectDocument, writer);
			}
		});
	}
	
}
