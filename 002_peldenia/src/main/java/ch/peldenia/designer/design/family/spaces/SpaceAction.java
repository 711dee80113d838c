/*
 * Turns one CSS box shorthand, such as margin or padding, into a group of per-side size editors in
 * a property dialog. Subclasses or callers configure it through the fluent setters, then addTo
 * opens a group and section and adds one size property per supported side. Each property's handler
 * reads the current value from the CSS model for the configured selector and, on edit, produces a
 * WidthCommand under a composite command type. Its slider range and ticks come from the
 * overridable getters, which subclasses replace.
 */
package ch.peldenia.designer.design.family.spaces;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.CSSUtil;
import ch.peldenia.css.properties.enums.Padding;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.CompositeCommandType;
import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.StringCommandType;
import ch.peldenia.designer.core.model.command.dependent.ICommandDependency;
import ch.peldenia.designer.core.model.design.family.actions.IPropertyDialogAction;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.services.project.IProjectService;
import ch.peldenia.designer.core.services.undo.IUndoService;
import ch.peldenia.designer.design.family.actions.AbstractUndoCommandAction;
import ch.peldenia.designer.design.family.actions.properties.width.AbstractWidthPropertyValueHandler;
import ch.peldenia.designer.design.family.actions.properties.width.SizeProperty;
import ch.peldenia.designer.design.family.commands.util.Dependencies;
import ch.peldenia.properties.def.handler.enu.impl.DefaultLabelEnumFilter;
import ch.peldenia.properties.def.impl.CustomProperty;
import ch.peldenia.properties.dsl.ISectionExpandableSetup;

import com.google.inject.Inject;

import java.util.Collection;
import java.util.LinkedHashSet;

public class SpaceAction extends AbstractUndoCommandAction implements IPropertyDialogAction {

	/**
	 * Side choices. all is only a marker that setSupportedSides expands into the four real sides,
	 * so calling getLabel or getProperty on it throws UnsupportedOperationException.
	 */
	public enum SupportedSides {
		all{
			@Override
			public String getLabel(){
				throw new UnsupportedOperationException();
			}

			@Override
			public CSSProperty getProperty(CSSProperty boxShorthand) {
				throw new UnsupportedOperationException();
			}
		},
		top{
			@Override
			public String getLabel() {
				return "Oben";
			}

			@Override
			public CSSProperty getProperty(final CSSProperty boxShorthand) {
				return CSSUtil.getTopProperty(boxShorthand);
			}
		},
		right{
			@Override
			public String getLabel() {
				return "Rechts";
			}

			@Override
			public CSSProperty getProperty(final CSSProperty boxShorthand) {
				return CSSUtil.getRightProperty(boxShorthand);
			}
		},
		bottom{
			@Override
			public String getLabel() {
				return "Unten";
			}

			@Override
			public CSSProperty getProperty(final CSSProperty boxShorthand) {
				return CSSUtil.getBottomProperty(boxShorthand);
			}
		},
		left{

			@Override
			public String getLabel() {
				return "Links";
			}

			@Override
			public CSSProperty getProperty(final CSSProperty boxShorthand) {
				return CSSUtil.getLeftProperty(boxShorthand);
			}
		};
		public abstract String getLabel();

		public abstract CSSProperty getProperty(CSSProperty boxShorthand);
	}

	private int fTabIndex = 0;
	private ICommandType fBaseType;
	private String fSectionId = "";
	private String fSectionDescription = "";
	private CSSProperty fSpaceShortHand;
	private ISelector fSelector;
	/**
	 * Ordered sides without repeats that addTo iterates; the field stays null until
	 * setSupportedSides runs, so that call must come before addTo.
	 */
	private Collection<SupportedSides> fSides;
	/**
	 * Dependency handed to every WidthCommand the handlers create; it defaults to
	 * Dependencies.none.
	 */
	private ICommandDependency fDependency = Dependencies.none;

	@Inject
	public SpaceAction(IProjectService projectService, IUndoService undoService) {
		super(projectService, undoService);
	}

