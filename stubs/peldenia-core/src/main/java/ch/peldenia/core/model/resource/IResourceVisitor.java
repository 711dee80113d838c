// Stand-in for the host editor ch.peldenia.core (not in this repository): one call per kind of resource.
package ch.peldenia.core.model.resource;

public interface IResourceVisitor {

	void visitAnimGif(IProjectResource resource);

	void visitFlash(IProjectResource resource);

	void visitImage(IProjectResource resource);

	void visitUndefined(IProjectResource resource);
}
