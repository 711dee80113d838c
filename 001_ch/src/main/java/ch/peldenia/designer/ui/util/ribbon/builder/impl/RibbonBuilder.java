/*
 * Builds a Flamingo ribbon through a fluent chain: tasks, then bands within each task, then
 * command buttons or galleries within each band. The outer builder holds at most one open task
 * builder, and starting a new task or calling complete turns it into a RibbonTask on the ribbon.
 * Inside a task, the band being filled is kept apart and moves to the task's band list only when
 * the next band starts or the task is built, so bands keep their call order. A gallery builder
 * collects labelled groups of toggle buttons and adds the gallery to the open band when it ends.
 */
package ch.peldenia.designer.ui.util.ribbon.builder.impl;

import ch.peldenia.designer.ui.util.ribbon.builder.IRibbonBandBuilder;
import ch.peldenia.designer.ui.util.ribbon.builder.IRibbonBandExtendedBuilder;
import ch.peldenia.designer.ui.util.ribbon.builder.IRibbonBuilder;
import ch.peldenia.designer.ui.util.ribbon.builder.IRibbonGalleryBuilder;
import ch.peldenia.designer.ui.util.ribbon.builder.IRibbonGalleryGroupBuilder;
import ch.peldenia.designer.ui.util.ribbon.builder.IRibbonTaskBuilder;
import ch.peldenia.designer.ui.util.ribbon.builder.ITaskbarComponentFactory;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.pushingpixels.flamingo.api.common.AbstractCommandButton;
import org.pushingpixels.flamingo.api.common.JCommandToggleButton;
import org.pushingpixels.flamingo.api.common.StringValuePair;
import org.pushingpixels.flamingo.api.common.icon.EmptyResizableIcon;
import org.pushingpixels.flamingo.api.ribbon.AbstractRibbonBand;
import org.pushingpixels.flamingo.api.ribbon.JRibbon;
import org.pushingpixels.flamingo.api.ribbon.JRibbonBand;
import org.pushingpixels.flamingo.api.ribbon.RibbonElementPriority;
import org.pushingpixels.flamingo.api.ribbon.resize.CoreRibbonResizePolicies;
import org.pushingpixels.flamingo.api.ribbon.resize.RibbonBandResizePolicy;
import org.pushingpixels.flamingo.api.ribbon.RibbonTask;

public class RibbonBuilder implements IRibbonBuilder {

    private class Builder implements IRibbonBandBuilder, IRibbonTaskBuilder, IRibbonBandExtendedBuilder {

	private class GalleryBuilder implements IRibbonGalleryBuilder, IRibbonGalleryGroupBuilder {

	    private static final int DEFAULT_BUTTON_VISIBLE = 3;

	    private final String fName;
	    /**
	     * Finished groups in call order, each pairing its label with its buttons.
	     */
	    private final List<StringValuePair<List<JCommandToggleButton>>> fButtons = new ArrayList<>();
	    private String fGroupLabel;
	    /**
	     * Stays null until addGroup, so addGroup must come before add.
	     */
	    private List<JCommandToggleButton> fCurrentButtonGroup;

	    public GalleryBuilder(final String name) {
		fName = name;
	    }

	    @Override
	    public IRibbonGalleryGroupBuilder add(final JCommandToggleButton button) {
		fCurrentButtonGroup.add(button);
		return this;
	    }

	    @Override
	    public IRibbonGalleryGroupBuilder addGroup(final String label) {
		fGroupLabel = label;
		fCurrentButtonGroup = new ArrayList<>();
		return this;
	    }

	    @Override
	    public IRibbonBandExtendedBuilder endGallery() {
		final int buttonCount = getCount();
		// The popup is given two columns and count / 3 + 1 rows; with seven buttons that is 7 / 3
		// + 1 = 3 rows. The gallery goes into whichever band is open when endGallery runs, so a
		// band must have been started first.
		fCurrentBand.addRibbonGallery(fName, fButtons, getPriorityMap(), DEFAULT_BUTTON_VISIBLE - 1, buttonCount / DEFAULT_BUTTON_VISIBLE + 1, RibbonElementPriority.TOP);
		return Builder.this;
	    }

