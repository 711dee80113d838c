// Stand-in for memoriadb's IDataStore (the real library is served by no registry).
package org.memoriadb;

public interface IDataStore {

	void beginUpdate();

	void close();

	void endUpdate();

	IRefactorApi getRefactorApi();
}
