package ch.peldenia.properties.inline;

import ch.peldenia.properties.IApply;
import ch.peldenia.properties.dsl.IChangeCollector;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Groups IApply instances by key and forwards ok and canceled to every one of them.
 */
public class ApplyComposite implements IApply {

	/**
	 * HashMap: the forwarding order is unspecified, so applies must not depend on one another's
	 * order.
	 */
	private final Map<String, IApply> fApplies = new HashMap<String, IApply>();

	/**
	 * Methode zum Hinzufügen der Actions
	 * 
	 * @param key
	 * @param apply
	 */
	public void add(String key, IApply apply) {
		// A repeated key replaces the earlier apply, so only the newer one is notified.
		fApplies.put(key, apply);
	}

	@Override
	public void canceled() {
		Collection<IApply> applies = fApplies.values();
		for (IApply apply : applies) {
			apply.canceled();
		}
	}

	/**
	 * Methode zum Lesen einer Action
	 * 
	 * @param <T>
	 * @param key
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public <T extends IApply> T getApply(String key) {
		// Unknown keys return null. A wrong T fails with ClassCastException at the caller's
		// assignment, not here.
		return (T) fApplies.get(key);
	}

	@Override
	public void ok(IChangeCollector collector) {
		Collection<IApply> applies = fApplies.values();
		for (IApply apply : applies) {
			apply.ok(collector);
		}
	}

}
