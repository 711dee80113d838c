/*
 * Builds the editor value handlers for border style, width (as a drop-down and as a spinner) and
 * color over a list of border settings. Each public method expands the settings into one leaf
 * handler per side through createHandler. It wraps those handlers in a CompositeHandler and adapts
 * that to the widget's handler type. One edit becomes one composite command that covers every
 * side. A read shows a value only when all sides agree; otherwise it falls back to that type's
 * null value.
 */
package ch.peldenia.designer.design.family.actions.properties.border.handler;

import ch.peldenia.css.parser.ParserUtil;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.BorderStyle;
import ch.peldenia.css.properties.enums.BorderWidth;
import ch.peldenia.css.properties.enums.CSSEnumResolverFactory;
import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.css.properties.values.util.CSSColor;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.properties.values.util.KeywordSize;
import ch.peldenia.css.properties.values.util.LengthSize;
import ch.peldenia.css.properties.values.util.SizeConverter;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.designer.core.model.command.CompositeCommandType;
import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.StringCommandType;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.properties.handler.DCSSColorValueHandler;
import ch.peldenia.designer.core.model.properties.handler.DIntValueHandler;
import ch.peldenia.designer.core.model.properties.handler.DLabelEnumListValueHandler;
import ch.peldenia.designer.design.family.actions.properties.border.builder.BorderSetting;
import ch.peldenia.designer.design.family.actions.properties.width.AbstractWidthPropertyValueHandler;
import ch.peldenia.designer.design.family.background.CSSenumStringConverter;
import ch.peldenia.properties.def.handler.IIntValueHandler;
import ch.peldenia.properties.def.handler.enu.IEnumListFilter;
import ch.peldenia.properties.def.handler.enu.impl.DefaultLabelEnumFilter;

import java.util.ArrayList;
import java.util.List;

public final class BorderHandlerFactory {

	/**
	 * A spinner value of 0 writes the BorderWidth null keyword instead of a 0px length.
	 */
	public static final int NULL_WIDTH_VALUE = 0;

	public static final DLabelEnumListValueHandler<BorderStyle> createBorderStyleHandler(List<BorderSetting> settings,
			IModelRoot root, ICommandType baseType) {
		final CompositeHandler<BorderStyle> compositeHandler = createHandler(settings, root, baseType,
				new IHandlerFactory<BorderStyle>() {
					@Override
					public IHandler<BorderStyle> create(IModelRoot root, ICommandType type, ISelector selector,
							CSSProperty property, BorderSetting setting) {
						// Each side's handler receives the setting's fixed style for that
						// property, which may override the user's choice.
						return new BorderStyleValueHandler(root, type, selector, property,
								setting.getFixedStyle(property));
					}
				});
		// The converter maps enum constants to strings, and the filter removes none from the
		// offered list.
		return new DLabelEnumListValueHandler<BorderStyle>(BorderStyle.class, CSSenumStringConverter.create(),
				createBorderStyleFilter()) {

			@Override
			protected ICommand createCommand(BorderStyle value) {
				return compositeHandler.createCommand(value);
			}

			@Override
			protected Object getCurrentValue() {
				BorderStyle current = compositeHandler.getCurrent();
				// When sides differ or have no style, the null constant is shown instead of null.
				return current != null ? current : BorderStyle.nullValue;
			}

		};
	}

	public static final AbstractWidthPropertyValueHandler<BorderWidth> createBorderWidthHandler(
			List<BorderSetting> settings, IModelRoot root, ICommandType baseType) {
		final CompositeHandler<ISize> compositeHandler = createHandler(settings, root, baseType,
				new IHandlerFactory<ISize>() {
					@Override
					public IHandler<ISize> create(IModelRoot root, ICommandType type, ISelector selector,
							CSSProperty property, BorderSetting setting) {
						return new BorderWidthHandler(root, type, selector, property,
								setting.getFixedWidth(property));
					}
				});

		return new AbstractWidthPropertyValueHandler<BorderWidth>(BorderWidth.class, new DefaultLabelEnumFilter()) {

			@Override
			public ICommand createCommand(String value) {
				// The text is parsed into a size, with BorderWidth supplying the keyword resolver.
				// Keyword widths and lengths therefore go through the same path.
				ISize size = ParserUtil.parseSize(value,
						CSSEnumResolverFactory.createReflectionResolver(BorderWidth.class));
				return compositeHandler.createCommand(size);
			}

			@Override
			public ISize getValue() {
				ISize current = compositeHandler.getCurrent();
				// When sides disagree, the width is shown as the BorderWidth null keyword.
				return (current != null) ? current : KeywordSize.create(BorderWidth.nullValue);
			}

		};

	}

