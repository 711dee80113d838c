/*
 * Builds the property entries for an illustration's background image and background color, each
 * bound to a value handler that reads the current value from the model and turns an edit into a
 * command. setUp picks or creates the section that every builder method then adds to, and every
 * builder method returns the same instance so calls can be chained. CSS-based values (color,
 * position, repeat, attachment) are read and written through the illustration's selector, while
 * the image, tint and scale go through its image id. Every command type is obtained from the
 * illustration via createCommandType.
 */
package ch.peldenia.designer.design.family.background;

import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.BackgroundAttachment;
import ch.peldenia.css.properties.enums.BackgroundPosition;
import ch.peldenia.css.properties.enums.BackgroundRepeat;
import ch.peldenia.css.properties.enums.ICSSEnum;
import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.css.properties.values.util.CSSColor;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.properties.IPropertyGroupAddableAdapter;
import ch.peldenia.designer.core.model.properties.handler.DCSSColorValueHandler;
import ch.peldenia.designer.core.model.properties.handler.DColorValueHandler;
import ch.peldenia.designer.core.model.properties.handler.DIntValueHandler;
import ch.peldenia.designer.core.model.properties.handler.DLabelEnumListValueHandler;
import ch.peldenia.designer.design.family.actions.properties.width.AbstractWidthPropertyValueHandler;
import ch.peldenia.designer.design.family.actions.properties.width.SizeProperty;
import ch.peldenia.designer.design.family.background.color.BackgroundColorCommand;
import ch.peldenia.designer.design.family.background.image.ImagePropertyFactory;
import ch.peldenia.designer.design.family.background.image.color.ColorTintCommand;
import ch.peldenia.designer.design.family.background.position.BackgroundPositionHorizontalCommand;
import ch.peldenia.designer.design.family.background.position.BackgroundPositionVerticalCommand;
import ch.peldenia.designer.design.family.background.scale.BackgroundImageScaleCommand;
import ch.peldenia.designer.design.family.commands.IdentCommand;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.properties.def.handler.IColorValueHandler;
import ch.peldenia.properties.def.handler.IIntValueHandler;
import ch.peldenia.properties.def.handler.IListValueHandler;
import ch.peldenia.properties.def.handler.enu.IEnumListFilter;
import ch.peldenia.properties.def.impl.CustomProperty;
import ch.peldenia.properties.dsl.IPropertyAddableSetup;
import ch.peldenia.ui.util.ILabelEnum;

import java.awt.Color;
import java.util.Collections;
import java.util.List;

/**
 * Instances come only from setUp, because the constructor is private, so every builder writes into
 * a section that setUp resolved.
 */
public final class ImagePropertiesBuilder {
	
	/**
	 * The same section id is used whether the group already exists or is created, so properties
	 * from repeated setUp calls land in one section.
	 */
	private static final String BACKGROUND_IMAGE_SECTION_ID = "backgroundImageSection";
	private static final String SCALE_PROPERTY_ID = "scaleProperty";
	private static final String BACKGROUND_REPEAT_PROPERTY_ID = "backgroundRepeat";
	private static final String IMAGE_PROPERTY_ID = "image";
	private static final String ATTACHMENT_PROPERTY_ID = "imageAttachment";
	private static final String HORIZONTAL_PROPERTY_ID = "backgroundPositionHorizontal";
	private static final String VERTICAL_PROPERTY_ID = "backgroundPositionVertical";
	private static final String BACKGROUND_COLOR_PROPERTY_ID = "backgroundColorProperty";
	/**
	 * Farbe mit der ein Bild eingefärbt werden kann.
	 */
	private static final String COLOR_TINT_PROPERTY_ID = "colorTintPropertyId";
	/**
	 * The section setup that every property method adds to.
	 */
	private final IPropertyAddableSetup fSetup;
	/**
	 * Captured by the handlers and read when a handler is queried or creates a command, not when
	 * the property is registered.
	 */
	private final IModelRoot fModelRoot;
	private final Illustrations fIllustration;

	public static ImagePropertiesBuilder setUp(final IPropertyGroupAddableAdapter setup
			,final IModelRoot modelRoot
			,final Illustrations illustration) {
		IPropertyAddableSetup sectionSetup = null;
		// When the "Hintergrund" group is already present, the section is extended and no new
		// label or description is set; otherwise the group and section are created together with a
		// label and an empty description.
		if (setup.existsGroup("Hintergrund")) {
			sectionSetup = setup.getGroupSetup("Hintergrund").extendSection(BACKGROUND_IMAGE_SECTION_ID);
		} else {
			sectionSetup = setup
					.addGroup("Hintergrund")
					.addSection(BACKGROUND_IMAGE_SECTION_ID)
					.label("Hintergrundfarbe und Hintergrundbild")
					.description("");
		}
		return new ImagePropertiesBuilder(sectionSetup,modelRoot,illustration);
	}
	
