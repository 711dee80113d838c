// Stand-in for the host editor ch.peldenia.core (not in this repository): a custom property made of the properties an addable adds.
package ch.peldenia.core.properties;

import ch.peldenia.properties.IApply;
import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.properties.IRenderContext;
import ch.peldenia.properties.def.impl.CustomProperty;

public class CompositeProperty extends CustomProperty {
	private final ICustomPropertyAddable fAddable;

	public CompositeProperty(String id, ICustomPropertyAddable addable) {
		super(id);
		fAddable = addable;
	}

	@Override
	public IApply renderUi(IRenderContext context, IPropertyDialog dialog) {
		return PropertyRenderer.all(PropertyRenderer.render(((PropertyRenderer.Context) context).getComposite(), fAddable::addTo, dialog));
	}
}
