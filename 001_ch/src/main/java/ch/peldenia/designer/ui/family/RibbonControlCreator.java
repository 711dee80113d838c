/*
 * Visits one design family action and adds the matching control to a ribbon band. Push actions
 * become command buttons, toggle actions become toggle buttons, and gallery actions become a
 * gallery of grouped toggle buttons. Each button gets a listener: when the action is an
 * IPropertyDialogAction, it opens the band's shared property dialog at the action's tab index;
 * otherwise it runs the action itself. The builder completer returned by push and gallery
 * additions is stored in fComplete, which the ribbon strategy reads after the visit.
 */
package ch.peldenia.designer.ui.family;

import ch.peldenia.designer.core.model.design.family.IPropertyDialogOpener;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyActionVisitor;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyPushAction;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyToggleAction;
import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.design.family.actions.IconDefinition;
import ch.peldenia.designer.core.model.design.family.actions.impl.DesignFamilyGalleryAction;
import ch.peldenia.designer.core.model.design.family.actions.impl.DesignFamilyPushAction;
import ch.peldenia.designer.ui.util.ribbon.builder.IRibbonBandBuilder;
import ch.peldenia.designer.ui.util.ribbon.builder.IRibbonBuilderComplete;
import ch.peldenia.designer.ui.util.ribbon.builder.IRibbonGalleryBuilder;
import ch.peldenia.designer.ui.util.ribbon.builder.IRibbonGalleryGroupBuilder;
import ch.peldenia.designer.ui.util.ribbon.builder.impl.RibbonBuilderUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Map;

import org.pushingpixels.flamingo.api.common.AbstractCommandButton;
import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.JCommandToggleButton;

/**
 * Creates ribbon buttons from design family actions.
 * 
 */
final class RibbonControlCreator implements IDesignFamilyActionVisitor {

	/**
	 * Package-visible so the strategy can read it after accept. It stays null after a
	 * toggle-action visit, because that visit discards the builder's return value.
	 */
	IRibbonBuilderComplete fComplete;
	private final IRibbonBandBuilder fRibbonBandBuilder;
	private final IPropertyDialogOpener fOpenPropertyDialogOpener;

	RibbonControlCreator(IRibbonBandBuilder ribbonBandBuilder, IPropertyDialogOpener openPropertyDialogOpener) {
		fRibbonBandBuilder = ribbonBandBuilder;
		fOpenPropertyDialogOpener = openPropertyDialogOpener;
	}

	@Override
	public void visit(DesignFamilyGalleryAction designFamilyGalleryAction) {
		// Any exception while building the gallery is rethrown as a RuntimeException carrying the
		// gallery label, so a failure names the gallery it came from.
		try {
			fComplete = addGallery(fRibbonBandBuilder, designFamilyGalleryAction);
		} catch (Exception e) {
			throw new RuntimeException("error in gallery: " + designFamilyGalleryAction.getLabel(), e);
		}
	}

	@Override
	public void visit(DesignFamilyPushAction action) {
		fComplete = fRibbonBandBuilder.addCommandButton(createCommandButton(fRibbonBandBuilder, action),
				DesignFamilyRibbonContentBuilderStrategy.getActionPrio(action.getPriority()));
	}

	@Override
	public void visit(IDesignFamilyToggleAction action) {
		fRibbonBandBuilder.addCommandButton(createToggleButton(action),
				DesignFamilyRibbonContentBuilderStrategy.getActionPrio(action.getPriority()));
	}

	private void addActionListener(ActionListener listener, AbstractCommandButton button) {
		button.addActionListener(listener);
	}

	private IRibbonBuilderComplete addGallery(IRibbonBandBuilder ribbonBandBuilder,
			DesignFamilyGalleryAction designFamilyGalleryAction) {
		IRibbonGalleryBuilder galleryBbuilder = ribbonBandBuilder.addGallery(designFamilyGalleryAction.getLabel());
		// Each map entry is one gallery group: the key is the group title and the list holds its
		// toggle actions, added in list order. Every group is closed with endGroup before the next
		// starts, and endGallery yields the completer.
		for (Map.Entry<String, List<IDesignFamilyToggleAction>> entry : designFamilyGalleryAction.getGroups()) {
			IRibbonGalleryGroupBuilder groupBuilder = galleryBbuilder.addGroup(entry.getKey());
			for (IDesignFamilyToggleAction action : entry.getValue()) {
				groupBuilder.add(createToggleButton(action));
			}
			groupBuilder.endGroup();
		}
		return galleryBbuilder.endGallery();
	}

	private ActionListener createActionListener(IDesignFamilyPushAction action) {
		// Dialog actions take precedence: an action that is also an IPropertyDialogAction only
		// opens the dialog, and its own execute is not wired.
		if (action instanceof IPropertyDialogAction) {
			return createOpenPropertyDialogActionListener((IPropertyDialogAction) action);
		}
		return new DesignFamilyActionExecutor(action);
	}

	private ActionListener createActionListener(IDesignFamilyToggleAction action) {
		if (action instanceof IPropertyDialogAction) {
			return createOpenPropertyDialogActionListener((IPropertyDialogAction) action);
		}
		return new ToggleActionExecutor(action);
	}

	@SuppressWarnings("unused")
	private JCommandButton createCommandButton(IRibbonBandBuilder ribbonBandBuilder, final DesignFamilyPushAction action) {
		IconDefinition iconDef = action.getImage();
		JCommandButton button = RibbonBuilderUtil.createCommandButton(action.getLabel(), action.getToolTipTitle(),
				action.getTooltip(), iconDef);
		addActionListener(createActionListener(action), button);
		return button;
	}

	private ActionListener createOpenPropertyDialogActionListener(final IPropertyDialogAction action) {
		return new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The opener belongs to the band, so all dialog buttons in a band open the same
				// dialog, each at its own tab; for example, an action with tab index 2 opens it at
				// index 2.
				fOpenPropertyDialogOpener.open(action.getTabIndex());
			}
		};
	}

	private JCommandToggleButton createToggleButton(final IDesignFamilyToggleAction action) {
		IconDefinition iconDef = action.getImage();
		JCommandToggleButton button = RibbonBuilderUtil.createCommandToggleButton(action.getLabel(), action.getToolTipTitle(),
				action.getTooltip(), iconDef);
		addActionListener(createActionListener(action), button);
		return button;
	}
}