	private ImagePropertiesBuilder(final IPropertyAddableSetup setup
			,final IModelRoot modelRoot
			,final Illustrations illustration) {
		fSetup = setup;
		fModelRoot = modelRoot;
		fIllustration = illustration;		

	}
	
	/**
	 * Calls every property method in this fixed order. attachment adds nothing when the
	 * illustration has no attachment types.
	 */
	public ImagePropertiesBuilder addAll() {
		image()
			.scale()
			.colorTint()
			.position()
			.repeat()
			.attachment()
			.backgroundColor();
		return this;
	}


	public ImagePropertiesBuilder attachment() {
		// Without attachment types, no value could pass the attachment filter, so the whole property
		// is left out instead of showing an empty combo.
		if (!fIllustration.hasAttachmentTypes()) {
			return this;
		}
		fSetup.listProperty(ATTACHMENT_PROPERTY_ID)
		.asStrictCombo()
			.valueHandler(createAttachmentValueHandler())
			.label("Fixierung");
		return this;
	}
	


	/**
	 * Unlike colorTint, this color is read and written through the CSS selector rather than the
	 * image id.
	 */
	public ImagePropertiesBuilder backgroundColor() {
		fSetup.colorProperty(BACKGROUND_COLOR_PROPERTY_ID)
			.valueHandler(createBackgroundColorValueHandler())
			.label("Hintergrundfarbe");
		return this;
	}


	/**
	 * The tint is stored per image id, and its handler lets the user clear it with a "no value"
	 * entry.
	 */
	public ImagePropertiesBuilder colorTint() {
		fSetup.colorProperty(COLOR_TINT_PROPERTY_ID)
			.valueHandler(createColorTintValueHandler())
			.label("Bild einfärben");
		return this;
	}
	
	/**
	 * Building the image property is handed to ImagePropertyFactory, which receives the model
	 * root, the illustration and the background-image command type.
	 */
	public ImagePropertiesBuilder image() {
		fSetup.customProperty(ImagePropertyFactory.createPropertyWithEnabling(
				IMAGE_PROPERTY_ID,fModelRoot,fIllustration
				,createCommandType(CommandTypes.sBackgroundImage)));
		return this;
	}
	

	/**
	 * Adds two separate size properties with their own filters and handlers, one for the x and one
	 * for the y position.
	 */
	public ImagePropertiesBuilder position() {
		fSetup
			.customProperty(
				createSizeProperty(HORIZONTAL_PROPERTY_ID
							,createHorizontalHandler(),"Position Horizontal"))
			.customProperty(
				createSizeProperty(VERTICAL_PROPERTY_ID
							,createVerticalHandler(),"Position Vertikal"));
		return this;
	}


	/**
	 * The strict combo offers only the repeat values that pass createRepeatFilter.
	 */
	public ImagePropertiesBuilder repeat() {
		fSetup.listProperty(BACKGROUND_REPEAT_PROPERTY_ID)
		.asStrictCombo()
			.valueHandler(createRepeatValueHandler())
			.label("Wiederholung");
		return this;
	}
	

	/**
	 * The handler converts between the integer shown in the spinner and the float scale factor
	 * stored for the image.
	 */
	public ImagePropertiesBuilder scale() {
		fSetup.intProperty(SCALE_PROPERTY_ID)
			.asSliderSpinner()
			.withRange(1,10,1,1)
			.valueHandler(createScaleValueHandler())
			.label("Skalierung für SVG Bilder");
		return this;		
	}	
	
	/**
	 * Offers an attachment value only if the illustration reports support for it.
	 */
	private IEnumListFilter<BackgroundAttachment> createAttachmentFilter() {
		return new IEnumListFilter<BackgroundAttachment>(){
			@Override
			public boolean accept(BackgroundAttachment enumConstant) {
				return fIllustration.supportsAttachmentType(enumConstant);
			}
			
		};
	}	
	
	/**
	 * Combines the shared ident handler with the attachment filter and the background_attachment
	 * CSS property.
	 */
	private IListValueHandler createAttachmentValueHandler() {
		return createIdentValueHandler(
				BackgroundAttachment.class
				,createAttachmentFilter(),CSSProperty.background_attachment
				,createCommandType(CommandTypes.sBackgroundAttachment));	
	}	
	
