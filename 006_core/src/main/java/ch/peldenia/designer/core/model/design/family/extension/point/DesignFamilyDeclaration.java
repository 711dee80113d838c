/*
 * Turns one configuration element into a design family: its class attribute names a factory type,
 * the inherited createInstance makes an instance of it, and that factory's build result is
 * returned.
 */
package ch.peldenia.designer.core.model.design.family.extension.point;

import ch.peldenia.designer.core.model.design.family.IDesignFamily;
import ch.peldenia.designer.core.model.design.family.IDesignFamilyFactory;
import ch.peldenia.util.extension.point.AbstractDeclaration;

import org.eclipse.core.runtime.IConfigurationElement;

public class DesignFamilyDeclaration extends AbstractDeclaration {

    private static final String CLASS_ATTR_NAME = "class";

    public static IDesignFamily createFactoryAndBuildFamily(final IConfigurationElement element) {

	final DesignFamilyDeclaration declaration = new DesignFamilyDeclaration(element);

	final IDesignFamilyFactory factory = declaration.createFactory();

	return factory.build();

    }

    public DesignFamilyDeclaration(final IConfigurationElement configuration) {

	super(configuration);

    }

    public IDesignFamilyFactory createFactory() {

	// The cast throws ClassCastException if the declared class does not implement
	// IDesignFamilyFactory.
	return (IDesignFamilyFactory) createInstance(CLASS_ATTR_NAME);

    }

}