	public static IIntValueHandler createBorderWidthSpinnerHandler(List<BorderSetting> settings, IModelRoot model,
			ICommandType type) {
		final CompositeHandler<ISize> compositeHandler = createHandler(settings, model, type,
				new IHandlerFactory<ISize>() {
					@Override
					public IHandler<ISize> create(IModelRoot root, ICommandType commandType, ISelector selector,
							CSSProperty property, BorderSetting setting) {
						return new BorderWidthHandler(root, commandType, selector, property,
								setting.getFixedWidth(property));
					}

				});
		return new DIntValueHandler() {

			// CHECKSTYLE:OFF
			@Override
			public Integer getValue() {
				// CHECKSTYLE:ON

				LengthSize size = SizeConverter.saveConvertToLenghtSize(compositeHandler.getCurrent());
				// The shared width is converted to a length for the spinner, and its integer value
				// is what the spinner shows.
				return size.getValueAsInt();
			}

			@Override
			protected ICommand createCommand(Integer newValue) {
				// newValue is unboxed for the comparison, so it must not be null. For example, 3
				// becomes a 3px length, and 0 becomes the null keyword.
				ISize size = newValue != NULL_WIDTH_VALUE ? new LengthSize(newValue, SizeUnit.px)
						: KeywordSize.create(BorderWidth.nullValue);
				return compositeHandler.createCommand(size);
			}

		};
	}

	public static final DCSSColorValueHandler createColorHandler(List<BorderSetting> settings, IModelRoot model,
			ICommandType baseType) {
		final CompositeHandler<CSSColor> compositeHandler = createHandler(settings, model, baseType,
				new IHandlerFactory<CSSColor>() {
					@Override
					public IHandler<CSSColor> create(IModelRoot root, ICommandType type, ISelector selector,
							CSSProperty property, BorderSetting setting) {
						return new BorderColorValueHandler(root, type, selector, property,
								setting.getFixedColor(property));
					}
				});

		return new DCSSColorValueHandler() {

			@Override
			protected ICommand createCommand(CSSColor color) {
				return compositeHandler.createCommand(color);
			}

			// This is the color counterpart of the other fallbacks. When sides differ or are
			// unset, the handler's own null object is returned.
			protected CSSColor getCurrentCSSColor() {
				CSSColor current = compositeHandler.getCurrent();
				return current != null ? current : getNullObject();
			}

		};
	}

	private static IEnumListFilter<BorderStyle> createBorderStyleFilter() {
		return new IEnumListFilter<BorderStyle>() {

			@Override
			public boolean accept(BorderStyle enumConstant) {
				// The none constant is left out of the selectable styles; every other constant is
				// accepted.
				return !BorderStyle.none.equals(enumConstant);
			}

		};

	}

	/**
	 * Handlers are created in settings order, then in side order within each setting. For example,
	 * two settings with two sides each give four handlers. An empty list gives a composite with no
	 * handlers, whose reads return null.
	 */
	private static <T> CompositeHandler<T> createHandler(List<BorderSetting> settings, IModelRoot root,
			ICommandType baseType, IHandlerFactory<T> handlerFactory) {
		List<IHandler<T>> handlers = new ArrayList<>();
		for (BorderSetting setting : settings) {
			for (CSSProperty borderProperty : setting.getSides()) {
				// Each side gets its own command type, so each leaf command carries the side it
				// changes.
				ICommandType type = createHandlerCommandType(baseType, setting, borderProperty);
				handlers.add(handlerFactory.create(root, type, setting.getSelector(), borderProperty, setting));
			}
		}
		return new CompositeHandler<>(handlers);
	}

	/**
	 * Lets each public method choose which leaf handler class to create for a side while sharing
	 * the expansion loop.
	 */
	private interface IHandlerFactory<HT> {
		IHandler<HT> create(IModelRoot root, ICommandType type, ISelector selector, CSSProperty property,
				BorderSetting setting);
	}

	private static ICommandType createHandlerCommandType(ICommandType baseType, BorderSetting setting,
			CSSProperty borderProperty) {
		// The composite type joins the base type, the setting's subtype and the side's CSS name,
		// in that order.
		return CompositeCommandType.create(
				new ICommandType[] { baseType, setting.getSubType(), new StringCommandType(borderProperty.getCSSName()) });
	}

}
