package ch.peldenia.designer.core.services.path;

import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.IPathResolverStrategy;
import ch.peldenia.util.io.path.IPathResolverStrategyRegistry;
import ch.peldenia.util.io.path.PathKind;

import java.net.URL;

/**
 * 
 * Resolves the path to the current project path as root
 *
 */
public class ProjectStrategy implements IPathResolverStrategy {

	/**
	 * Constant for the strategy key
	 */
	private static final String KEY = "project"; 
		
	/**
	 * Registers the strategy
	 */
	public static void register(IPathResolverStrategyRegistry reg){
		// The key "project" is how a path selects this strategy.
		reg.register(KEY, new ProjectStrategy());
	}
	
	/**
	 * Calculates a path relative to the project root
	 * @param path the path to resolve to the project
	 * @return the resolved path to that the current project
	 */
	public URL resolve(final String path) {
		// Resolved at call time. This needs a started Registry and a current project; with no
		// project open, getCurrentProject returns null and this throws.
		IPath result = Registry.getSingleton(IProjectService.class).getCurrentProject().getProjectDescription().getRootPath().createSubPath(path, PathKind.file);
		return result.getURL();
	}

}
