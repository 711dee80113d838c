package ch.peldenia.designer.generator;

/** Visitor for the positions of the code fragments. For every position the visit method is called with visit methods
 * call in form of verbs as they are used in active sentences. */
public interface ICodeFragmentPositionVisitor {
	/** put the code snippet after the tag of the id */
	void after();
	
	/** put the code snippet before the tag of the id */
	void before();
	
	/** put the code snippet as first child of the tag of the id */
	void firstChild();
	
	/** put the code snippet as last child of the tag of the id */
	void lastChild();
	
	/** replace the tag of the id with the code snippet */
	void replace();
}
