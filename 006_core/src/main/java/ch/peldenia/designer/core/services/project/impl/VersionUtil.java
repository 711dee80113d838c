package ch.peldenia.designer.core.services.project.impl;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Version;

/**
 * 
 * Handles project versions. Migration must be done in hole numbers.
 * 
 *
 */
public final class VersionUtil {

	/**
	 * The application bundle version constant
	 */
	private static final String APP_VERSION_BUNDLE = "ch.peldenia.designer.application";	
	
	
	/**
	 * Gets the version from the application bundle
	 * @return the bundle version
	 */
	public static String getVersion(){
		// Throws NullPointerException if the bundle is not installed or has no Bundle-Version
		// header.
		return Platform.getBundle(APP_VERSION_BUNDLE).getHeaders().get("Bundle-Version").toString();
	}
	
	/**
	 * Checks if the version is smaller or equal than the specified migration version
	 * @param project the project version
	 * @param migration the migration version
	 * @return true, if the version of the project matches the migration
	 */
	public static boolean isSmallerOrEqual(final String project, final String migration){
		// Parsed as OSGi versions. Missing parts count as 0 and parts compare numerically, so
		// "1.2" equals "1.2.0" and "1.10" is greater than "1.9". A malformed string throws
		// IllegalArgumentException.
		final Version projectVersion = new Version(project);
		final Version migrationVersion = new Version(migration);
		int versionComparison = projectVersion.compareTo(migrationVersion);
		return (versionComparison < 0) || (versionComparison == 0);
	}
	
	/**
	 * Must be a util class
	 */
	private VersionUtil(){
		
	}
}