	/**
	 * Reads the current color and writes new colors through BackgroundColorCommand, both keyed by
	 * the illustration's selector.
	 */
	private IColorValueHandler createBackgroundColorValueHandler() {
		return new DCSSColorValueHandler() {
			public CSSColor getCurrentCSSColor() {
				return BackgroundColorCommand.getCurrentColor(fModelRoot,fIllustration.getSelector());
			}

	
			@Override
			protected PersistentCommand createCommand(final CSSColor newValue) {
				return new BackgroundColorCommand(fModelRoot
						,createCommandType(CommandTypes.sBackgroundColor)
						,fIllustration.getSelector(),newValue);
			}
			
		};
	}	
		
	private IColorValueHandler createColorTintValueHandler() {
		return new  DColorValueHandler() {
			// Sentinel meaning "no tint". Its toString supplies the "Keine Angabe" label, which
			// convertToString shows because it delegates to toString.
			private final Object fNullObject = new Object(){
				@Override
				public String toString() {
					return "Keine Angabe";
				}
			};

			public String convertToString(Object object) {
				return object.toString();
			}
			
			public Object getCurrentObject() {
				final Color currentColor = ColorTintCommand.getCurrentColor(fModelRoot.getImageRepo(),fIllustration.getImageId());
				// A missing tint is reported as the sentinel, so the handler never returns null
				// for the current value.
				return currentColor != null ? currentColor : fNullObject;
			}

			public List<Object> getNonColorObjets() {
				// No extra non-color choices are offered besides the colors and the sentinel.
				return Collections.emptyList();
			}
			
			public Object getNullObject() {
				return fNullObject;
			}

			protected ICommand createCommand(final Object object) {
				final ICommandType type = createCommandType(CommandTypes.sImageColor);
				// Identity comparison works because the sentinel is one instance per handler.
				// Choosing it issues a ColorTintCommand with a null color, which clears the tint.
				if (object == fNullObject) {
					return new ColorTintCommand(fModelRoot
							,type
							,fIllustration.getImageId()
							,null);
				}
				return new ColorTintCommand(fModelRoot
						,type
						,fIllustration.getImageId()
						,(Color) object);
			}
			
		};
	}
	
	/**
	 * Forwards the given types unchanged to the illustration, which builds the command type.
	 */
	private ICommandType createCommandType(final ICommandType ... type) {
		return fIllustration.createCommandType(type);
	}

	private IEnumListFilter<BackgroundPosition> createHorizontalFilter() {
		return new IEnumListFilter<BackgroundPosition>(){
		
			@Override
			public boolean accept(BackgroundPosition enumConstant) {
				// Only horizontal constants pass, and of those nullValue and inherit are rejected,
				// so the list holds only concrete positions.
				if (enumConstant.isHorizontalValue()) {
					return !enumConstant.equals(BackgroundPosition.nullValue) && 
							!enumConstant.equals(BackgroundPosition.inherit);
				}
				return false;
			}
		};
	}

	/**
	 * The slider runs from -500 to 500 px with major ticks every 100 and minor ticks every 25,
	 * which gives 10 major intervals with 4 minor steps each. The edited value reaches the command
	 * as a string.
	 */
	private AbstractWidthPropertyValueHandler<BackgroundPosition> createHorizontalHandler() {
		return new AbstractWidthPropertyValueHandler<BackgroundPosition>(BackgroundPosition.class,
				createHorizontalFilter()) {

			@Override
			public ICommand createCommand(final String value) {
				// The x-position command type keeps horizontal edits apart from vertical ones,
				// which use sBackgroundPositionY.
				final ICommandType type = createCommandType(CommandTypes.sBackgroundPositionX);
				return new BackgroundPositionHorizontalCommand(fModelRoot,type,
						   						fIllustration.getSelector(),value);
			}

			@Override
			public int getMajorTickSpacing() {
				return 100;
			}
			

			@Override
			public int getMaximum() {
				return 500;
			}

			@Override
			public int getMinimum() {
				return -500;
			}

			@Override
			public int getMinorTickSpacing() {
				return 25;
			}

			@Override
			public SizeUnit getUnitForUI() {
				return SizeUnit.px;
			}

			@Override
			public ISize getValue() {
				return BackgroundPositionHorizontalCommand.getCurrentSize(fModelRoot.getCSSModel()
						,fIllustration.getSelector());
			}
			
		};
	}
	
