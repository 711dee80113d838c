/*
 * Adapts a push action to a Swing ActionListener so that each button click runs the action's
 * execute(); the event itself is not inspected.
 */
package ch.peldenia.designer.ui.family;

import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyPushAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.commons.lang.NullArgumentException;

/**
 * Used to execute an {@link IDesignFamilyPushAction} from a ribbon button.
 * 
 */
class DesignFamilyActionExecutor implements ActionListener
{

	private final IDesignFamilyPushAction	fAction;

	public DesignFamilyActionExecutor(IDesignFamilyPushAction action)
	{
		// Rejects null up front, so a bad wiring fails when the button is built rather than on the
		// first click.
		if (action == null) { throw new NullArgumentException("action"); }
		fAction = action;
		
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		fAction.execute();
	}

}
