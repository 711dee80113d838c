/*
 * Lists the built-in design images as enum constants, each with a gallery label, a section title
 * and a tooltip, and turns a constant into an image source. The section title chooses the relative
 * file path, and that path's extension chooses between an SVG source and a bitmap source.
 * getImageSource puts the constant behind a lazily loading proxy, while createSource builds the
 * source at once.
 */
package ch.peldenia.designer.design.family.commands.images;

import ch.peldenia.designer.core.model.design.family.actions.IconDefinition;
import ch.peldenia.designer.design.family.actions.util.IGalleryActionEnum;
import ch.peldenia.designer.design.family.icons.IconLoader;
import ch.peldenia.image.source.IImageSource;
import ch.peldenia.image.source.impl.BitmapDesignImageSource;
import ch.peldenia.image.source.impl.SVGImageSource;
import ch.peldenia.ui.util.ILabelEnum;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathKind;

import org.apache.commons.lang.StringUtils;

public enum DesignImages implements IGalleryActionEnum, ILabelEnum {

  // @formatter:off
  noImage("Kein Bild", "Kein Bild", " ") { 
    @Override
    public ImageSourcePersistenceProxy createSource( final float scale ) {
      return new ImageSourcePersistenceProxy( new NullImageSourceFactory() );
    }
    @Override
    public IconDefinition getIcon() {
      return IconLoader.createIconDefFromDesignImageWithDefaultColor( "noImage.svg" );
    }
    @Override
    public String getImageName() {
      return "";
    }
  },

  feather("Pfauen Feder", "Muster", " "),
  celticSymbol("Keltisches Symbol", "Muster", " "),
  bubbles("Seifenblasen", "Muster", " "),
  halfMoon("Halbmond", "Muster", " "),
  puzzle("Puzzle", "Muster", " "),
  needle("Nadeln", "Muster", " "),
  wave("Welle", "Muster", " "),
  waveNarrow("enge Welle", "Muster", " "),
  zickZack("Zick Zack", "Muster", " "),
  dot("Punkt", "Muster", " "),
  quad("Viereck", "Muster", " "),
  tartan("Karo", "Muster", " "),
  logo("Beispiel-Logo", "Muster", " "),
  header("Beispiel-Kopfbild", "Muster", " "),

  stripesLargeDiagonal("Dicke Streifen diagonal", "Muster", " "),
  stripesLargeHorizontal("Dicke Streifen horizontal", "Muster", " "),
  stripesLargeVertical("Dicke Streifen vertikal", "Muster", " "),
    
  stripesMediumDiagonal("Mittlere Streifen diagonal", "Muster", " "),
  stripesMediumHorizontal("Mittlere Streifen horizontal", "Muster", " "),
  stripesMediumVertical("Mittlere Streifen vertikal", "Muster", " "),
    
  stripesSmallDiagonal("Dünne Streifen diagonal", "Muster", " "),
  stripesSmallHorizontal("Dünne Streifen horizontal", "Muster", " "),
  stripesSmallVertical("Dünne Streifen vertikal", "Muster", " "),
    
  stripesVariableDiagonal("Wechselhafte Streifen diagonal", "Muster", " "),
  stripesVariableHorizontal("Wechselhafte Streifen horizontal", "Muster", " "),
  stripesVariableVertical("Wechselhafte Streifen vertikal", "Muster", " "),
  
  
  gradientNormal("Verlauf normal", "Verlauf", " "),
  /**
   * Shares its label with gradientNormal, so only the enum name tells them apart, both in the file
   * path and in getByName.
   */
  gradientNormal180("Verlauf normal", "Verlauf", " "),
  gradientSerrated("Verlauf gezackt", "Verlauf", " "),
  gradientWavy("Verlauf gewellt", "Verlauf", " "),
  gradientRadial("Verlauf kreisförmig", "Verlauf", " "),

  loops("Blasen", "Symbole", " "),

  cumulus("Wolkengebilde", "Himmel", " "),
  cloudAbstract("Wolken Verspielt", "Himmel", " "),

  field("Wiese", "Pflanzen", " "),

  waterSurface("Wasser", "Wasser", " ");

  private String fLabel;
  private String fTooltip;
  private final String fSectionTitle;
  
  /**
   * Inverse of getImageName: the empty string gives noImage, and any other text must match a
   * constant name exactly or valueOf throws IllegalArgumentException; null fails on isEmpty.
   */
  public static DesignImages getByName(final String imageName) {
    if (imageName.isEmpty())
      return noImage;
    return DesignImages.valueOf(imageName);
  }

  DesignImages(final String label, final String sectionTitle, final String tooltip) {
    this.fLabel = label;
    this.fSectionTitle = sectionTitle;
    this.fTooltip = tooltip;
    }


  /**
   * Resolves getPath against the parent of the icon base directory. A path ending in svg, in any
   * case, gives an SVG source with the scale stored under "scale" in its data; any other path
   * gives a bitmap source, which is not given the scale.
   */
  public IImageSource createSource( final float scale ) {
    IPath    path = IconLoader.getBaseDir().getParent().createSubPath( getPath(), PathKind.file );
    if (StringUtils.endsWithIgnoreCase( path.getURLPath(), "svg" ))
    {
      IImageSource svgImageSource = new SVGImageSource( path );
      svgImageSource.getData().set( "scale", scale );
      return svgImageSource;
    }
    return new BitmapDesignImageSource( path );
  }
  
  @Override
  public IconDefinition getIcon() {
    return IconLoader.createIconDefFromDesignImageWithDefaultColor( getPath() );
  }

  public String getImageName() {
    return name();
  }

  public ImageSourcePersistenceProxy getImageSource() {
    return getImageSource( 1f );
  }

  /**
   * Nothing is loaded here: the factory gets this constant and the scale, and the proxy asks it
   * for the real source only on first use.
   */
  public ImageSourcePersistenceProxy getImageSource( final float scale ) 
    {
    final DesignImageSourceFactory imageFactory = new DesignImageSourceFactory( this );
    imageFactory.setScale( scale );
    return new ImageSourcePersistenceProxy( imageFactory );
  }

  @Override
  public String getLabel() {
    return fLabel;
  }
  @Override
  public String getSectionTitle() {
    return fSectionTitle;
  }

  @Override
  public String getTooltip() {
    return fTooltip;
  }

  @Override
  public String getToolTipTitle() {
    return getLabel();
  }
  public boolean isVisible() {
    return true;
  }

  /**
   * Muster gives background/<name>.svg, Rasterbilder gives <name>.png and every other section
   * gives illustrations/<name>.svg, so feather becomes background/feather.svg and cumulus becomes
   * illustrations/cumulus.svg.
   */
  private String getPath() {
    if (this.fSectionTitle.equals("Muster"))
      return "background/"+getImageName()+".svg"; 
    else
    if (this.fSectionTitle.equals("Rasterbilder"))
      return getImageName()+".png"; 
    else
      return "illustrations/"+getImageName()+".svg"; 
  }
}
