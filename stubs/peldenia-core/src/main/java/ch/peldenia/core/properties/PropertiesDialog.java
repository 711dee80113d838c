// Stand-in for the host editor ch.peldenia.core (not in this repository): the host's properties dialog: shows a
// property description; OK commits the edits (plus the description's pre-commit operation) as
// one undoable operation in the given undo contexts, Cancel drops them.
package ch.peldenia.core.properties;

import ch.peldenia.properties.IApply;
import ch.peldenia.properties.IPropertyDescription;
import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.properties.IPropertyDialogListener;
import ch.peldenia.properties.dsl.ICommitListener;
import ch.peldenia.properties.dsl.ICommitableChangeCollector;
import ch.peldenia.util.model.dispose.IDisposable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class PropertiesDialog extends TitleAreaDialog implements IPropertyDialog {
	private final PropertyDialogDescription fDialogDescription;
	private final IPropertyDescription fDescription;
	private final List<IApply> fApplies = new ArrayList<>();

	public PropertiesDialog(Shell shell, PropertyDialogDescription dialogDescription, IPropertyDescription description) {
		super(shell);
		fDialogDescription = dialogDescription;
		fDescription = description;
	}

	@Override
	public void addDisposable(IDisposable disposable) {
		getShell().addDisposeListener(e -> disposable.dispose());
	}

	@Override
	public IDisposable addPropertyDialogListener(IPropertyDialogListener listener) {
		return () -> {
		};
	}

	@Override
	public void apply() {
	}

	@Override
	public void applyAndClose() {
		okPressed();
	}

	@Override
	public void enableApply(boolean flag) {
	}

	@Override
	public void setError(String message) {
		setErrorMessage(message);
	}

	@Override
	public void setInformation(String message) {
		setMessage(message, IMessageProvider.INFORMATION);
	}

	@Override
	public void setWarninge(String message) {
		setMessage(message, IMessageProvider.WARNING);
	}

	@Override
	protected void cancelPressed() {
		fApplies.forEach(IApply::canceled);
		super.cancelPressed();
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(fDialogDescription.getShellTitle());
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setTitle(fDialogDescription.getDialogTitle());
		setMessage(fDialogDescription.getDescription());
		Composite body = new Composite(area, SWT.NONE);
		body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		fApplies.addAll(PropertyRenderer.render(body, fDescription, this));
		return area;
	}

	@Override
	protected void okPressed() {
		ICommitableChangeCollector collector = fDescription.getCollector();
		fApplies.forEach(each -> each.ok(collector));
		if (fDescription.getPreCommitOperation() != null) {
			collector.add(fDescription.getPreCommitOperation());
		}
		collector.commit(ICommitListener.sNullListener, fDialogDescription.getShellTitle(), fDialogDescription.getUndoContexts());
		super.okPressed();
	}
}
