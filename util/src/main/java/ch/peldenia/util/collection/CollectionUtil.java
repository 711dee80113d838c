package ch.peldenia.util.collection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CollectionUtil {

	/**
	 * A modifiable set of the items, in their order.
	 */
	@SafeVarargs
	public static <T> Set<T> asSet(T... items) {
		return new LinkedHashSet<T>(Arrays.asList(items));
	}

	/**
	 * A new modifiable list of the items.
	 */
	public static <T> List<T> getSingleList(T[] items) {
		return new ArrayList<T>(Arrays.asList(items));
	}

	/**
	 * Adds every element of source to target.
	 */
	public static <T> void copy(Collection<? super T> target, Iterable<? extends T> source) {
		for (T each : source) {
			target.add(each);
		}
	}

	private CollectionUtil() {
	}
}
