package ch.peldenia.util.extension.point;

import ch.peldenia.util.assertion.PeldeniaException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Base of a declaration read from one configuration element of an extension.
 */
public abstract class AbstractDeclaration {

	private final IConfigurationElement fElement;

	public AbstractDeclaration(IConfigurationElement element) {
		fElement = element;
	}

	protected IConfigurationElement getElement() {
		return fElement;
	}

	/**
	 * A new instance of the class named by the attribute.
	 */
	protected Object createInstance(String attributeName) {
		try {
			return fElement.createExecutableExtension(attributeName);
		} catch (CoreException e) {
			throw new PeldeniaException(e);
		}
	}
}
