/*
 * Builds a design family from a fluent chain of calls: addTask opens a task, addBand opens a band
 * in it, the action methods queue actions for that band, and complete returns the family. A band
 * is closed when the next band starts or its task is built, and a task is closed when the next
 * task starts or complete runs. The returned interfaces set the order: after addTask only addBand
 * is offered, after addBand only actions, and after an action any step.
 */
package ch.peldenia.designer.core.model.design.family.builder.ui;

import ch.peldenia.designer.core.export.variable.IExportVariableStoreFactory;
import ch.peldenia.designer.core.model.command.dependent.ICommandDepedencyManager;
import ch.peldenia.designer.core.model.design.family.IDesignFamily;
import ch.peldenia.designer.core.model.design.family.IDesignFamilyBand;
import ch.peldenia.designer.core.model.design.family.IDesignFamilyTask;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.design.family.IPropertyDialogStyle;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyGalleryAction;
import ch.peldenia.designer.core.model.design.family.image.IImageCollection;
import ch.peldenia.designer.core.model.design.family.impl.DesignFamily;
import ch.peldenia.designer.core.model.design.family.impl.DesignFamilyBand;
import ch.peldenia.designer.core.model.design.family.impl.DesignFamilyTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.NullArgumentException;

public final class DesignFamilyUIBuilder implements IDesignFamilyUIBuilder {

    /**
     * Collects one task: finished bands go to fBands, while the band still being filled lives in
     * fBandLabel, fStyle and fActions.
     */
    private class InnerDesignFamilyBuilder implements IDesignFamilyExtendedBuilder {
	private final String fTaskLabel;

	private final List<IDesignFamilyBand> fBands = new ArrayList<>();

	private String fBandLabel;

	private final List<IDesignFamilyAction> fActions = new ArrayList<>();

	private IPropertyDialogStyle fStyle;

	public InnerDesignFamilyBuilder(final String taskLabel) {

	    fTaskLabel = taskLabel;

	}

	@Override
	public IDesignFamilyExtendedBuilder addAction(final IDesignFamilyAction action) {

	    fActions.add(action);

	    return this;

	}

	@Override
	public IDesignFamilyExtendedBuilder addActions(final IDesignFamilyAction... actions) {

	    for (final IDesignFamilyAction action : actions) {

		addAction(action);

	    }

	    return this;

	}

	@Override
	public IDesignFamilyBandBuilder addBand(final String bandLabel) {

	    // A band added without a style takes the default style given to the outer constructor.
	    return addBand(bandLabel, fDefaultPropertyDialogStyle);

	}

	@Override
	public IDesignFamilyBandBuilder addBand(final String bandLabel, final IPropertyDialogStyle style) {

	    if (bandLabel == null) {
		throw new NullArgumentException("bandLabel");
	    }

	    // Closes the band being filled before this label and style replace it; a band with no
	    // actions is dropped, so two addBand calls in a row keep only the second label.
	    addBandIfPossible();

	    fBandLabel = bandLabel;
	    fStyle = style;

	    return this;

	}

	@Override
	public IDesignFamilyExtendedBuilder addGallery(final IDesignFamilyGalleryAction action) {

	    // Gallery actions join the same pending list as plain actions, so they keep their place in
	    // the band's order.
	    fActions.add(action);

	    return this;

	}

	@Override
	public IDesignFamilyTaskBuilder addTask(final String taskLabel) {

	    // The outer builder builds this task and then starts the new one.
	    return DesignFamilyUIBuilder.this.addTask(taskLabel);

	}

	/**
	 * Closes the last pending band and wraps all bands into the task; the outer builder calls this
	 * when the task ends.
	 */
	public IDesignFamilyTask buildTask() {

	    addBandIfPossible();

	    return new DesignFamilyTask(fTaskLabel, fBands);
	}

	@Override
	public IDesignFamily complete() {

	    return DesignFamilyUIBuilder.this.complete();

	}

	private void addBandIfPossible() {

	    // Actions added before any addBand form a band with a null label and style, since those
	    // fields start unset.
	    if (fActions.size() > 0) {

		fBands.add(new DesignFamilyBand(fBandLabel, fActions, fStyle));

		// Empties the pending list so the next band starts with no actions.
		fActions.clear();

	    }

	}

    }

    private final List<IDesignFamilyTask> fTasks = new ArrayList<>();

    /**
     * The task being filled; null until the first addTask call.
     */
    private InnerDesignFamilyBuilder fTaskBuilder;

    private final ICommandDepedencyManager fManager;

    private final IModelRoot fModelRoot;

    private final IExportVariableStoreFactory fExportVariableStoreFactory;

    private final IPropertyDialogStyle fDefaultPropertyDialogStyle;

    private final IImageCollection fImageCollection;

    public DesignFamilyUIBuilder(final IModelRoot modelRoot, final ICommandDepedencyManager manager,
	    final IExportVariableStoreFactory exportVariableStoreFactory, final IPropertyDialogStyle style,
	    final IImageCollection imageCollection) {

	fModelRoot = modelRoot;
	fManager = manager;
	fExportVariableStoreFactory = exportVariableStoreFactory;
	fDefaultPropertyDialogStyle = style;
	fImageCollection = imageCollection;

    }

    @Override
    public IDesignFamilyTaskBuilder addTask(final String taskLabel) {

	// Builds the previous task, if any, before it is replaced.
	addTaskBuilderIfPossible();

	fTaskBuilder = new InnerDesignFamilyBuilder(taskLabel);

	return fTaskBuilder;

    }

    public IDesignFamily complete() {

	// Builds the last open task; without any addTask call the family gets an empty task list.
	addTaskBuilderIfPossible();

	return new DesignFamily(fTasks, fModelRoot, fManager, fExportVariableStoreFactory, fImageCollection);

    }

    private void addTaskBuilderIfPossible() {

	if (fTaskBuilder == null) {
	    return;
	}

	fTasks.add(fTaskBuilder.buildTask());

    }

}