	/**
	 * Shared by attachment and repeat. It lists the enum constants of the given type that pass the
	 * filter, converts them with CSSenumStringConverter, reads the current value of the given CSS
	 * property for the selector, and writes changes as an IdentCommand on that same property.
	 */
	private <T extends Enum<T> & ILabelEnum & ICSSEnum<T>> DLabelEnumListValueHandler<T> 
		createIdentValueHandler(final Class<T> type
				,final IEnumListFilter<T> filter
				,final CSSProperty property
				,final ICommandType commandType) {
		return new DLabelEnumListValueHandler<T>(type
				,CSSenumStringConverter.create(),filter){
			@Override
			protected ICommand createCommand(final T value) {
				return new IdentCommand<T>(fModelRoot
						,commandType,fIllustration.getSelector(),property,value);
			}
			@Override
			protected Object getCurrentValue() {
				return IdentCommand.getCurrentValue(fModelRoot.getCSSModel()
						,fIllustration.getSelector(), property);
			}
			
		};
	}		
	
	/**
	 * Offers a repeat value only if the illustration reports support for it.
	 */
	private IEnumListFilter<BackgroundRepeat> createRepeatFilter() {
		return new IEnumListFilter<BackgroundRepeat>(){
			@Override
			public boolean accept(BackgroundRepeat enumConstant) {
				return fIllustration.supportsRepeatType(enumConstant);
			}
			
		};
	}	

	/**
	 * Combines the shared ident handler with the repeat filter and the background_repeat CSS
	 * property.
	 */
	private IListValueHandler createRepeatValueHandler() {
		return createIdentValueHandler(
				BackgroundRepeat.class,createRepeatFilter()
				,CSSProperty.background_repeat
				,createCommandType(CommandTypes.sBackgroundRepeat));
	}	

	private IIntValueHandler createScaleValueHandler() {
		return new DIntValueHandler() {
			@Override
			public Integer getValue() {
				final Float value = BackgroundImageScaleCommand.getCurrentScaleFactor(
						fModelRoot.getImageRepo(),fIllustration.getImageId());
				// intValue truncates, so a stored factor of 2.7 is shown as 2.
				return value.intValue();
			}

			@Override
			protected ICommand createCommand(final Integer newValue) {
				return new BackgroundImageScaleCommand(fModelRoot
						,createCommandType(CommandTypes.sBackgroundImageSourceScale)
						,fIllustration.getImageId()
						,newValue.floatValue());
			}			
		};
	}	
	
	/**
	 * A thin wrapper that passes the id, handler and label straight to SizeProperty.create.
	 */
	private CustomProperty createSizeProperty(final String id
			,final AbstractWidthPropertyValueHandler<BackgroundPosition> handler
			,final String label) {
		return SizeProperty.create(id,handler,label);
	}


	private IEnumListFilter<BackgroundPosition> createVerticalFilter() {
		return new IEnumListFilter<BackgroundPosition>(){

			@Override
			public boolean accept(BackgroundPosition enumConstant) {
				// The vertical counterpart of the horizontal filter: only vertical constants pass,
				// minus nullValue and inherit.
				if (enumConstant.isVerticalValue()) {
					return !enumConstant.equals(BackgroundPosition.nullValue) && 
							!enumConstant.equals(BackgroundPosition.inherit);
				}
				return false;
			}
		};
	}

	/**
	 * Uses the same -500 to 500 px range and tick spacing as the horizontal handler, but reads and
	 * writes the y position through the vertical command.
	 */
	private AbstractWidthPropertyValueHandler<BackgroundPosition> createVerticalHandler() {
		return new AbstractWidthPropertyValueHandler<BackgroundPosition>(BackgroundPosition.class,
				createVerticalFilter()) {

			@Override
			public ICommand createCommand(final String value) {
				final ICommandType type = createCommandType(CommandTypes.sBackgroundPositionY);
				return new BackgroundPositionVerticalCommand(fModelRoot,type
						,fIllustration.getSelector(),value);
			}

			@Override
			public int getMajorTickSpacing() {
				return 100;
			}
			
			@Override
			public int getMaximum() {
				return 500;
			}

			@Override
			public int getMinimum() {
				return -500;
			}

			@Override
			public int getMinorTickSpacing() {
				return 25;
			}
			
			@Override
			public SizeUnit getUnitForUI() {
				return SizeUnit.px;
			}

			@Override
			public ISize getValue() {
				return BackgroundPositionVerticalCommand.getCurrentSize(fModelRoot.getCSSModel()
						,fIllustration.getSelector());
			}
			
		};
	}	

	


	


}
