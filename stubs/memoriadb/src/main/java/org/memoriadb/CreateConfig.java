// Stand-in for memoriadb's CreateConfig (the real library is served by no registry).
package org.memoriadb;

import java.util.HashSet;
import java.util.Set;

public class CreateConfig {

	final Set<Class<?>> fValueClasses = new HashSet<Class<?>>();

	/**
	 * Instances of a value class are stored inside the objects that hold them, never as objects of
	 * their own (not returned by queries, not deleted with a graph).
	 */
	public void addValueClass(final Class<?> valueClass) {
		fValueClasses.add(valueClass);
	}
}
