package ch.peldenia.properties.dsl;

/**
 * The shown builder forbids mixing named groups and defaultGroup in one description.
 */
public interface IPropertyGroupAddable {

    public IPropertyGroupSetup addGroup(String groupLabel);

    /**
     * Defines an default-Group
     * 
     * @return The next API-entrypoint
     */
    public IPropertyGroupSetup defaultGroup();
}
