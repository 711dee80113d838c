/*
 * Holds one named image variable for export, with a fixed image id and settable size, description,
 * HTML flag and design-dialog visibility, and passes itself to a visitor for type-specific
 * handling.
 */
package ch.peldenia.designer.core.export.variable;

import ch.peldenia.designer.core.export.PicSize;
import ch.peldenia.image.IImageId;

public final class ImageVariable extends AbstractVariable {
    /**
     * Null until setSize is called; no default size is set here.
     */
    private PicSize fSize; 
    private boolean fHTMLenabled = true;
    private final IImageId fImageId; 
    private String fDescription;
    private boolean fShowInDesignDialog = true;


    public ImageVariable(final String variableName, final IImageId imageId){
        super(variableName);
        fImageId = imageId;
    }
    

    /**
     * Double dispatch: the visitor's overload for ImageVariable is picked at compile time from the
     * static type of this.
     */
    public void accept(final IVariableVisitor visitor) {
        visitor.visit(this);
    }
    
    public String getDescription() {
        return fDescription;
    }

    /**
     * Like getShowInDesignDialog, returns its flag as the string "true" or "false"; isHTML gives
     * the same value as a boolean.
     */
    public String getHTML(){
        return Boolean.toString(fHTMLenabled);
    }

    public IImageId getImageId() {
        return fImageId;
    }
    
    public String getShowInDesignDialog(){
        return Boolean.toString(fShowInDesignDialog);
    }

    public PicSize getSize() {
        return fSize;
    }

    public boolean isHTML() {
        return fHTMLenabled;
    }
    
    public boolean isShowingInDesignDialog() {
        return fShowInDesignDialog;
    }
    
    public void setDescription(final String description) {
        fDescription = description;
    }

    public void setHTML(final boolean value){
        fHTMLenabled = value;
    }

    public void setShowInDesignDialog(final boolean show) {
        fShowInDesignDialog = show;
    }
    
    public void setSize(final PicSize size) {
        fSize = size;
    }

}