	@Override
	public void addTo(final IPropertyGroupAddableAdapter setup) {
		// The group and the section both take the action's label, while the section id and
		// description come from the setters.
		ISectionExpandableSetup sectionExpandableSetup = setup.addGroup(getLabel())
				.addSection(fSectionId)
					.label(getLabel()).description(fSectionDescription);
		// One editor per side in the set's order, so all yields top, right, bottom, left.
		for (final SupportedSides side : fSides) {
			sectionExpandableSetup.customProperty(createProperty(side));
		}
	}

	@Override
	public void execute() {
	}

	@Override
	public int getTabIndex() {
		return fTabIndex;
	}

	public SpaceAction setBaseCommandType(final ICommandType type) {
		fBaseType = type;
		return this;
	}

	public SpaceAction setDependency(final ICommandDependency dependency) {
		fDependency = dependency;
		return this;
	}

	public SpaceAction setSectionDescription(final String desc) {
		fSectionDescription = desc;
		return this;
	}

	public SpaceAction setSectionId(final String sectionId) {
		fSectionId = sectionId;
		return this;
	}
	public SpaceAction setSelector(final ISelector selector) {
		fSelector = selector;
		return this;
	}

	public SpaceAction setSpaceShortHandProperty(
			final CSSProperty shorthandProperty) {
		fSpaceShortHand = shorthandProperty;
		return this;
	}

	public SpaceAction setTabIndex(int tabIndex) {
		fTabIndex = tabIndex;
		return this;
	}

	/**
	 * Default slider of -100 to 100 in steps of 10, used unless a subclass overrides it;
	 * MarginAction and PaddingAction replace all four values.
	 */
	protected int getMajorTickSpacing() {
		return 10;
	}

	protected int getMaximum() {
		return 100;
	}

	protected int getMinimum() {
		return -100;
	}

	protected int getMinorTickSpacing() {
		return 10;
	}

	/**
	 * A LinkedHashSet drops repeats but keeps first-seen order; for example (left, all) gives
	 * left, top, right, bottom, because the second left coming from all is ignored.
	 */
	protected SpaceAction setSupportedSides(final SupportedSides... sides){
		fSides = new LinkedHashSet<SupportedSides>();
		for(final SupportedSides side : sides){
			if(side.equals(SupportedSides.all)){
				fSides.add(SupportedSides.top);
				fSides.add(SupportedSides.right);
				fSides.add(SupportedSides.bottom);
				fSides.add(SupportedSides.left);
			}else{
				fSides.add(side);
			}
		}
		return this;
	}

	/**
	 * Each handler captures one side property but reads the selector, base type and dependency
	 * fields at call time, so a setter call made after addTo still affects it.
	 */
	private AbstractWidthPropertyValueHandler<Padding> createHandler(
			final CSSProperty sizeSideProperty) {
		return new AbstractWidthPropertyValueHandler<Padding>(
				Padding.class, new DefaultLabelEnumFilter()) {

			@Override
			public ICommand createCommand(final String value) {
				// The command type combines the base type with the side's CSS name, giving each
				// side its own type under the same base.
				return new WidthCommand(SpaceAction.this.getModelRoot(),
						CompositeCommandType.create(fBaseType,
								new StringCommandType(sizeSideProperty
										.getCSSName())), fSelector,
						fDependency, value, sizeSideProperty);
			}

			@Override
			public int getMajorTickSpacing() {
				return SpaceAction.this.getMajorTickSpacing();
			}

			@Override
			public int getMaximum() {
				return SpaceAction.this.getMaximum();
			}

			@Override
			public int getMinimum() {
				return SpaceAction.this.getMinimum();
			}

			@Override
			public int getMinorTickSpacing() {
				return SpaceAction.this.getMinorTickSpacing();
			}

			@Override
			public ISize getValue() {
				// Reads the side's current size from the common stage of the CSS model for the
				// selector.
				return WidthCommand.getCurrentSize(SpaceAction.this.getModelRoot()
						.getCSSModel(), fSelector, sizeSideProperty);
			}
		};
	}

	private CustomProperty createProperty(final CSSProperty cssProperty,
			final String label) {
		// The property id joins the base type and side property strings, so two actions with the
		// same base type and shorthand produce equal ids.
		return SizeProperty.create(fBaseType.toString()
				+ cssProperty.toString(), createHandler(cssProperty), label);
	}

	private CustomProperty createProperty(final SupportedSides side)  {
		return createProperty(side.getProperty(fSpaceShortHand),side.getLabel());
	}
}
