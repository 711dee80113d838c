/*
 * A file given by its name and its complete text content.
 */
package ch.peldenia.designer.generator.instructions;

public interface ISimpleFile {

	String getContent();
	String getName();
}
