/*
 * Binds three core service interfaces to objects built once per configure call, so every injection
 * of a service yields the same instance: the path resolver set up by PathResolverFactory, a fresh
 * ProjectService and the default UndoService.
 */
package ch.peldenia.designer.core.services;

import ch.peldenia.designer.core.services.path.PathResolverFactory;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.project.impl.ProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.core.services.undo.impl.UndoService;
import ch.peldenia.util.io.path.IPathResolverService;

import com.google.inject.Binder;
import com.google.inject.Module;

/**
 * 
 * Das Korereferenzmapping (statisch!)
 *
 */
public final class CoreModule implements Module {

	public void configure(Binder binder) {		
		binder.bind(IPathResolverService.class).toInstance(
				PathResolverFactory.create());
		
		// Bound as an instance, this one ProjectService keeps the current project and listeners
		// for all its users.
		IProjectService projectService = new ProjectService();
		binder.bind(IProjectService.class).toInstance(projectService);
		
		binder.bind(IUndoService.class).toInstance(UndoService.createDefault());
	}

}
