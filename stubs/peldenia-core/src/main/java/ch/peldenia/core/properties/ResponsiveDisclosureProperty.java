// Stand-in for the host editor ch.peldenia.core (not in this repository): one radio button per alternative with its
// properties below; OK writes the chosen alternative's type id and that alternative's values.
package ch.peldenia.core.properties;

import ch.peldenia.properties.IApply;
import ch.peldenia.properties.IPropertyDialog;
import ch.peldenia.properties.IRenderContext;
import ch.peldenia.properties.def.impl.CustomProperty;
import ch.peldenia.properties.dsl.IChangeCollector;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class ResponsiveDisclosureProperty extends CustomProperty {
	private final IResponsiveDisclosure fDisclosure;
	private String fActiveId;

	public ResponsiveDisclosureProperty(String id, IResponsiveDisclosure disclosure) {
		super(id);
		fDisclosure = disclosure;
	}

	@Override
	public IApply renderUi(IRenderContext context, IPropertyDialog dialog) {
		Composite parent = ((PropertyRenderer.Context) context).getComposite();
		Map<String, IApply> applies = new HashMap<>();
		fActiveId = fDisclosure.getActiveItemId();
		for (IDisclosureItemAddable item : fDisclosure.items()) {
			Button radio = new Button(parent, SWT.RADIO);
			radio.setText(item.getLabel());
			radio.setSelection(item.getTypeId().equals(fActiveId));
			radio.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
			radio.addListener(SWT.Selection, e -> fActiveId = item.getTypeId());
			Composite itemComposite = new Composite(parent, SWT.NONE);
			itemComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
			applies.put(item.getTypeId(), PropertyRenderer.all(PropertyRenderer.render(itemComposite, item::addTo, dialog)));
		}
		return new IApply() {
			@Override
			public void canceled() {
				applies.values().forEach(IApply::canceled);
			}

			@Override
			public void ok(IChangeCollector collector) {
				fDisclosure.getDisclosureItemValueHandler().setValue(collector, fActiveId);
				applies.get(fActiveId).ok(collector);
			}
		};
	}
}
