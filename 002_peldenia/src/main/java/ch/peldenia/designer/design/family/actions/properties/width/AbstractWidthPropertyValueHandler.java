package ch.peldenia.designer.design.family.actions.properties.width;

import ch.peldenia.css.properties.enums.ICSSEnum;
import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.properties.values.util.LengthSize;
import ch.peldenia.designer.core.model.command.ICommand;
import ch.peldenia.designer.core.model.properties.CommandChangeAdapter;
import ch.peldenia.designer.design.family.background.CSSenumStringConverter;
import ch.peldenia.properties.def.handler.enu.IEnumListFilter;
import ch.peldenia.properties.def.handler.enu.ListEnumValueHandler;
import ch.peldenia.properties.dsl.IChangeCollector;
import ch.peldenia.ui.util.ILabelEnum;

/**
 * Abstract Sizelistvaluehandler. A property that let you choose a size (e.g
 * width or padding) from a list. The selected value can also be entered.
 */
public abstract class AbstractWidthPropertyValueHandler<T extends Enum<T>
		& ILabelEnum & ICSSEnum<T>> extends ListEnumValueHandler<T> {

	protected AbstractWidthPropertyValueHandler(final Class<T> enumClass,
			final IEnumListFilter<T> filter) {
		super(enumClass, CSSenumStringConverter.create(), filter);
	}

	// / Abstract part

	/**
	 * Creates the command which represents the change for a new width.
	 * 
	 * @param newSize
	 *            new size
	 * @return the created command
	 */
	public abstract ICommand createCommand(String newSize);

	// / Model part

	public int getMaximum() {
		return 100;
	}

	public int getMinimum() {
		return -100;
	}

	public int getMinorTickSpacing() {
		return 1;
	}

	public int getMajorTickSpacing() {
		return 10;
	}

	/**
	 * Unit to use in the ui
	 */
	public SizeUnit getUnitForUI() {
		return SizeUnit.px;
	}

	// / Combo part

	/**
	 * Current value of this property. Will be shown initially in the combobox.
	 * 
	 * @return current value
	 */
	public abstract ISize getValue();

	@Override
	protected Object getCurrentValue() {
		return getValueAsString();
	}

	/**
	 * Both typed values and list picks end here, so both get the unchanged check and the cem
	 * conversion.
	 */
	@Override
	protected final void setUserValue(IChangeCollector collector,
			final Object value) {
		// Choosing the value that is already current issues no command. The value must not be
		// null, or toString below throws.
		if (getValueAsString().equals(value))
			return;
		Object validValue = value;
		String asString = value.toString();
		// centi-em values are converted back to em
		if (asString.endsWith(SizeUnit.cem.getCSSName())) {
			int index = asString.lastIndexOf(SizeUnit.cem.getCSSName());
			float number = Float.parseFloat(asString.substring(0, index));
			float em = number / 100f;
			validValue = em + SizeUnit.em.getCSSName();
		}
		collector.add(new CommandChangeAdapter(createCommand(validValue
				.toString())));
	}

	@Override
	protected final void setValueFromList(IChangeCollector collector, T value) {

		String name = value.getCSSName();
		setUserValue(collector, name);
	}

	private String getValueAsString() {
		final ISize value = getValue();
		// With no current value the string is "", so any non-empty input counts as a change.
		if (value == null)
			return "";
		ISize realValue = value;
		// em values are shown as centi-em, so 1.25em appears as 125cem. setUserValue turns them
		// back.
		if (value instanceof LengthSize) {
			LengthSize lengthSize = (LengthSize) value;
			if (lengthSize.getUnit().equals(SizeUnit.em)) {
				realValue = new LengthSize(lengthSize.getValue() * 100,
						SizeUnit.cem);
			}
		}
		return realValue.getLabel();
	}

}
