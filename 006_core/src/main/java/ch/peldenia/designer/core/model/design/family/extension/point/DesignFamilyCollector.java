/*
 * Gathers design families from the configuration elements that ExtensionPointHelper passes for
 * this extension point id, building each through its declared factory. The only way to get an
 * instance is create, which collects at once, so a collector either holds a non-empty,
 * unmodifiable list or was never returned because collect threw.
 */
package ch.peldenia.designer.core.model.design.family.extension.point;

import ch.peldenia.designer.core.model.design.family.IDesignFamily;
import ch.peldenia.util.extension.point.ExtensionPointHelper;
import ch.peldenia.util.extension.point.IConfigurationElementHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;

public final class DesignFamilyCollector {

    private static final String EXTENSION_POINT_ID = "ch.peldenia.designer.core.designFamily";

    public static DesignFamilyCollector create() {

	final DesignFamilyCollector collector = new DesignFamilyCollector();

	collector.collect();

	return collector;

    }

    private List<IDesignFamily> fDesignFamilies;

    private DesignFamilyCollector() {
    }

    public IDesignFamily getFirstFamily() {

	// Index 0 exists because collect rejects an empty result; which family comes first depends on
	// the order the helper passes elements.
	return fDesignFamilies.get(0);
    }

    private void collect() {

	final List<IDesignFamily> designFamilies = new ArrayList<>();

	ExtensionPointHelper.foreachConfigurationElement(EXTENSION_POINT_ID,
		new IConfigurationElementHandler() {

		    public void handle(final IConfigurationElement element) {

			final IDesignFamily family = DesignFamilyDeclaration.createFactoryAndBuildFamily(element);
			designFamilies.add(family);

		    }
		});

	// Failing here keeps getFirstFamily from ever reading an empty list.
	if (designFamilies.size() == 0) {
	    throw new IllegalStateException("No DesignFamilies found.");
	}

	fDesignFamilies = Collections.unmodifiableList(designFamilies);

    }

}
