/*
 * Applies a colour tint to one image in the model's image repository and builds the command that
 * reverses it. execute replaces any tint operation on the image with one in the stored colour. It
 * returns a new command holding the previous colour, so running that result restores the earlier
 * state.
 */
package ch.peldenia.designer.design.family.background.image.color;

import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.Dependencies;
import ch.peldenia.image.IImage;
import ch.peldenia.image.IImageId;
import ch.peldenia.image.IImageRepo;
import ch.peldenia.image.op.IImageOp;
import ch.peldenia.image.op.OperationFactory;
import ch.peldenia.image.op.impl.ColorTintOp;

import java.awt.Color;

public class ColorTintCommand extends PersistentCommand {

	private Color fColor;
	private IImageId fImageId;

	/**
	 * Reads the colour of the image's tint operation, or returns null when the image has none.
	 */
	public static Color getCurrentColor(
		IImageRepo imageRepo,
		IImageId imageId)
	{
		IImage image = imageRepo.getImage(imageId);
		ColorTintOp tint = image.getOperation(ColorTintOp.class);
		if (tint != null) {
			return tint.getColor();
		}
		return null;
	}
	
	public ColorTintCommand(
		IModelRoot aModelContext,
		ICommandType aCommandType,
		IImageId imageId, 
		Color aColor) 
	{
		super(aModelContext, aCommandType, Dependencies.none);
		fImageId = imageId;
		fColor = aColor;
	}
	
	protected ColorTintCommand() 
	{
		super(null, null, null);
	}
	
	
	@Override
	public PersistentCommand execute() 
	{
		IImage image = getModelContext().getImageRepo().getImage(fImageId);
		
		// Removing first leaves at most one tint on the image. With a red tint and fColor blue,
		// red is removed, blue is added, and the returned command carries red.
		ColorTintOp tint = image.removeOperation(ColorTintOp.class);
		Color old = null;
		if (tint != null) {
			old = tint.getColor();
		} 
                
        // A null colour only removes the tint, so undoing a first tint clears it again.
        if (fColor != null) {
        	IImageOp op = OperationFactory.createColorTintOp(fColor, 1f);
        	image.addImageOp(op);
        }
        
		return new ColorTintCommand(getModelContext(), getCommandType(), fImageId, old); 
	}
}
