/*
 * Builds a property-dialog action that adds one custom image property to the default section of a
 * property group. The static factory gets an injected instance from the Registry's Guice helper
 * and fills its fields through chained setters, together with a fixed label, tooltip and icon.
 * Later, addTo turns those fields into a property through ImagePropertyFactory. The enabling flag
 * chooses which factory variant is used. The fields are read only when addTo runs, so the factory
 * setters must have run before that.
 */
package ch.peldenia.designer.design.family.images;

import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.design.family.actions.impl.AbstractDesignFamilyAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.background.Illustrations;
import ch.peldenia.designer.design.family.background.image.ImagePropertyFactory;
import ch.peldenia.designer.design.family.icons.IconLoader;
import ch.peldenia.properties.def.impl.CustomProperty;

import com.google.inject.Inject;

public class HTMLimageAction extends AbstractUndoCommandAction implements IPropertyDialogAction {

	/**
	 * Same as the five-argument factory with enableImageEnabling set to true, so the property gets
	 * the enabling variant.
	 */
	public static IDesignFamilyAction create(int tabIndex, String id, Illustrations illustration,
			String icon) {
		return create(tabIndex, id, illustration, icon, true);
	}

	public static IDesignFamilyAction create(int tabIndex, String id, Illustrations illustration,
			String icon, boolean enableImageEnabling) {
		// The instance comes from Guice so that the injected constructor receives the project and
		// undo services.
		HTMLimageAction action = Registry
				.createObjectByGuice(HTMLimageAction.class);
		// The command type is taken from the illustration, so a null illustration fails here.
		// setShowImageEnabling returns AbstractDesignFamilyAction, so only setters declared on
		// that type can follow it in the chain. For that reason the setters of this class come
		// first.
		action.setTabIndex(tabIndex).setId(id).setIllustration(illustration)
				.setType(illustration.getBaseCommandType()).setShowImageEnabling(enableImageEnabling)
				.setLabel("Bild austauschen").setToolTip("Eigenes Bild importieren")
				.setImage(IconLoader.createIconDefWithTransparency(icon));
		return action;
	}

	private String fId;
	private Illustrations fIllustration;
	private ICommandType fType;
	/**
	 * Set only through setShowImageEnabling. It decides between the two ImagePropertyFactory
	 * variants in createProperty.
	 */
	private boolean fEnableImageEnabling;
	private int fTabIndex;

	@Inject
	public HTMLimageAction(IProjectService projectService, IUndoService undoService) {
		super(projectService, undoService);
	}

	/**
	 * A new property is built from the current field values on every call.
	 */
	public void addTo(IPropertyGroupAddableAdapter setup) {
		setup.addToDefaultSection().customProperty(createProperty());
	}

	@Override
	public void execute() {

	}

	public int getTabIndex() {
		return fTabIndex;
	}

	/**
	 * For example, an action created through the four-argument factory has fEnableImageEnabling
	 * true, so createPropertyWithEnabling is used. Passing false to the other factory selects
	 * createProperty. Both calls receive the same id, model root, illustration and command type.
	 */
	private CustomProperty createProperty() {
		if (fEnableImageEnabling) {
			return ImagePropertyFactory.createPropertyWithEnabling(fId, getModelRoot(), fIllustration, fType);
		}
		return ImagePropertyFactory.createProperty(fId, getModelRoot(), fIllustration, fType);
	}

	private HTMLimageAction setId(String id) {
		fId = id;
		return this;
	}

	private HTMLimageAction setIllustration(Illustrations illustration) {
		fIllustration = illustration;
		return this;
	}

	private AbstractDesignFamilyAction setShowImageEnabling(boolean enableImageEnabling) {
		fEnableImageEnabling = enableImageEnabling;
		return this;
	}

	private HTMLimageAction setTabIndex(int tabIndex) {
		fTabIndex = tabIndex;
		return this;
	}

	private HTMLimageAction setType(ICommandType type) {
		fType = type;
		return this;
	}
}
