package ch.peldenia.image.generate;

/**
 * Marker interface which ID instances can be used for image generation process.
 */
public interface IGenerateableImage {

}
