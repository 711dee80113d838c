// Stand-in for memoriadb's IFilter (the real library is served by no registry).
package org.memoriadb;

public interface IFilter<T> {

	boolean accept(T object);
}
