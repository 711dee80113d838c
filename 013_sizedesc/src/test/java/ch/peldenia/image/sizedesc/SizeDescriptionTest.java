/*
 * Checks a size description saved through a fresh data service. A notification listener for its
 * type and id collects every batched change event. The first test follows which clipping is active
 * as the dimension, size and size type change, and counts the events. The second sets the type
 * through the disclosure's value handler and a change collector, and undoes it through the
 * operation history.
 */
package ch.peldenia.image.sizedesc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ch.peldenia.core.properties.ChangeCollector;
import ch.peldenia.core.services.data.IDataService;
import ch.peldenia.core.services.data.InjectorProvider;
import ch.peldenia.core.services.notification.ChangeEvent;
import ch.peldenia.core.services.notification.IChangeListener;
import ch.peldenia.core.services.notification.IEventMap;
import ch.peldenia.core.services.notification.INotificationService;
import ch.peldenia.image.size.Clipping;
import ch.peldenia.image.size.Dimension;
import ch.peldenia.image.sizedesc.properties.SizeDescriptionDisclosure;
import ch.peldenia.properties.dsl.ICommitListener;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.swt.graphics.Point;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SizeDescriptionTest {
	private final List<ChangeEvent> fEvents = new ArrayList<>();
	private IDataService fDataService;
	private ISizeDescription fDescription;

	@BeforeEach
	void setUp() {
		InjectorProvider.reset();
		fDataService = InjectorProvider.getInstance(IDataService.class);
		// The description is created with a null argument and saved before the listener is added.
		fDescription = SizeDescriptionFactory.create(null);
		fDataService.execute(trx -> trx.save(fDescription));
		// Events are recorded only from the IEventMap overload; the single-event overload ignores
		// them.
		InjectorProvider.getInstance(INotificationService.class).add(ISizeDescription.TYPE_ID, fDescription.getId(), false, new IChangeListener() {
			@Override
			public void changed(final ChangeEvent event) {
			}

			@Override
			public void changed(final IEventMap events) {
				events.forEach(fEvents::add);
			}
		});
	}

	@Test
	void activeSizeFollowsTypeAndOnlyRealChangesNotify() {
		// A new description starts at 960x720.
		assertEquals(new Clipping(960, 720), fDescription.asClipping());
		fDataService.execute(trx -> fDescription.changeDimension(trx, Dimension.d640x480));
		// While the type is stDimension, a new custom size does not change the active clipping.
		fDataService.execute(trx -> fDescription.changeSize(trx, new Point(300, 200)));
		assertEquals(new Clipping(640, 480), fDescription.asClipping());
		fDataService.execute(trx -> fDescription.changeSizeType(trx, SizeType.stCustom));
		// Switching to stCustom makes the 300x200 set earlier the active size.
		assertEquals(new Clipping(300, 200), fDescription.asClipping());
		// Setting the dimension it already has is no real change.
		fDataService.execute(trx -> fDescription.changeDimension(trx, Dimension.d640x480));
		// Three events: dimension, size and type; the repeated dimension adds none.
		assertEquals(3, fEvents.size());
	}

	@Test
	void disclosureSwitchesTypeUndoably() throws Exception {
		final IUndoContext context = new ObjectUndoContext(this);
		final ChangeCollector collector = new ChangeCollector();
		// The value handler takes the enum constant's name and records the change in the
		// collector.
		SizeDescriptionDisclosure.create(fDescription).getDisclosureItemValueHandler().setValue(collector, SizeType.stCustom.name());
		// The commit runs the change as an undoable operation under the given label and context;
		// the null listener receives no callbacks.
		collector.commit(ICommitListener.sNullListener, "size", context);
		assertEquals(SizeType.stCustom, fDescription.getSizeType());
		// Undoing in the same context restores the default stDimension.
		OperationHistoryFactory.getOperationHistory().undo(context, null, null);
		assertEquals(SizeType.stDimension, fDescription.getSizeType());
	}
}
