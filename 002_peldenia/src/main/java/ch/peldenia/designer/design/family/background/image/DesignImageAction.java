/*
 * Gallery action that applies one of the built-in design images to a chosen illustration. create
 * builds an injected instance and sets the illustration, the two labels and the enum entry in one
 * chain. addTo hands the illustration to ImagePropertiesBuilder to add the image controls. execute
 * wraps the enum entry in a proxied image source, builds a SetImageCommand for the illustration's
 * image id and passes it to executeCommand under the undo label. The command type comes from the
 * illustration combined with the background-image type.
 */
package ch.peldenia.designer.design.family.background.image;

import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractGalleryAction;
import ch.peldenia.designer.design.family.background.Illustrations;
import ch.peldenia.designer.design.family.background.ImagePropertiesBuilder;
import ch.peldenia.designer.design.family.commands.images.DesignImageSourceFactory;
import ch.peldenia.designer.design.family.commands.images.DesignImages;
import ch.peldenia.designer.design.family.commands.images.SetImageCommand;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;

import com.google.inject.Inject;

public final class DesignImageAction extends AbstractGalleryAction<DesignImages> {

	public static DesignImageAction create(DesignImages enu, Illustrations illustration, String propertyLabel, String undoLabel) {
		final DesignImageAction action = Registry.createObjectByGuice(DesignImageAction.class);
		// setEnum comes last because it is inherited and its return type may not be
		// DesignImageAction, so the chain ends there.
		action.setIllustration(illustration).setPropertyLabel(propertyLabel).setUndoLabel(undoLabel).setEnum(enu);
		return action;
	}

	private String fPropertyLabel;
	private String fUndoLabel;
	private Illustrations fIllustration;

	@Inject
	public DesignImageAction(IProjectService projectService, IUndoService undoService) {
		super(projectService, undoService);
	}

	@Override
	public void addTo(IPropertyGroupAddableAdapter setup) {
		ImagePropertiesBuilder.setUp(setup, getModelRoot(), fIllustration).image();
	}

	@Override
	public void execute() {
		// fEnum is inherited from the gallery base; if the illustration was never set, getType and
		// getImageId fail with NullPointerException here.
		final SetImageCommand command = new SetImageCommand(getModelRoot(), getType(), DesignImageSourceFactory.createWithProxy(fEnum), fIllustration.getImageId());
		executeCommand(command, getUndoLabel());
	}

	public String getPropertyLabel() {
		return fPropertyLabel;
	}

	/**
	 * A new command type is derived on each call, so each illustration yields its own type for the
	 * same background-image base.
	 */
	public ICommandType getType() {
		return fIllustration.createCommandType(CommandTypes.sBackgroundImage);
	}

	public String getUndoLabel() {
		return fUndoLabel;
	}

	public DesignImageAction setIllustration(Illustrations illustration) {
		fIllustration = illustration;
		return this;
	}

	public DesignImageAction setPropertyLabel(String propertyLabel) {
		fPropertyLabel = propertyLabel;
		return this;
	}

	public DesignImageAction setUndoLabel(String undoLabel) {
		fUndoLabel = undoLabel;
		return this;
	}

}
