/*
 * Declares an empty public class with no fields or methods.
 */
package ch.peldenia.designer.design.family.images;

public class HTMLimageCommand {
}