	    @Override
	    public IRibbonGalleryBuilder endGroup() {
		final StringValuePair<List<JCommandToggleButton>> stringToGroupPair = new StringValuePair<List<JCommandToggleButton>>(fGroupLabel, fCurrentButtonGroup);
		// The group is stored only here; buttons added after addGroup but never followed by
		// endGroup are left out of the gallery.
		fButtons.add(stringToGroupPair);

		return this;
	    }

	    private int getCount() {
		int result = 0;
		for (final StringValuePair<List<JCommandToggleButton>> buttons : fButtons) {
		    result += buttons.getValue().size();
		}
		return result;
	    }

	    private Map<RibbonElementPriority, Integer> getPriorityMap() {
		final HashMap<RibbonElementPriority, Integer> result = new HashMap<>();
		for (final RibbonElementPriority priority : RibbonElementPriority.values()) {
		    result.put(priority, DEFAULT_BUTTON_VISIBLE);
		}
		return result;
	    }

	}

	private final String fTaskName;
	private final List<JRibbonBand> fBands = new ArrayList<>();
	/**
	 * Band still being filled; it is not yet in fBands.
	 */
	private JRibbonBand fCurrentBand;

	public Builder(final String name) {
	    fTaskName = name;
	}

	@Override
	public IRibbonBandExtendedBuilder addCommandButton(final AbstractCommandButton button, final RibbonElementPriority prio) {
	    fCurrentBand.addCommandButton(button, prio);
	    return this;
	}

	@Override
	public IRibbonGalleryBuilder addGallery(final String name) {
	    // Each gallery gets a fresh GalleryBuilder, so groups never carry over between galleries.
	    return new GalleryBuilder(name);
	}

	@Override
	public IRibbonBandBuilder addRibbonBand(final String name) {
	    addRibbonBand(name, null);
	    return this;
	}

	@Override
	public IRibbonBandBuilder addRibbonBand(final String name, final ActionListener expandButtonListener) {
	    // Starting a band commits the previous one to the task.
	    if (fCurrentBand != null) {
		fBands.add(fCurrentBand);
	    }
	    if (expandButtonListener == null) {
		fCurrentBand = new JRibbonBand(name, new EmptyResizableIcon(0));
	    } else {
		fCurrentBand = new JRibbonBand(name, new EmptyResizableIcon(0), expandButtonListener);
	    }
	    // Flamingo 6.3 refuses a band whose default resize policies do not shrink step by step,
	    // which short bands never do: the band keeps the size its buttons ask for.
	    fCurrentBand.setResizePolicies(Collections.<RibbonBandResizePolicy> singletonList(
		    new CoreRibbonResizePolicies.Mirror(fCurrentBand.getControlPanel())));
	    return this;
	}

	@Override
	public IRibbonTaskBuilder addTask(final String name) {
	    // Delegating to the outer builder finishes this task before the new one starts.
	    return RibbonBuilder.this.addTask(name);
	}

	@Override
	public IRibbonBuilder addTaskComponent(final ITaskbarComponentFactory factory) {
	    // Taskbar components go straight to the ribbon and do not close the open task.
	    return RibbonBuilder.this.addTaskComponent(factory);
	}

	public RibbonTask buildRibbonTask() {
	    // Commits the last band and clears it, so a second build does not add it twice.
	    if (fCurrentBand != null) {
		fBands.add(fCurrentBand);
		fCurrentBand = null;
	    }
	    return new RibbonTask(fTaskName, fBands.toArray(new AbstractRibbonBand[fBands.size()]));
	}

	@Override
	public void complete() {
	    // Must be called after the last task, otherwise that task is never added to the ribbon.
	    addRibbonTask();
	}

    }

    private final JRibbon fRibbon;

    /**
     * Task builder still open; null before the first addTask and after its task has been added.
     */
    private Builder fBuilder;

    public RibbonBuilder(final JRibbon ribbon) {
	fRibbon = ribbon;
    }

    @Override
    public IRibbonTaskBuilder addTask(final String name) {
	addRibbonTask();
	fBuilder = new Builder(name);
	return fBuilder;
    }

    @Override
    public IRibbonBuilder addTaskComponent(final ITaskbarComponentFactory factory) {
	fRibbon.addTaskbarComponent(factory.create());
	return this;
    }

    private void addRibbonTask() {
	// With no open task this does nothing, so extra calls from complete or addTask have no effect.
	if (fBuilder != null) {
	    fRibbon.addTask(fBuilder.buildRibbonTask());
	    fBuilder = null;
	}
    }

}
