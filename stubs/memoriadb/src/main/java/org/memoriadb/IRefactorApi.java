// Stand-in for memoriadb's refactor API (the real library is served by no registry).
package org.memoriadb;

public interface IRefactorApi {

	/**
	 * Enums are stored by constant name, so this only looks the constant up.
	 */
	Object getEnum(String className, String constant);
}
