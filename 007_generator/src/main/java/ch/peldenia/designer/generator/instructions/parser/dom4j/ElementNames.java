/*
 * Names of the XML elements and attributes read by the DOM4J instruction reader, kept as constants
 * so the reader classes share one spelling.
 */
package ch.peldenia.designer.generator.instructions.parser.dom4j;

public final class ElementNames {

    public static final String FRAGMENTS_ROOT = "codeFragments";
    public static final String FRAGMENT = "fragment";
    
    public static final String GENERATOR_INSTRUCTIONS_ROOT = "generatorInstructions";
    public static final String GENERATE_FILE_INSTRUCTION = "generateFile";
    public static final String FILE = "file";
    public static final String ROOT = "root";
    
    /**
     * Child of generatorInstructions whose templateFile and filenamePattern children are read as
     * the split-tree IDs and the file name pattern.
     */
    public static final String SPLIT_TREE_INSTRUCTION = "splitTree";
    public static final String TEMPLATE_FILE = "templateFile";

    public static final String BEFORE = "before";
    public static final String AFTER = "after";
    public static final String APPEND_FIRST = "append-first";
    public static final String APPEND_LAST = "append-last";
    public static final String REPLACE = "replace";
    
    //--- file name patterns
    public static final String FILENAME_PATTERN = "filenamePattern";
    public static final String ROOT_FILENAME = "rootFilename";
    
    //---attributes
    public static final String ID_REFERENCE_ATTR = "for";    
    public static final String NAME_ATTR = "name";

    /**
     * Private constructor: the class only holds constants.
     */
    private ElementNames() {};
    
}
