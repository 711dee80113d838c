/*
 * One file to generate, backed by a "file" element. The name comes from its "name" attribute and
 * the content from its text, both read from the element on every call.
 */
package ch.peldenia.designer.generator.instructions.parser.dom4j;

import ch.peldenia.designer.generator.DOM4JUtil;
import ch.peldenia.designer.generator.instructions.ISimpleFile;

import org.apache.commons.lang.NullArgumentException;
import org.dom4j.Element;

public class SimpleFile implements ISimpleFile {
    
    public SimpleFile(Element aFileElement) {
        if (aFileElement == null) {
            throw new NullArgumentException("fileElement");
        }
        // The name check ignores case, so "File" also passes.
        if (!aFileElement.getName().equalsIgnoreCase(ElementNames.FILE)) {
            throw new IllegalArgumentException("illegal argument: " + aFileElement);            
        }
        fFileElement = aFileElement;
    }
    @Override
    public String getContent() {
        return DOM4JUtil.getText(fFileElement);
    }

    @Override
    public String getName() {
        return fFileElement.attributeValue(ElementNames.NAME_ATTR);
    }
    
    private final Element fFileElement;
}
