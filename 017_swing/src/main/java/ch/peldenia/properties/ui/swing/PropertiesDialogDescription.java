/*
 * Collects, through chainable setters, what the properties dialog needs: its title, the undo label
 * and context for the commit, and an ordered list of property entries.
 */
package ch.peldenia.properties.ui.swing;

import ch.peldenia.properties.IPropertyDescription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.operations.IUndoContext;

public final class PropertiesDialogDescription {

	private final List<PropertyDescriptionInfo>	fDescriptionInfos	= new ArrayList<PropertyDescriptionInfo>();
	private String							fDialogTitle;
	private IUndoContext						fUndoContext;
	private String							fUndoLabel;

	public IUndoContext getUndoContext() {
		return fUndoContext;
	}

	public String getDialogTitle() {
		return fDialogTitle;
	}

	/**
	 * Throws IndexOutOfBoundsException when no entry has been added; the dialog model takes its
	 * change collector from this entry.
	 */
	public IPropertyDescription getFirstDescription() {
		return fDescriptionInfos.get(0).getDescirption();
	}

	/**
	 * A read-only view: later additions show through it, but callers cannot change the list.
	 */
	public Collection<PropertyDescriptionInfo> getPropertyDescriptionInfos() {
		return Collections.unmodifiableCollection(fDescriptionInfos);
	}

	public String getUndoLabel() {
		return fUndoLabel;
	}

	/**
	 * Appends rather than replaces, so each call adds one list entry, kept in call order.
	 */
	public PropertiesDialogDescription setPropertyDescription(final PropertyDescriptionInfo info) {
		fDescriptionInfos.add(info);
		return this;
	}

	public PropertiesDialogDescription setTitle(final String title) {
		fDialogTitle = title;
		return this;
	}

	public PropertiesDialogDescription setUndoContext(final IUndoContext undoContext) {
		fUndoContext = undoContext;
		return this;
	}

	public PropertiesDialogDescription setUndoLabel(final String undoLabel) {
		fUndoLabel = undoLabel;
		return this;
	}
}
