/*
 * Contract for enums exposing a display label and a visibility flag; Enum itself supplies
 * ordinal().
 */
package ch.peldenia.ui.util;

public interface ILabelEnum {
    
    public String getLabel();
    
    public boolean isVisible();
    
    public int ordinal();

}
