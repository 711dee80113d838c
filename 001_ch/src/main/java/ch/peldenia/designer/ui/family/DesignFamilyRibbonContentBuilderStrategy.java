/*
 * Turns a design family into ribbon content. Taskbar components from the provider are added first.
 * Then each task of the family becomes a ribbon task, each band becomes a ribbon band with a
 * property-dialog button, and each action becomes a control created by a visitor. The builder is
 * finished once, through the completion handle returned for the last action visited, and a family
 * without any action is rejected with an IllegalStateException.
 */
package ch.peldenia.designer.ui.family;

import ch.peldenia.designer.core.model.design.family.IDesignFamily;
import ch.peldenia.designer.core.model.design.family.IDesignFamilyBand;
import ch.peldenia.designer.core.model.design.family.IDesignFamilyTask;
import ch.peldenia.designer.core.model.design.family.IPropertyDialogOpener;
import ch.peldenia.designer.core.model.design.family.actions.ActionPriority;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.ui.frame.ribbon.IRibbonContentBuilderStrategy;
import ch.peldenia.designer.ui.frame.ribbon.ITaskbarComponentFactoryProvider;
import ch.peldenia.designer.ui.util.ribbon.builder.IRibbonBandBuilder;
import ch.peldenia.designer.ui.util.ribbon.builder.IRibbonBuilder;
import ch.peldenia.designer.ui.util.ribbon.builder.IRibbonBuilderComplete;
import ch.peldenia.designer.ui.util.ribbon.builder.IRibbonTaskBuilder;
import ch.peldenia.designer.ui.util.ribbon.builder.ITaskbarComponentFactory;
import ch.peldenia.designer.ui.util.ribbon.builder.impl.RibbonBuilder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.commons.lang.NullArgumentException;
import org.pushingpixels.flamingo.api.ribbon.JRibbon;
import org.pushingpixels.flamingo.api.ribbon.RibbonElementPriority;

/**
 * Creates a {@link JRibbon} from a {@link IDesignFamily}.
 * 
 */
public final class DesignFamilyRibbonContentBuilderStrategy implements IRibbonContentBuilderStrategy
{

	/**
	 * Both fields are set once in the constructor and checked for null there, so build can use
	 * them without further checks.
	 */
	private final IDesignFamily						fFamily;
	private final ITaskbarComponentFactoryProvider	fProvider;

	/**
	 * Maps the model's action priority onto the ribbon priority: minor gives LOW, normal gives
	 * MEDIUM and major gives TOP. Any other constant falls through to MEDIUM, and a null argument
	 * fails in the switch with a NullPointerException.
	 */
	static RibbonElementPriority getActionPrio(ActionPriority prio)
	{
		switch (prio)
		{
			case minor:
				return RibbonElementPriority.LOW;
			case normal:
				return RibbonElementPriority.MEDIUM;
			case major:
				return RibbonElementPriority.TOP;
		}

		return RibbonElementPriority.MEDIUM;
	}

	public DesignFamilyRibbonContentBuilderStrategy(IDesignFamily family, ITaskbarComponentFactoryProvider provider)
	{
		if (family == null) { throw new NullArgumentException("family"); }
		if (provider == null) { throw new NullArgumentException("provider"); }
		fFamily = family;
		fProvider = provider;
	}

	@Override
	public void build(JRibbon ribbon)
	{
		IRibbonBuilder ribbonBuilder = new RibbonBuilder(ribbon);
		addTaskbarComponents(ribbonBuilder);
		// Overwritten for every action, so after the loops it holds the handle from the last
		// action visited. It stays null only if no task, band or action exists.
		IRibbonBuilderComplete completer = null;

		for (IDesignFamilyTask task : fFamily.getTasks())
		{
			IRibbonTaskBuilder ribbonTaskBuilder = ribbonBuilder.addTask(task.getLabel());
			for (IDesignFamilyBand band : task.getBands())
			{
				// The same band opener serves both the band's dialog button and the controls built
				// for that band's actions.
				IPropertyDialogOpener openPropertyDialogOpener = getPropertyDialogOpener(band);
				IRibbonBandBuilder ribbonBandBuilder = ribbonTaskBuilder.addRibbonBand(band.getLabel(),
						wrapPropertyDialogOpener(openPropertyDialogOpener));
				for (IDesignFamilyAction action : band.getActions())
				{
					completer = addActionToRibbon(ribbonBandBuilder, action, openPropertyDialogOpener);
				}
			}
		}
		if(completer == null) {
			//a DesignFamily must consist of at least one task with at least one band with at least one action!
			throw new IllegalStateException("A DesignFamily must at least have one action in one band in one task.");
		}
		// Called once, after all tasks, bands and actions are added, so the ribbon is finished
		// with its full content.
		completer.complete();
	}

	private IRibbonBuilderComplete addActionToRibbon(IRibbonBandBuilder ribbonBandBuilder, IDesignFamilyAction action,
			IPropertyDialogOpener openPropertyDialogOpener)
	{
		RibbonControlCreator ribbonControlCreator = new RibbonControlCreator(ribbonBandBuilder, openPropertyDialogOpener);
		action.accept(ribbonControlCreator);
		return ribbonControlCreator.fComplete;
	}

	private void addTaskbarComponents(IRibbonBuilder builder)
	{
		for (ITaskbarComponentFactory factory : fProvider.getFactories())
		{
			builder.addTaskComponent(factory);
		}
	}

	private IPropertyDialogOpener getPropertyDialogOpener(IDesignFamilyBand band)
	{
		return band.getOpener();
	}

	/**
	 * Adapts a band's opener to a Swing listener, so clicking the band's dialog button always
	 * opens the dialog at tab 0.
	 */
	private ActionListener wrapPropertyDialogOpener(final IPropertyDialogOpener opener)
	{
		return new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				opener.open(0);
			}
		};
	}
}
