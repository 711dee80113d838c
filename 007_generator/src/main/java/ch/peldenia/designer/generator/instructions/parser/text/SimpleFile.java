/*
 * Immutable name and content pair for an additional file from a text instruction file; both values
 * are stored as given, with no null checks.
 */
package ch.peldenia.designer.generator.instructions.parser.text;

import ch.peldenia.designer.generator.instructions.ISimpleFile;

class SimpleFile implements ISimpleFile {

    public SimpleFile(String aName, String aContent) {
        fContent = aContent;
        fName = aName;
    }

    @Override
    public String getContent() {
        return fContent;
    }
    @Override
    public String getName() {
        return fName;
    }
    
    private final String fContent;
    private final String fName;
}
