// Stand-in for the host editor ch.peldenia.core (not in this repository): undo and redo on the history of one undo
// context (enabled as the history allows) and the properties dialog of the active editor.
package ch.peldenia.core.ui.interaction.services.action;

import ch.peldenia.core.model.paragraph.AbstractParagraphEditor;
import ch.peldenia.core.model.paragraph.IEditorSite;
import ch.peldenia.core.properties.PropertiesDialog;
import ch.peldenia.core.ui.actions.IPeldeniaAction;
import ch.peldenia.core.ui.actions.UndoableAction;
import ch.peldenia.core.ui.views.editor.page.IPropertyDisplay;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.jface.action.Action;

public class GlobalActions {
	public final IPeldeniaAction undo;
	public final IPeldeniaAction redo;
	public final IPeldeniaAction showProperties;

	public GlobalActions(IUndoContext context, IEditorSite site) {
		IOperationHistory history = OperationHistoryFactory.getOperationHistory();
		undo = new HistoryAction("R\u00fcckg\u00e4ngig", () -> history.undo(context, null, null));
		redo = new HistoryAction("Wiederholen", () -> history.redo(context, null, null));
		history.addOperationHistoryListener(e -> {
			undo.setEnabled(history.canUndo(context));
			redo.setEnabled(history.canRedo(context));
		});
		undo.setEnabled(false);
		redo.setEnabled(false);
		showProperties = new UndoableAction<AbstractParagraphEditor<?>>() {
			@Override
			public void run() {
				IPropertyDisplay display = getContext().getPropertyDialogDescription();
				new PropertiesDialog(site.getShell(), display.getDialogDescription(), display.getPropertyProvider().getPropertyDescription()).open();
			}
		};
		showProperties.setId("ShowPropertiesDialogAction");
		showProperties.setText("Eigenschaften...");
	}

	private interface IHistoryCall {
		void run() throws ExecutionException;
	}

	private static class HistoryAction extends Action implements IPeldeniaAction {
		private final IHistoryCall fCall;

		HistoryAction(String text, IHistoryCall call) {
			super(text);
			setId(text);
			fCall = call;
		}

		@Override
		public void run() {
			try {
				fCall.run();
			} catch (ExecutionException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
