// Stand-in for the host editor ch.peldenia.core (not in this repository): base of paragraph editors. The host calls
// create(parent, site); the editor then becomes the active one and its actions get it as context.
package ch.peldenia.core.model.paragraph;

import ch.peldenia.core.application.InteractionEnvironment;
import ch.peldenia.core.ui.actions.IActionUpdate;
import ch.peldenia.core.ui.actions.IPeldeniaAction;
import ch.peldenia.core.ui.actions.UndoableAction;
import ch.peldenia.core.ui.interaction.services.action.PartActionContributor;
import ch.peldenia.core.ui.views.editor.page.IPropertyDisplay;

import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public abstract class AbstractParagraphEditor<P extends IParagraphImpl> implements IParagraphEditor {
	private final P fParagraph;
	private Composite fContext;
	private Control fControl;
	private IEditorSite fSite;

	public AbstractParagraphEditor(P paragraph) {
		fParagraph = paragraph;
	}

	public Control create(Composite parent, IEditorSite site) {
		fContext = parent;
		fSite = site;
		fControl = init();
		InteractionEnvironment.setActiveEditor(this);
		updateGlobalAction();
		for (PartActionContributor.GroupName each : PartActionContributor.GroupName.values()) {
			updatePartActions(each);
		}
		return fControl;
	}

	public int getAggregateId() {
		return fParagraph.getId();
	}

	public Composite getContext() {
		return fContext;
	}

	public P getParagraph() {
		return fParagraph;
	}

	public abstract IPropertyDisplay getPropertyDialogDescription();

	public Object getSelection() {
		return null;
	}

	public boolean isEnabled(IActionUpdate actionUpdate) {
		return true;
	}

	public void saveNotification() {
	}

	public void setFocus() {
	}

	/**
	 * Sets the enablement of the editor's own actions from isEnabled; undo and redo follow the
	 * history themselves.
	 */
	public void updateGlobalAction() {
		update(getGlobalActions());
	}

	public void updatePartActions(PartActionContributor.GroupName group) {
		update(InteractionEnvironment.getPartActionContributor().getActions(group));
	}

	protected Control getDisplayControl() {
		return fControl;
	}

	protected String getParagraphTypeId() {
		return fParagraph.getTypeId();
	}

	protected IEditorSite getSite() {
		return fSite;
	}

	protected abstract Control init();

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void update(List<IPeldeniaAction> actions) {
		for (IPeldeniaAction each : actions) {
			if (each instanceof UndoableAction) {
				((UndoableAction) each).setContext(this);
				each.setEnabled(isEnabled(each));
			}
		}
	}
}
