/*
 * Changes the "scale" entry in the data of an image source and returns a command of the same type
 * that restores the previous state. execute looks up the image by id in the model context's image
 * repository, reads the old value, then writes the new factor or removes the entry. The static
 * getCurrentScaleFactor reads the same entry for display. A missing entry is read as 1 there but
 * as -1 inside execute.
 */
package ch.peldenia.designer.design.family.background.scale;

import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.core.model.command.PersistentCommand;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.design.family.commands.util.Dependencies;
import ch.peldenia.image.IImage;
import ch.peldenia.image.IImageId;
import ch.peldenia.image.IImageRepo;
import ch.peldenia.image.source.IImageSource;
import ch.peldenia.image.source.IImageSourceData;

/**
 * Implementiert das Anpassen von Skalierungsfaktoren bei Bildern
 */
public final class BackgroundImageScaleCommand  extends PersistentCommand {
  
  /**
   * Factor to write. Any negative value means the "scale" entry is removed instead of set.
   */
  private float fScaleFactor;
  private IImageId fImageId;

  //------------------------------------------------------------------ STATIC
  
  
  /**
   * Fragt den Skalierungsfaktor zum Bild ab
   * 
   * @param repo
   * @param imageId
   * @return parameter; Vorgabewert ist 1
   */
  public static float getCurrentScaleFactor(IImageRepo repo, IImageId imageId) {
    IImage image = repo.getImage(imageId);
    IImageSource source = image.getSource();
    return getScaleFactor(source);
  }

  
  private static float getScaleFactor(IImageSource source) {     
    IImageSourceData data = source.getData();    
    // Falls back to 1 when the source data has no "scale" entry.
    return (Float)data.get("scale", 1f);
  }
  
  
  
  //-----------------------------------------------------------------------
  
  
  public BackgroundImageScaleCommand(IModelRoot modelContext, ICommandType commandType, IImageId imageId, float scaleFactor) {
    super(modelContext, commandType, Dependencies.none);
    
    this.fImageId = imageId;
    this.fScaleFactor = scaleFactor;
    
  }
  
  
  /**
   * Standard Konstruktor
   */
  protected BackgroundImageScaleCommand() {
    // Leaves fImageId null and fScaleFactor 0, with null context, type and dependencies.
    super(null, null, null);
  }
  
  
  /**
   * Führt die Kommandos aus
   * 
   * Liest zuerst den alten Wert aus und gibt dann einen entsprechenden Undo-Wert zurück.
   */
  @Override
  public PersistentCommand execute() {
    
    IImage image = getModelContext().getImageRepo().getImage(this.fImageId);       
    
    IImageSource source = image.getSource();
    
    IImageSourceData data = source.getData();
    // The default -1 marks "no entry". The undo command built below then carries a negative factor
    // and removes the key again. Example: no entry, factor 2.0 gives old -1 and sets 2.0.
    // Executing the returned command removes "scale".
    float oldScaleFactor = (Float) data.get("scale", -1f);
    
    if(this.fScaleFactor<0) {
      data.remove("scale");
    } else {
      data.set("scale", this.fScaleFactor);
    }

    // Returned command is the inverse: it writes oldScaleFactor back under the same image id and
    // command type.
    return new BackgroundImageScaleCommand( this.getModelContext(), 
        this.getCommandType(), 
        this.fImageId, 
        oldScaleFactor);
  }

}
