/*
 * Backs the properties dialog by owning the Ok, cancel and Apply button models, the IApply
 * callbacks registered by the panes, and the listeners told when the dialog should close. Ok
 * applies and then notifies close, cancel only notifies close, and Apply only applies. Applying
 * lets each callback write into the change collector of the first property entry and then commits
 * that collector once under the description's undo label and context. Instances come from create,
 * which wires the button models after construction.
 */
package ch.peldenia.properties.ui.swing;

import ch.peldenia.properties.IApply;
import ch.peldenia.properties.IPropertyDescription;
import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.properties.IPropertyDialogListener;
import ch.peldenia.properties.dsl.ICommitListener;
import ch.peldenia.properties.dsl.ICommitableChangeCollector;
import ch.peldenia.util.assertion.Assert;
import ch.peldenia.util.listener.ListenerList;
import ch.peldenia.util.model.dispose.Disposables;
import ch.peldenia.util.model.dispose.IDisposable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;

import org.apache.commons.lang.NullArgumentException;
import org.eclipse.core.commands.operations.IUndoContext;

public final class PropertiesDialogModel implements IPropertyDialog, IPropertiesPaneModel {

	public static PropertiesDialogModel create(final PropertiesDialogDescription desc) {
		final PropertiesDialogModel model = new PropertiesDialogModel(desc);
		model.wireModels();
		return model;
	}

	private final PropertiesDialogDescription		fDesc;
	private final ListenerList<IPropertyDialogModelListener>	fModelListeners	= new ListenerList<IPropertyDialogModelListener>();
	private final ButtonModel						fOkModel			= new DefaultButtonModel();
	private final ButtonModel						fCancelModel		= new DefaultButtonModel();
	private final ButtonModel						fApplyModel		= new DefaultButtonModel();
	/**
	 * Filled through addApply and never emptied, so apply runs each callback in the order it was
	 * registered.
	 */
	private final List<IApply>					fApplies			= new ArrayList<IApply>();
	private final ListenerList<IPropertyDialogListener>		fDialogListeners	= new ListenerList<IPropertyDialogListener>();
	private final Disposables					fDisposables		= new Disposables();

	private PropertiesDialogModel(final PropertiesDialogDescription desc) {
		super();
		fDesc = desc;
	}

	@Override
	public void addApply(final IApply apply) {
		// Rejecting null here keeps apply from failing partway through its callback loop.
		if (apply == null) {
			throw new NullArgumentException("apply");
		}
		fApplies.add(apply);
	}

	public void addDisposable(final IDisposable disposable) {
		fDisposables.add(disposable);
	}

	public IDisposable addListener(final IPropertyDialogModelListener listener) {
		return fModelListeners.add(listener);
	}

	public IDisposable addPropertyDialogListener(final IPropertyDialogListener listener) {
		return fDialogListeners.add(listener);
	}

	public void apply() {
		// Every callback shares the first entry's collector, so changes from all panes end up in
		// the same commit.
		final ICommitableChangeCollector collector = fDesc.getFirstDescription().getCollector();
		for (final IApply apply : fApplies) {
			apply.ok(collector);
		}
		// Committed once after all callbacks ran, with a one-element undo context array taken from
		// the description.
		collector.commit(ICommitListener.sNullListener, fDesc.getUndoLabel(), new IUndoContext[] { fDesc.getUndoContext() });
	}

	public void applyAndClose() {
		applyAndNotifyClose();
	}

	@Override
	public IPropertyDialog asPropertyDialog() {
		// The model is its own dialog view; the panes' decorators hand out this same object.
		return this;
	}

	public void dispose() {
		disposeDisposables();
	}

	/**
	 * A disabled model keeps the Apply button from being pressed, so no apply runs from it.
	 */
	public void enableApply(final boolean enablement) {
		fApplyModel.setEnabled(enablement);
	}

	public ButtonModel getApplyModel() {
		return fApplyModel;
	}

	public ButtonModel getCancelModel() {
		return fCancelModel;
	}

	public PropertiesDialogDescription getDesc() {
		return fDesc;
	}

	/**
	 * @return fOkModel
	 */
	public ButtonModel getOkModel() {
		return fOkModel;
	}

	public Collection<PropertyDescriptionInfo> getPropertyDescirptionInfos() {
		return fDesc.getPropertyDescriptionInfos();
	}

	@Override
	public IPropertyDescription getPropertyDescription() {
		// Panes in the dialog get their own description from the decorator; the model itself
		// answers with the first entry.
		return fDesc.getFirstDescription();
	}

	public void setError(final String message) {
		Assert.notSupported();
	}

	public void setInformation(final String message) {
		Assert.notSupported();
	}

	public void setWarninge(final String message) {
		Assert.notSupported();
	}

	private void applyAndNotifyClose() {
		apply();
		notifyClose();
	}

	private void disposeDisposables() {
		fDisposables.dispose();
	}

	private void notifyClose() {
		// The dialog's listener closes its frame, so this runs after apply on Ok and alone on
		// cancel.
		for (final IPropertyDialogModelListener listener : fModelListeners) {
			listener.notifyClose();
		}
	}

	private void wireModels() {
		fOkModel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {
				// Apply comes first, so the close notice follows the commit; if apply throws, the
				// close notice is skipped and the dialog stays open.
				applyAndNotifyClose();
			}
		});
		fCancelModel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {
				notifyClose();
			}
		});
		fApplyModel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {
				apply();
			}
		});
	}
}
