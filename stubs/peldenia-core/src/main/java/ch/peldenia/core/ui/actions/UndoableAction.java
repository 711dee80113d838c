// Stand-in for the host editor ch.peldenia.core (not in this repository): an action on the active editor (its
// context) whose operations go to the undo history of the editor's paragraph.
package ch.peldenia.core.ui.actions;

import ch.peldenia.core.application.PeldeniaWorkbench;
import ch.peldenia.core.model.paragraph.AbstractParagraphEditor;
import ch.peldenia.core.services.data.InjectorProvider;
import ch.peldenia.core.services.undo.IUndoService;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.jface.action.Action;

public abstract class UndoableAction<C extends AbstractParagraphEditor<?>> extends Action implements IPeldeniaAction {
	private C fContext;

	public C getContext() {
		return fContext;
	}

	public void setContext(C context) {
		fContext = context;
	}

	/**
	 * Every action shows in the menus here.
	 */
	public void setVisibleOnMenu(boolean visible) {
	}

	protected void executeOperation(IUndoableOperation operation) {
		IUndoContext context = InjectorProvider.getInstance(IUndoService.class).getContextForAggregate(fContext.getParagraph().getParagraphProxy());
		PeldeniaWorkbench.executeOperation(operation, new IUndoContext[] { context });
	}
}
