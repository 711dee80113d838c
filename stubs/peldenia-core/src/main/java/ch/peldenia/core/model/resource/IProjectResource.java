// Stand-in for the host editor ch.peldenia.core (not in this repository): a file of the website project.
package ch.peldenia.core.model.resource;

public interface IProjectResource {

	<T extends IResourceVisitor> T accept(T visitor);
}
