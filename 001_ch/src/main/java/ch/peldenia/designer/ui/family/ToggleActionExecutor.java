/*
 * Runs a toggle action with the button's current selection state, which is read from the event
 * source.
 */
package ch.peldenia.designer.ui.family;

import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyToggleAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

import org.pushingpixels.flamingo.api.common.JCommandToggleButton;

/**
 * Used for ribbon buttons with toggle model.
 * 
 * 
 */
public class ToggleActionExecutor implements ActionListener
{

	private final IDesignFamilyToggleAction	fAction;

	public ToggleActionExecutor(IDesignFamilyToggleAction action)
	{
		fAction = action;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Stays false for any other source. For a command toggle button, its action model is cast
		// to ToggleButtonModel, so a different model type would fail with ClassCastException.
		boolean isSelected = false;
		Object source = e.getSource();
		if (source instanceof JToggleButton.ToggleButtonModel)
		{
			isSelected = getModel(source).isSelected();
		}
		else if (source instanceof JCommandToggleButton)
		{
			isSelected = getModel(((JCommandToggleButton) source).getActionModel()).isSelected();
		}
		fAction.execute(isSelected);
	}

	private JToggleButton.ToggleButtonModel getModel(Object obj)
	{
		return (JToggleButton.ToggleButtonModel) obj;
	}
}
